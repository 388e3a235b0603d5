/*
 * Shows toasts from a plain string or a string resource id, with short or long duration.
 */
package wss.www.ycode.cn.rxandroidlib.utils;

import android.content.Context;
import android.support.annotation.StringRes;
import android.widget.Toast;

public class ToastUtil {
    public static void showShort(Context mContext, String msg){
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }
    public static void showShort(Context mContext, @StringRes int msg){
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }
    public static void showLong(Context mContext, String msg){
        Toast.makeText(mContext, msg, Toast.LENGTH_LONG).show();
    }
    public static void showLong(Context mContext, @StringRes int msg){
        Toast.makeText(mContext, msg, Toast.LENGTH_LONG).show();
    }
}
