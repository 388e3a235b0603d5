/*
 * Drives LoginActivity against the test server: an SMS code login first for a new user and then
 * for a user with a profile, a wrong code, WeChat and QQ logins, a platform login the server
 * refuses, and the links to the agreement pages. askCode types the mobile, asks for a code and
 * reads back the code the server made for it. Each successful login is judged by the screen it
 * starts and by the token and user values SP_AppStatus holds. setUp grants storage and Wi-Fi state
 * permissions before any screen opens.
 */
package www.zldj.com.zldj.signin;

import android.Manifest;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.HashMap;

import stubs.server.ApiServer;
import www.zldj.com.zldj.R;
import www.zldj.com.zldj.TestSupport;
import www.zldj.com.zldj.activity.BindMobileActivity;
import www.zldj.com.zldj.activity.HomeActivity;
import www.zldj.com.zldj.activity.LoginActivity;
import www.zldj.com.zldj.activity.PerfectInfoActivity;
import www.zldj.com.zldj.activity.PersonActivity;
import www.zldj.com.zldj.activity.ServiceActivity;
import www.zldj.com.zldj.constant.SP_AppStatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static www.zldj.com.zldj.TestSupport.click;
import static www.zldj.com.zldj.TestSupport.launch;
import static www.zldj.com.zldj.TestSupport.next;
import static www.zldj.com.zldj.TestSupport.settle;
import static www.zldj.com.zldj.TestSupport.started;
import static www.zldj.com.zldj.TestSupport.type;
import static www.zldj.com.zldj.TestSupport.waitFor;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Every SMS test uses this one mobile, so askCode reads back the code made for it.
     */
    private static final String MOBILE = "13800000002";
    private ApiServer server;

    @Before
    public void setUp() {
        server = TestSupport.server();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_WIFI_STATE);
    }

    /** Asks an SMS code, and answers the code the server stand-in made. */
    private String askCode(LoginActivity login) {
        type(login, R.id.et_phone_number, MOBILE);
        click(login, R.id.btn_get_code);
        // The code button is disabled right after the tap, before the send succeeds.
        assertFalse(login.findViewById(R.id.btn_get_code).isEnabled());
        waitFor(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // The code is read back from the server by mobile, so the tests never need to know it in
        // advance.
        return server.smsCode(MOBILE);
    }

    @Test
    public void smsCodeAndLogin() {
        LoginActivity login = launch(LoginActivity.class);
        String code = askCode(login);
        type(login, R.id.et_code, code);
        click(login, R.id.btn_login);
        waitFor(login::isFinishing);
        // a new user completes the profile first
        started(login, PerfectInfoActivity.class);
        // A successful login stores the mobile and a non-empty token.
        assertEquals(MOBILE, SP_AppStatus.getString("mobile", ""));
        assertFalse(SP_AppStatus.getKeyToken().isEmpty());

        // once the profile is complete, the next login goes home
        TestSupport.post("user/profile", "token", SP_AppStatus.getKeyToken(), "updating", "1", "nickname", "阿狼");
        LoginActivity again = launch(LoginActivity.class);
        type(again, R.id.et_code, askCode(again));
        click(again, R.id.btn_login);
        waitFor(again::isFinishing);
        started(again, HomeActivity.class);
    }

    @Test
    public void wrongCodeIsRefused() {
        LoginActivity login = launch(LoginActivity.class);
        String code = askCode(login);
        // The typed code always differs from the real one: 111111 if the real code is 000000, else
        // 000000.
        type(login, R.id.et_code, code.equals("000000") ? "111111" : "000000");
        click(login, R.id.btn_login);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertNull(next(login));
        // A refused code stores no token, which stays the empty string.
        assertEquals("", SP_AppStatus.getKeyToken());
    }

    @Test
    public void weChatAndQqLogIn() {
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.tv_wechat_login);
        // The WeChat login needs no typed mobile and lands on BindMobileActivity; the stored
        // nickname starts with 微信用户.
        waitFor(login::isFinishing);
        // an account of a platform has no mobile yet
        started(login, BindMobileActivity.class);
        assertTrue(SP_AppStatus.getString("nickname", "").startsWith("微信用户"));
        String weChatUser = SP_AppStatus.getUserId();

        LoginActivity again = launch(LoginActivity.class);
        click(again, R.id.tv_qq_login);
        waitFor(again::isFinishing);
        started(again, BindMobileActivity.class);
        assertTrue(SP_AppStatus.getString("nickname", "").startsWith("QQ用户"));
        // The QQ login makes a different account from the WeChat one, as the stored user id shows.
        assertNotEquals(weChatUser, SP_AppStatus.getUserId());
    }

    @Test
    public void refusedPlatformLoginStaysHere() throws Exception {
        LoginActivity login = launch(LoginActivity.class);
        // the platform answers no user id, which the server refuses
        Field listener = LoginActivity.class.getDeclaredField("listener");
        listener.setAccessible(true);
        ((UMAuthListener) listener.get(login)).onComplete(SHARE_MEDIA.WEIXIN, 2, new HashMap<>());
        settle();
        // The server's refusal shows as a toast; the screen stays open and no token is stored.
        assertEquals("第三方登录信息不完整", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertEquals("", SP_AppStatus.getKeyToken());
    }

    @Test
    public void agreementAndPrivacyPages() {
        LoginActivity login = launch(LoginActivity.class);
        // Each link is checked only for the page it starts.
        click(login, R.id.tv_service);
        started(login, ServiceActivity.class);
        click(login, R.id.tv_person);
        started(login, PersonActivity.class);
    }
}
