/*
 * Tests the recharge screen, using the TestSupport.WeChat shadow to capture in WeChat.sent the
 * request the app would hand to WeChat. setUp signs in a player and clears that static field, so
 * each test sees only its own request. The balance changes only when PaymentService.paid settles
 * the prepay id on the server. payResult builds the intent by which WeChat returns a result to
 * WXPayEntryActivity.
 */
package www.zldj.com.zldj.wallet;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubs.server.ApiServer;
import stubs.server.PaymentService;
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
import static www.zldj.com.zldj.TestSupport.click;
import static www.zldj.com.zldj.TestSupport.launch;
import static www.zldj.com.zldj.TestSupport.remain;
import static www.zldj.com.zldj.TestSupport.screen;
import static www.zldj.com.zldj.TestSupport.signIn;
import static www.zldj.com.zldj.TestSupport.started;
import static www.zldj.com.zldj.TestSupport.waitFor;

/** RechargeActivity: the amounts, a WeChat recharge left unpaid, the pay result, the agreement. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TestSupport.WeChat.class)
public class RechargeTest {
    private ApiServer server;
    /**
     * Its token reads the balance through remain.
     */
    private LoginBean user;

    @Before
    public void setUp() {
        server = TestSupport.server();
        user = signIn(server, "13800000011", "1");
        // The field is static and shared by every test, so it must be reset before each test.
        TestSupport.WeChat.sent = null;
    }

    private RechargeActivity open() {
        RechargeActivity recharge = launch(RechargeActivity.class);
        TextView tv6 = recharge.findViewById(R.id.tv6);
        // tv6 holds the last preset, so its text shows that the presets are loaded.
        waitFor(() -> "300元".equals(tv6.getText().toString()));
        return recharge;
    }

    @Test
    public void rechargeIsPaidByWeChatAndCountsOnlyOncePaid() {
        RechargeActivity recharge = open();
        assertTrue(screen(recharge).contains("10元\n30元\n50元\n100元\n150元\n300元"));
        // The presets run 10, 30, 50, 100, 150, 300, so tv3 is 50, the amount the wallet shows
        // once the order is paid.
        click(recharge, R.id.tv3);
        click(recharge, R.id.btn_recharge);
        waitFor(() -> TestSupport.WeChat.sent != null);

        PayReq req = (PayReq) TestSupport.WeChat.sent;
        // The prepay id ties the captured request to the server order that PaymentService settles.
        String prepayId = req.prepayId;
        assertEquals("wx0000000000000000", req.appId);
        assertEquals("Sign=WXPay", req.packageValue);
        assertFalse(req.sign.isEmpty());
        // Sending the request to WeChat credits nothing by itself.
        assertEquals("0.00", remain(user.getToken()));

        // the WeChat app answers: cancelled, then paid
        Activity failed = launch(WXPayEntryActivity.class, payResult(-2, prepayId));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertTrue(failed.isFinishing());
        assertFalse(recharge.isFinishing());
        // errCode 0 closes the recharge screen.
        launch(WXPayEntryActivity.class, payResult(0, prepayId));
        assertTrue(recharge.isFinishing());

        // billing: the payment service alone settles it
        assertEquals("0.00", remain(user.getToken()));
        assertTrue(PaymentService.paid(server, prepayId));
        MyWalletActivity wallet = launch(MyWalletActivity.class);
        TextView money = wallet.findViewById(R.id.tv_money_number);
        waitFor(() -> "¥  50.00".equals(money.getText().toString()));
    }

    @Test
    public void typedAmountOverridesPresetAndMustBeTenAtLeast() {
        RechargeActivity recharge = open();
        EditText input = recharge.findViewById(R.id.et_input_money);
        // A lone "." is not a number, so the invalid-amount toast is shown.
        input.setText(".");
        click(recharge, R.id.btn_recharge);
        assertEquals("请输入正确的金额", ShadowToast.getTextOfLatestToast());
        // 9.5 parses but is under the minimum of 10.
        input.setText("9.5");
        click(recharge, R.id.btn_recharge);
        assertEquals("充值最小金额10元", ShadowToast.getTextOfLatestToast());
        // Neither refused amount reached WeChat.
        assertNull(TestSupport.WeChat.sent);

        input.setText("12.5");
        click(recharge, R.id.btn_recharge);
        waitFor(() -> TestSupport.WeChat.sent != null);
        // Settling this order yields 12.50, so the typed amount, not a preset, is what was
        // charged.
        assertTrue(PaymentService.paid(server, ((PayReq) TestSupport.WeChat.sent).prepayId));
        assertEquals("12.50", remain(user.getToken()));
    }

    @Test
    public void agreementOpensItsPage() {
        RechargeActivity recharge = open();
        click(recharge, R.id.tv_recharge_protocol);
        // The intent started by the click is reused to launch the agreement, so anything the
        // recharge screen put in it reaches that screen.
        Intent intent = started(recharge, TopUpAgreementActivity.class);
        TopUpAgreementActivity agreement = launch(TopUpAgreementActivity.class, intent);
        WebView web = agreement.findViewById(R.id.web_question);
        assertEquals("http://www.help-portal.example/help/charging", shadowOf(web).getLastLoadedUrl());
    }

    /** The intent by which the WeChat app hands its pay result to WXPayEntryActivity. */
    private static Intent payResult(int errCode, String prepayId) {
        // resp.toBundle writes the result fields, and the token entry marks the bundle as a
        // message for the receiving side. MMessageActV2.send then starts WXPayEntryActivity. Under
        // Robolectric that start is only recorded, and its intent is taken from the application's
        // queue and returned.
        Application app = RuntimeEnvironment.getApplication();
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.prepayId = prepayId;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        MMessageActV2.send(app, args);
        return shadowOf(app).getNextStartedActivity();
    }
}
