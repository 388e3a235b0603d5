package wss.www.ycode.cn.rxandroidlib.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import wss.www.ycode.cn.rxandroidlib.nodes.AppApplication;

/**
 * Facts about the installed app, read through the context the app gave AppApplication.
 */
public class TDevice {

    /**
     * The versionName of the app's manifest, or "" when the package can't be read.
     */
    public static String getVersionName() {
        Context context = AppApplication.getContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
