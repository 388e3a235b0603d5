/*
 * Drives the profile screens: binding a mobile with an SMS code, the code countdown after its
 * screen is destroyed, picking a picture from the gallery or the camera through PhotosActivity,
 * completing the profile with an avatar, and a chosen file that is no picture. The photo tests
 * play both sides of startActivityForResult through Robolectric shadows: they read the intent a
 * screen started, supply the picture through the ContentResolver or a file, and pass the result
 * back with receiveResult. Accounts come from TestSupport.signIn or a direct post to the server.
 */
package www.zldj.com.zldj.signin;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;

import stubs.server.ApiServer;
import www.zldj.com.zldj.R;
import www.zldj.com.zldj.TestSupport;
import www.zldj.com.zldj.activity.BindMobileActivity;
import www.zldj.com.zldj.activity.HomeActivity;
import www.zldj.com.zldj.activity.PerfectInfoActivity;
import www.zldj.com.zldj.activity.PhotosActivity;
import www.zldj.com.zldj.application.MyApp;
import www.zldj.com.zldj.bean.LoginBean;
import www.zldj.com.zldj.constant.SP_AppStatus;
import www.zldj.com.zldj.utils.GsonUtils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static www.zldj.com.zldj.TestSupport.click;
import static www.zldj.com.zldj.TestSupport.launch;
import static www.zldj.com.zldj.TestSupport.next;
import static www.zldj.com.zldj.TestSupport.post;
import static www.zldj.com.zldj.TestSupport.profile;
import static www.zldj.com.zldj.TestSupport.started;
import static www.zldj.com.zldj.TestSupport.text;
import static www.zldj.com.zldj.TestSupport.type;
import static www.zldj.com.zldj.TestSupport.waitFor;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    private ApiServer server;

    @Before
    public void setUp() {
        // Storage and camera permissions are granted for the photo screens.
        server = TestSupport.server();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    private static LoginBean me() {
        // Reads the server's profile of the user whose token SP_AppStatus holds.
        return profile(SP_AppStatus.getKeyToken());
    }

    /** Binds a mobile on BindMobileActivity, with the SMS code that the server stand-in sent to it. */
    private BindMobileActivity bind(String mobile) {
        BindMobileActivity bind = launch(BindMobileActivity.class);
        type(bind, R.id.et_phone_number, mobile);
        click(bind, R.id.btn_get_code);
        // The code exists only once the server has sent it, so the test waits for it before
        // typing.
        waitFor(() -> server.smsCode(mobile) != null);
        type(bind, R.id.et_code, server.smsCode(mobile));
        click(bind, R.id.btn_next);
        // The screen is returned right after the tap; callers wait for its toast or its finish.
        return bind;
    }

    @Test
    public void bindMobile() {
        // Signing in with this mobile makes an account that owns it, for the refused bind below.
        TestSupport.signIn(server, "13800000003", "1");
        // a WeChat user has no mobile yet
        MyApp.getInstance().save(GsonUtils.fromJson(post("user/login/sns", "uid", "u1", "name", "微信用户"),
                LoginBean.class).getData());
        // a mobile that belongs to another account is refused
        BindMobileActivity refused = bind("13800000003");
        // The server refuses the mobile the first account holds, and no screen starts.
        waitFor(() -> "该手机号已绑定其他账号".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(next(refused));

        BindMobileActivity bound = bind("13800000004");
        waitFor(bound::isFinishing);
        started(bound, PerfectInfoActivity.class);
        // The server's profile and the stored preferences both hold the bound mobile.
        assertEquals("13800000004", me().getMobile());
        assertEquals("13800000004", SP_AppStatus.getString("mobile", ""));
    }

    @Test
    public void countdownStopsWithTheScreen() throws Exception {
        ActivityController<BindMobileActivity> screen = Robolectric.buildActivity(BindMobileActivity.class).setup();
        type(screen.get(), R.id.et_phone_number, "13800000006");
        click(screen.get(), R.id.btn_get_code);
        // The screen goes through pause, stop and destroy right after the code is asked for, while
        // its countdown runs.
        screen.pause().stop().destroy();
        ShadowLooper.idleMainLooper();
        // The label after destroy is recorded; after a further 1.5 s of real time and another run
        // of the main looper it must be unchanged, so nothing updates it once the screen is gone.
        String shown = text(screen.get(), R.id.btn_get_code);
        Thread.sleep(1500);
        ShadowLooper.idleMainLooper();
        assertEquals(shown, text(screen.get(), R.id.btn_get_code));
    }

    /**
     * PhotosActivity as PerfectInfoActivity starts it: the user picks a picture of the gallery,
     * whose content the ContentResolver serves; answers the result that PhotosActivity gives back.
     */
    static Intent pickPicture(Intent photosIntent, byte[] picture) {
        PhotosActivity photos = launch(PhotosActivity.class, photosIntent);
        click(photos, R.id.tv_pick_photo);
        // The gallery start is read from the shadow, and the picture's Uri is registered with the
        // ContentResolver so that reading it yields the given bytes.
        ShadowActivity.IntentForResult gallery = shadowOf(photos).getNextStartedActivityForResult();
        Uri uri = Uri.parse("content://media/external/images/media/7");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStream(uri, new ByteArrayInputStream(picture));
        shadowOf(photos).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(uri));
        // Handing back the gallery's answer makes PhotosActivity finish with RESULT_OK; its result
        // intent names the stored picture under "path".
        assertTrue(photos.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(photos).getResultCode());
        return shadowOf(photos).getResultIntent();
    }

    @Test
    public void photosFromTheCamera() throws Exception {
        // a device with a camera app
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera.app";
        camera.activityInfo.name = "camera.app.Capture";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        PhotosActivity photos = launch(PhotosActivity.class);
        click(photos, R.id.tv_take_photo);
        Intent capture = shadowOf(photos).getNextStartedActivityForResult().intent;
        // the camera writes its picture into the file that the FileProvider's address names
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("www.zldj.com.zldj.fileprovider", output.getAuthority());
        // The test writes what the camera would into cacheDir/photos under the Uri's last segment,
        // the file the fileprovider Uri points to.
        Files.write(new File(new File(photos.getCacheDir(), "photos"), output.getLastPathSegment()).toPath(),
                "a picture of the camera".getBytes("UTF-8"));
        // The capture result carries no data; the screen returns the path of the file it named,
        // and that file holds the bytes written above.
        shadowOf(photos).receiveResult(capture, Activity.RESULT_OK, null);
        assertEquals(Activity.RESULT_OK, shadowOf(photos).getResultCode());
        File file = new File(shadowOf(photos).getResultIntent().getStringExtra("path"));
        assertEquals("a picture of the camera", new String(Files.readAllBytes(file.toPath()), "UTF-8"));
    }

    @Test
    public void perfectInfoWithAvatarThenHome() throws Exception {
        TestSupport.signIn(server, "13800000005", "1");
        PerfectInfoActivity perfect = launch(PerfectInfoActivity.class);
        // Next is refused while the nickname is empty.
        click(perfect, R.id.btn_next);
        assertEquals("请填写昵称", ShadowToast.getTextOfLatestToast());

        click(perfect, R.id.head);
        ShadowActivity.IntentForResult photos = shadowOf(perfect).getNextStartedActivityForResult();
        assertEquals(PhotosActivity.class.getName(), photos.intent.getComponent().getClassName());
        byte[] picture = "a picture of the gallery".getBytes("UTF-8");
        Intent result = pickPicture(photos.intent, picture);
        File file = new File(result.getStringExtra("path"));
        // The picked picture's bytes are copied, byte for byte, into the file named under "path".
        assertArrayEquals(picture, Files.readAllBytes(file.toPath()));

        shadowOf(perfect).receiveResult(photos.intent, Activity.RESULT_OK, result);
        // After the picture is passed back, the test waits for a log line under the tag "==="
        // before filling in the form.
        waitFor(() -> !ShadowLog.getLogsForTag("===").isEmpty());
        type(perfect, R.id.et_nickname, "夜狼");
        // Choosing rb_woman is stored on the server as sex "-1".
        click(perfect, R.id.rb_woman);
        click(perfect, R.id.btn_next);
        waitFor(perfect::isFinishing);
        started(perfect, HomeActivity.class);
        LoginBean me = me();
        assertEquals("夜狼", me.getNickname());
        assertEquals("-1", me.getSex());
        // The avatar saved on the profile is an upload on the test server, so the picture was
        // uploaded as part of completing the profile.
        assertTrue(me.getAvatar(), me.getAvatar().startsWith(server.host() + "files/upload/"));
        assertEquals("夜狼", SP_AppStatus.getString("nickname", ""));
    }

    @Test
    public void aFileThatIsNoPictureIsKept() throws Exception {
        TestSupport.signIn(server, "13800000007", "1");
        PerfectInfoActivity perfect = launch(PerfectInfoActivity.class);
        File file = new File(perfect.getCacheDir(), "notes.jpg");
        Files.write(file.toPath(), "no picture".getBytes("UTF-8"));
        // as on a device, a file that is no picture decodes to null
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        click(perfect, R.id.head);
        Intent photos = shadowOf(perfect).getNextStartedActivityForResult().intent;
        // The result names the file directly under "path", the way PhotosActivity answers.
        shadowOf(perfect).receiveResult(photos, Activity.RESULT_OK, new Intent().putExtra("path", file.getPath()));
        assertEquals("上传头像失败", ShadowToast.getTextOfLatestToast());
        // The upload fails with a toast, and the file keeps its bytes unchanged.
        assertEquals("no picture", new String(Files.readAllBytes(file.toPath()), "UTF-8"));
    }
}
