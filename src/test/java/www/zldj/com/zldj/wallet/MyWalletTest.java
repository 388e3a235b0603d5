/*
 * Tests the wallet screen for a signed-in user. open waits until the balance the server reports is
 * shown, so clicks happen only after that answer. A coach's three entries each start their screen,
 * while a player's withdrawal entry is hidden.
 */
package www.zldj.com.zldj.wallet;

import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.ApiServer;
import www.zldj.com.zldj.R;
import www.zldj.com.zldj.TestSupport;
import www.zldj.com.zldj.activity.MyWalletActivity;
import www.zldj.com.zldj.activity.RechargeActivity;
import www.zldj.com.zldj.activity.RechargeListActivity;
import www.zldj.com.zldj.activity.WithdrawalsActivity;
import www.zldj.com.zldj.bean.LoginBean;

import static org.junit.Assert.assertEquals;
import static www.zldj.com.zldj.TestSupport.click;
import static www.zldj.com.zldj.TestSupport.fund;
import static www.zldj.com.zldj.TestSupport.launch;
import static www.zldj.com.zldj.TestSupport.signIn;
import static www.zldj.com.zldj.TestSupport.started;
import static www.zldj.com.zldj.TestSupport.waitFor;

/** MyWalletActivity: the balance and its three entries, the withdrawal one for coaches only. */
@RunWith(RobolectricTestRunner.class)
public class MyWalletTest {
    /**
     * Replaced before each test, so balances and users never carry over.
     */
    private ApiServer server;

    @Before
    public void setUp() {
        server = TestSupport.server();
    }

    /**
     * balance is the expected amount with two decimals, e.g. funding "30" shows as "¥  30.00".
     */
    private MyWalletActivity open(String balance) {
        MyWalletActivity wallet = launch(MyWalletActivity.class);
        TextView money = wallet.findViewById(R.id.tv_money_number);
        // Waiting for the exact text, rather than any text, also checks the amount and its format.
        waitFor(() -> ("¥  " + balance).equals(money.getText().toString()));
        return wallet;
    }

    @Test
    public void coachSeesBalanceAndOpensEachEntry() {
        // Role "2" is the coach, who in this test sees all three entries; role "1" below is the
        // player.
        LoginBean coach = signIn(server, "13800000021", "2");
        fund(server, coach, "30");
        MyWalletActivity wallet = open("30.00");
        click(wallet, R.id.rll_recharge);
        started(wallet, RechargeActivity.class);
        // Each click is on the same wallet, and started checks the intent that click produced.
        click(wallet, R.id.rll_withdrawals);
        started(wallet, WithdrawalsActivity.class);
        click(wallet, R.id.rll_recharge_list);
        started(wallet, RechargeListActivity.class);
    }

    @Test
    public void playerHasNoWithdrawalEntry() {
        signIn(server, "13800000022", "1");
        MyWalletActivity wallet = open("0.00");
        // GONE, not INVISIBLE, so the entry takes no space in the layout.
        assertEquals(View.GONE, wallet.findViewById(R.id.rll_withdrawals).getVisibility());
    }
}
