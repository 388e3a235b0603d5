/*
 * Robolectric test of the coach application screen. The screen asks first for a game server, a
 * rank and a rank screenshot, then for an ID photo, and only then submits. The test signs a user
 * in against the stub ApiServer and opens the screen through open(), the same way other screens
 * open it. It checks the toast shown for each missing item, that a file which does not decode as
 * an image is not sent, and how the screen reopens once the profile records the application as
 * under review or refused.
 */
package www.zldj.com.zldj.coach;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import stubs.server.ApiServer;
import www.zldj.com.zldj.R;
import www.zldj.com.zldj.TestSupport;
import www.zldj.com.zldj.activity.BecomeWolfActivity;
import www.zldj.com.zldj.application.MyApp;
import www.zldj.com.zldj.bean.LoginBean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static www.zldj.com.zldj.TestSupport.choosePhoto;
import static www.zldj.com.zldj.TestSupport.click;
import static www.zldj.com.zldj.TestSupport.launch;
import static www.zldj.com.zldj.TestSupport.pick;
import static www.zldj.com.zldj.TestSupport.profile;
import static www.zldj.com.zldj.TestSupport.settle;
import static www.zldj.com.zldj.TestSupport.signIn;
import static www.zldj.com.zldj.TestSupport.text;

/** Applying as a coach: server and rank with a rank screenshot, then an ID photo, then the review. */
@RunWith(RobolectricTestRunner.class)
public class BecomeWolfTest {
    /**
     * Fresh stub backend for each test; reviewApplication on it decides the application.
     */
    private ApiServer server;

    @Before
    public void setUp() {
        server = TestSupport.server();
    }

    /** Opened as the person centre and the coach home open it: with the stored user's enabled. */
    private BecomeWolfActivity open() {
        // The enabled extra is copied from the stored login bean, so the test must save the newest
        // profile into MyApp before reopening if the screen is to reflect it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BecomeWolfActivity.class)
                .putExtra("enabled", MyApp.getInstance().getLoginBean().getEnabled());
        BecomeWolfActivity activity = launch(BecomeWolfActivity.class, intent);
        // Pending work is run so the opened screen has applied its state before anything is
        // checked.
        settle();
        return activity;
    }

    private void upload(BecomeWolfActivity activity, String name) throws Exception {
        // The one image view serves both steps: the photo it takes is the rank screenshot at step
        // one and the ID front at step two.
        choosePhoto(activity, R.id.iv_photo, name);
        settle();
    }

    @Test
    public void appliesInTwoStepsAndFollowsTheReview() throws Exception {
        LoginBean user = signIn(server, "13900000001", "1");
        // Both permissions are granted before any photo is tapped in this test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        BecomeWolfActivity activity = open();
        View save = activity.findViewById(R.id.btn_save);

        // Each save with an item missing toasts the first missing one: the server first, then the
        // screenshot.
        click(save);
        assertEquals("请选择游戏区", ShadowToast.getTextOfLatestToast());
        click(activity, R.id.rll_service);
        // pick chooses a list entry by index; index 1 of the servers gives QQ区 and index 7 of the
        // ranks gives 黄金3.
        pick(1);
        click(activity, R.id.rll_phases);
        pick(7);
        assertEquals("QQ区", text(activity, R.id.tv_show_service));
        assertEquals("黄金3", text(activity, R.id.tv_show_dw));
        click(save);
        assertEquals("请上传最高段位截图", ShadowToast.getTextOfLatestToast());

        // a file that is no picture (the device can't decode it) is left as it is and not sent
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        // A plain text file is handed back as the picked path; afterwards its bytes still read
        // "notes", so the screen did not rewrite it.
        File notes = new File(RuntimeEnvironment.getApplication().getCacheDir(), "notes.txt");
        Files.write(notes.toPath(), "notes".getBytes(StandardCharsets.UTF_8));
        click(activity, R.id.iv_photo);
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().putExtra("path", notes.getPath()));
        settle();
        assertEquals("notes", new String(Files.readAllBytes(notes.toPath()), StandardCharsets.UTF_8));
        // Invalid image data is allowed again so the png uploads that follow decode.
        ShadowBitmapFactory.setAllowInvalidImageData(true);

        upload(activity, "rank.png");
        click(save);
        // Saving with the screenshot hides the rank card and turns the same photo slot into the
        // ID-card front step.
        assertEquals(View.GONE, activity.findViewById(R.id.cv_dw).getVisibility());
        assertEquals("点击上传身份证正面照", text(activity, R.id.tv_photo_name));
        click(save);
        assertEquals("请上传身份证正面照", ShadowToast.getTextOfLatestToast());

        upload(activity, "idcard.png");
        click(save);
        settle();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_finish).getVisibility());
        // Submitting sets the server profile's enabled to "1", which open() later passes to the
        // screen.
        assertEquals("1", profile(user.getToken()).getEnabled());

        // under review: the screen opens on the submitted view
        MyApp.getInstance().save(profile(user.getToken()));
        assertEquals(View.VISIBLE, open().findViewById(R.id.tv_finish).getVisibility());

        // refused: the user may apply again from step one
        assertTrue(server.reviewApplication(user.getUserid(), false));
        MyApp.getInstance().save(profile(user.getToken()));
        BecomeWolfActivity again = open();
        assertEquals(View.GONE, again.findViewById(R.id.tv_finish).getVisibility());
        assertEquals(View.VISIBLE, again.findViewById(R.id.cv_dw).getVisibility());
        // Back at step one, the button reads 下一步 again.
        assertEquals("下一步", text(again, R.id.btn_save));
    }
}
