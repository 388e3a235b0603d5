/*
 * Base class for the app's screens. onCreate applies the theme and translucent status bar,
 * registers the activity with the shared ActivityManager and EventBus, and binds ButterKnife
 * views. It then calls the subclass hooks onInitView and onInitData in that order, and onDestroy
 * undoes the registrations. The two Http overloads run an Rx request on the io scheduler, deliver
 * results on the main thread, tie the subscription to the activity lifecycle and show
 * mProgressDialog while it runs. The class also holds a second, separate dialog in _waitDialog, a
 * runtime permission check that keeps a callback until the system answers, and a touch hook that
 * hides the keyboard on taps outside the focused EditText.
 */
package www.zldj.com.zldj.base;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import wss.www.ycode.cn.rxandroidlib.manager.ActivityManager;
import wss.www.ycode.cn.rxandroidlib.nodes.PLog;
import wss.www.ycode.cn.rxandroidlib.utils.DialogHelp;
import wss.www.ycode.cn.rxandroidlib.utils.StringUtils;
import wss.www.ycode.cn.rxandroidlib.utils.ToastUtil;
import wss.www.ycode.cn.rxandroidlib.utils.Util;

import www.zldj.com.zldj.R;
import com.hyphenate.easeui.interfaces.MyCallBack;
import www.zldj.com.zldj.bean.BaseBean;

public abstract class BaseActivity extends RxAppCompatActivity {
    /**
     * Uses the runtime subclass's simple name, so each screen logs under its own name.
     */
    protected final String TAG = getClass().getSimpleName();
    protected LayoutInflater mInflater;
    protected ProgressDialog mProgressDialog;
    public BaseActivity mContext;
    /**
     * Gates both showing and dismissing of the dialogs. No code in this class changes it.
     */
    public boolean _isVisible = true;
    private ProgressDialog _waitDialog;
    /**
     * Default dialog text for both Http overloads and for showWaitDialog().
     */
    public String mPrompt = "加载中…";
    public int version;
    /**
     * Kept so onDestroy passes removeActivity the same object that was passed to addActivity.
     */
    WeakReference<Activity> activityRef;

    @LayoutRes
    protected abstract int getLayoutId();

    protected abstract void onInitView();

