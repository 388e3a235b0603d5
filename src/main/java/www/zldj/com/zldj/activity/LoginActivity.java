/*
 * Runs the sign-in screen: a phone number with an SMS code, or WeChat or QQ authorization through
 * UMShareAPI. Each route ends in a server call whose LoginBean is saved on MyApp, after which the
 * screen opens the next activity and finishes. The code button sends a code request and starts a
 * one-second Timer countdown that keeps the button disabled until it ends. Social sign-in runs
 * getPlatformInfo, then onActivityResult hands the result to UMShareAPI, whose callback in
 * listener passes the profile map to snsLogin. Phone login and both social buttons first ask for
 * storage and Wi-Fi state permissions.
 */
package www.zldj.com.zldj.activity;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import rx.Subscriber;

import wss.www.ycode.cn.rxandroidlib.networks.RetrofitSingleton;
import wss.www.ycode.cn.rxandroidlib.utils.StringUtils;
import wss.www.ycode.cn.rxandroidlib.utils.ToastUtil;

import www.zldj.com.zldj.R;
import www.zldj.com.zldj.application.MyApp;
import www.zldj.com.zldj.base.BaseActivity;
import www.zldj.com.zldj.bean.BaseBean;
import www.zldj.com.zldj.bean.LoginBean;
import www.zldj.com.zldj.utils.GsonUtils;
import www.zldj.com.zldj.utils.MacUtils;

public class LoginActivity extends BaseActivity {
    /**
     * 手机号
     */
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    /**
     * 验证码
     */
    @BindView(R.id.et_code)
    EditText etCode;
    /**
     * 获取验证码
     */
    @BindView(R.id.btn_get_code)
    Button btnGetCode;
    /**
     * 微信登录
     */
    @BindView(R.id.tv_wechat_login)
    TextView tvWechatLogin;
    /**
     * QQ登录
     */
    @BindView(R.id.tv_qq_login)
    TextView tvQqLogin;
    /**
     * 登录
     */
    @BindView(R.id.btn_login)
    Button btnLogin;
    /**
     * 计时器
     */
    private Timer timer = new Timer();

    /**
     * 60s
     */
    private int seconds = 61;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void onInitView() {

    }

    @Override
    protected void onInitData() {

    }

