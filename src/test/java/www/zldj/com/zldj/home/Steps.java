package www.zldj.com.zldj.home;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import org.robolectric.shadows.ShadowLooper;

import www.zldj.com.zldj.R;
import www.zldj.com.zldj.TestSupport;

/** Steps the tests of this package share. */
final class Steps {
    private Steps() {
    }

    /** Clicks as a person does: ButterKnife's listeners take one click a looper turn. */
    static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The class name of the next screen that the activity started. */
    static String started(Activity activity) {
        return TestSupport.next(activity).getComponent().getClassName();
    }

    /** The tab page that Home shows. */
    static Fragment shown(FragmentActivity home) {
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment.getId() == R.id.fl_content && fragment.isAdded() && !fragment.isHidden()) {
                return fragment;
            }
        }
        return null;
    }
}
