package www.zldj.com.zldj.core;

import android.app.Activity;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import wss.www.ycode.cn.rxandroidlib.manager.ActivityManager;
import www.zldj.com.zldj.activity.LoginActivity;
import www.zldj.com.zldj.activity.PersonActivity;
import www.zldj.com.zldj.activity.ServiceActivity;
import www.zldj.com.zldj.application.MyApp;
import www.zldj.com.zldj.bean.BaseBean;
import www.zldj.com.zldj.bean.LoginBean;
import www.zldj.com.zldj.constant.SP_AppStatus;
import www.zldj.com.zldj.utils.GsonUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static www.zldj.com.zldj.TestSupport.launch;

/** The rules that every screen rests on: the reply envelope, the stored user, the activity stack. */
@RunWith(RobolectricTestRunner.class)
public class CoreRulesTest {

    @Test
    public void envelopeGivesCodeMessageAndData() {
        BaseBean<LoginBean> ok = GsonUtils.fromJson(
                "{\"code\":0,\"msg\":\"\",\"data\":{\"token\":\"t1\",\"im_username\":\"u1\",\"firsted\":1}}", LoginBean.class);
        assertEquals(0, ok.getCode());
        assertEquals("t1", ok.getData().getToken());
        assertEquals("u1", ok.getData().getIm_username());

        BaseBean<LoginBean> refused = GsonUtils.fromJson("{\"code\":10106,\"msg\":\"余额不足\",\"data\":null}", LoginBean.class);
        assertEquals(10106, refused.getCode());
        assertEquals("余额不足", refused.getMsg());
        assertNull(refused.getData());
    }

    @Test
    public void savedUserReadsBackUnderTheSameKeys() {
        LoginBean user = GsonUtils.fromJson("{\"code\":0,\"data\":{\"token\":\"tk\",\"im_username\":\"im\","
                + "\"im_password\":\"pw\",\"avatar\":\"a.png\",\"userid\":\"7\",\"nickname\":\"狼\",\"score\":\"4.5\","
                + "\"role\":\"2\",\"orders\":\"3\",\"phase_desc\":\"王者\",\"attitude\":\"5\",\"efficiency\":\"4\","
                + "\"services\":\"3\",\"sex\":\"1\",\"fight\":\"9\",\"mobile\":\"13800000000\",\"os\":\"2\","
                + "\"enabled\":\"2\"}}", LoginBean.class).getData();
        MyApp.getInstance().save(user);

        LoginBean stored = MyApp.getInstance().getLoginBean();
        String expected = new Gson().toJson(user);
        assertEquals(expected, new Gson().toJson(stored));
        assertEquals("tk", SP_AppStatus.getKeyToken());
        assertEquals("2", SP_AppStatus.getRole());
        assertEquals("7", SP_AppStatus.getUserId());
        assertEquals("2", SP_AppStatus.getEnabled());

        MyApp.getInstance().clearSP();
        assertEquals("", MyApp.getInstance().getLoginBean().getNickname());
    }

    @Test
    public void finishActivityWithoutKeepsOnlyThatClass() {
        Activity login = launch(LoginActivity.class);
        Activity service = launch(ServiceActivity.class);
        Activity person = launch(PersonActivity.class);

        ActivityManager.getAppManager().finishActivityWithout(LoginActivity.class);

        assertFalse(login.isFinishing());
        assertTrue(service.isFinishing());
        assertTrue(person.isFinishing());
    }
}
