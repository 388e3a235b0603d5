/*
 * Robolectric tests of the coach's home, a HomePageFragment inside HomeActivity. Its ViewPager
 * shows one of three child fragments: page 0 with notices and a start button, page 1 with the open
 * requests, and page 2 with the grabbed order. Each test creates its data on the stub ApiServer,
 * using CoachSteps.publish for a player's request and signIn for the coach. It then builds the
 * activity with openHome(), which stores the controller, fragment and pager in fields, and checks
 * which page the pager shows and what that page draws. After changing server state, the tests
 * pause and resume the controller and settle so the home reloads; tearDown destroys the activity
 * afterwards.
 */
package www.zldj.com.zldj.coach;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubs.server.ApiServer;
import www.zldj.com.zldj.R;
import www.zldj.com.zldj.TestSupport;
import www.zldj.com.zldj.activity.BecomeWolfActivity;
import www.zldj.com.zldj.activity.CancelsOrderActivity;
import www.zldj.com.zldj.activity.ChatActivity;
import www.zldj.com.zldj.activity.HomeActivity;
import www.zldj.com.zldj.activity.OrderDetailActivity;
import www.zldj.com.zldj.activity.WolfHomeOrderActivity;
import www.zldj.com.zldj.activity.WolfOrderQDActivity;
import www.zldj.com.zldj.application.MyApp;
import www.zldj.com.zldj.bean.LoginBean;
import www.zldj.com.zldj.constant.SP_AppStatus;
import www.zldj.com.zldj.fragment.HomePageFragment;
import www.zldj.com.zldj.fragment.WolfHomePageFragment;
import www.zldj.com.zldj.fragment.WolfPageStatusOne;
import www.zldj.com.zldj.fragment.WolfPageStatusThree;
import www.zldj.com.zldj.fragment.WolfPageStatusTwo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static www.zldj.com.zldj.TestSupport.answer;
import static www.zldj.com.zldj.TestSupport.click;
import static www.zldj.com.zldj.TestSupport.fragment;
import static www.zldj.com.zldj.TestSupport.grab;
import static www.zldj.com.zldj.TestSupport.launch;
import static www.zldj.com.zldj.TestSupport.next;
import static www.zldj.com.zldj.TestSupport.post;
import static www.zldj.com.zldj.TestSupport.settle;
import static www.zldj.com.zldj.TestSupport.signIn;
import static www.zldj.com.zldj.TestSupport.started;
import static www.zldj.com.zldj.TestSupport.text;
import static www.zldj.com.zldj.TestSupport.waitFor;
import static www.zldj.com.zldj.coach.CoachSteps.publish;

/**
 * The coach's home (HomePageFragment in HomeActivity): notices and start taking orders, the open
 * requests and grabbing one, serving the order; the page shown follows coacher/order/last.
 */
@RunWith(RobolectricTestRunner.class)
public class CoachHomeTest {
    private ApiServer server;
    /**
     * Kept so a test can pause, resume or recreate the activity and tearDown can destroy it; stays
     * null in tests that never call openHome.
     */
    private ActivityController<HomeActivity> controller;
    /**
     * Set by openHome; page() reads its child fragments, so page() works only after openHome.
     */
    private HomePageFragment home;
    private ViewPager pager;

    @Before
    public void setUp() {
        server = TestSupport.server();
    }

    private HomeActivity openHome() {
        // setup() brings the activity to resumed; settle lets its requests answer before the
        // fragment is looked up.
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        settle();
        home = fragment(controller.get().getSupportFragmentManager(), HomePageFragment.class);
        pager = home.getView().findViewById(R.id.view_page);
        return controller.get();
    }

    /** The view of the pager's page n (WolfPageStatusOne, Two, Three). */
    private View page(int n) {
        // Index n picks the fragment class: 0 gives status one, 1 status two, 2 status three; any
        // other n throws ArrayIndexOutOfBoundsException.
        Class<? extends Fragment> type = new Class[]{WolfPageStatusOne.class, WolfPageStatusTwo.class,
                WolfPageStatusThree.class}[n];
        return fragment(home.getChildFragmentManager(), type).getView();
    }

    /** The first grab button of the open requests, once the list shows one. */
    private View grabButton() {
        // The grab button exists only once the list has drawn a request, so the test waits instead
        // of reading page 1 at once.
        waitFor(() -> page(1).findViewById(R.id.iv_btn_qd) != null);
        return page(1).findViewById(R.id.iv_btn_qd);
    }

    /** Pulls the open requests' list down, as a person refreshes it. */
    private void pullOpenRequests() {
        ((XRecyclerView) page(1).findViewById(R.id.list)).setRefreshing(true);
        // setRefreshing(true) starts the list's reload; settle lets it finish.
        settle();
    }

