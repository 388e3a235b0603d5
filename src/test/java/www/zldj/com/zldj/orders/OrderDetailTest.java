/*
 * Checks the order detail screens under Robolectric for one two-round order, a win and a loss,
 * that setUp has played between the Orders player and coach. The coach's test follows a fixed
 * order: it reads the order, waits for the player's profile before opening chat, shares, and then
 * waives the order. After the waiver it checks the server's order, the player's balance and the
 * player's detail screen. The other tests check that a stale token lets no button start a screen,
 * and which screens the player's buttons open.
 */
package www.zldj.com.zldj.orders;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import www.zldj.com.zldj.R;
import www.zldj.com.zldj.activity.ChatActivity;
import www.zldj.com.zldj.activity.OrderDetailActivity;
import www.zldj.com.zldj.activity.PlayerOrderDetailActivity;
import www.zldj.com.zldj.activity.ReleaseCommentActivity;
import www.zldj.com.zldj.activity.RewardActivity;
import www.zldj.com.zldj.activity.TsOrderActivity;
import www.zldj.com.zldj.activity.ZhidingXiadanActivity;
import www.zldj.com.zldj.bean.OrderBean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static www.zldj.com.zldj.TestSupport.as;
import static www.zldj.com.zldj.TestSupport.click;
import static www.zldj.com.zldj.TestSupport.launch;
import static www.zldj.com.zldj.TestSupport.next;
import static www.zldj.com.zldj.TestSupport.post;
import static www.zldj.com.zldj.TestSupport.remain;
import static www.zldj.com.zldj.TestSupport.screen;
import static www.zldj.com.zldj.TestSupport.server;
import static www.zldj.com.zldj.TestSupport.settle;
import static www.zldj.com.zldj.TestSupport.started;
import static www.zldj.com.zldj.TestSupport.waitFor;

