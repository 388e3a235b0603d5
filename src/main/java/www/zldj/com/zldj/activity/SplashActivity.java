/*
 * Shows a splash screen and, 1.5 seconds after view setup, asks the server about a newer app
 * version. It then sends the user to login, mobile binding or the home screen. A response code of
 * 0 opens an UpgradeDialog: its left button skips the update, and its right button downloads after
 * storage permission is granted. Any other code routes at once, and a request error always goes to
 * login. Each branch that navigates also clears the Handler and finishes the splash.
 */
package www.zldj.com.zldj.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.tbruyelle.rxpermissions.RxPermissions;

import rx.Subscriber;

import wss.www.ycode.cn.rxandroidlib.networks.RetrofitSingleton;
import wss.www.ycode.cn.rxandroidlib.utils.StringUtils;
import wss.www.ycode.cn.rxandroidlib.utils.ToastUtil;

import www.zldj.com.zldj.R;
import www.zldj.com.zldj.base.BaseActivity;
import www.zldj.com.zldj.bean.BaseBean;
import www.zldj.com.zldj.bean.GetVersion;
import www.zldj.com.zldj.constant.SP_AppStatus;
import www.zldj.com.zldj.dialog.UpgradeDialog;
import www.zldj.com.zldj.utils.GsonUtils;
import www.zldj.com.zldj.utils.MacUtils;

public class SplashActivity extends BaseActivity {

    /**
     * Handler bound to the thread that builds the activity; it carries the delayed check, and
     * onDestroy plus each routing branch clear it.
     */
    Handler mHandler = new Handler();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void onInitView() {
        // Read once, before the delay, and captured by every routing branch, so a token saved
        // during the 1.5 seconds is not seen below.
        String keyToken = SP_AppStatus.getKeyToken();
        // After the splash delay, check for an update, then route by login state
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {

                PackageManager pm = mContext.getPackageManager();

                PackageInfo pi = null;
                try {
                    // The versionName of the installed package is what the server compares
                    // against.
                    pi = pm.getPackageInfo(mContext.getPackageName(), 0);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                    return;
                }
                // The raw response string is parsed with Gson into BaseBean<GetVersion> before it
                // reaches the subscriber, and the last argument is the inherited version field.
                Http(RetrofitSingleton.getInstance().getApiService().verchecking(pi.versionName, "2", MacUtils.getMac(mContext), version).map(
                        s -> GsonUtils.fromJson(s, GetVersion.class)), new Subscriber<BaseBean<GetVersion>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request or a parse error in the map step skips the login-state
                        // routing and always opens LoginActivity, even when a token is stored.
                        startActivity(new Intent(mContext,LoginActivity.class));
                        mHandler.removeCallbacksAndMessages(null);
                        finish();
                    }

                    @Override
                    public void onNext(BaseBean<GetVersion> b) {
                        // Code 0 leads to the dialog; any other code takes the direct routing in
                        // the else branch, which matches the left-button path.
                        if(b.getCode()==0){
                            UpgradeDialog dialog = new UpgradeDialog(mContext);
                            dialog.setVersion(b.getData());
                            dialog.setLeftbtnClick(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Routing rule repeated in every branch: no token means login,
                                    // a token with no saved mobile means BindMobileActivity,
                                    // otherwise HomeActivity. For example, a stored token with an
                                    // empty mobile string opens BindMobileActivity.
                                    if(TextUtils.isEmpty(keyToken)){
                                        startActivity(new Intent(mContext,LoginActivity.class));
                                    }else {
                                        if(StringUtils.isEmpty(SP_AppStatus.getString("mobile",""))){
                                            startActivity(new Intent(mContext, BindMobileActivity.class));
                                        }else {
                                            startActivity(new Intent(mContext, HomeActivity.class));
                                        }
                                    }
                                    mHandler.removeCallbacksAndMessages(null);
                                    finish();
                                }
                            });
                            dialog.setRightbtnClick(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Storage permission is requested only when the right button
                                    // is pressed; RxPermissions emits one boolean for the single
                                    // permission asked.
                                    RxPermissions.getInstance(mContext).request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(ganted -> {
                                        if(ganted){
                                            // On a grant the splash is neither routed nor
                                            // finished, so it stays open while downloadApk works
                                            // with the server's download URL.
                                            dialog.downloadApk(b.getData().getDown_url());
                                        }else {
                                            ToastUtil.showShort(mContext, "没有相应的权限！");
                                            // If permission is refused and getIsupdate() is 1, the
                                            // splash closes without opening another screen. For
                                            // any other value, it routes as the left button does.
                                            if(b.getData().getIsupdate()==1){
                                                finish();
                                            }else{
                                                if(TextUtils.isEmpty(keyToken)){
                                                    startActivity(new Intent(mContext,LoginActivity.class));
                                                }else if(StringUtils.isEmpty(SP_AppStatus.getString("mobile",""))){
                                                    startActivity(new Intent(mContext, BindMobileActivity.class));
                                                }else {
                                                    startActivity(new Intent(mContext, HomeActivity.class));
                                                }
                                                mHandler.removeCallbacksAndMessages(null);
                                                finish();
                                            }
                                        }
                                    });
                                }
                            });
                            dialog.show();
                        }else{
                            if(TextUtils.isEmpty(keyToken)){
                                startActivity(new Intent(mContext,LoginActivity.class));
                            }else {
                                if(StringUtils.isEmpty(SP_AppStatus.getString("mobile",""))){
                                    startActivity(new Intent(mContext, BindMobileActivity.class));
                                }else {
                                    startActivity(new Intent(mContext, HomeActivity.class));
                                }
                            }
                            mHandler.removeCallbacksAndMessages(null);
                            finish();
                        }
                    }
                });


            }
        },1500);
    }
    @Override
    protected void onInitData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A splash left before its delay ends opens no next screen.
        mHandler.removeCallbacksAndMessages(null);
    }
}
