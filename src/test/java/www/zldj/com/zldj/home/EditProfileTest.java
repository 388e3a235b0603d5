/*
 * Tests of the profile editor together with the nickname and sex screens it opens for result. Each
 * test signs in, and editor() first writes the profile on the server and then copies the server's
 * profile into MyApp, so the editor opens showing known values. A child screen is launched from
 * the intent the editor recorded, and its result is handed back with receiveResult. Each test then
 * checks the editor's views, the locally stored bean and the profile on the server.
 */
package www.zldj.com.zldj.home;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.server.ApiServer;
import www.zldj.com.zldj.R;
import www.zldj.com.zldj.TestSupport;
import www.zldj.com.zldj.activity.EditPersonaDataActivity;
import www.zldj.com.zldj.activity.HomeActivity;
import www.zldj.com.zldj.activity.SetNickNameActivity;
import www.zldj.com.zldj.activity.SetSexActivity;
import www.zldj.com.zldj.application.MyApp;
import www.zldj.com.zldj.bean.LoginBean;
import www.zldj.com.zldj.constant.SP_AppStatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static www.zldj.com.zldj.TestSupport.choosePhoto;
import static www.zldj.com.zldj.TestSupport.click;
import static www.zldj.com.zldj.TestSupport.launch;
import static www.zldj.com.zldj.TestSupport.post;
import static www.zldj.com.zldj.TestSupport.profile;
import static www.zldj.com.zldj.TestSupport.text;
import static www.zldj.com.zldj.TestSupport.waitFor;
import static www.zldj.com.zldj.home.Steps.shown;

/** EditPersonaDataActivity with SetNickNameActivity and SetSexActivity. */
@RunWith(RobolectricTestRunner.class)
public class EditProfileTest {
    /**
     * Replaced before every test by setUp.
     */
    private ApiServer server;

    @Before
    public void setUp() {
        server = TestSupport.server();
    }

    /**
     * Sets nickname and sex on the server with updating "1", then stores the server's profile
     * locally before launching, so the editor reads those values.
     */
    private static EditPersonaDataActivity editor(String nickname, String sex) {
        post("user/profile", "token", MyApp.getInstance().getLoginBean().getToken(), "updating", "1",
                "nickname", nickname, "sex", sex);
        MyApp.getInstance().save(profile(SP_AppStatus.getKeyToken()));
        return launch(EditPersonaDataActivity.class);
    }

    @Test
    public void theNicknameIsSavedAndTheProfileTabRefreshes() {
        LoginBean user = TestSupport.signIn(server, "13900000013", "1");
        // the profile tab stores what the server answers, whenever its reply comes
        post("user/profile", "token", user.getToken(), "updating", "1", "nickname", "旧名");
        HomeActivity home = launch(HomeActivity.class);
        click(home, R.id.rb_mine);
        // The tab's view is kept so the test can later see it refresh from the server's reply.
        View tab = shown(home).getView();
        EditPersonaDataActivity edit = editor("旧名", "");
        View shown = edit.getWindow().getDecorView();
        assertEquals("旧名", text(shown, R.id.tv_nickname));
        click(edit, R.id.rll_nickname);
        Intent request = shadowOf(edit).getNextStartedActivityForResult().intent;
        // An empty nickname coming back is refused with a toast.
        shadowOf(edit).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("nickname", ""));
        assertEquals("请填写昵称", ShadowToast.getTextOfLatestToast());

        SetNickNameActivity set = launch(SetNickNameActivity.class, request);
        EditText name = set.findViewById(R.id.et_nick_name);
        assertEquals("旧名", name.getText().toString());
        // Surrounding spaces are entered on purpose; the saved name must come back trimmed as
        // "新名字" on screen, in the stored bean and on the server.
        name.setText(" 新名字 ");
        click(set, R.id.right_title);
        assertTrue(set.isFinishing());
        shadowOf(edit).receiveResult(request, shadowOf(set).getResultCode(), shadowOf(set).getResultIntent());
        // Waits for the profile tab to refresh, not just the editor.
        waitFor(() -> "新名字".equals(text(tab, R.id.tv_nickname)));
        assertEquals("新名字", text(shown, R.id.tv_nickname));
        assertEquals("新名字", MyApp.getInstance().getLoginBean().getNickname());
        assertEquals("新名字", profile(SP_AppStatus.getKeyToken()).getNickname());
    }

    @Test
    public void theSexIsPickedAndSaved() {
        TestSupport.signIn(server, "13900000015", "1");
        // Sex "1" is shown as "男"; picking rll_womem must save "-1", show "女", and leave the
        // nickname unchanged.
        EditPersonaDataActivity edit = editor("小红", "1");
        View shown = edit.getWindow().getDecorView();
        assertEquals("男", text(shown, R.id.tv_sex));
        click(edit, R.id.rll_sex);
        Intent request = shadowOf(edit).getNextStartedActivityForResult().intent;
        SetSexActivity set = launch(SetSexActivity.class, request);
        click(set, R.id.rll_womem);
        click(set, R.id.right_title);
        shadowOf(edit).receiveResult(request, shadowOf(set).getResultCode(), shadowOf(set).getResultIntent());
        waitFor(() -> "女".equals(text(shown, R.id.tv_sex)));
        assertEquals("-1", profile(SP_AppStatus.getKeyToken()).getSex());
        assertEquals("小红", profile(SP_AppStatus.getKeyToken()).getNickname());
    }

    @Test
    public void theAvatarIsUploadedAndSaved() throws Exception {
        TestSupport.signIn(server, "13900000016", "1");
        EditPersonaDataActivity edit = launch(EditPersonaDataActivity.class);
        // Granted before picking, so the editor's permission check lets the photo pick go ahead.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        choosePhoto(edit, R.id.rll_head, "photo.jpg");
        // The upload is done once the stored avatar is no longer empty; the server's copy must
        // point under its files/upload/ path.
        waitFor(() -> !MyApp.getInstance().getLoginBean().getAvatar().isEmpty());
        assertTrue(profile(SP_AppStatus.getKeyToken()).getAvatar().startsWith(server.host() + "files/upload/"));
    }
}
