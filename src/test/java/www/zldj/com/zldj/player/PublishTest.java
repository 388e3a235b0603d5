/*
 * Drives a new request from the player home's first page: its checks for server and mode, the
 * price screen started for a result, the price table, an empty wallet's refusal, and a paid
 * publish that moves the home to its second page. toPrice taps 下一步 and returns the recorded start,
 * and answer hands the price screen's result back through the shadow, so the test plays both sides
 * of startActivityForResult. Leaving the price screen in either of two ways leaves the home on
 * page 0 with no request on the server.
 */
package www.zldj.com.zldj.player;

import android.app.Activity;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import stubs.server.ApiServer;
import www.zldj.com.zldj.R;
import www.zldj.com.zldj.TestSupport;
import www.zldj.com.zldj.activity.HomeActivity;
import www.zldj.com.zldj.activity.PlayerFindOrderActivity;
import www.zldj.com.zldj.activity.PriceListActivity;
import www.zldj.com.zldj.activity.RechargeActivity;
import www.zldj.com.zldj.bean.LoginBean;
import www.zldj.com.zldj.bean.XuQiuBean;
import www.zldj.com.zldj.fragment.PlayerPageStatusOne;
import www.zldj.com.zldj.fragment.PlayerPageStatusTwo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static www.zldj.com.zldj.TestSupport.click;
import static www.zldj.com.zldj.TestSupport.fund;
import static www.zldj.com.zldj.TestSupport.pick;
import static www.zldj.com.zldj.TestSupport.screen;
import static www.zldj.com.zldj.TestSupport.settle;
import static www.zldj.com.zldj.TestSupport.text;
import static www.zldj.com.zldj.TestSupport.user;
import static www.zldj.com.zldj.player.PlayerSteps.closeAll;
import static www.zldj.com.zldj.player.PlayerSteps.home;
import static www.zldj.com.zldj.player.PlayerSteps.last;
import static www.zldj.com.zldj.player.PlayerSteps.open;
import static www.zldj.com.zldj.player.PlayerSteps.page;
import static www.zldj.com.zldj.player.PlayerSteps.shownPage;

/** A new request: the first page's choices, the price screen and table, publishing it, and the page it leads to. */
@RunWith(RobolectricTestRunner.class)
public class PublishTest {
    private ApiServer server;
    private LoginBean player;

    @Before
    public void setUp() {
        server = TestSupport.server();
        player = user(server, "13900000001", "1", "小玩家", "1");
    }

    @After
    public void tearDown() {
        closeAll();
    }

    /** The first page's "下一步", as the player taps it: the price screen it starts for a result. */
    private ShadowActivity.IntentForResult toPrice(HomeActivity home) {
        click(page(home, PlayerPageStatusOne.class).getView().findViewById(R.id.btn_save));
        // Robolectric only records the start, so the recorded intent is returned for the test to
        // open the price screen itself.
        ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(PlayerFindOrderActivity.class.getName(), started.intent.getComponent().getClassName());
        return started;
    }

    /** The price screen's answer, handed back to the home screen as Android does. */
    private void answer(HomeActivity home, ShadowActivity.IntentForResult started, Activity find) {
        // The price screen must have finished before its result is passed on; the result code and
        // intent are copied from its shadow, as Android delivers them on finish.
        assertTrue(find.isFinishing());
        shadowOf(home).receiveResult(started.intent, shadowOf(find).getResultCode(), shadowOf(find).getResultIntent());
        // settle lets the home finish handling the result before the caller checks the page.
        settle();
    }

