/*
 * Base for fragments that inflates and binds its layout once per instance and keeps that root view
 * for later view creations. It then calls onInitView and onInitData. Http runs a network
 * observable on the io scheduler, delivers on the main thread, binds it to the fragment lifecycle
 * and wraps it in the shared progress dialog held in mProgressDialog. The Subscriber variant also
 * toasts the message of any BaseBean whose code is not 0, and toasts a network hint for HTTP 408
 * and 504. _isVisible gates both the wait dialog and the cancellable progress dialog that Http
 * uses.
 */
package www.zldj.com.zldj.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.trello.rxlifecycle.components.support.RxFragment;

import org.simple.eventbus.EventBus;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import wss.www.ycode.cn.rxandroidlib.nodes.PLog;
import wss.www.ycode.cn.rxandroidlib.utils.DialogHelp;
import wss.www.ycode.cn.rxandroidlib.utils.ToastUtil;
import wss.www.ycode.cn.rxandroidlib.utils.Util;

import www.zldj.com.zldj.R;
import www.zldj.com.zldj.bean.BaseBean;

public abstract class BaseFragment extends RxFragment {
    protected final String TAG = getClass().getSimpleName();
    /**
     * Taken from the inflater in onCreateView and cleared in onDestroy; the dialogs and toasts are
     * built with it.
     */
    protected Context mContext;
    protected View rootView;
    protected LayoutInflater mInflater;
    //版本号
    protected int version;
    protected ProgressDialog mProgressDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PLog.e(TAG);
        mInflater = inflater;
        mContext = inflater.getContext();
        // rootView outlives onDestroyView, so when the view is created again the same tree is
        // returned and binding and onInitView are not repeated. onInitData, the event bus
        // registration and the version lookup still run every time.
        if (rootView == null) {
            rootView = inflateView(getLayoutId());
            ButterKnife.bind(this, rootView);
            onInitView(rootView);
        }
        // Runs on every onCreateView, while unregister runs only once, in onDestroy.
        EventBus.getDefault().register(this);
        mContext = inflater.getContext();
        //获取版本号
        version = Util.getVersionCode(mContext);
        onInitData();
        return rootView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // mContext is cleared before the dialog is dismissed; dismissProgressDialog does not need
        // it.
        mContext = null;
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // A request still under way is dropped with the fragment and never closes its dialog.
        dismissProgressDialog();
    }

    /**
     * 给fragment加载布局
     *
     * @param resId 布局id
     * @return 返回布局
     */
    protected View inflateView(@LayoutRes int resId) {
        // With a null parent, the root element's layout_* attributes are not applied and the view
        // is not attached; the fragment framework attaches the returned view.
        return mInflater.inflate(resId, null);
    }

    /**
     * Same flow as the activity's Subscriber variant, and likewise cut off by bindToLifecycle at
     * the matching end event. It differs only in the BaseBean handling in onNext.
     */
    public <T> void Http(Observable request, final Subscriber<T> subscriber) {
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<T>bindToLifecycle())
                .subscribe(new Subscriber<T>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // Skipped while _isVisible is false; dismissProgressDialog in onCompleted
                        // and onError then finds no dialog and does nothing.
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
                        // The caller's onError runs first. A 408 or 504 HttpException then adds
                        // one toast, and anything else adds none.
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
                        // A BaseBean with code 0 is passed on as is. Any other code toasts
                        // bean.getMsg() and still passes the bean on, so the caller must check the
                        // code itself. For example, code 1 with msg "x" shows "x" and then calls
                        // onNext. Items that are not a BaseBean skip the check.
                        if (t instanceof BaseBean) {
                            BaseBean bean = (BaseBean) t;
                            if (bean.getCode() == 0) {
                                subscriber.onNext(t);
                            } else {
                                ToastUtil.showShort(mContext, bean.getMsg());
                                subscriber.onNext(t);
                            }
                        } else {
                            subscriber.onNext(t);
                        }
                    }
                });
    }


    /**
     * getLayoutId is read only when rootView is first built, and onInitView receives that root
     * once; onInitData runs on every onCreateView.
     */
    protected abstract
    @LayoutRes
    int getLayoutId();

    protected abstract void onInitView(View rootView);

    protected abstract void onInitData();

    /**
     * 具有生命周期绑定的订阅
     * 减少一个模板代码
     *
     * @param request 网络请求
     * @param onNext  订阅内容
     * @param <T>
     */
    public <T> void Http(Observable request, final Action1<T> onNext) {
        // Only onNext reaches the caller. Errors and completion just close the dialog, with no
        // toast and no BaseBean check.
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<T>bindToLifecycle())
                .subscribe(new Subscriber<T>() {

                    @Override
                    public void onStart() {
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

    public ProgressDialog showWaitDialog() {
        return showWaitDialog(R.string.loading);
    }


    public ProgressDialog showWaitDialog(int resid) {
        return showWaitDialog(getString(resid));
    }

    /**
     * Defaults to true here, as in BaseActivity and unlike in BaseActivity_v2. When false, no wait
     * dialog and no cancellable progress dialog is shown.
     */
    public boolean _isVisible = true;

    public ProgressDialog showWaitDialog(String message) {
        if (_isVisible) {
            if (_waitDialog == null) {
                // Created once from mContext and reused, with its message replaced on each call;
                // the second check covers DialogHelp returning no dialog.
                _waitDialog = DialogHelp.getWaitDialog(mContext, message);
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
        // Does nothing while _isVisible is false, even if a wait dialog is showing. If dismiss
        // throws, the field keeps the dialog.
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
     * 显示ProgressDialog
     *
     * @param title 标题
     */
    public void showProgressDialog(String title) {
        // Any earlier progress dialog is closed first, so mProgressDialog holds at most one.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.customized_progressbar, null);
        TextView tvTitle = dialogView.findViewById(R.id.tv_title);
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        } else {
            tvTitle.setVisibility(View.GONE);
        }
        mProgressDialog = new ProgressDialog(mContext, R.style.Dialog_v1);
        mProgressDialog.show();
        // Content is set after show so it replaces the layout that ProgressDialog installs when it
        // is first shown.
        mProgressDialog.setContentView(dialogView);
    }

    public void showProgressDialogCancel(String title, DialogInterface.OnCancelListener onCancelListener) {
        // Unlike showProgressDialogUnCancel, this does nothing when _isVisible is false, so Http
        // requests then run with no dialog.
        if (_isVisible) {
            showProgressDialog(title);
            mProgressDialog.setOnCancelListener(onCancelListener);
        }
    }

    public void showProgressDialogUnCancel(String title) {
        showProgressDialog(title);
        // The back key and outside touches no longer close the dialog; only dismissProgressDialog
        // does.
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