    /**
     * The two text fields are bound here but have no case, so tapping them does nothing. Login
     * only checks that the trimmed phone and code are non-empty; the phone format is checked only
     * by the code button.
     */
    @OnClick({R.id.et_phone_number, R.id.et_code, R.id.btn_get_code, R.id.btn_login, R.id.tv_wechat_login, R.id.tv_qq_login, R.id.tv_service, R.id.tv_person})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                //登录
                if (TextUtils.isEmpty(etPhoneNumber.getText().toString().trim())) {
                    ToastUtil.showShort(mContext, "请输入手机号");
                } else if (TextUtils.isEmpty(etCode.getText().toString().trim())) {
                    ToastUtil.showShort(mContext, "请输入验证码");
                } else {
                    // RxPermissions emits true only when both permissions are granted, so login
                    // runs inside the subscription, after the user has answered the prompt.
                    RxPermissions.getInstance(mContext).request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_WIFI_STATE).subscribe(granted -> {
                        if (granted) {
                            login();
                        } else {
                            ToastUtil.showShort(mContext, "缺少权限！");
                        }
                    });
                }

                break;
            case R.id.btn_get_code:
                //获取验证码
                if (TextUtils.isEmpty(etPhoneNumber.getText().toString().trim())) {
                    ToastUtil.showShort(mContext, "请输入手机号");
                } else if (StringUtils.isPhone(etPhoneNumber.getText().toString().trim())) {
                    getCode(etPhoneNumber.getText().toString().trim());
                    // Disabling the button first stops a second countdown from starting on the
                    // same timer until this one ends.
                    btnGetCode.setEnabled(false);
                    // Reset to 61 because updateSeconds decrements before it shows the value. The
                    // first tick, with no delay, shows 60, and the 61st tick, about 60 seconds
                    // later, reaches 0 and re-enables the button.
                    seconds = 61;
                    // The task repeats every 1000 ms on the Timer's own thread, which is why
                    // updateSeconds moves its work onto the UI thread.
                    timer.schedule(new TimerTask() {

                        @Override
                        public void run() {
                            updateSeconds(this);
                        }
                    }, 0, 1000);
                } else {
                    ToastUtil.showShort(mContext, "请输入正确的手机号");
                }

                break;
            case R.id.tv_wechat_login:
                //微信登录
                RxPermissions.getInstance(mContext).request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_WIFI_STATE).subscribe(granted -> {
                    if (granted) {
                        // The outcome does not come back here; it comes through onActivityResult
                        // and then listener.
                        UMShareAPI.get(mContext).getPlatformInfo(mContext, SHARE_MEDIA.WEIXIN, listener);
                    } else {
                        ToastUtil.showShort(mContext, "缺少权限！");
                    }
                });

                break;
            case R.id.tv_qq_login:
                //QQ登录
                RxPermissions.getInstance(mContext).request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_WIFI_STATE).subscribe(granted -> {
                    if (granted) {
                        UMShareAPI.get(mContext).getPlatformInfo(mContext, SHARE_MEDIA.QQ, listener);
                    } else {
                        ToastUtil.showShort(mContext, "缺少权限！");
                    }
                });
                break;
            case R.id.tv_service:
                //使用协议

                startActivity(new Intent(mContext, ServiceActivity.class));

                break;
            case R.id.tv_person:
                //隐私协议
                startActivity(new Intent(mContext, PersonActivity.class));
                break;
        }
    }

    /**
     * WeChat and QQ share this listener. Only onComplete leads to a server sign-in; onError and
     * onCancel just show a toast.
     */
    UMAuthListener listener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int action, Map<String, String> data) {
            Toast.makeText(mContext, "成功了", Toast.LENGTH_LONG).show();
            // A unionid entry that maps to null is removed, so the map passed to snsLogin carries
            // no null value for that key. All other entries are sent unchanged.
            if (data.get("unionid") == null) {
                data.remove("unionid");
            }
            snsLogin(data);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            Toast.makeText(mContext, "失败：" + throwable.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            Toast.makeText(mContext, "取消了", Toast.LENGTH_LONG).show();
        }
    };

    /**
     * 登录
     */
    private void login() {
        RetrofitSingleton.getInstance();
        // GsonUtils parses the raw reply into BaseBean<LoginBean> inside map, so the subscriber
        // only receives the parsed bean.
        Http(RetrofitSingleton.getApiService().login(etPhoneNumber.getText().toString().trim(), etCode.getText().toString().trim(), "2", MacUtils.getMac(mContext), version)
                .map(str -> GsonUtils.fromJson(str, LoginBean.class)), new Subscriber<BaseBean<LoginBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showShort(mContext, "登录失败");
            }

            @Override
            public void onNext(BaseBean<LoginBean> response) {
                // Only code 0 is acted on; any other code shows nothing and leaves the form as it
                // is.
                if (response.getCode() == 0) {
                    ToastUtil.showShort(mContext, "登录成功");
                    MyApp.getInstance().save(response.getData());
                    // A getFirsted() value of 1 sends the account to PerfectInfoActivity, and any
                    // other value goes straight to HomeActivity. In both cases finish() removes
                    // the login screen.
                    if (response.getData().getFirsted() == 1) {
                        Intent intent = new Intent(mContext, PerfectInfoActivity.class);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(mContext, HomeActivity.class);
                        startActivity(intent);
                    }
                    finish();
                }
            }
        });
    }

    /**
     * Called once per tick from the timer thread. Both the decrement and the view changes run on
     * the UI thread, so seconds is only changed there. At 0 it cancels just the given task, which
     * ends this countdown but keeps the shared timer usable.
     */
    protected void updateSeconds(TimerTask task) {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                btnGetCode.setText((--seconds) + "");
                if (seconds == 0) {
                    btnGetCode.setEnabled(true);
                    btnGetCode.setText("重新获取...");
                    task.cancel();
                }
            }
        });
    }


    /**
     * Sends the platform's profile map to snsPost and handles the reply like login, except for
     * routing. An account with an empty mobile goes to BindMobileActivity; otherwise it goes to
     * HomeActivity.
     */
    private void snsLogin(Map<String, String> map) {
        RetrofitSingleton.getInstance();
        Http(RetrofitSingleton.getApiService().snsPost(map, "2", MacUtils.getMac(mContext), version).map(json -> GsonUtils.fromJson(json, LoginBean.class)), new Subscriber<BaseBean<LoginBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showShort(mContext, "登录失败");
            }

            @Override
            public void onNext(BaseBean<LoginBean> response) {
                // As in login, only code 0 carries an account; any other code leaves the user on
                // this screen.
                if (response.getCode() != 0) {
                    return;
                }
                ToastUtil.showShort(mContext, "登录成功");
                MyApp.getInstance().save(response.getData());
                if (StringUtils.isEmpty(response.getData().getMobile())) {
                    //走绑定电话界面
                    Intent intent = new Intent(mContext, BindMobileActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, HomeActivity.class);
                    startActivity(intent);
                }
                // After a successful server sign-in, the stored authorization for both platforms
                // is cleared, whichever one was used. Passing null means no callback is wanted.
                UMShareAPI.get(mContext).deleteOauth(mContext, SHARE_MEDIA.QQ, null);
                UMShareAPI.get(mContext).deleteOauth(mContext, SHARE_MEDIA.WEIXIN, null);
                finish();
            }
        });
    }

    /**
     * Only sends the request. The countdown in onViewClicked starts whatever the result, and
     * "sent" is shown only for code 0.
     */
    public void getCode(String num) {
        RetrofitSingleton.getInstance();
        Http(RetrofitSingleton.getApiService().getCode(num, "2", MacUtils.getMac(mContext), version).map(str -> GsonUtils.fromJson(str, BaseBean.class)), new Subscriber<BaseBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showShort(mContext, "获取验证码失败");
            }

            @Override
            public void onNext(BaseBean response) {
                if (response.getCode() == 0) {
                    ToastUtil.showShort(mContext, "发送成功");
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a countdown still running, with its timer thread.
        timer.cancel();
    }

    /**
     * Every result is forwarded to UMShareAPI so that an authorization started by getPlatformInfo
     * can report back to listener.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
