/*
 * Exercises rating a coach under Robolectric: setUp has the player and coach of a fresh Orders
 * play one two-round order, and each test then rates or reads that order. The player's rating
 * screen is opened with or without the detail-screen flag, and its three rating bars are tapped
 * with synthetic touches. The result is checked both on the server, through the coach's profile
 * and the order detail, and on the screens that list a coach's comments. comment() posts a rating
 * straight to the server for tests that need one to exist already.
 */
package www.zldj.com.zldj.orders;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import www.zldj.com.zldj.R;
import www.zldj.com.zldj.activity.HomeActivity;
import www.zldj.com.zldj.activity.MyCommentActivity;
import www.zldj.com.zldj.activity.PlayerOrderDetailActivity;
import www.zldj.com.zldj.activity.ReleaseCommentActivity;
import www.zldj.com.zldj.activity.TsOrderActivity;
import www.zldj.com.zldj.activity.WolfHomeActivity;
import www.zldj.com.zldj.adapter.CommentListAdapter;
import www.zldj.com.zldj.bean.CommentBean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static www.zldj.com.zldj.TestSupport.as;
import static www.zldj.com.zldj.TestSupport.click;
import static www.zldj.com.zldj.TestSupport.launch;
import static www.zldj.com.zldj.TestSupport.next;
import static www.zldj.com.zldj.TestSupport.post;
import static www.zldj.com.zldj.TestSupport.screen;
import static www.zldj.com.zldj.TestSupport.server;
import static www.zldj.com.zldj.TestSupport.settle;
import static www.zldj.com.zldj.TestSupport.started;
import static www.zldj.com.zldj.TestSupport.type;
import static www.zldj.com.zldj.TestSupport.waitFor;

/** Rating a coach (ReleaseCommentActivity) and the comments a coach got (MyCommentActivity, a coach's page). */
@RunWith(RobolectricTestRunner.class)
public class CommentTest {
    private Orders orders;
    /**
     * Id of the order played in setUp, passed to every screen and post in the test.
     */
    private String id;

    @Before
    public void setUp() {
        orders = new Orders(server());
        // Two winning rounds; the order is finished before any rating screen opens.
        id = orders.played("1", "1");
    }

    private Intent release(boolean fromDetail) {
        // Builds the rating screen's intent for the order. fromDetail adds "isEnable" = "finish",
        // the same extra the player's order detail sends; without it the screen first shows its
        // game-over dialog.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReleaseCommentActivity.class).putExtra("id", id);
        return fromDetail ? intent.putExtra("isEnable", "finish") : intent;
    }