    @After
    public void tearDown() {
        // the event bus outlives the test: the screens leave it as the app leaves them
        if (controller != null) {
            // Tests that never open the home leave controller null and skip this.
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void grabsAPublishedRequestAndServesIt() {
        // publish returns an array used with entry 0 as the player's token and entry 1 as the
        // request id.
        String[] request = publish(server, "13900000015", 3, 2);
        LoginBean coach = signIn(server, "13900000005", "2");
        HomeActivity activity = openHome();
        // A coach not yet taking orders lands on page 0, which lists three notices.
        assertEquals(0, pager.getCurrentItem());
        ListView notices = page(0).findViewById(R.id.lv_text);
        assertEquals(3, notices.getAdapter().getCount());

        // Starting moves the pager to page 1; the grab below moves it to page 2, and the server's
        // last order then reports jump 2.
        click(page(0).findViewById(R.id.btn_start_get_order));
        settle();
        assertEquals("已开始接单", ShadowToast.getTextOfLatestToast());
        assertEquals(1, pager.getCurrentItem());
        pullOpenRequests();
        click(grabButton());
        settle();
        assertEquals("您已抢单成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2, pager.getCurrentItem());
        assertEquals("等待玩家准备", text(page(2), R.id.btn_start));
        assertTrue(post("coacher/order/last", "token", coach.getToken()).contains("\"jump\":\"2\""));

        click(page(2).findViewById(R.id.tv_lyx));
        Intent chat = started(activity, ChatActivity.class);
        assertTrue(chat.getStringExtra("userId").startsWith("zl"));
        // Before the player is ready, the second button cancels, opening the cancel screen with
        // the request id.
        click(page(2).findViewById(R.id.btn_opt_order));
        Intent cancel = started(activity, CancelsOrderActivity.class);
        assertEquals(request[1], cancel.getStringExtra("id"));

        // the player gets ready (pays); the coach refreshes, starts, ends the game
        post("player/publish/confirm", "token", request[0], "productid", request[1], "confirm", "1");
        // The player's confirm is made on the server, so page 2 shows it only after tv_flash
        // reloads the order.
        click(page(2).findViewById(R.id.tv_flash));
        waitFor(() -> "开始".equals(text(page(2), R.id.btn_start)));
        // The start button's label walks the order through 开始, 结束 and 确认提交; while the game runs,
        // the other button is disabled.
        click(page(2).findViewById(R.id.btn_start));
        waitFor(() -> "结束".equals(text(page(2), R.id.btn_start)));
        assertFalse(page(2).findViewById(R.id.btn_opt_order).isEnabled());
        click(page(2).findViewById(R.id.btn_start));
        // Ending asks for confirmation, answered with 确定.
        answer("确定");
        waitFor(() -> "确认提交".equals(text(page(2), R.id.btn_start)));

        // one result a round, then submit
        click(page(2).findViewById(R.id.btn_start));
        // Submitting before any result is chosen is refused with a toast.
        assertEquals("请选择游戏结果", ShadowToast.getTextOfLatestToast());
        ListView rounds = page(2).findViewById(R.id.listview);
        // The round list gets its two rows only after pending main-looper work runs.
        ShadowLooper.idleMainLooper();
        assertEquals(2, rounds.getChildCount());
        // tv_s on round one and tv_b on round two come back from order/detail as wined "1" and
        // "-1", with the order at status "100".
        click(rounds.getChildAt(0).findViewById(R.id.tv_s));
        click(rounds.getChildAt(1).findViewById(R.id.tv_b));
        click(page(2).findViewById(R.id.btn_start));
        settle();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        Intent detail = started(activity, OrderDetailActivity.class);
        assertEquals(request[1], detail.getStringExtra("orderid"));
        String order = post("order/detail", "token", coach.getToken(), "orderid", request[1]);
        assertTrue(order.contains("\"status\":\"100\""));
        assertTrue(order.contains("\"wined\":\"1\"") && order.contains("\"wined\":\"-1\""));

        // back home, the next request grabbed can be cancelled again
        publish(server, "13900000025", 3, 1);
        // The coach's login bean is stored again before the pause and resume reload the home.
        MyApp.getInstance().save(coach);
        controller.pause().resume();
        settle();
        pullOpenRequests();
        click(grabButton());
        settle();
        assertEquals("等待玩家准备", text(page(2), R.id.btn_start));
        // After a fresh grab, the second button is an enabled cancel again, so the disabled state
        // from the finished game does not carry over.
        assertEquals("取消订单", text(page(2), R.id.btn_opt_order));
        assertTrue(page(2).findViewById(R.id.btn_opt_order).isEnabled());
    }

    @Test
    public void pageFollowsTheLastOrder() {
        String[] request = publish(server, "13900000016", 3, 1);
        LoginBean coach = signIn(server, "13900000006", "2");
        // Marking the coach as receiving on the server makes the home open on page 1 without a tap
        // on start.
        post("coacher/received", "token", coach.getToken(), "received", "1");

        // taking orders: the open requests, loaded through the "orders" post
        openHome();
        assertEquals(1, pager.getCurrentItem());
        assertTrue(grabButton().isShown());

        // a grabbed order: page 3 shows it, through the "OrderBean" post
        grab(coach, request[1]);
        controller.pause().resume();
        settle();
        assertEquals(2, pager.getCurrentItem());
        assertEquals("等待玩家准备", text(page(2), R.id.btn_start));

        // the player cancels it: told so, and back to the open requests
        post("order/cancel", "token", request[0], "id", request[1], "kid", "1", "content", "");
        controller.pause().resume();
        settle();
        assertEquals("订单已被玩家取消", ShadowToast.getTextOfLatestToast());
        assertEquals(1, pager.getCurrentItem());
        // the list, now empty, shows only its head
        assertNull(page(1).findViewById(R.id.iv_btn_qd));
        assertTrue(TestSupport.screen(page(1)).contains("暂无订单"));

        // stop taking orders
        click(page(1).findViewById(R.id.right_title));
        settle();
        assertEquals(0, pager.getCurrentItem());
        assertTrue(post("coacher/order/last", "token", coach.getToken()).contains("\"jump\":\"0\""));
        assertEquals(3, ((ListView) page(0).findViewById(R.id.lv_text)).getAdapter().getCount());
    }

    @Test
    public void anUnverifiedUserIsAskedToApply() {
        signIn(server, "13900000007", "1");
        // the stored role says coach, the stored profile is not verified
        SP_AppStatus.setString("role", "2");
        HomeActivity activity = openHome();
        click(page(0).findViewById(R.id.btn_start_get_order));
        // Answering 否 starts nothing; answering 是 opens the application screen while the pager
        // stays on page 0.
        answer("否");
        assertNull(next(activity));
        click(page(0).findViewById(R.id.btn_start_get_order));
        answer("是");
        Intent apply = started(activity, BecomeWolfActivity.class);
        assertEquals("0", apply.getStringExtra("enabled"));
        assertEquals(0, pager.getCurrentItem());

        // the older coach home asks the same
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new WolfHomePageFragment()).commitNow();
        settle();
        click(host, R.id.btn_start_get_order);
        answer("否");
        assertNull(next(host));
        click(host, R.id.btn_start_get_order);
        answer("是");
        started(host, BecomeWolfActivity.class);
    }

    /** The order page, swiped to before any order, takes no tap; the home survives a recreate. */
    @Test
    public void theOrderPageWaitsForAnOrder() {
        signIn(server, "13900000009", "2");
        HomeActivity activity = openHome();
        // Page 2 is shown by hand with no order loaded; neither its chat tap nor its refresh tap
        // may start a screen.
        pager.setCurrentItem(2);
        click(page(2).findViewById(R.id.tv_lyx));
        click(page(2).findViewById(R.id.tv_flash));
        assertNull(next(activity));
        // The recreate must not throw; reaching the end of the test is the check.
        controller.recreate();
        settle();
    }

    /**
     * The older coach home that nothing hosts (WolfHomePageFragment) and the screens it leads to:
     * the open requests (WolfOrderQDActivity) and the grabbed order (WolfHomeOrderActivity).
     */
    @Test
    public void opensTheOpenRequestsAndAGrabbedOrder() {
        publish(server, "13900000018", 3, 2);
        signIn(server, "13900000008", "2");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new WolfHomePageFragment()).commitNow();
        settle();
        click(host, R.id.btn_start_get_order);
        // On this home, start opens WolfOrderQDActivity instead of switching pages.
        Intent intent = started(host, WolfOrderQDActivity.class);

        WolfOrderQDActivity requests = launch(WolfOrderQDActivity.class, intent);
        settle();
        waitFor(() -> requests.findViewById(R.id.iv_btn_qd) != null);
        assertEquals("微信区", text(requests, R.id.tv_daqu));
        click(requests, R.id.iv_btn_qd);
        settle();
        assertEquals("您已抢单成功", ShadowToast.getTextOfLatestToast());
        // A grab starts WolfHomeOrderActivity, and after a refresh the grabbed request no longer
        // shows in the list.
        intent = next(requests);
        assertEquals(WolfHomeOrderActivity.class.getName(), intent.getComponent().getClassName());
        ((XRecyclerView) requests.findViewById(R.id.list)).setRefreshing(true);
        settle();
        assertNull(requests.findViewById(R.id.iv_btn_qd));

        WolfHomeOrderActivity order = launch(WolfHomeOrderActivity.class, intent);
        // The order screen shows the state of the grabbed request, its area 微信区, and a
        // tv_order_inn text holding 2.
        assertEquals("等待玩家准备", text(order, R.id.btn_start));
        assertEquals("微信区", text(order, R.id.tv_daqu));
        assertTrue(text(order, R.id.tv_order_inn).contains("2"));
    }
}
