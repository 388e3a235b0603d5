package wss.www.ycode.cn.rxandroidlib.utils;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Dialog builders shared by the screens.
 */
public class DialogHelp {

    /**
     * An indeterminate wait dialog with the message; the caller shows it.
     */
    public static ProgressDialog getWaitDialog(Context context, String message) {
        ProgressDialog waitDialog = new ProgressDialog(context);
        waitDialog.setMessage(message);
        waitDialog.setIndeterminate(true);
        return waitDialog;
    }
}