    /** A tap on the n-th star of a rating bar. */
    private static void rate(Activity activity, int bar, int stars) {
        View view = activity.findViewById(bar);
        // Aims at the middle of a star: the bar is split into five equal cells and x is the centre
        // of cell number stars. For example, a 500-pixel bar and stars 4 give 500 * 3.5 / 5 = 350.
        // A bar that is not laid out has width 0, which puts every tap at x 0.
        float x = view.getWidth() * (stars - 0.5f) / 5;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point and time form a single tap.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 5, 0));
    }

    private void comment() {
        // Publishes a rating straight to the server as the player, with attitude 5, efficiency 4
        // and services 3; their mean is (5 + 4 + 3) / 3 = 4.0.
        post("comments/publish", "token", orders.player.getToken(), "objid", id, "content", "打得很好",
                "attitude", "5", "efficiency", "4", "services", "3");
    }

    @Test
    public void playerRatesTheCoachThenSeesTheComment() {
        ReleaseCommentActivity activity = launch(ReleaseCommentActivity.class, release(true));
        // Waits for the coach's data to arrive, shown as an overall score of 0.0 before anyone has
        // rated.
        waitFor(() -> screen(activity).contains("综合评价0.0分"));
        assertTrue(screen(activity).contains("阿狼"));
        rate(activity, R.id.rb1, 5);
        rate(activity, R.id.rb2, 4);
        rate(activity, R.id.rb3, 3);
        type(activity, R.id.et_content, "打得很好");
        // Submitting must report success and finish the screen.
        click(activity, R.id.btn_release_comment1);
        waitFor(activity::isFinishing);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        // efficiency from rb1, services from rb2, attitude from rb3
        String coach = post("user/profile", "token", orders.player.getToken(), "userid", orders.coach.getUserid());
        // The overall score is the mean of the three bars, (5 + 4 + 3) / 3 = 4.0.
        assertTrue(coach, coach.contains("\"score\":\"4.0\"") && coach.contains("\"attitude\":\"3.0\"")
                && coach.contains("\"efficiency\":\"5.0\"") && coach.contains("\"services\":\"4.0\""));

        // After rating, the screen opens the player's detail of the same order, which then shows
        // the comment card with 4.0 and the text and hides the go-comment card.
        Intent detail = started(activity, PlayerOrderDetailActivity.class);
        assertEquals(id, detail.getStringExtra("orderid"));
        Activity shownDetail = launch(PlayerOrderDetailActivity.class, detail);
        waitFor(() -> shownDetail.findViewById(R.id.cv_comment_content).getVisibility() == View.VISIBLE);
        assertTrue(screen(shownDetail).contains("综合评价：4.0") && screen(shownDetail).contains("打得很好"));
        assertEquals(View.GONE, shownDetail.findViewById(R.id.cv_go_comment).getVisibility());
    }

    @Test
    public void aSecondCommentIsRefusedAndTheOtherWaysOut() {
        comment();
        // comment() has already rated the order, and this time the screen is opened without the
        // detail flag.
        ReleaseCommentActivity activity = launch(ReleaseCommentActivity.class, release(false));
        // opened otherwise than from the order's detail, it first says the game is over
        assertTrue(ShadowDialog.getShownDialogs().stream()
                .anyMatch(d -> screen(d.getWindow().getDecorView()).contains("游戏已经结束啦")));
        // The 4.0 of the earlier rating is shown before the second attempt.
        waitFor(() -> screen(activity).contains("综合评价4.0分"));
        rate(activity, R.id.rb1, 5);
        // The server refuses the second submission with the already-rated toast, and the screen
        // stays open.
        click(activity, R.id.btn_release_comment1);
        waitFor(() -> "您已评价过该订单".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());

        // The complaint button opens the complaint screen with the coach's user id; the no-comment
        // button goes to home and finishes the screen.
        click(activity, R.id.btn_opt_order);
        Intent complain = started(activity, TsOrderActivity.class);
        assertEquals(orders.coach.getUserid(), complain.getStringExtra("id"));
        click(activity, R.id.btn_no_comment);
        started(activity, HomeActivity.class);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withAStaleSignInTheButtonsWait() {
        // Makes the player's token stale; settle lets the screen's replies arrive before the taps,
        // after which neither submitting nor complaining may start another screen.
        orders.signedInElsewhere(orders.player);
        ReleaseCommentActivity activity = launch(ReleaseCommentActivity.class, release(true));
        settle();
        rate(activity, R.id.rb1, 5);
        click(activity, R.id.btn_release_comment1);
        click(activity, R.id.btn_opt_order);
        assertNull(next(activity));
    }

    @Test
    public void coachSeesHisRatingHeaderAndTheComments() {
        as(orders.coach);
        // Switches the app to the coach, whose comment list is read before and after a comment
        // exists.
        RecyclerView none = launch(MyCommentActivity.class).findViewById(R.id.list);
        // without comments, the header alone
        waitFor(() -> none.getAdapter().getItemCount() == 2);
        comment();
        Activity activity = launch(MyCommentActivity.class);
        RecyclerView list = activity.findViewById(R.id.list);
        // Position 1 holds the rating header and position 2 the first comment; waiting for
        // position 2 means the posted comment has loaded.
        waitFor(() -> list.findViewHolderForAdapterPosition(2) != null);
        String head = screen(list.findViewHolderForAdapterPosition(1).itemView);
        assertTrue(head, head.contains("阿狼") && head.contains("认证段位：") && head.contains("效率："));
        String row = screen(list.findViewHolderForAdapterPosition(2).itemView);
        assertTrue(row, row.contains("小玩家") && row.contains("打得很好"));

        // the same rows on his page (WolfCenterCommentListAdapter)
        Intent intent = new Intent(activity, WolfHomeActivity.class).putExtra("id", orders.coach.getUserid());
        // On the coach's own page the same comment sits at position 1, one place earlier than on
        // MyCommentActivity.
        Activity page = launch(WolfHomeActivity.class, intent);
        RecyclerView comments = page.findViewById(R.id.list);
        waitFor(() -> comments.findViewHolderForAdapterPosition(1) != null);
        row = screen(comments.findViewHolderForAdapterPosition(1).itemView);
        assertTrue(row, row.contains("小玩家") && row.contains("打得很好"));

        // a further page of comments goes after those shown
        CommentListAdapter adapter = new CommentListAdapter(activity, new ArrayList<>());
        // Two beans from setData plus one from addData give 4 items, that is, the three beans plus
        // one more; if addData replaced the list the count would be 2.
        adapter.setData(Arrays.asList(new CommentBean(), new CommentBean()));
        adapter.addData(Collections.singletonList(new CommentBean()));
        assertEquals(4, adapter.getItemCount());
    }
}