    @Test
    public void choosesSeesThePricePublishesAndShowsTheRequest() {
        HomeActivity home = home();
        // A player with no request sees the first page.
        assertEquals(0, shownPage(home));
        View one = page(home, PlayerPageStatusOne.class).getView();
        click(one.findViewById(R.id.btn_save));
        assertEquals("请选择游戏区服", ShadowToast.getTextOfLatestToast());
        click(one.findViewById(R.id.tv_service));
        // pick(1) and pick(7) choose the server and rank that the price screen shows as QQ区 and
        // 黄金3.
        pick(1);
        click(one.findViewById(R.id.tv_dw));
        pick(7);
        click(one.findViewById(R.id.btn_save));
        assertEquals("请选择比赛模式", ShadowToast.getTextOfLatestToast());
        click(one.findViewById(R.id.tv_mode));
        // pick(0) chooses 排位赛.
        pick(0);

        // leaving the price screen publishes nothing: the first page stays
        ShadowActivity.IntentForResult started = toPrice(home);
        PlayerFindOrderActivity find = open(PlayerFindOrderActivity.class, started.intent);
        // Going back finishes the price screen; its result leaves the home on page 0 and creates
        // no request.
        find.onBackPressed();
        answer(home, started, find);
        assertEquals(0, shownPage(home));
        assertNull(last(player));
        // nor does a price screen finished from outside, which answers no intent
        shadowOf(home).receiveResult(toPrice(home).intent, Activity.RESULT_CANCELED, null);
        assertEquals(0, shownPage(home));

        started = toPrice(home);
        find = open(PlayerFindOrderActivity.class, started.intent);
        assertEquals("QQ区", text(find, R.id.tv_daqu));
        assertEquals("黄金3", text(find, R.id.tv_dw));
        assertEquals("排位赛", text(find, R.id.tv_paiwei));
        // 黄金3 in 排位赛 costs 8元 a round; two taps on right_image make 3 rounds, and 3 × 8 = 24元.
        assertEquals("8元", text(find, R.id.sigle_price));
        click(find, R.id.right_image);
        click(find, R.id.right_image);
        assertEquals("3", text(find, R.id.number));
        assertEquals("24元", text(find, R.id.total_number));
        click(find, R.id.toggle);
        // The toggle multiplies the total by 0.7: 24 × 0.7 = 16.8元.
        assertEquals("16.8元", text(find, R.id.total_number));
        click(find, R.id.right_title);
        // right_title starts the price table, opened here from the recorded intent; it lists 5元 a
        // round for 青铜Ⅲ and 8元 for 黄金Ⅰ.
        PriceListActivity prices = open(PriceListActivity.class, TestSupport.next(find));
        String table = screen(prices);
        assertTrue(table, table.contains("青铜Ⅲ\n5元 / 局") && table.contains("黄金Ⅰ\n8元 / 局"));

        // an empty wallet: the server's refusal leads to the recharge screen
        click(find, R.id.btn_confirm);
        // With no money the server refuses: the screen shows the refusal, starts the recharge
        // screen and stays open, and nothing is published.
        assertEquals("余额不足，请先充值", ShadowToast.getTextOfLatestToast());
        assertEquals(RechargeActivity.class.getName(), TestSupport.next(find).getComponent().getClassName());
        assertFalse(find.isFinishing());
        assertNull(last(player));

        // Twenty yuan covers 16.80, so the same confirm now publishes.
        fund(server, player, "20");
        click(find, R.id.btn_confirm);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        XuQiuBean request = last(player);
        // The result intent that is later passed to the home carries the new productid under "id".
        assertEquals(request.getProductid(), shadowOf(find).getResultIntent().getStringExtra("id"));
        assertEquals("1", request.getStatus());
        // Joined, the fields show QQ区, 黄金3, 排位赛, 3 rounds, the toggle's flag 1 and 16.80; the
        // server reports the new request with status "1".
        assertEquals("QQ区 黄金3 排位赛 3 1 16.80", request.getServer_name() + " " + request.getPhase_name() + " "
                + request.getMode_name() + " " + request.getInnings() + " " + request.getNocare() + " " + request.getAmount());

        // Passing the successful result turns the home to page 1, which shows the waiting request
        // with its rounds and amount and makes tv_buji visible.
        answer(home, started, find);
        assertEquals(1, shownPage(home));
        View two = page(home, PlayerPageStatusTwo.class).getView();
        String shown = screen(two);
        assertTrue(shown, shown.contains("等待中") && shown.contains("局数：3局") && shown.contains("订单金额：16.80元"));
        assertEquals(View.VISIBLE, two.findViewById(R.id.tv_buji).getVisibility());
    }
}
