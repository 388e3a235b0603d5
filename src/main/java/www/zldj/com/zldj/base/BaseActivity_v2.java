/*
 * Base for screens that sets the layout, binds views and registers with the event bus in onCreate,
 * then calls the subclass through getLayoutId, onInitView and onInitData, in that order. Http runs
 * a network observable on the io scheduler and delivers its results on the main thread. It ties
 * the subscription to the activity lifecycle and shows a progress dialog from start to end.
 * mProgressDialog is the only progress dialog: each show replaces the previous one and each finish
 * clears it. A separate wait dialog is built lazily into _waitDialog and shown only while
 * _isVisible is true.
 */
package www.zldj.com.zldj.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.trello.rxlifecycle.components.support.RxFragmentActivity;

import java.lang.ref.WeakReference;

import org.simple.eventbus.EventBus;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import wss.www.ycode.cn.rxandroidlib.manager.ActivityManager;
import wss.www.ycode.cn.rxandroidlib.utils.DialogHelp;
import wss.www.ycode.cn.rxandroidlib.utils.ToastUtil;

import www.zldj.com.zldj.R;

public abstract class BaseActivity_v2 extends RxFragmentActivity {
    /**
     * Set to this in onCreate; used as the Context for toasts and permission checks.
     */
    protected BaseActivity_v2 mContext;
    protected final String TAG = this.getClass().getSimpleName();
    protected ProgressDialog mProgressDialog;
    /**
     * The same instance is handed to ActivityManager on create and back to it on destroy, so it is
     * kept in a field rather than rebuilt.
     */
    WeakReference<Activity> activityRef;
    protected LayoutInflater mInflater;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        activityRef = new WeakReference<>(this);
        ActivityManager.getAppManager().addActivity(activityRef);
        // A layout id of 0 means no layout, and setContentView is skipped rather than given an
        // invalid id.
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
        }
        // Binding comes after setContentView so the annotated view fields resolve against the
        // inflated layout. onInitView and onInitData run last so they can use the bound views,
        // mInflater and the event bus registration.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        mInflater = getLayoutInflater();
        onInitView();
        onInitData();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the event bus registration and the ActivityManager entry made in onCreate, so
        // neither keeps holding this activity.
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
     * 具有生命周期绑定的订阅
     *
     * @param request    网络请求
     * @param subscriber 订阅者
     * @param <T>
     */
    public <T> void Http(Observable request, final Subscriber<T> subscriber) {
        // The raw request is not checked against T, and its items are handed to the subscriber as
        // T. bindToLifecycle unsubscribes at the matching end event of the activity, and after
        // that none of the callbacks below run. The wrapper forwards every callback to the
        // caller's subscriber and adds the progress dialog around it.
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<T>bindToLifecycle())
                .subscribe(new Subscriber<T>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // There is only one progress dialog, so overlapping requests share it: the
                        // second replaces the first, and whichever request ends first closes it.
                        // The cancel listener is empty, so cancelling hides the dialog while the
                        // request keeps going and its result still arrives.
                        showProgressDialogCancel(getString(R.string.loading), new DialogInterface.OnCancelListener() {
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
                        // The caller's onError runs before any toast, for every error type. Only
                        // an HttpException with status 408 or 504 adds the message; other codes
                        // and non-HTTP errors show nothing here. For example, a 504 gives onError
                        // and then the toast, while a 500 gives only onError.
                        subscriber.onError(e);
                        if (e instanceof HttpException) {
                            HttpException ex = (HttpException) e;
                            int code = ex.code();
                            switch (code) {
                                case 408:
                                    ToastUtil.showShort(mContext, "您的网络连接可能有问题，请检查后再试");
                                    break;
                                case 504:
                                    ToastUtil.showShort(mContext, "您的网络连接可能有问题，请检查后再试");
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onNext(T t) {
                        subscriber.onNext(t);
                    }
                });
    }

    /**
     * 具有生命周期绑定的订阅
     * 减少一个模板代码
     *
     * @param request 网络请求
     * @param onNext  订阅内容
     * @param <T>
     */
    protected <T> void Http(Observable request, final Action1<T> onNext) {
        // Shorter variant in which only onNext reaches the caller. Errors and completion just
        // close the dialog, so a failed request is silent to the caller and shows no toast.
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<T>bindToLifecycle())
                .subscribe(new Subscriber<T>() {


                    @Override
                    public void onStart() {
                        // Here the dialog is shown before super.onStart, the reverse of the
                        // Subscriber variant; the base onStart does no work either way.
                        showProgressDialogCancel(getString(R.string.loading), new DialogInterface.OnCancelListener() {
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

    /**
     * Abstract hooks called from onCreate: getLayoutId first, then onInitView, then onInitData.
     */
    protected abstract
    @LayoutRes
    int getLayoutId();

    protected abstract void onInitView();

    protected abstract void onInitData();


    /**
     * Uses the loading string and returns null while _isVisible is false.
     */
    public ProgressDialog showWaitDialog() {
        return showWaitDialog(R.string.loading);
    }


    public void ToastStringShort(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public void ToastStringLong(String text) {
        Toast.makeText(this, text, Toast.LENGTH_LONG).show();
    }

    public ProgressDialog showWaitDialog(int resid) {
        return showWaitDialog(getString(resid));
    }

    /**
     * Defaults to false here, so showWaitDialog returns null and hideWaitDialog does nothing until
     * a subclass sets it true. It does not gate showProgressDialog or Http.
     */
    public boolean _isVisible;

    public ProgressDialog showWaitDialog(String message) {
        if (_isVisible) {
            // The dialog is built once and reused, and later calls only change its message. The
            // second null check covers DialogHelp returning no dialog.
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
        // If _isVisible is turned false while the dialog is up, this call leaves it showing. When
        // dismiss throws, the field keeps the dialog because the null assignment is skipped.
        if (_isVisible && _waitDialog != null) {
            try {
                _waitDialog.dismiss();
                _waitDialog = null;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    private ProgressDialog _waitDialog;


    /**
     * True only when the permission is already granted to this app.
     */
    private boolean isPerssion(String persion) {
        if (ContextCompat.checkSelfPermission(mContext, persion) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        return false;
    }


    /**
     * Checks the grant results of a permission request; an empty array counts as all granted.
     */
    private boolean isAllGranted(int[] values) {
        for (int value : values) {
            if (value != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }


    /**
     * 显示ProgressDialog
     *
     * @param title 标题
     */
    public void showProgressDialog(String title) {
        // Any earlier dialog is closed first, so at most one is ever referenced and shown.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
        View dialogView = LayoutInflater.from(this).inflate(R.layout.customized_progressbar, null);
        TextView tvTitle = dialogView.findViewById(R.id.tv_title);
        // TextUtils.isEmpty is true for both null and "", so either one hides the title view.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        } else {
            tvTitle.setVisibility(View.GONE);
        }
        mProgressDialog = new ProgressDialog(this, R.style.Dialog_v1);
        // setContentView follows show so the custom view replaces the layout that ProgressDialog
        // installs when it is first shown; in the other order, that layout would overwrite it.
        mProgressDialog.show();
        mProgressDialog.setContentView(dialogView);
    }

    /**
     * 可取消的progressdialog
     *
     * @param title
     * @param onCancelListener
     */
    public void showProgressDialogCancel(String title, DialogInterface.OnCancelListener onCancelListener) {
        showProgressDialog(title);
        // showProgressDialog always leaves mProgressDialog set, so the listener lands on the new
        // dialog.
        mProgressDialog.setOnCancelListener(onCancelListener);
    }

    /**
     * 不可取消的progressdialog
     *
     * @param title
     */
    public void showProgressDialogUnCancel(String title) {
        showProgressDialog(title);
        // Set after show; the back key and outside touches then cannot close the dialog, only
        // dismissProgressDialog can.
        mProgressDialog.setCancelable(false);
    }

    /**
     * 隐藏ProgressDialog
     */
    public void dismissProgressDialog() {
        // Does nothing when no dialog is up, which lets both end callbacks and onDestroy call it.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }
}
