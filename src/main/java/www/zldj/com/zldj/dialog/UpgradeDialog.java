/*
 * Shows an update prompt built from a GetVersion, downloads the new package with the system
 * DownloadManager, and opens the installer when the download finishes. Callers must pass a
 * non-null version to setVersion before show, because onCreate reads its update text; setVersion
 * also decides whether the update is forced. The constructor registers a DownloadReceiver on the
 * application context right away, and recycle removes it, from the decline button or after the
 * installer starts. downloadApk and installAPK build the same path in the public Downloads
 * directory from getSubpath.
 */
package www.zldj.com.zldj.dialog;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Process;
import android.support.v4.content.FileProvider;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;

import wss.www.ycode.cn.rxandroidlib.manager.ActivityManager;

import www.zldj.com.zldj.R;
import www.zldj.com.zldj.application.MyApp;
import www.zldj.com.zldj.bean.GetVersion;
import www.zldj.com.zldj.constant.SP_AppStatus;
import www.zldj.com.zldj.utils.PhoneStateUtil;

public class UpgradeDialog extends Dialog {
    private View.OnClickListener leftbtnClickListener = null;
    private View.OnClickListener rightbtnClickListener = null;
    private GetVersion version;
    /**
     * True only after setVersion got a version whose isupdate is 1. It makes the left button quit
     * the app and the right button send the user to the home screen.
     */
    private boolean isMustUpdate = false;
    private Context context;
    /**
     * Created and registered in the constructor, so it listens from the moment the dialog is
     * built, even before show.
     */
    private DownloadReceiver receiver;

    public UpgradeDialog(Context mContext) {
        super(mContext, R.style.out_dialog);
        context = mContext;
        // Back and outside taps cannot close the dialog, and the buttons call dismiss themselves.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // 注册接收下载完成后的intent
        receiver = new DownloadReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        filter.addAction(DownloadManager.ACTION_NOTIFICATION_CLICKED);
        // Registering on the application context ties the receiver to the app rather than to the
        // hosting activity; recycle unregisters it from that same context.
        MyApp.getInstance().registerReceiver(receiver, filter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_simple);
        //通过得到默认的Display来得到屏幕的高宽
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The width is 80% of the screen: on a 1080 px screen, (int)(1080 * 0.8) = 864 px. The
        // height is left unchanged.
        lp.width = (int) (dm.widthPixels * 0.8);//设置宽度
        getWindow().setAttributes(lp);

        TextView txtTitle = findViewById(R.id.txt_title);
        TextView txtContent = findViewById(R.id.txt_content);
        Button btnLeft = findViewById(R.id.btn_left);
        Button btnRight = findViewById(R.id.btn_right);
        txtTitle.setVisibility(View.GONE);
        txtContent.setText(version.getUpdateinfo());
        if (isMustUpdate) {
            btnLeft.setText("退出应用");
        } else {
            btnLeft.setText("取消");
        }

        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                // no download follows, so nothing is left for the receiver
                recycle();
                // For a forced update, declining means leaving: every tracked activity is finished
                // and the process exits, so the left listener below is never reached.
                if (isMustUpdate) {
                    ActivityManager.getAppManager().finishAllActivity();
                    System.exit(0);
                }
                if (leftbtnClickListener != null) {
                    leftbtnClickListener.onClick(view);
                }
            }
        });

        btnRight.setText("立即更新");
        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
//              强制更新时回到桌面
                if (isMustUpdate) {
                    // The home intent puts the app in the background, and FLAG_ACTIVITY_NEW_TASK
                    // lets it start from a context that may not be an activity.
                    Intent intent = new Intent(Intent.ACTION_MAIN);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addCategory(Intent.CATEGORY_HOME);
                    context.startActivity(intent);
                }

                // The listener runs after dismiss. This handler never calls downloadApk, so
                // starting the download is up to the listener.
                if (rightbtnClickListener != null) {
                    rightbtnClickListener.onClick(view);
                }
            }
        });
    }


    public UpgradeDialog setVersion(GetVersion version) {
        this.version = version;
        if (this.version != null) {
            // Only isupdate == 1 marks a forced update, and 0 or any other number clears the flag.
            // A null version keeps the previous flag but still stores null.
            if (version.getIsupdate() == 1) {
                isMustUpdate = true;
            }else {
                isMustUpdate = false;
            }
        }
        return this;
    }

    public UpgradeDialog setLeftbtnClick(View.OnClickListener leftbtnClickListener) {
        this.leftbtnClickListener = leftbtnClickListener;
        return this;
    }

    public UpgradeDialog setRightbtnClick(View.OnClickListener rightbtnClickListener) {
        this.rightbtnClickListener = rightbtnClickListener;
        return this;
    }

    /**
     * 更新app
     *
     * @param downloadUrl 更新app的地址
     */
    public void downloadApk(String downloadUrl) {
        Context context = MyApp.getInstance();

        // Without ready external storage, a forced update finishes all activities and exits, while
        // an optional one only shows the toast.
        if (!PhoneStateUtil.extStorageReady()) {
            showMsgToast(context.getString(R.string.no_sd_card));
            if(isMustUpdate){
                ActivityManager.getAppManager().finishAllActivity();
                System.exit(0);
            }

        } else {
            // A new request is queued only when SP_AppStatus does not report a download in
            // progress.
            if (!SP_AppStatus.isDownloading()) {
                SP_AppStatus.setDownloading(true);
                DownloadManager manager = (DownloadManager) MyApp.getInstance().getSystemService(Context.DOWNLOAD_SERVICE);
                Uri uri = Uri.parse(downloadUrl);
                DownloadManager.Request down = new  DownloadManager.Request(uri);
                // 允许在移动网络和WiFi下下载
                down.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
                String subPath = getSubpath();
                down.setTitle("战狼");
                down.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, subPath);
                File desFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), subPath);
                // A leftover file with the same name is removed first, so the download is written
                // under exactly the name installAPK opens.
                if (desFile.exists()) {
                    desFile.delete();
                }
                // enqueue returns at once. The file is written in the background, and completion
                // arrives later as a broadcast to DownloadReceiver.
                manager.enqueue(down);
                showMsgToast("正在下载,请稍候...");
            }
            SP_AppStatus.setDownloading(false);
        }
    }

    /**
     * Uses the dialog's context field, not the application context that downloadApk declares
     * locally.
     */
    private void showMsgToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    //更新App
    private void installAPK(Context context) {
        Intent installIntent = new Intent(Intent.ACTION_VIEW);
        String path = getSubpath();
        File desFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), path);
        installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri apkUri = FileProvider.getUriForFile(context, "www.zldj.com.zldj.fileprovider", desFile);
            installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            installIntent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            installIntent.setDataAndType(Uri.fromFile(desFile), "application/vnd.android.package-archive");
        }
        // Started from the application context, which is why FLAG_ACTIVITY_NEW_TASK was added
        // above.
        MyApp.getInstance().startActivity(installIntent);
        recycle();
        // The receiver is unregistered first, then the process is killed at once.
        Process.killProcess(Process.myPid());
    }

    /**
     * Changing this name moves both the download target and the file the installer opens.
     */
    private String getSubpath() {
        // 安装包文件名
        return "zhanlang.apk";
    }

    // 接收完毕后，自动安装
    private class DownloadReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Notification clicks are registered too but ignored here; only a completed download
            // clears the flag and starts installation.
            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
                SP_AppStatus.setDownloading(false);
                installAPK(context);
            }
        }
    }

    private void recycle() {
        MyApp.getInstance().unregisterReceiver(receiver);
    }

}
