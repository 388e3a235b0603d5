/*
 * Sets up the process-wide application object: multidex is installed before anything else loads,
 * share-platform keys are registered in the constructor, and onCreate publishes the instance as a
 * static singleton before starting crash reporting, the chat helper and the share API. It is also
 * the one place that copies a login result into SP_AppStatus key-value storage and rebuilds
 * LoginBean or EaseUser objects from it. save must therefore run before getLoginBean or
 * getEaseUser return stored values. token_error ties these together: it clears the token, logs out
 * of chat and returns the user to LoginActivity.
 */
package www.zldj.com.zldj.application;

import android.content.Context;
import android.content.Intent;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.domain.EaseUser;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.socialize.Config;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;

import wss.www.ycode.cn.rxandroidlib.manager.ActivityManager;
import wss.www.ycode.cn.rxandroidlib.nodes.AppApplication;

import www.zldj.com.zldj.activity.LoginActivity;
import www.zldj.com.zldj.bean.LoginBean;
import www.zldj.com.zldj.chat.DemoHelper;
import www.zldj.com.zldj.constant.SP_AppStatus;

public class MyApp extends MultiDexApplication {
    public MyApp() {
        // Keys are registered in the constructor so they are in place before onCreate starts the
        // share API in initUmeng.
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance returns null until this line runs, so it is set before any of the init calls
        // below.
        sApplication = this;
        // Hands the same instance to the rxandroidlib AppApplication holder as well.
        AppApplication.setAppLication(sApplication);
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        initChat();
        initUmeng();

    }


    private void initUmeng() {
        // Debug mode is set every time, with no check of the build type.
        Config.DEBUG = true;
        UMShareAPI.get(this);
    }

    private void initChat() {
        DemoHelper.getInstance().init(this);
    }

    private static MyApp sApplication;

    public static MyApp getInstance() {
        return sApplication;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install must run here, before onCreate, so classes in secondary dex files can
        // load on pre-Lollipop devices.
        MultiDex.install(this);
    }

    public void clearSP() {
        SP_AppStatus.clear();
    }
    /**
     * Writes each LoginBean field under its own string key. getLoginBean and getEaseUser read the
     * same keys back, so renaming a key here means changing it there too. Token and enabled go
     * through their own accessors instead of setString.
     */
    public void save(LoginBean data) {
        SP_AppStatus.setKeyToken(data.getToken());
        SP_AppStatus.setString("im_username", data.getIm_username());
        SP_AppStatus.setString("im_password", data.getIm_password());
        SP_AppStatus.setString("avatar", data.getAvatar());
        SP_AppStatus.setString("userid", data.getUserid());
        SP_AppStatus.setString("nickname", data.getNickname());
        SP_AppStatus.setString("score", data.getScore());
        SP_AppStatus.setString("role", data.getRole());
        SP_AppStatus.setString("orders", data.getOrders());
        SP_AppStatus.setString("phase_desc", data.getPhase_desc());
        SP_AppStatus.setString("attitude", data.getAttitude());
        SP_AppStatus.setString("efficiency", data.getEfficiency());
        SP_AppStatus.setString("services", data.getServices());
        SP_AppStatus.setString("sex", data.getSex());
        SP_AppStatus.setString("fight", data.getFight());
        SP_AppStatus.setString("mobile", data.getMobile());
        SP_AppStatus.setString("os", data.getOs());
        SP_AppStatus.setEnabled(data.getEnabled());
    }

    /**
     * Builds a new LoginBean on each call, passing "" as the default for every string key.
     */
    public LoginBean getLoginBean() {
        LoginBean data = new LoginBean();
        data.setToken(SP_AppStatus.getKeyToken());
        data.setIm_username(SP_AppStatus.getString("im_username", ""));
        data.setIm_password(SP_AppStatus.getString("im_password", ""));
        data.setAvatar(SP_AppStatus.getString("avatar", ""));
        data.setUserid(SP_AppStatus.getString("userid", ""));
        data.setNickname(SP_AppStatus.getString("nickname", ""));
        data.setScore(SP_AppStatus.getString("score", ""));
        data.setRole(SP_AppStatus.getString("role", ""));
        data.setOrders(SP_AppStatus.getString("orders", ""));
        data.setPhase_desc(SP_AppStatus.getString("phase_desc", ""));
        data.setAttitude(SP_AppStatus.getString("attitude", ""));
        data.setEfficiency(SP_AppStatus.getString("efficiency", ""));
        data.setServices(SP_AppStatus.getString("services", ""));
        data.setSex(SP_AppStatus.getString("sex", ""));
        data.setFight(SP_AppStatus.getString("fight", ""));
        data.setOs(SP_AppStatus.getString("os", ""));
        data.setMobile(SP_AppStatus.getString("mobile", ""));
        data.setEnabled(SP_AppStatus.getEnabled());
        return data;
    }

    /**
     * Only the username comes from the argument. Avatar, ids and profile fields always come from
     * the stored logged-in user, whatever username is passed.
     */
    public EaseUser getEaseUser(String username) {
        EaseUser data = new EaseUser(username);
        data.setAvatar(SP_AppStatus.getString("avatar", ""));
        data.setUserid(SP_AppStatus.getString("userid", ""));
        data.setNickname(SP_AppStatus.getString("nickname", ""));
        data.setScore(SP_AppStatus.getString("score", ""));
        data.setRole(SP_AppStatus.getString("role", ""));
        data.setOrders(SP_AppStatus.getString("orders", ""));
        data.setPhase_desc(SP_AppStatus.getString("phase_desc", ""));
        return data;
    }

    public void token_error() {
        // The token is blanked before anything else, so any code that reads it afterwards sees no
        // session.
        SP_AppStatus.setKeyToken("");
        EMClient.getInstance().logout(true);
        Intent intent = new Intent(MyApp.getInstance(), LoginActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the Application
        // context, which has no task of its own.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        // Goes through the same shared ActivityManager that BaseActivity registers each screen
        // with.
        ActivityManager.getAppManager().finishActivityWithout(LoginActivity.class);
    }
}
