/*
 * Drives the app's menu screens under Robolectric against the API server that TestSupport.server()
 * gives each test: a user is signed in with a role, a screen is launched, rows are clicked, and
 * then the next started activity, toasts, dialogs and stored app status are asserted. Role "2" is
 * used for a coach and role "1" for a player, and the role decides what the coach menu lets
 * through. The housekeeper test takes an application from pending to approved, with an EventBus
 * event in between, so its steps must stay in that order.
 */
package www.zldj.com.zldj.home;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;

import stubs.server.ApiServer;
import www.zldj.com.zldj.R;
import www.zldj.com.zldj.TestSupport;
import www.zldj.com.zldj.activity.AboutUsActivity;
import www.zldj.com.zldj.activity.AboutWolfActivity;
import www.zldj.com.zldj.activity.HomeActivity;
import www.zldj.com.zldj.activity.IdentitySelectActivity;
import www.zldj.com.zldj.activity.LoginActivity;
import www.zldj.com.zldj.activity.MyCommentActivity;
import www.zldj.com.zldj.activity.SetOrderRangeActivity;
import www.zldj.com.zldj.activity.SomeQuestionActivity;
import www.zldj.com.zldj.activity.SystemSettingActivity;
import www.zldj.com.zldj.activity.TheWolfHousekeeperActivity;
import www.zldj.com.zldj.activity.WolfCardActivity;
import www.zldj.com.zldj.bean.LoginBean;
import www.zldj.com.zldj.constant.SP_AppStatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static www.zldj.com.zldj.TestSupport.click;
import static www.zldj.com.zldj.TestSupport.launch;
import static www.zldj.com.zldj.TestSupport.next;
import static www.zldj.com.zldj.TestSupport.screen;
import static www.zldj.com.zldj.TestSupport.started;
import static www.zldj.com.zldj.TestSupport.waitFor;

/** The coach menu (IdentitySelectActivity), TheWolfHousekeeperActivity, settings and about. */
@RunWith(RobolectricTestRunner.class)
public class MenusTest {
    /**
     * Set anew before each test; the sign-in, the review and the posts of a test all go to this
     * instance.
     */
    private ApiServer server;

    @Before
    public void setUp() {
        server = TestSupport.server();
    }

    /**
     * Asserts that clicking the view with id row in from starts screen; each call checks one
     * click.
     */
    private static void assertStarts(Activity from, int row, Class<?> screen) {
        click(from, row);
        started(from, screen);
    }

    @Test
    public void theCoachMenuOpensCardsOrderRangeAndComments() {
        // Signs in with role "2"; the menu is then expected to show the coach card and to open
        // each coach row.
        TestSupport.signIn(server, "13900000031", "2");
        IdentitySelectActivity menu = launch(IdentitySelectActivity.class);
        assertEquals(View.VISIBLE, menu.findViewById(R.id.card_role_wolf).getVisibility());
        assertStarts(menu, R.id.rll_wolf_name_card, WolfCardActivity.class);
        assertStarts(menu, R.id.rll_setting, SetOrderRangeActivity.class);
        assertStarts(menu, R.id.rll_finish_wolf, MyCommentActivity.class);
    }

    @Test
    public void theCoachRoleIsRefusedWithoutAnApprovedApplication() {
        TestSupport.signIn(server, "13900000032", "1");
        IdentitySelectActivity menu = launch(IdentitySelectActivity.class);
        // Choosing the coach role as a role "1" user with no application, then going back, must be
        // refused: the toast says the user is not yet a certified coach, the menu stays open and
        // the stored role is still "1".
        click(menu, R.id.ll_the_wolf);
        click(menu, R.id.back);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("您还不是认证战狼，请先申请认证", ShadowToast.getTextOfLatestToast());
        assertFalse(menu.isFinishing());
        assertEquals("1", SP_AppStatus.getRole());
    }

    @Test
    public void theHousekeeperShowsTheReviewUntilTheApplicationIsApproved() {
        LoginBean user = TestSupport.signIn(server, "13900000033", "1");
        // Files a coach application before the screen opens, so the housekeeper first loads it as
        // pending.
        TestSupport.post("coacher/apply", "token", user.getToken(), "serverid", "1", "phaseid", "1",
                "phase_pics", "p.jpg", "idcard_pics", "i.jpg");
        TheWolfHousekeeperActivity house = launch(TheWolfHousekeeperActivity.class);
        TextView status = house.findViewById(R.id.tv_status);
        waitFor(() -> status.getVisibility() == View.VISIBLE);
        // While the application is pending, the status label shows the under-review text.
        assertEquals("审核中", status.getText().toString());
        assertStarts(house, R.id.rll_wolf_name_card, WolfCardActivity.class);
        assertStarts(house, R.id.rll_setting, SetOrderRangeActivity.class);
        click(house, R.id.rll_finish_wolf);
        // While pending, the finished-coach row still starts a screen, with extra "enabled" set to
        // "1".
        assertEquals("1", next(house).getStringExtra("enabled"));

        // Approves the application on the server, then posts the "updateUserInfo" event under the
        // same tag; the test relies on that event to make the open screen reload.
        server.reviewApplication(user.getUserid(), true);
        EventBus.getDefault().post("updateUserInfo", "updateUserInfo");
        waitFor(() -> status.getVisibility() == View.GONE);
        click(house, R.id.rll_finish_wolf);
        // Once approved, the same row starts nothing and shows a dialog saying the user already is
        // a coach.
        assertNull(next(house));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(screen(dialog.getWindow().getDecorView()).contains("您已是战狼"));
    }

    @Test
    public void settingsClearTheCacheOpenAboutAndLogOut() {
        TestSupport.signIn(server, "13900000051", "1");
        // Home is launched before settings so that the exit below can be checked to finish it as
        // well as the settings screen.
        Activity home = launch(HomeActivity.class);
        SystemSettingActivity settings = launch(SystemSettingActivity.class);
        click(settings, R.id.rll_clear);
        assertEquals("清除缓存成功", ShadowToast.getTextOfLatestToast());
        assertStarts(settings, R.id.rll_for_wolf, AboutWolfActivity.class);
        // Exit must start the login screen, set the stored token to the empty string and finish
        // both open screens.
        click(settings, R.id.btn_exit);
        assertEquals(LoginActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity().getComponent().getClassName());
        assertEquals("", SP_AppStatus.getKeyToken());
        assertTrue(settings.isFinishing() && home.isFinishing());
    }

    @Test
    public void aboutShowsTheVersionAndOpensItsPages() {
        AboutWolfActivity about = launch(AboutWolfActivity.class);
        // The about screen is expected to show a version text containing "1.0" and to open its two
        // rows.
        assertTrue(screen(about).contains("1.0"));
        assertStarts(about, R.id.rll_about, AboutUsActivity.class);
        assertStarts(about, R.id.rll_question, SomeQuestionActivity.class);
    }
}
