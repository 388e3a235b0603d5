/*
 * Drives the player home's second page through a live request: waiting with a ticking wait time,
 * the coach appearing after a grab, ready and cancelling ready, giving up, cancelling a grabbed
 * order with a reason, and stopping a started game with a photo. Before each test, setUp funds the
 * player with 50 and publishes a two-round request for any coach. Each test moves the order on by
 * posting to the server or tapping the page, then checks the page, the toasts, and the status and
 * balance the server reports. tapUnanswered opens a cancel screen while the server's replies are
 * held, so the screen's own checks can be seen apart from any reply.
 */
package www.zldj.com.zldj.player;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;

import stubs.server.ApiServer;
import www.zldj.com.zldj.R;
import www.zldj.com.zldj.TestSupport;
import www.zldj.com.zldj.activity.CancelOrderForStartActivity;
import www.zldj.com.zldj.activity.CancelsOrderActivity;
import www.zldj.com.zldj.activity.HomeActivity;
import www.zldj.com.zldj.activity.WolfHomeActivity;
import www.zldj.com.zldj.bean.LoginBean;
import www.zldj.com.zldj.bean.OrderBean;
import www.zldj.com.zldj.fragment.PlayerPageStatusTwo;
import www.zldj.com.zldj.utils.GsonUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static www.zldj.com.zldj.TestSupport.answer;
import static www.zldj.com.zldj.TestSupport.as;
import static www.zldj.com.zldj.TestSupport.choosePhoto;
import static www.zldj.com.zldj.TestSupport.click;
import static www.zldj.com.zldj.TestSupport.fund;
import static www.zldj.com.zldj.TestSupport.grab;
import static www.zldj.com.zldj.TestSupport.next;
import static www.zldj.com.zldj.TestSupport.post;
import static www.zldj.com.zldj.TestSupport.publish;
import static www.zldj.com.zldj.TestSupport.remain;
import static www.zldj.com.zldj.TestSupport.screen;
import static www.zldj.com.zldj.TestSupport.settle;
import static www.zldj.com.zldj.TestSupport.started;
import static www.zldj.com.zldj.TestSupport.text;
import static www.zldj.com.zldj.TestSupport.user;
import static www.zldj.com.zldj.TestSupport.withText;
import static www.zldj.com.zldj.player.PlayerSteps.closeAll;
import static www.zldj.com.zldj.player.PlayerSteps.home;
import static www.zldj.com.zldj.player.PlayerSteps.last;
import static www.zldj.com.zldj.player.PlayerSteps.open;
import static www.zldj.com.zldj.player.PlayerSteps.page;
import static www.zldj.com.zldj.player.PlayerSteps.shownPage;
import static www.zldj.com.zldj.player.PlayerSteps.ticks;

/** The request in progress (the player home's second page): waiting, the coach, ready, give up, cancel, stop. */
@RunWith(RobolectricTestRunner.class)
public class LiveRequestTest {
    private ApiServer server;
    private LoginBean coach;
    private LoginBean player;
    /**
     * The productid of the request published in setUp; status() and the server posts use it as the
     * order id.
     */
    private String id;

    @Before
    public void setUp() {
        server = TestSupport.server();
        coach = user(server, "13900000002", "2", "阿狼", "1");
        player = user(server, "13900000001", "1", "小玩家", "1");
        // Fifty yuan covers the two rounds at 5.00, so making ready later leaves 40.00.
        fund(server, player, "50");
        // two rounds of 青铜3 at 5.00, for any coach
        id = publish(player, 1, 2);
    }

    @After
    public void tearDown() {
        closeAll();
    }

    /**
     * Reads the order's status from order/detail as the player; the tests compare it as a string.
     */
    private String status() {
        return GsonUtils.fromJson(post("order/detail", "token", player.getToken(), "orderid", id), OrderBean.class)
                .getData().getStatus();
    }

    /** Opens the screen and taps the views while the server stand-in holds back its replies: answers the last toast. */
    private <T extends Activity> String tapUnanswered(Class<T> type, Intent intent, int... ids) throws Exception {
        // The private field api of ApiServer is read by reflection, and its value is the lock held
        // while the screen is tapped.
        Field api = ApiServer.class.getDeclaredField("api");
        api.setAccessible(true);
        // The screen is built, tapped and destroyed before the lock is released, so no reply the
        // server held back can reach it and the last toast comes from the screen itself.
        synchronized (api.get(server)) {
            ActivityController<T> early = Robolectric.buildActivity(type, intent).setup();
            // Inside the loop, id is a view id and hides the field id.
            for (int id : ids) {
                early.get().findViewById(id).performClick();
            }
            early.destroy();
            return ShadowToast.getTextOfLatestToast();
        }
    }

    private View two(HomeActivity home) {
        // A test fails here if its request did not put the home on page 1.
        assertEquals(1, shownPage(home));
        return page(home, PlayerPageStatusTwo.class).getView();
    }

