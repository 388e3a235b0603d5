/*
 * Robolectric tests of the splash screen. After its delay, the splash checks the ApiServer for a
 * newer version and then starts login, home or mobile binding before finishing. setUp gives each
 * test a fresh server. offeredUpdate publishes a version 2.0 and drives a new splash to its
 * UpgradeDialog. The update tests press one of the dialog's buttons and then inspect the splash
 * kept in the field.
 */
package www.zldj.com.zldj.signin;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.server.ApiServer;
import www.zldj.com.zldj.R;
import www.zldj.com.zldj.TestSupport;
import www.zldj.com.zldj.activity.BindMobileActivity;
import www.zldj.com.zldj.activity.HomeActivity;
import www.zldj.com.zldj.activity.LoginActivity;
import www.zldj.com.zldj.activity.SplashActivity;
import www.zldj.com.zldj.constant.SP_AppStatus;
import www.zldj.com.zldj.dialog.UpgradeDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static www.zldj.com.zldj.TestSupport.advance;
import static www.zldj.com.zldj.TestSupport.launch;
import static www.zldj.com.zldj.TestSupport.next;
import static www.zldj.com.zldj.TestSupport.started;
import static www.zldj.com.zldj.TestSupport.waitFor;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    /**
     * Replaced before each test; signIn and setLatestVersion on it decide what the splash sees.
     */
    private ApiServer server;
    /**
     * Set only by offeredUpdate so the update tests can read that activity after a click; routeOf
     * uses a local of its own.
     */
    private Activity splash;

    @Before
    public void setUp() {
        server = TestSupport.server();
    }

    /** The splash waits, asks for an update, then routes by the stored token and mobile. */
    private String routeOf() {
        Activity splash = launch(SplashActivity.class);
        // Lets 1500 ms of scheduled work pass, so the splash's delayed step is reached before the
        // test waits for a started activity.
        advance(1500);
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity below can
        // still take it.
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void routesByTokenAndMobile() {
        // A fresh server has nobody signed in, so the first route is login.
        assertEquals(LoginActivity.class.getName(), routeOf());
        // With a token and a mobile stored, the same launch now goes to home.
        TestSupport.signIn(server, "13800000001", "1");
        assertEquals(HomeActivity.class.getName(), routeOf());
        // Only the mobile is cleared and the token stays, which sends the splash to mobile
        // binding.
        SP_AppStatus.setString("mobile", "");
        assertEquals(BindMobileActivity.class.getName(), routeOf());
    }

    /**
     * isupdate is the forced flag passed to the server: 0 gives a dismissable offer, and 1 gives
     * one whose left button reads as leaving the app.
     */
    private Dialog offeredUpdate(int isupdate) {
        server.setLatestVersion("2.0", "files/apk/zldj-2.0.apk", isupdate);
        splash = launch(SplashActivity.class);
        advance(1500);
        // The dialog appears only after the server answers, so the wait is for an UpgradeDialog
        // rather than any latest dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpgradeDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The text is the fixed prefix followed by the version given to setLatestVersion, so "2.0"
        // shows as "安卓版v2.0".
        assertEquals("安卓版v2.0", ((TextView) dialog.findViewById(R.id.txt_content)).getText().toString());
        return dialog;
    }

    @Test
    public void updateDownloadsTheApkOnceStorageIsGranted() {
        // Mounted storage plus a granted write permission let the right button go straight to the
        // download, with no permission request in between.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Dialog dialog = offeredUpdate(0);
        dialog.findViewById(R.id.btn_right).performClick();
        advance(10);
        DownloadManager manager = (DownloadManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager shadow = shadowOf(manager);
        assertEquals(1, shadow.getRequestCount());
        ShadowDownloadManager.ShadowRequest request = shadowOf(shadow.getRequest(0));
        // The queued URI is server.host() followed by the relative apk path given to
        // setLatestVersion.
        assertEquals(server.host() + "files/apk/zldj-2.0.apk", request.getUri().toString());
    }

    @Test
    public void cancellingTheUpdateRoutesOn() {
        Dialog dialog = offeredUpdate(0);
        // The left button on an optional offer closes the dialog, and routing goes on, here to
        // login because nobody is signed in.
        dialog.findViewById(R.id.btn_left).performClick();
        started(splash, LoginActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void refusedStorageOnAForcedUpdateLeavesTheApp() {
        Dialog dialog = offeredUpdate(1);
        assertEquals("退出应用", ((Button) dialog.findViewById(R.id.btn_left)).getText().toString());
        // No storage permission is granted in this test, so the right button leads to a permission
        // request.
        dialog.findViewById(R.id.btn_right).performClick();
        // a forced update first leaves for the home screen (beside the question for storage)
        boolean home = false;
        // next(splash) is called until it returns null, and every started intent is inspected, so
        // the order of the home intent and the others does not matter.
        for (Intent started = next(splash); started != null; started = next(splash)) {
            home |= started.hasCategory(Intent.CATEGORY_HOME);
        }
        assertTrue(home);
        // The denial is answered with the request code and permissions the activity itself asked
        // for, so it reaches that same request.
        ShadowActivity.PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
        splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("没有相应的权限！", ShadowToast.getTextOfLatestToast());
        assertTrue(splash.isFinishing());
        // After the refusal nothing more was started, so the app does not route on to any screen.
        assertNull(next(splash));
    }
}
