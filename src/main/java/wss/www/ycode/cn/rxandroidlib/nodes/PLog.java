package wss.www.ycode.cn.rxandroidlib.nodes;

import android.util.Log;

/**
 * Error-level logging; the one-argument form logs under the tag "PLog".
 */
public class PLog {
    private static final String TAG = "PLog";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
