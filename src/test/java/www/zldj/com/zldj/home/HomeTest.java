/*
 * Tests of HomeActivity: switching tabs, the profile tab's rows and role menu, how the home tab
 * follows the current role after a resume, relaunching the single Home activity, and passing
 * results on to nested pages. Steps.shown() gives the fragment on show, which the tests check by
 * class. The last test also registers an EventBus subscriber to catch the id that Home forwards to
 * its pages.
 */
package www.zldj.com.zldj.home;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RadioButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import stubs.server.ApiServer;
import wss.www.ycode.cn.rxandroidlib.manager.ActivityManager;
import www.zldj.com.zldj.R;
import www.zldj.com.zldj.TestSupport;
import www.zldj.com.zldj.activity.BecomeWolfActivity;
import www.zldj.com.zldj.activity.EditPersonaDataActivity;
import www.zldj.com.zldj.activity.HomeActivity;
import www.zldj.com.zldj.activity.IdentitySelectActivity;
import www.zldj.com.zldj.activity.MyOrderActivity;
import www.zldj.com.zldj.activity.MyWalletActivity;
import www.zldj.com.zldj.activity.PlayerFindOrderActivity;
import www.zldj.com.zldj.activity.SystemSettingActivity;
import www.zldj.com.zldj.fragment.ChatFragment;
import www.zldj.com.zldj.fragment.HomePageFragment;
import www.zldj.com.zldj.fragment.PersonCenterFragment;
import www.zldj.com.zldj.fragment.PlayerPageStatusOne;
import www.zldj.com.zldj.fragment.PlaylerHomeFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static www.zldj.com.zldj.TestSupport.click;
import static www.zldj.com.zldj.TestSupport.fragment;
import static www.zldj.com.zldj.TestSupport.started;
import static www.zldj.com.zldj.TestSupport.text;
import static www.zldj.com.zldj.TestSupport.waitFor;
import static www.zldj.com.zldj.home.Steps.shown;

/** HomeActivity, its tabs, and the profile tab (PersonCenterFragment). */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Replaced before every test by setUp.
     */
    private ApiServer server;

    @Before
    public void setUp() {
        server = TestSupport.server();
    }

    @Test
    public void tabsAndTheHomeTabOfTheRoleReadAgainOnResume() {
        // Role "2" opens Home on HomePageFragment, with the coach's rating bar shown on the
        // profile tab.
        TestSupport.signIn(server, "13900000001", "2");
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        assertTrue(shown(home) instanceof HomePageFragment);
        click(home, R.id.rb_chat);
        assertTrue(shown(home) instanceof ChatFragment);
        click(home, R.id.rb_mine);
        assertTrue(((RadioButton) home.findViewById(R.id.rb_mine)).isChecked());
        View tab = shown(home).getView();
        // The rating bar appears only once the tab's profile reply has arrived, so the test waits
        // for it.
        waitFor(() -> tab.findViewById(R.id.rating_bar).getVisibility() == View.VISIBLE);
        assertEquals("战狼管家", text(tab, R.id.tv_role));
        click(tab.findViewById(R.id.rll_the_wolf_house));
        Intent menu = TestSupport.next(home);

        // the coach menu switches to the player and posts nothing
        IdentitySelectActivity identity = TestSupport.launch(IdentitySelectActivity.class, menu);
        // Choosing the player identity and leaving closes the menu without any request being
        // posted.
        click(identity, R.id.ll_the_player);
        click(identity, R.id.back);
        waitFor(identity::isFinishing);
        // Pause and resume make Home read the role again: the rating bar goes, but the coach label
        // stays.
        controller.pause().resume();
        waitFor(() -> tab.findViewById(R.id.rating_bar).getVisibility() == View.GONE);
        // an approved coach keeps the coach menu as a player
        assertEquals("战狼管家", text(tab, R.id.tv_role));
        click(home, R.id.rb_home);
        // The home tab now shows the player's page instead of the coach's.
        assertTrue(shown(home) instanceof PlaylerHomeFragment);
    }

    @Test
    public void thePlayersProfileTabOpensItsScreensAndShares() {
        TestSupport.signIn(server, "13900000003", "1");
        HomeActivity home = TestSupport.launch(HomeActivity.class);
        click(home, R.id.rb_mine);
        View tab = shown(home).getView();
        // Parallel arrays: each row at index i must start the screen at the same index.
        int[] rows = {R.id.iv_person_info, R.id.rll_my_order, R.id.rll_my_wallet, R.id.rll_system_settings};
        Class<?>[] screens = {EditPersonaDataActivity.class, MyOrderActivity.class, MyWalletActivity.class,
                SystemSettingActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(tab.findViewById(rows[i]));
            started(home, screens[i]);
        }
        // a player who never applied is offered the application
        click(tab.findViewById(R.id.rll_the_wolf_house));
        Intent next = TestSupport.next(home);
        assertEquals(BecomeWolfActivity.class.getName(), next.getComponent().getClassName());
        // A player who never applied reaches BecomeWolfActivity with "enabled" set to "0".
        assertEquals("0", next.getStringExtra("enabled"));
        click(tab.findViewById(R.id.rll_share));
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void oneHomeTakesTheNewStartAndHandsResultsOnToItsPages() throws Exception {
        TestSupport.signIn(server, "13900000002", "1");
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        // The manifest declares singleTask, so a new start reaches the running Home through
        // onNewIntent; controller.newIntent plays that part.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK,
                home.getPackageManager().getActivityInfo(home.getComponentName(), 0).launchMode);
        click(home, R.id.rb_mine);
        // as after an order or a comment: every screen but Home ends and Home is started again
        Activity settings = TestSupport.launch(SystemSettingActivity.class);
        // Every screen except Home is finished first, as the app does before starting Home again.
        ActivityManager.getAppManager().finishActivityWithout(HomeActivity.class);
        controller.newIntent(new Intent(home, HomeActivity.class).putExtra("from_ac", "system_auto"));
        ShadowLooper.idleMainLooper();
        assertTrue(settings.isFinishing());
        assertFalse(home.isFinishing());
        // After the new start, the player's home page is on show.
        assertTrue(shown(home) instanceof PlaylerHomeFragment);

        // The request is started from a page nested inside the home tab, but the result goes to
        // Home, which must pass it on.
        Fragment page = fragment(shown(home).getChildFragmentManager(), PlayerPageStatusOne.class);
        page.startActivityForResult(new Intent(home, PlayerFindOrderActivity.class), 1);
        Intent request = shadowOf(home).getNextStartedActivity();
        Posts posts = new Posts();
        EventBus.getDefault().register(posts);
        try {
            // The "id" extra of the result must reach EventBus subscribers under the tag "id".
            shadowOf(home).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("id", "7"));
            ShadowLooper.idleMainLooper();
            assertEquals("7", posts.id);
        } finally {
            // Unregistering in finally keeps the subscriber from staying on the shared default bus
            // if an assertion fails.
            EventBus.getDefault().unregister(posts);
        }
    }

    public static class Posts {
        String id;

        @Subscriber(tag = "id")
        public void onId(String id) {
            this.id = id;
        }
    }
}
