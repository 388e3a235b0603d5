package www.zldj.com.zldj.wallet;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.mm.opensdk.modelpay.PayReq;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubs.server.ApiServer;
import www.zldj.com.zldj.R;
import www.zldj.com.zldj.TestSupport;
import www.zldj.com.zldj.activity.MyWalletActivity;
import www.zldj.com.zldj.activity.RechargeActivity;
import www.zldj.com.zldj.activity.TopUpAgreementActivity;
import www.zldj.com.zldj.bean.LoginBean;
import www.zldj.com.zldj.wxapi.WXPayEntryActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static www.zldj.com.zldj.TestSupport.launch;
import static www.zldj.com.zldj.TestSupport.next;
import static www.zldj.com.zldj.TestSupport.post;
import static www.zldj.com.zldj.TestSupport.screen;
import static www.zldj.com.zldj.TestSupport.signIn;
import static www.zldj.com.zldj.TestSupport.waitFor;

/** RechargeActivity: the amounts, a WeChat recharge left unpaid, the pay result, the agreement. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TestSupport.WeChat.class)
public class RechargeTest {
    private ApiServer server;
    private LoginBean user;

    @Before
    public void setUp() {
        server = TestSupport.server();
        user = signIn(server, "13800000011", "1");
        TestSupport.WeChat.sent = null;
    }

    private RechargeActivity open() {
        RechargeActivity recharge = launch(RechargeActivity.class);
        TextView tv6 = recharge.findViewById(R.id.tv6);
        waitFor(() -> "500元".equals(tv6.getText().toString()));
        return recharge;
    }

    private String balance() {
        return post("cash/remain", "token", user.getToken());
    }

    @Test
    public void rechargeIsPaidByWeChatAndCountsOnlyOncePaid() {
        RechargeActivity recharge = open();
        assertTrue(screen(recharge.getWindow().getDecorView()).contains("10元\n30元\n50元\n100元\n200元\n500元"));
        WalletSteps.click(recharge.findViewById(R.id.tv3));
        WalletSteps.click(recharge.findViewById(R.id.btn_recharge));
        waitFor(() -> TestSupport.WeChat.sent != null);

        PayReq req = (PayReq) TestSupport.WeChat.sent;
        String prepayId = server.lastPrepayId();
        assertEquals(prepayId, req.prepayId);
        assertEquals("wx0000000000000000", req.appId);
        assertEquals("Sign=WXPay", req.packageValue);
        assertFalse(req.sign.isEmpty());
        assertTrue(balance().contains("\"amount_remain\":\"0.00\""));

        // the WeChat app answers: cancelled, then paid
        Activity failed = launch(WXPayEntryActivity.class, WalletSteps.payResult(-2, prepayId));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertTrue(failed.isFinishing());
        assertFalse(recharge.isFinishing());
        launch(WXPayEntryActivity.class, WalletSteps.payResult(0, prepayId));
        assertTrue(recharge.isFinishing());

        // billing: the payment service alone settles it
        assertTrue(balance().contains("\"amount_remain\":\"0.00\""));
        server.markPaid(prepayId);
        MyWalletActivity wallet = launch(MyWalletActivity.class);
        TextView money = wallet.findViewById(R.id.tv_money_number);
        waitFor(() -> "¥  50.00".equals(money.getText().toString()));
    }

    @Test
    public void typedAmountOverridesPresetAndMustBeTenAtLeast() {
        RechargeActivity recharge = open();
        EditText input = recharge.findViewById(R.id.et_input_money);
        input.setText("9.5");
        WalletSteps.click(recharge.findViewById(R.id.btn_recharge));
        assertEquals("充值最小金额10元", ShadowToast.getTextOfLatestToast());
        assertNull(server.lastPrepayId());

        input.setText("12.5");
        WalletSteps.click(recharge.findViewById(R.id.btn_recharge));
        waitFor(() -> TestSupport.WeChat.sent != null);
        server.markPaid(server.lastPrepayId());
        assertTrue(balance().contains("\"amount_remain\":\"12.50\""));
    }

    @Test
    public void agreementOpensItsPage() {
        RechargeActivity recharge = open();
        WalletSteps.click(recharge.findViewById(R.id.tv_recharge_protocol));
        Intent intent = next(recharge);
        assertEquals(TopUpAgreementActivity.class.getName(), intent.getComponent().getClassName());
        TopUpAgreementActivity agreement = launch(TopUpAgreementActivity.class, intent);
        WebView web = agreement.findViewById(R.id.web_question);
        assertEquals("http://www.help-portal.example/help/charging", shadowOf(web).getLastLoadedUrl());
    }
}