    @Test
    public void waitsShowsTheCoachOnceGrabbedAndPaysWhenReady() {
        View two = two(home());
        // The request from setUp is still waiting, so the page shows 等待中, a ticking wait time and
        // no coach block.
        assertEquals("等待中", text(two, R.id.btn_start));
        // The wait time is written as minutes and seconds, two digits each.
        assertTrue(text(two, R.id.tv_wait_time), text(two, R.id.tv_wait_time).matches("等待时间： \\d\\d:\\d\\d"));
        assertEquals(View.GONE, two.findViewById(R.id.rll_coacher_info).getVisibility());

        // grab only changes the server; the page learns of the grab from the event posted next and
        // from the tv_flash tap.
        grab(coach, id);
        // the coach shows before the coach's profile has come: the avatar and chat wait for it
        EventBus.getDefault().post(last(player), "OrderBean");
        two.findViewById(R.id.imageView).performClick();
        two.findViewById(R.id.tv_chat).performClick();
        // next returns null, so neither the avatar nor the chat tap started a screen while the
        // profile was missing.
        assertNull(next((Activity) two.getContext()));
        // Tapping tv_flash turns the button to 准备, stops the wait-time ticker and shows the
        // coach's block with the name.
        click(two.findViewById(R.id.tv_flash));
        assertEquals("准备", text(two, R.id.btn_start));
        assertFalse(ticks(two));
        assertEquals(View.VISIBLE, two.findViewById(R.id.rll_coacher_info).getVisibility());
        assertEquals("阿狼", text(two, R.id.tv_coacher_name));

        // Ready takes the two rounds' 10.00 from the 50.00 and the status becomes 20; cancelling
        // ready gives the 10.00 back and the status becomes 10.
        click(two.findViewById(R.id.btn_start));
        assertEquals("准备成功", ShadowToast.getTextOfLatestToast());
        assertEquals("取消准备", text(two, R.id.btn_start));
        assertEquals("20", status());
        assertEquals("40.00", remain(player.getToken()));
        click(two.findViewById(R.id.btn_start));
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        assertEquals("10", status());
        assertEquals("50.00", remain(player.getToken()));

        // the coach's avatar opens the coach's page
        click(two.findViewById(R.id.imageView));
        Intent wolf = next((Activity) two.getContext());
        assertEquals(WolfHomeActivity.class.getName(), wolf.getComponent().getClassName());
        assertEquals(coach.getUserid(), wolf.getStringExtra("id"));
        assertEquals("wolf", wolf.getStringExtra("wolf"));
    }

    @Test
    public void closingTheHomeStopsTheWaitTime() {
        View two = two(home());
        // ticks clears the wait time and lets two seconds pass: while the home is open the text is
        // written again, and after closeAll destroys the home nothing writes it.
        assertTrue(ticks(two));
        closeAll();
        assertFalse(ticks(two));
    }

    @Test
    public void givesUpAWaitingRequest() {
        HomeActivity home = home();
        // On a request no coach has grabbed, the option button asks in a dialog, and answering 确定
        // gives the request up.
        click(two(home).findViewById(R.id.btn_opt_order));
        answer("确定");
        settle();
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
        // The home goes back to the first page, the server has no request left, and the second
        // page's ticker has stopped.
        assertEquals(0, shownPage(home));
        assertNull(last(player));
        assertFalse(ticks(page(home, PlayerPageStatusTwo.class).getView()));
    }

    @Test
    public void cancelsAGrabbedOrderWithAReason() throws Exception {
        // Once a coach has grabbed the order, the option button starts CancelsOrderActivity
        // instead of a dialog.
        grab(coach, id);
        HomeActivity home = home();
        click(two(home).findViewById(R.id.btn_opt_order));
        Intent intent = started(home, CancelsOrderActivity.class);
        // The screen itself refuses to save when no reason is chosen, showing 请选择取消理由.
        assertEquals("请选择取消理由", tapUnanswered(CancelsOrderActivity.class, intent, R.id.btn_save));
        // A second instance of the screen, opened from the same intent, is used for the real
        // cancel.
        CancelsOrderActivity cancel = open(CancelsOrderActivity.class, intent);
        assertTrue(screen(cancel).contains("不想玩了"));
        // The reason's text view sits in a row, and the tap goes to the row, its parent.
        click((View) withText(cancel.getWindow().getDecorView(), "不想玩了").getParent());
        click(cancel, R.id.btn_save);
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        assertTrue(cancel.isFinishing());
        // After the cancel the server reports status 90.
        assertEquals("90", status());
    }

    @Test
    public void stopsAStartedGameWithAPhotoAndAChoice() throws Exception {
        grab(coach, id);
        // The player's confirm and the coach's start are posted directly; the page shows the
        // started order as 游戏进行中... with cv_start hidden.
        post("player/publish/confirm", "token", player.getToken(), "productid", id, "confirm", "1");
        post("coacher/order/start", "token", coach.getToken(), "orderid", id);
        as(player);
        HomeActivity home = home();
        View two = two(home);
        assertEquals("游戏进行中...", text(two, R.id.tv_state));
        assertEquals(View.GONE, two.findViewById(R.id.cv_start).getVisibility());
        // For a started game the option button starts CancelOrderForStartActivity.
        click(two.findViewById(R.id.btn_opt_order));
        Intent intent = started(home, CancelOrderForStartActivity.class);
        // Even with the claim checkbox ticked, the screen refuses to save without a reason.
        assertEquals("请选择取消理由", tapUnanswered(CancelOrderForStartActivity.class, intent, R.id.cb_claim, R.id.btn_save));

        CancelOrderForStartActivity stop = open(CancelOrderForStartActivity.class, intent);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // choosePhoto puts stop.jpg in the first slot; after settle the server serves it as
        // files/upload/ followed by the player's user id and -1.jpg, which shows it was uploaded
        // under that name.
        choosePhoto(stop, R.id.img_add_one, "stop.jpg");
        settle();
        assertEquals(200, ((HttpURLConnection) new URL(server.host() + "files/upload/" + player.getUserid()
                + "-1.jpg").openConnection()).getResponseCode());

        // The claim checkbox and the checkbox in the row of 战狼态度不好 together let save go through.
        click(stop, R.id.cb_claim);
        click(((View) withText(stop.getWindow().getDecorView(), "战狼态度不好").getParent()).findViewById(R.id.cb));
        click(stop, R.id.btn_save);
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        assertTrue(stop.isFinishing());
        // The stop ends with status 40 on the server.
        assertEquals("40", status());
    }
}
