/*
 * Checks the shared pieces that the screens use, without a server: GsonUtils wrapping a reply into
 * a BaseBean with code, message and data; MyApp saving a LoginBean and reading it back, together
 * with the SP_AppStatus keys; ActivityManager closing every activity but one class; DialogUtils
 * buttons in dialogs stacked on one another; and a permission request answered with empty results.
 */
package www.zldj.com.zldj.core;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;

import com.google.gson.Gson;
import com.hyphenate.easeui.interfaces.MyCallBack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import wss.www.ycode.cn.rxandroidlib.manager.ActivityManager;
import www.zldj.com.zldj.activity.LoginActivity;
import www.zldj.com.zldj.activity.PersonActivity;
import www.zldj.com.zldj.activity.ServiceActivity;
import www.zldj.com.zldj.application.MyApp;
import www.zldj.com.zldj.bean.BaseBean;
import www.zldj.com.zldj.bean.LoginBean;
import www.zldj.com.zldj.constant.SP_AppStatus;
import www.zldj.com.zldj.utils.DialogUtils;
import www.zldj.com.zldj.utils.GsonUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static www.zldj.com.zldj.TestSupport.click;
import static www.zldj.com.zldj.TestSupport.launch;
import static www.zldj.com.zldj.TestSupport.withText;

/** The rules that every screen rests on: the reply envelope, the stored user, the activity stack. */
@RunWith(RobolectricTestRunner.class)
public class CoreRulesTest {

    @Test
    public void envelopeGivesCodeMessageAndData() {
        // fromJson takes the type of the data and answers the whole envelope, typed as BaseBean of
        // that type.
        BaseBean<LoginBean> ok = GsonUtils.fromJson(
                "{\"code\":0,\"msg\":\"\",\"data\":{\"token\":\"t1\",\"im_username\":\"u1\",\"firsted\":1}}", LoginBean.class);
        assertEquals(0, ok.getCode());
        assertEquals("t1", ok.getData().getToken());
        assertEquals("u1", ok.getData().getIm_username());

        // A refusal keeps its code and message, and a null data field stays null instead of
        // becoming an empty bean.
        BaseBean<LoginBean> refused = GsonUtils.fromJson("{\"code\":10106,\"msg\":\"余额不足\",\"data\":null}", LoginBean.class);
        assertEquals(10106, refused.getCode());
        assertEquals("余额不足", refused.getMsg());
        assertNull(refused.getData());
    }

    @Test
    public void savedUserReadsBackUnderTheSameKeys() {
        // Every field is given as a string, so the stored copy can be compared field by field.
        LoginBean user = GsonUtils.fromJson("{\"code\":0,\"data\":{\"token\":\"tk\",\"im_username\":\"im\","
                + "\"im_password\":\"pw\",\"avatar\":\"a.png\",\"userid\":\"7\",\"nickname\":\"狼\",\"score\":\"4.5\","
                + "\"role\":\"2\",\"orders\":\"3\",\"phase_desc\":\"王者\",\"attitude\":\"5\",\"efficiency\":\"4\","
                + "\"services\":\"3\",\"sex\":\"1\",\"fight\":\"9\",\"mobile\":\"13800000000\",\"os\":\"2\","
                + "\"enabled\":\"2\"}}", LoginBean.class).getData();
        MyApp.getInstance().save(user);

        LoginBean stored = MyApp.getInstance().getLoginBean();
        // Comparing the Gson output of both beans checks every field at once, without relying on
        // LoginBean having an equals method.
        String expected = new Gson().toJson(user);
        assertEquals(expected, new Gson().toJson(stored));
        // The same values must also be readable through the separate SP_AppStatus getters.
        assertEquals("tk", SP_AppStatus.getKeyToken());
        assertEquals("2", SP_AppStatus.getRole());
        assertEquals("7", SP_AppStatus.getUserId());
        assertEquals("2", SP_AppStatus.getEnabled());

        MyApp.getInstance().clearSP();
        // After clearing, getLoginBean still answers a bean, with an empty nickname rather than
        // null.
        assertEquals("", MyApp.getInstance().getLoginBean().getNickname());
    }

    @Test
    public void finishActivityWithoutKeepsOnlyThatClass() {
        Activity login = launch(LoginActivity.class);
        Activity service = launch(ServiceActivity.class);
        Activity person = launch(PersonActivity.class);

        // Only LoginActivity survives; the activities launched after it are finished.
        ActivityManager.getAppManager().finishActivityWithout(LoginActivity.class);

        assertFalse(login.isFinishing());
        assertTrue(service.isFinishing());
        assertTrue(person.isFinishing());
    }

    @Test
    public void eachDialogButtonClosesItsOwnDialog() {
        Activity activity = launch(LoginActivity.class);
        // a confirmation that opens the next prompt, as chained prompts do
        DialogUtils.showDialog(activity, "第一问", "是", "否", new DialogUtils.OnClickYesListener() {
            @Override
            public void yesListener() {
                DialogUtils.showSureDialog(activity, "第二问", "好的", null);
            }

            @Override
            public void noListener() {
            }
        });
        Dialog first = ShadowDialog.getLatestDialog();
        // Clicking "是" must close the first dialog even though a newer dialog has opened by then.
        click(withText(first.getWindow().getDecorView(), "是"));
        Dialog second = ShadowDialog.getLatestDialog();
        assertFalse(first.isShowing());
        assertTrue(second.isShowing());

        // a third opened over the second; the second answered first, then the third's "否"
        DialogUtils.showDialog(activity, "第三问", "是", "否", null);
        Dialog third = ShadowDialog.getLatestDialog();
        // Answering the second dialog while the third is the latest must close the second and
        // leave the third showing.
        click(withText(second.getWindow().getDecorView(), "好的"));
        assertFalse(second.isShowing());
        assertTrue(third.isShowing());
        click(withText(third.getWindow().getDecorView(), "否"));
        assertFalse(third.isShowing());
    }

    @Test
    public void anInterruptedPermissionRequestGrantsNothing() {
        LoginActivity activity = launch(LoginActivity.class);
        boolean[] done = {false};
        // The callback records whether the guarded action ran.
        activity.perssionCheckAndDo(new MyCallBack() {
            @Override
            public void callback() {
                done[0] = true;
            }

            @Override
            public void cancel() {
            }
        }, Manifest.permission.CAMERA);
        // Empty permission and result arrays stand for a request that ended without an answer: the
        // action must not run, and a toast must say so.
        activity.onRequestPermissionsResult(555, new String[0], new int[0]);
        assertFalse(done[0]);
        assertEquals("缺少相应的权限", ShadowToast.getTextOfLatestToast());
    }
}
