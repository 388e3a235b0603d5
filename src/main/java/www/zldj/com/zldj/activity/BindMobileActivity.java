/*
 * Lets the user bind a phone number: it checks the number, asks for a verification code and counts
 * down on the code button, then sends the number and code to the bind endpoint. A java.util.Timer
 * fires updateSeconds once a second on its own thread. That call moves to the UI thread to lower
 * the shared seconds field and re-enables the button at zero. On a reply with code 0, the login
 * data is saved through MyApp and PerfectInfoActivity replaces this screen.
 */
package www.zldj.com.zldj.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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
import www.zldj.com.zldj.constant.SP_AppStatus;
import www.zldj.com.zldj.utils.GsonUtils;
import www.zldj.com.zldj.utils.MacUtils;

/**
 * 绑定手机Activity
 */

public class BindMobileActivity extends BaseActivity {
    @BindView(R.id.right_title)
    TextView tvRight;
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_get_code)
    Button btnGetCode;
    @BindView(R.id.btn_next)
    Button btnNext;
    /**
     * One background thread shared by every countdown; each valid tap schedules a new task on it,
     * and onDestroy cancels it.
     */
    private Timer timer = new Timer();
    /**
     * Countdown value shown on the code button; it starts at 61 so the first tick, which runs at
     * once, shows 60.
     */
    private int seconds=61;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_mobile;
    }

    @Override
    protected void onInitView() {
    }

    @Override
    protected void onInitData() {

    }

    /**
     * Each failed check shows a toast and breaks out, so a request goes out only once all checks
     * on that branch pass.
     */
    @OnClick({R.id.btn_get_code, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_get_code:
                if(TextUtils.isEmpty(etPhoneNumber.getText().toString().trim())){
                    ToastUtil.showShort(mContext,"请输入手机号");
                    break;
                }
                if(StringUtils.isPhone(etPhoneNumber.getText().toString().trim())){
                    getCode(etPhoneNumber.getText().toString().trim());
                    btnGetCode.setEnabled(false);
                    // Reset before each countdown: ticks show 60, 59, ... 1, then the retry text
                    // at 0. The button stays disabled until then, so no second task starts
                    // meanwhile.
                    seconds=61;
                    // Delay 0 and period 1000 ms: the first tick runs at once, then one each
                    // second until the task cancels itself.
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            updateSeconds(this);

                        }
                    },0,1000);
                }else{
                    ToastUtil.showShort(mContext,"请输入正确的手机号");
                }
                break;
            case R.id.btn_next:
                if (TextUtils.isEmpty(etPhoneNumber.getText())) {
                    ToastUtil.showShort(mContext, "手机号不能为空");
                    break;
                }
                if (!StringUtils.isPhone(etPhoneNumber.getText().toString())) {
                    ToastUtil.showShort(mContext, "请检查手机号是否正确");
                    break;
                }
                if (TextUtils.isEmpty(etCode.getText())) {
                    ToastUtil.showShort(mContext, "验证码不能为空");
                    break;
                }

                next();
                break;
        }

    }

    /**
     * 下一步
     */
    private void next() {
        RetrofitSingleton.getInstance();
        // Sends the token, the phone and code text, a fixed "2", the device MAC and version;
        // GsonUtils maps the JSON reply into the BaseBean<LoginBean> the subscriber gets.
        Http(RetrofitSingleton.getApiService().bind(SP_AppStatus.getKeyToken(),etPhoneNumber.getText().toString(),etCode.getText().toString(),"2", MacUtils.getMac(mContext),version).map(json -> GsonUtils.fromJson(json, LoginBean.class)), new Subscriber<BaseBean<LoginBean>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showShort(mContext, "绑定失败");
            }

            @Override
            public void onNext(BaseBean<LoginBean> loginBeanBaseBean) {
                // Only code 0 moves on; any other code leaves the user here to retry.
                if (loginBeanBaseBean.getCode() == 0) {
                    MyApp.getInstance().save(loginBeanBaseBean.getData());
                    Intent intent=new Intent(mContext,PerfectInfoActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        });
    }

    /**
     *  获取验证码
     * @param num
     *     手机号
     */
    public void getCode(String num){
        RetrofitSingleton.getInstance();
        // The reply is parsed into a plain BaseBean, and only its code is checked.
        Http(RetrofitSingleton.getApiService().getCode(num,"2", MacUtils.getMac(mContext),version).map(str-> GsonUtils.fromJson(str, BaseBean.class)), new Subscriber<BaseBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showShort(mContext, "获取验证码失败");
            }

            @Override
            public void onNext(BaseBean baseBean) {
                // Shown only for code 0; Http shows the server's message for any other code.
                if (baseBean.getCode() == 0) {
                    ToastUtil.showShort(mContext,"发送成功");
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
     * Receives the running task from the timer thread so that the task can cancel itself when the
     * count reaches zero.
     */
    protected void updateSeconds(TimerTask task) {
        // Views may only be changed on the main thread, so the decrement and text update are
        // posted there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                 btnGetCode.setText("" + --seconds);
                if (seconds == 0) {
                    btnGetCode.setEnabled(true);
                    btnGetCode.setText("重新获取...");
                    // Cancels only this task; the Timer itself stays usable for the next tap.
                    task.cancel();
                }
            }
        });
    }
}