    protected abstract void onInitData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setTheme runs before setContentView, so the layout inflates with this theme.
        setTheme(R.style.AppBaseTheme_Light);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
            localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags);
        }
        mContext = this;
        version = Util.getVersionCode(mContext);
        // Window features must be requested before setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        activityRef = new WeakReference<>(this);
        ActivityManager.getAppManager().addActivity(activityRef);
        // A layout id of 0 lets a subclass skip setContentView here.
        if (getLayoutId() != 0)
            setContentView(getLayoutId());
        // Views are bound before the hooks, so onInitView and onInitData can use injected fields.
        ButterKnife.bind(this);
        // Every subclass is registered with EventBus. onDestroy unregisters it so the bus does not
        // keep the finished activity.
        EventBus.getDefault().register(this);
        mInflater = getLayoutInflater();
        onInitView();
        onInitData();
        PLog.e(TAG);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        ActivityManager.getAppManager().removeActivity(activityRef);
        // A request still under way is dropped with the activity and never closes its dialog.
        dismissProgressDialog();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Wraps the caller's subscriber. The dialog opens in onStart before the caller's onStart runs,
     * and it closes before onCompleted or onError is forwarded. bindToLifecycle ends the
     * subscription when the activity is torn down.
     */
    public <T> void Http(Observable request, Subscriber<T> subscriber) {
        request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle()).subscribe(new Subscriber<T>() {

            @Override
            public void onStart() {
                super.onStart();
                // The cancel listener is empty, so cancelling the dialog only closes it and leaves
                // the request running.
                showProgressDialogCancel(mPrompt, new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {

                    }
                });
                subscriber.onStart();
            }

            @Override
            public void onCompleted() {
                dismissProgressDialog();
                subscriber.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
                subscriber.onError(e);
                // Only HTTP 504 and 408 get a network toast, shown after the caller's onError has
                // already run. Other errors are left to the caller.
                if (e instanceof HttpException) {
                    HttpException exception = (HttpException) e;
                    int code = exception.code();
                    switch (code) {
                        case 504:
                            ToastUtil.showShort(mContext, "您的网络连接可能有问题，请检查后再试");
                            break;

                        case 408:
                            ToastUtil.showShort(mContext, "您的网络连接可能有问题，请检查后再试");
                            break;
                    }
                }
            }

            @Override
            public void onNext(T t) {
                // Every value is forwarded. A BaseBean with a non-zero code also toasts its msg
                // first, when msg is not empty. For example, code 1 with msg "x" shows "x" and
                // then calls onNext.
                if (t instanceof BaseBean) {
                    BaseBean bean = (BaseBean) t;
                    if(bean.getCode()==0){
                        subscriber.onNext(t);
                    }else{
                        if(!StringUtils.isEmpty(bean.getMsg()))
                            ToastUtil.showShort(mContext,bean.getMsg());
                        subscriber.onNext(t);
                    }
                } else {
                    subscriber.onNext(t);
                }
            }
        });
    }

    /**
     * Only onNext reaches the caller. Completion and errors just close the dialog, and there is no
     * BaseBean msg toast.
     */
    protected <T> void Http(Observable request, Action1<T> onNext) {
        request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle()).subscribe(new Subscriber<T>() {

            @Override
            public void onStart() {
                showProgressDialogCancel(mPrompt, new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {

                    }
                });
                super.onStart();
            }

            @Override
            public void onCompleted() {
                dismissProgressDialog();
            }

            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
            }

            @Override
            public void onNext(T t) {
                onNext.call(t);
            }
        });
    }

    public void setmPrompt(String mPrompt) {
        this.mPrompt = mPrompt;
    }

    public ProgressDialog showWaitDialog() {
        return showWaitDialog(mPrompt);
    }

    public void ToastStringShort(String s) {
        Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
    }

    public void ToastStringLong(String s) {
        Toast.makeText(this, s, Toast.LENGTH_LONG).show();
    }

    public ProgressDialog showWaitDialog(int resid) {
        return showWaitDialog(getString(resid));
    }

    /**
     * _waitDialog is created once and reused, with its message replaced on each call. Returns
     * null, and shows nothing, while _isVisible is false.
     */
    public ProgressDialog showWaitDialog(String message) {
        if (_isVisible) {
            if (_waitDialog == null) {
                _waitDialog = DialogHelp.getWaitDialog(this, message);
            }
            if (_waitDialog != null) {
                _waitDialog.setMessage(message);
                _waitDialog.show();
            }

            return _waitDialog;
        }
        return null;
    }

    public void hideWaitDialog() {
        if (_isVisible && _waitDialog != null) {
            try {
                _waitDialog.dismiss();
                // Clearing the field makes the next showWaitDialog build a new dialog.
                _waitDialog = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Holds only the callback of the latest request. A second request made before the first is
     * answered replaces it.
     */
    MyCallBack persionCallbacks;

    /**
     * On M and later, only permissions not yet granted are requested. For example, asking for A
     * and B while A is held requests only B. If every permission is already held, or the device is
     * older than M, the callback runs at once on this thread.
     */
    public void perssionCheckAndDo(MyCallBack callback, String... perssions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> perssionNeedLists = new ArrayList<>();
            for (String perssion : perssions) {
                if (!isPerssion(perssion)) {
                    perssionNeedLists.add(perssion);
                }
            }
            if (perssionNeedLists.size() == 0) {
                callback.callback();
            } else {
                String[] strs = new String[perssionNeedLists.size()];
                for (int i = 0; i < perssionNeedLists.size(); i++) {
                    strs[i] = perssionNeedLists.get(i);
                }
                // Request code 555 is the code onRequestPermissionsResult matches to run the saved
                // callback.
                getPerssion(strs, 555, callback);
            }
        } else {
            callback.callback();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for other request codes are left to super and to any subclass override.
        switch (requestCode) {
            case 555:
                // A result of 0 means PERMISSION_GRANTED. An empty grantResults array (an
                // interrupted request) grants nothing.
                if (grantResults.length > 0 && isAllGranted(grantResults)) {
                    if (persionCallbacks != null) {
                        persionCallbacks.callback();
                    }
                } else {
                    // On any denial the callback is not run, but it stays in persionCallbacks.
                    ToastUtil.showShort(mContext, "缺少相应的权限");
                }
                break;
        }
    }

    private boolean isPerssion(String persion) {
        if (ContextCompat.checkSelfPermission(mContext,
                persion)
                == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void getPerssion(String[] persion, int requestCode, MyCallBack callback) {
        // requestPermissions returns at once and the answer arrives later through
        // onRequestPermissionsResult, so storing the callback after the call still takes effect.
        requestPermissions(persion, requestCode);
        this.persionCallbacks = callback;
    }

    /**
     * Returns true on an empty array. A single non-granted entry makes it false.
     */
    private boolean isAllGranted(int[] values) {
        for (int value : values) {
            if (value != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }


    // 点击EditText之外区域，隐藏键盘
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN checks whether to hide the keyboard, and that event still goes through
        // normal dispatch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();

            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

                if (imm != null) {

                    // v is non-null here, because isShouldHideInput returns false for a null view.
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }

            return super.dispatchTouchEvent(ev);
        }

        // For other actions, this repeats Activity's order: the window gets the event first, then
        // onTouchEvent.
        if (getWindow().superDispatchTouchEvent(ev))

        {
            return true;
        }

        return onTouchEvent(ev);
    }


    /**
     * Returns true only when the focused view is an EditText and the touch falls outside its
     * window bounds. For example, a 300x80 field at left 100, top 400 counts as inside for
     * 100<x<400 and 400<y<480. The comparisons are strict, so a touch exactly at x=100 still hides
     * the keyboard.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};

            //获取输入框当前的location位置

            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();

            if (event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }


    /**
     * Any current dialog is dismissed and replaced, so at most one mProgressDialog is on screen.
     * An empty or null title hides the title view.
     */
    public void showProgressDialog(String title) {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
        View dialogView = LayoutInflater.from(this).inflate(R.layout.customized_progressbar, null);
        TextView tvTitle = dialogView.findViewById(R.id.tv_title);
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        } else {
            tvTitle.setVisibility(View.GONE);
        }
        mProgressDialog = new ProgressDialog(this, R.style.Dialog_v1);
        mProgressDialog.setCanceledOnTouchOutside(false);
        if (!mProgressDialog.isShowing())
            mProgressDialog.show();
        // The custom view is set after show, because a ProgressDialog builds its own layout when
        // first shown and would otherwise overwrite it.
        mProgressDialog.setContentView(dialogView);
    }


    /*
     * 这是一个旋转等待框
     * 可取消
     * */
    public void showProgressDialogCancel(String title, DialogInterface.OnCancelListener onCancelListener) {
        if (_isVisible) {
            showProgressDialog(title);
            // When _isVisible is false nothing is shown and the listener is not set.
            mProgressDialog.setOnCancelListener(onCancelListener);
        }
    }

    /*
     * 不可取消的等待框
     * */

    public void showProgressDialogUnCancel(String title) {
        showProgressDialog(title);
        mProgressDialog.setCancelable(false);
    }

    /*
    * 关闭
    * */
    public void dismissProgressDialog() {
        // Also gated by _isVisible, and clearing the field lets the next showProgressDialog start
        // fresh.
        if (_isVisible && mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }
}
