package wss.www.ycode.cn.rxandroidlib.nodes;

import android.content.Context;

/**
 * Keeps the application context for the library's helpers (TDevice), set once by the app.
 */
public class AppApplication {
    private static Context sContext;

    public static void setAppLication(Context context) {
        sContext = context;
    }

    public static Context getContext() {
        return sContext;
    }
}
