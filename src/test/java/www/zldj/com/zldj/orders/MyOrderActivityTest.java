/*
 * Checks the order list screen under Robolectric for both roles, using orders that Orders plays
 * before the screen opens. The player's case plays eleven orders so that scrolling must load a
 * second page. A variant makes that load fail with a stale token and then succeed once the app is
 * switched to the fresh sign-in. Rows are checked for the other side's name, the game details and
 * status, and the screen each of their parts starts.
 */
package www.zldj.com.zldj.orders;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import www.zldj.com.zldj.R;
import www.zldj.com.zldj.activity.MyOrderActivity;
import www.zldj.com.zldj.activity.OrderDetailActivity;
import www.zldj.com.zldj.activity.PlayerHomeActivity;
import www.zldj.com.zldj.activity.PlayerOrderDetailActivity;
import www.zldj.com.zldj.activity.WolfHomeActivity;
import www.zldj.com.zldj.activity.ZhidingXiadanActivity;
import www.zldj.com.zldj.bean.LoginBean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static www.zldj.com.zldj.TestSupport.as;
import static www.zldj.com.zldj.TestSupport.click;
import static www.zldj.com.zldj.TestSupport.launch;
import static www.zldj.com.zldj.TestSupport.screen;
import static www.zldj.com.zldj.TestSupport.server;
import static www.zldj.com.zldj.TestSupport.started;
import static www.zldj.com.zldj.TestSupport.text;
import static www.zldj.com.zldj.TestSupport.waitFor;

/** The user's orders, page by page, as the user's role sees them. */
@RunWith(RobolectricTestRunner.class)
public class MyOrderActivityTest {
    private Orders orders;

    @Before
    public void setUp() {
        orders = new Orders(server());
    }

    @Test
    public void playerPagesOrdersAndOpensDetailCoachAndOrderAgain() {
        String last = null;
        // Eleven one-round wins; last keeps the id of the newest order, which the first row is
        // expected to open.
        for (int n = 0; n < 11; n++) {
            last = orders.played("1");
        }
        Activity activity = launch(MyOrderActivity.class);
        RecyclerView list = activity.findViewById(R.id.list);
        // Before scrolling the list holds 11 items and after scrolling to the bottom it holds 12,
        // so the first load leaves out one order and the scroll's load-more brings it in.
        waitFor(() -> list.getAdapter().getItemCount() == 11);
        list.scrollBy(0, 100000);
        waitFor(() -> list.getAdapter().getItemCount() == 12);

        // Back at the top, position 1 is the first order row. It is expected to show the coach,
        // the game's area, rank and mode, the finished status and the order-again button.
        list.scrollToPosition(0);
        waitFor(() -> list.findViewHolderForAdapterPosition(1) != null);
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        String shown = screen(row);
        assertTrue(shown, shown.contains("阿狼") && shown.contains("微信区|青铜3|排位赛") && shown.contains("已完成")
                && shown.contains("再来一单"));

        // The row opens the player's detail of the newest order, its avatar opens the coach's
        // page, and order-again opens the directed order screen for the coach.
        click(row);
        Intent detail = started(activity, PlayerOrderDetailActivity.class);
        assertEquals(last, detail.getStringExtra("orderid"));
        click(row.findViewById(R.id.iv_head));
        Intent home = started(activity, WolfHomeActivity.class);
        assertEquals(orders.coach.getUserid(), home.getStringExtra("id"));
        click(row.findViewById(R.id.tv_get_order));
        Intent again = started(activity, ZhidingXiadanActivity.class);
        assertEquals(orders.coach.getUserid(), again.getStringExtra("userId"));
    }

    @Test
    public void aRefusedLoadMoreEndsAndTheNextAsksForTheSamePage() {
        for (int n = 0; n < 11; n++) {
            orders.played("1");
        }
        Activity activity = launch(MyOrderActivity.class);
        RecyclerView list = activity.findViewById(R.id.list);
        waitFor(() -> list.getAdapter().getItemCount() == 11);
        // The new sign-in makes the player's token stale, so the load-more is refused with the
        // login-expired toast and adds nothing.
        LoginBean again = orders.signedInElsewhere(orders.player);
        list.scrollBy(0, 100000);
        waitFor(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        // Switching to the fresh sign-in, then moving up a little and back to the bottom, asks
        // again; reaching 12 shows the refused page was requested again rather than skipped.
        as(again);
        list.scrollBy(0, -100);
        list.scrollBy(0, 100000);
        waitFor(() -> list.getAdapter().getItemCount() == 12);
    }

    @Test
    public void coachSeesThePlayerAndHisPage() {
        // One win and one loss for the player; the player's page later shows this as 50%, one win
        // in two rounds.
        String id = orders.played("1", "-1");
        as(orders.coach);
        Activity activity = launch(MyOrderActivity.class);
        RecyclerView list = activity.findViewById(R.id.list);
        waitFor(() -> list.findViewHolderForAdapterPosition(1) != null);
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertTrue(screen(row).contains("小玩家"));
        // Order-again is only for players, so it is hidden on the coach's rows.
        assertEquals(View.GONE, row.findViewById(R.id.tv_get_order).getVisibility());

        click(row);
        // On the coach's side the row opens OrderDetailActivity and the avatar opens the player's
        // page.
        Intent detail = started(activity, OrderDetailActivity.class);
        assertEquals(id, detail.getStringExtra("orderid"));
        click(row.findViewById(R.id.iv_head));
        Intent home = started(activity, PlayerHomeActivity.class);

        // the player's page, as the row opens it
        Activity page = launch(PlayerHomeActivity.class, home);
        TextView nickname = page.findViewById(R.id.tv_nickname);
        waitFor(() -> "小玩家".equals(nickname.getText().toString()));
        assertEquals("50%", text(page, R.id.tv_winning_probability));
    }
}
