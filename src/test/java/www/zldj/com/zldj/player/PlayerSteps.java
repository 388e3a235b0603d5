package www.zldj.com.zldj.player;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import stubs.server.ApiServer;
import www.zldj.com.zldj.R;
import www.zldj.com.zldj.activity.HomeActivity;
import www.zldj.com.zldj.application.MyApp;
import www.zldj.com.zldj.bean.LoginBean;
import www.zldj.com.zldj.bean.XuQiuBean;
import www.zldj.com.zldj.fragment.PlaylerHomeFragment;
import www.zldj.com.zldj.utils.GsonUtils;

import static www.zldj.com.zldj.TestSupport.post;
import static www.zldj.com.zldj.TestSupport.signIn;
import static www.zldj.com.zldj.TestSupport.waitFor;

/** Steps the player's tests share: the users, the screens opened (closed after each test), clicks. */
final class PlayerSteps {
    /** The screens a test opened: closed after it, so that none stays on the event bus. */
    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    private PlayerSteps() {
    }

    static LoginBean user(ApiServer server, String mobile, String role, String nickname) {
        LoginBean user = signIn(server, mobile, role);
        post("user/profile", "token", user.getToken(), "updating", "1", "nickname", nickname, "sex", "1");
        user.setNickname(nickname);
        return user;
    }

    static void as(LoginBean user) {
        MyApp.getInstance().save(user);
    }

    /** A recharge of the user's, paid: only a test may mark a payment paid. */
    static void fund(ApiServer server, LoginBean user, String amount) {
        post("pay/charge", "channel", "wxpay", "buyerid", user.getUserid(), "amount", amount);
        server.markPaid(server.lastPrepayId());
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

    /** Waits until no request's progress dialog shows. */
    static void settle() {
        waitFor(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog instanceof ProgressDialog && dialog.isShowing()) {
                    return false;
                }
            }
            return true;
        });
    }

    /** Clicks as a person does (ButterKnife takes one click a looper turn) and waits for the reply. */
    static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
        settle();
    }

    static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** Picks a row of the bottom wheel (Util.alertBottomWheelOption) opened last. */
    static void pick(int position) {
        ListView wheel = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        wheel.performItemClick(wheel.getAdapter().getView(position, null, wheel), position, position);
    }

    /** Clicks the button of the dialog opened last (DialogUtils) that shows this text. */
    static void answer(String text) {
        click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text));
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The player's home: HomeActivity with PlaylerHomeFragment, the player's first tab. */
    static HomeActivity home() {
        return open(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
    }

    static PlaylerHomeFragment playerHome(FragmentActivity home) {
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PlaylerHomeFragment) {
                return (PlaylerHomeFragment) fragment;
            }
        }
        throw new AssertionError("no PlaylerHomeFragment");
    }

    /** The page the player's home shows (0: new request, 1: the request in progress). */
    static int shownPage(FragmentActivity home) {
        return ((ViewPager) playerHome(home).getView().findViewById(R.id.view_page)).getCurrentItem();
    }

    static <T extends Fragment> T page(FragmentActivity home, Class<T> type) {
        for (Fragment fragment : playerHome(home).getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