/** One order's detail: the coach's view (OrderDetailActivity) and the player's (PlayerOrderDetailActivity). */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailTest {
    private Orders orders;
    private String id;

    @Before
    public void setUp() {
        orders = new Orders(server());
        // Id of the order every test opens: a win, then a loss.
        id = orders.played("1", "-1");
    }

    private static Intent detail(Class<? extends Activity> type, String orderid) {
        // Both detail screens are started with the order id under "orderid", the same way the
        // order list rows start them.
        return new Intent(RuntimeEnvironment.getApplication(), type).putExtra("orderid", orderid);
    }

    @Test
    public void coachSeesTheOrderChatsSharesAndWaivesIt() throws Exception {
        as(orders.coach);
        OrderDetailActivity activity = launch(OrderDetailActivity.class, detail(OrderDetailActivity.class, id));
        waitFor(() -> screen(activity).contains("已完成"));
        String shown = screen(activity);
        // The coach's view is expected to show the player, the ¥5.00 and ¥0.00 amounts, the
        // player's order count and the second round.
        assertTrue(shown, shown.contains("小玩家") && shown.contains("¥5.00") && shown.contains("1单")
                && shown.contains("第2局") && shown.contains("¥0.00"));

        // chat, once the player's profile (user/buddy/home) is in
        Field profile = OrderDetailActivity.class.getDeclaredField("bean");
        profile.setAccessible(true);
        // The lambda may not throw the checked IllegalAccessException, so it is rethrown as an
        // AssertionError that fails the test.
        waitFor(() -> {
            try {
                return profile.get(activity) != null;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        click(activity, R.id.tv_chat);
        Intent chat = started(activity, ChatActivity.class);
        // The chat partner's id is the player's user id with the prefix "zl".
        assertEquals("zl" + orders.player.getUserid(), chat.getStringExtra("userId"));

        click(activity, R.id.right_title);
        waitFor(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));

        // waive: "确定" sends coacher/order/free; what the player paid goes back
        View free = activity.findViewById(R.id.btn_free);
        assertEquals(View.VISIBLE, free.getVisibility());
        click(free);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The confirm button of the waive dialog carries id R.id.no, so clicking that view
        // confirms the waiver.
        assertEquals("确定", ((TextView) dialog.findViewById(R.id.no)).getText().toString());
        click(dialog.findViewById(R.id.no));
        waitFor(activity::isFinishing);
        assertEquals("免单成功", ShadowToast.getTextOfLatestToast());
        String order = post("order/detail", "token", orders.player.getToken(), "orderid", id);
        // The server marks the order status 99 with nothing paid, and the player's balance is back
        // to the 500.00 funded in Orders.
        assertTrue(order, order.contains("\"status\":\"99\"") && order.contains("\"amount_payed\":\"0.00\""));
        assertEquals("500.00", remain(orders.player.getToken()));

        // a waived order (status 99) is not to be commented
        as(orders.player);
        // Seen by the player, the waived order is labelled as waived and the go-comment card stays
        // hidden.
        Activity waived = launch(PlayerOrderDetailActivity.class, detail(PlayerOrderDetailActivity.class, id));
        waitFor(() -> screen(waived).contains("已免单"));
        assertEquals(View.GONE, waived.findViewById(R.id.cv_go_comment).getVisibility());
    }

    @Test
    public void withAStaleSignInTheDetailsButtonsWait() {
        orders.signedInElsewhere(orders.player);
        Activity player = launch(PlayerOrderDetailActivity.class, detail(PlayerOrderDetailActivity.class, id));
        settle();
        // With the player's token stale and the replies settled, none of complain, order-again,
        // comment or tip may start a screen; a null from next checks all four clicks at once.
        for (int button : new int[] {R.id.btn_opt_order, R.id.btn_start, R.id.rll_comment, R.id.img_shang}) {
            click(player, button);
        }
        assertNull(next(player));
        // The same holds for the coach's chat button once the coach's token is stale.
        orders.signedInElsewhere(orders.coach);
        Activity coach = launch(OrderDetailActivity.class, detail(OrderDetailActivity.class, id));
        settle();
        click(coach, R.id.tv_chat);
        assertNull(next(coach));
    }

    @Test
    public void playerSeesResultsAndOpensCommentComplaintTipAndOrderAgain() {
        PlayerOrderDetailActivity activity = launch(PlayerOrderDetailActivity.class,
                detail(PlayerOrderDetailActivity.class, id));
        waitFor(() -> screen(activity).contains("已完成"));
        String shown = screen(activity);
        assertTrue(shown, shown.contains("阿狼") && shown.contains("已接1单") && shown.contains("第1局")
                && shown.contains("第2局") && shown.contains("实付款") && shown.contains("¥5.00"));
        // Before any rating, the go-comment card is shown and the comment card is hidden.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cv_go_comment).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.cv_comment_content).getVisibility());

        click(activity, R.id.rll_comment);
        // Comment opens the rating screen for this order with "isEnable" set to "finish".
        Intent comment = started(activity, ReleaseCommentActivity.class);
        assertEquals(id, comment.getStringExtra("id"));
        assertEquals("finish", comment.getStringExtra("isEnable"));
        click(activity, R.id.btn_opt_order);
        Intent complain = started(activity, TsOrderActivity.class);
        assertEquals(orders.coach.getUserid(), complain.getStringExtra("id"));
        click(activity, R.id.img_shang);
        // Tipping passes the whole order under "bean", and its coach must be this order's coach.
        Intent tip = started(activity, RewardActivity.class);
        assertEquals(orders.coach.getUserid(), ((OrderBean) tip.getSerializableExtra("bean")).getCoacher().getUserid());
        click(activity, R.id.btn_start);
        Intent again = started(activity, ZhidingXiadanActivity.class);
        assertEquals(orders.coach.getUserid(), again.getStringExtra("userId"));
        // Sharing from the title bar's right text also ends with the success toast.
        click(activity, R.id.right_text);
        waitFor(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
    }
}
