/*
 * Tests the coach withdrawal screen against the server. setUp signs in a coach and grants storage
 * and Wi-Fi state permissions before any screen opens. open funds the coach and waits for the
 * withdrawable amount, and withdraw types an amount and confirms. A success is checked through the
 * balance and the cash list, and each refusal through its toast with the balance left unchanged.
 */
package www.zldj.com.zldj.wallet;

import android.Manifest;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.server.ApiServer;
import www.zldj.com.zldj.R;
import www.zldj.com.zldj.TestSupport;
import www.zldj.com.zldj.activity.WithdrawalsActivity;
import www.zldj.com.zldj.bean.LoginBean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static www.zldj.com.zldj.TestSupport.click;
import static www.zldj.com.zldj.TestSupport.fund;
import static www.zldj.com.zldj.TestSupport.launch;
import static www.zldj.com.zldj.TestSupport.post;
import static www.zldj.com.zldj.TestSupport.remain;
import static www.zldj.com.zldj.TestSupport.signIn;
import static www.zldj.com.zldj.TestSupport.type;
import static www.zldj.com.zldj.TestSupport.waitFor;

/** WithdrawalsActivity: the WeChat identity, then pay/withdraw from the balance, or a refusal. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawalsTest {
    private ApiServer server;
    /**
     * Role "2"; withdrawals are only offered to coaches.
     */
    private LoginBean coach;

    @Before
    public void setUp() {
        server = TestSupport.server();
        coach = signIn(server, "13800000041", "2");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_WIFI_STATE);
    }

    private WithdrawalsActivity open(String balance) {
        // Funding comes before launch, so the screen's first request already sees the balance.
        fund(server, coach, balance);
        WithdrawalsActivity withdrawals = launch(WithdrawalsActivity.class);
        TextView remain = withdrawals.findViewById(R.id.tv_can_withdraw);
        // Any text will do: it marks only that the balance answer has arrived.
        waitFor(() -> remain.getText().length() > 0);
        return withdrawals;
    }

    private void withdraw(WithdrawalsActivity withdrawals, String amount) {
        type(withdrawals, R.id.et_withdraw_num, amount);
        click(withdrawals, R.id.btn_sure_withdraw);
    }

    @Test
    public void withdrawsAllToWeChat() {
        WithdrawalsActivity withdrawals = open("100");
        // The withdraw-all button fills in the whole balance with two decimals.
        click(withdrawals, R.id.tv_all_withdraw);
        EditText amount = withdrawals.findViewById(R.id.et_withdraw_num);
        assertEquals("100.00", amount.getText().toString());
        click(withdrawals, R.id.btn_sure_withdraw);
        // The screen finishes only after the server has accepted the withdrawal.
        waitFor(withdrawals::isFinishing);
        assertEquals("提现成功到微信", ShadowToast.getTextOfLatestToast());
        assertEquals("0.00", remain(coach.getToken()));
        // The cash list's first page holds the withdrawal as -100.00 with its remark, matched in
        // the raw JSON.
        assertTrue(post("cash/checklist", "token", coach.getToken(), "page", "1")
                .contains("{\"amount\":\"-100.00\",\"remark\":\"提现到微信\""));
    }

    @Test
    public void refusesTooLittleAndMoreThanTheBalance() {
        WithdrawalsActivity withdrawals = open("20");
        // An empty amount, a lone "." and 9 are each refused with their own toast, read at once
        // without waiting.
        withdraw(withdrawals, "");
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        withdraw(withdrawals, ".");
        assertEquals("请输入正确的提现金额", ShadowToast.getTextOfLatestToast());
        withdraw(withdrawals, "9");
        assertEquals("最少提现10元", ShadowToast.getTextOfLatestToast());

        // 50 passes those checks but exceeds the balance of 20, so the refusal comes from the
        // server, and the test waits for it.
        withdraw(withdrawals, "50");
        waitFor(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        // The screen stays open and the balance is untouched after the refusal.
        assertFalse(withdrawals.isFinishing());
        assertEquals("20.00", remain(coach.getToken()));
    }
}
