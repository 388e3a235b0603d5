package www.zldj.com.zldj.home;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import www.zldj.com.zldj.R;

/** Steps the tests of this package share. */
final class Steps {
    private Steps() {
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
