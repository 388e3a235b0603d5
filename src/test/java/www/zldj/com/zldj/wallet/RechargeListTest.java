/*
 * Funds a coach eleven times and withdraws once, then checks the record list's first page, total,
 * order and colours. It then makes a load-more request with a token that a second sign-in has made
 * stale. TestSupport.as chooses which session the app sends, so the refused page can be asked for
 * again with the new one.
 */
package www.zldj.com.zldj.wallet;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.ApiServer;
import www.zldj.com.zldj.R;
import www.zldj.com.zldj.TestSupport;
import www.zldj.com.zldj.activity.RechargeListActivity;
import www.zldj.com.zldj.bean.LoginBean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static www.zldj.com.zldj.TestSupport.fund;
import static www.zldj.com.zldj.TestSupport.launch;
import static www.zldj.com.zldj.TestSupport.post;
import static www.zldj.com.zldj.TestSupport.screen;
import static www.zldj.com.zldj.TestSupport.signIn;
import static www.zldj.com.zldj.TestSupport.waitFor;

/** RechargeListActivity: the wallet's records, newest first, ten a page, more on scrolling down. */
@RunWith(RobolectricTestRunner.class)
public class RechargeListTest {
    @Test
    public void pagesRecordsAndLoadsMoreAtTheBottom() {
        ApiServer server = TestSupport.server();
        LoginBean coach = signIn(server, "13800000031", "2");
        // Recharges of 11 up to 21, so the newest recharge is +21.0 and the oldest +11.0.
        for (int n = 1; n <= 11; n++) {
            fund(server, coach, String.valueOf(10 + n));
        }
        // The withdrawal is posted straight to the API after the recharges, which makes it the
        // newest record and the twelfth in all.
        post("pay/withdraw", "token", coach.getToken(), "channel", "wxpay", "amount", "20",
                "openid", "o1", "time", "0", "userid", coach.getUserid(), "sign", "", "truename", "");

        RechargeListActivity records = launch(RechargeListActivity.class);
        XRecyclerView list = records.findViewById(R.id.list);
        RecyclerView.Adapter rows = list.getAdapter();
        // Child 0 of the list is its header and rows start at child 1, so 11 items means the ten
        // rows of the first page.
        waitFor(() -> rows.getItemCount() == 11);
        TextView count = records.findViewById(R.id.tv_has_num);
        // The count reports all 12 records from the server, not just the ten shown.
        assertEquals("共12条充值记录", count.getText().toString());
        // the newest first: the withdrawal in red, then the last recharge in green
        TextView first = list.getChildAt(1).findViewById(R.id.tv_money);
        assertEquals("-20.0", first.getText().toString());
        assertEquals(records.getResources().getColor(R.color.red), first.getCurrentTextColor());
        TextView second = list.getChildAt(2).findViewById(R.id.tv_money);
        assertEquals("+21.0", second.getText().toString());
        assertEquals(records.getResources().getColor(R.color.green_list), second.getCurrentTextColor());
        assertTrue(screen(list.getChildAt(2)).startsWith("微信充值\n"));

        // signed in on another phone meanwhile: the next page is refused, then asked again
        LoginBean elsewhere = signIn(server, "13800000031", "2");
        // The app is switched back to the old token, so the next page is asked for with it.
        TestSupport.as(coach);
        list.scrollBy(0, 100000);
        waitFor(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        TestSupport.as(elsewhere);
        // Scrolling up a little leaves the bottom, so the following scroll reaches the bottom anew
        // and load-more can fire again.
        list.scrollBy(0, -50);
        list.scrollBy(0, 100000);
        // 13 items is the header plus all 12 records.
        waitFor(() -> rows.getItemCount() == 13);
        list.scrollBy(0, 100000);
        // The oldest recharge, +11.0, is the one only the second page brings.
        assertTrue(screen(records).contains("+11.0"));
    }
}
