package www.zldj.com.zldj.player;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import www.zldj.com.zldj.R;
import www.zldj.com.zldj.activity.HomeActivity;
import www.zldj.com.zldj.bean.LoginBean;
import www.zldj.com.zldj.bean.XuQiuBean;
import www.zldj.com.zldj.fragment.PlaylerHomeFragment;
import www.zldj.com.zldj.utils.GsonUtils;

import static www.zldj.com.zldj.TestSupport.advance;
import static www.zldj.com.zldj.TestSupport.fragment;
import static www.zldj.com.zldj.TestSupport.post;
import static www.zldj.com.zldj.TestSupport.settle;
import static www.zldj.com.zldj.TestSupport.text;

/** Steps the player's tests share: the screens opened (closed after each test), the player's home. */
final class PlayerSteps {
    /** The screens a test opened: closed after it, so that none stays on the event bus. */
    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    private PlayerSteps() {
    }

    /** The player's request in progress, as player/publish/last answers it (null: none). */
    static XuQiuBean last(LoginBean player) {
        return GsonUtils.fromJson(post("player/publish/last", "token", player.getToken()), XuQiuBean.class).getData();
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        OPENED.add(controller);
        settle();
        return controller.get();
    }

    static void closeAll() {
        for (ActivityController<?> controller : OPENED) {
            controller.destroy();
        }
        OPENED.clear();
    }

    /** The player's home: HomeActivity with PlaylerHomeFragment, the player's first tab. */
    static HomeActivity home() {
        return open(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
    }

    /** The page the player's home shows (0: new request, 1: the request in progress). */
    static int shownPage(FragmentActivity home) {
        return ((ViewPager) playerHome(home).getView().findViewById(R.id.view_page)).getCurrentItem();
    }

    static <T extends Fragment> T page(FragmentActivity home, Class<T> type) {
        return fragment(playerHome(home).getChildFragmentManager(), type);
    }

    /** Whether the second page's wait-time ticker runs: it writes the wait time again within two seconds. */
    static boolean ticks(View two) {
        ((TextView) two.findViewById(R.id.tv_wait_time)).setText("");
        advance(2000);
        return !text(two, R.id.tv_wait_time).isEmpty();
    }

    private static PlaylerHomeFragment playerHome(FragmentActivity home) {
        return fragment(home.getSupportFragmentManager(), PlaylerHomeFragment.class);
    }
}
