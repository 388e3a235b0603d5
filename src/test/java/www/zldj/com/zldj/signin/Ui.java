package www.zldj.com.zldj.signin;

import android.app.Activity;
import android.widget.EditText;

import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;

/** Steps shared by the tests of this package: what the user does on a screen. */
final class Ui {
    private Ui() {
    }

    /**
     * Clicks a view, then lets the main looper run: ButterKnife's click listeners ignore every click
     * until a runnable that the first one posted has run (a static flag, which outlives a test).
     */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Re-enables ButterKnife's clicks, in case a test ended before the posted runnable ran. */
    static void enableClicks() {
        try {
            Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
