package wss.www.ycode.cn.rxandroidlib.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Version and size helpers.
 */
public class Util {

    /**
     * The versionCode of the app's manifest, or 0 when the package can't be read.
     */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * dp to pixels for the context's screen density, rounded.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
