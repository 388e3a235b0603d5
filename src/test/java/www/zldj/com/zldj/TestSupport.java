package www.zldj.com.zldj;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbase.BaseReq;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import org.simple.eventbus.EventBus;

import rx.plugins.RxJavaHooks;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.Scanner;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import stubs.server.ApiServer;
import stubs.server.PaymentService;
import www.zldj.com.zldj.activity.PhotosActivity;
import www.zldj.com.zldj.application.MyApp;
import www.zldj.com.zldj.bean.LoginBean;
import www.zldj.com.zldj.bean.BaseBean;
import www.zldj.com.zldj.utils.GsonUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared steps of the tests: the server stand-in, the main looper, users and their orders, clicking
 * and reading a screen.
 */
public final class TestSupport {
    /** The work given to Rx's worker threads (the requests) and not done yet. */
    private static final Set<Object> BUSY = ConcurrentHashMap.newKeySet();

    static {
        RxJavaHooks.setOnScheduleAction(action -> {
            Object work = new Object();
            BUSY.add(work);
            return () -> {
                try {
                    action.call();
                } finally {
                    BUSY.remove(work);
                }
            };
        });
    }

    private TestSupport() {
    }

    /** Starts the server stand-in (once) with its state reset, and points the app at it. */
    public static ApiServer server() {
        // ButterKnife drops clicks until the main looper runs after the last one; Robolectric
        // drops the looper's queue between tests, so a test ending on a click would block the next.
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            // Robolectric never destroys the screens a test leaves open, so they stay registered
            // and would answer this test's events with requests of their own.
            Field subscriptions = EventBus.class.getDeclaredField("mSubscriptions");
            subscriptions.setAccessible(true);
            for (Object subscription : (List<?>) subscriptions.get(EventBus.getDefault())) {
                Field subscriber = subscription.getClass().getDeclaredField("subscriber");
                subscriber.setAccessible(true);
                EventBus.getDefault().unregister(subscriber.get(subscription));
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // work that a test left unstarted is never done
        BUSY.clear();
        ApiServer server = ApiServer.start();
        server.reset();
        return server;
    }

    /** Runs the main looper until the condition holds: requests run on Rx's io threads. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets the main looper's clock run on, for the delays the screens post. */
    public static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Signs a user in through the server stand-in's login and stores it as the app does. */
    public static LoginBean signIn(ApiServer server, String mobile, String role) {
        post("sms/send", "mobile", mobile);
        BaseBean<LoginBean> bean = GsonUtils.fromJson(post("user/login", "mobile", mobile,
                "code", server.smsCode(mobile)), LoginBean.class);
        LoginBean user = bean.getData();
        if (!role.equals(user.getRole())) {
            // a coach is one whose application the server has approved
            post("coacher/apply", "token", user.getToken(), "serverid", "1", "phaseid", "1",
                    "phase_pics", "p.jpg", "idcard_pics", "i.jpg");
            server.reviewApplication(user.getUserid(), true);
            bean = GsonUtils.fromJson(post("user/role/switch", "token", user.getToken(), "role", role), LoginBean.class);
            user = bean.getData();
        }
        MyApp.getInstance().save(user);
        return user;
    }

    /** Posts a form to the server stand-in as the app does, and answers the reply's text. */
    public static String post(String endpoint, String... keysAndValues) {
        try {
            StringBuilder form = new StringBuilder("os=2&mid=test&version=1");
            for (int i = 0; i < keysAndValues.length; i += 2) {
                form.append('&').append(keysAndValues[i]).append('=')
                        .append(URLEncoder.encode(keysAndValues[i + 1], "UTF-8"));
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(
                    System.getProperty("zldj.api.host") + "api/" + endpoint).openConnection();
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            connection.getOutputStream().write(form.toString().getBytes(StandardCharsets.UTF_8));
            try (Scanner reply = new Scanner(connection.getInputStream(), "UTF-8")) {
                return reply.useDelimiter("\\A").next();
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    public static <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    /** The next screen that the activity started, or null. */
    public static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** What a person sees of a view tree: its texts and hints, one a line. */
    public static String screen(View view) {
        StringBuilder text = new StringBuilder();
        collect(view, text);
        return text.toString();
    }

    private static void collect(View view, StringBuilder text) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            CharSequence shown = textView.getText();
            if (shown.length() == 0 && view instanceof EditText && textView.getHint() != null) {
                shown = "[" + textView.getHint() + "]";
            }
            if (shown.length() > 0) {
                text.append(shown).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), text);
            }
        }
    }

    /** Waits until EventBus's ASYNC subscribers have run: they may build dialogs beside the main thread. */
    private static boolean asyncDone() {
        try {
            Field field = EventBus.class.getDeclaredField("mAsyncHandler");
            field.setAccessible(true);
            Handler handler = (Handler) field.get(EventBus.getDefault());
            if (handler == null) {
                return true;
            }
            CountDownLatch done = new CountDownLatch(1);
            handler.post(done::countDown);
            return done.await(20, TimeUnit.SECONDS);
        } catch (ReflectiveOperationException | InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Clicks as a person does: ButterKnife's listeners take one click a looper turn, so the main
     * looper runs before and after it; where the click starts a request, waits for its reply.
     * The view must take the click: a listener, or a checkable view that the click toggles.
     */
    public static void click(View view) {
        ShadowLooper.idleMainLooper();
        assertTrue(view.performClick() || view instanceof Checkable);
        ShadowLooper.idleMainLooper();
        quiet(0);
    }

    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /**
     * Waits until no request has been under way for 200 ms: no work on Rx's worker threads, no reply
     * waiting on the main looper, no progress dialog (a screen that starts the next request from a
     * reply shares one dialog between the two, which the first one's end closes).
     */
    public static void settle() {
        quiet(System.currentTimeMillis());
    }

    /** Waits until no request has been under way for 200 ms since quietSince (0: at once, if none is). */
    private static void quiet(long quietSince) {
        long[] since = {quietSince};
        waitFor(() -> {
            boolean busy = !asyncDone() || !BUSY.isEmpty() || !shadowOf(Looper.getMainLooper()).isIdle();
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                busy |= dialog instanceof ProgressDialog && dialog.isShowing();
            }
            if (busy) {
                since[0] = System.currentTimeMillis();
            }
            return !busy && System.currentTimeMillis() - since[0] > 200;
        });
    }

    /** Picks a row of the bottom wheel (Util.alertBottomWheelOption) that was opened last. */
    public static void pick(int position) {
        ListView wheel = (ListView) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                v -> v instanceof ListView);
        wheel.performItemClick(wheel.getAdapter().getView(position, null, wheel), position, position);
    }

    /** Clicks the button of the dialog opened last (DialogUtils) that shows this text. */
    public static void answer(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        click(withText(dialog.getWindow().getDecorView(), text));
    }

    /** The first view of the tree that the test takes, or null. */
    private static View find(View view, Predicate<View> test) {
        if (test.test(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), test);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The first view of the tree that shows this text, or null. */
    public static View withText(View view, String text) {
        return find(view, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** What the activity's screen shows. */
    public static String screen(Activity activity) {
        return screen(activity.getWindow().getDecorView());
    }

    /** The next screen that the activity started, asserted to be of the type. */
    public static Intent started(Activity activity, Class<?> type) {
        Intent intent = next(activity);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The fragment of the type that the manager holds. */
    public static <T extends Fragment> T fragment(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Picks a picture as the user does: the view opens PhotosActivity for a result, which answers a
     * picture file of that name (PNG or JPEG, by the name) under "path".
     */
    public static void choosePhoto(Activity activity, int id, String name) throws IOException {
        click(activity, id);
        Intent photos = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(PhotosActivity.class.getName(), photos.getComponent().getClassName());
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(name.endsWith(".png")
                    ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(activity).receiveResult(photos, Activity.RESULT_OK, new Intent().putExtra("path", file.getPath()));
    }

    /** A signed-in user with a nickname and sex, on the server and in the bean. */
    public static LoginBean user(ApiServer server, String mobile, String role, String nickname, String sex) {
        LoginBean user = signIn(server, mobile, role);
        post("user/profile", "token", user.getToken(), "updating", "1", "nickname", nickname, "sex", sex);
        user.setNickname(nickname);
        user.setSex(sex);
        return user;
    }

    /** Makes the user the app's signed-in user. */
    public static void as(LoginBean user) {
        MyApp.getInstance().save(user);
    }

    /** The user's profile as the server has it. */
    public static LoginBean profile(String token) {
        return GsonUtils.fromJson(post("user/profile", "token", token), LoginBean.class).getData();
    }

    /** The balance of the user's wallet, as cash/remain answers it. */
    public static String remain(String token) {
        return GsonUtils.fromJson(post("cash/remain", "token", token), JsonObject.class).getData()
                .get("amount_remain").getAsString();
    }

    /** A recharge of the user's, paid: only a test may mark a payment paid. */
    public static void fund(ApiServer server, LoginBean user, String amount) {
        String reply = post("pay/charge", "channel", "wxpay", "buyerid", user.getUserid(), "amount", amount);
        assertTrue(PaymentService.paid(server, GsonUtils.fromJson(reply, JsonObject.class).getData()
                .get("prepayid").getAsString()));
    }

    /** The player publishes a request for any coach: server 1, the rank, ranked mode, the rounds. Answers its id. */
    public static String publish(LoginBean player, int phaseid, int innings) {
        String reply = post("player/publish", "token", player.getToken(), "gameid", "1", "serverid", "1",
                "phaseid", String.valueOf(phaseid), "modeid", "1", "innings", String.valueOf(innings),
                "nocare", "0", "coacherid", "0");
        return GsonUtils.fromJson(reply, JsonObject.class).getData().get("productid").getAsString();
    }

    /** The coach grabs the request. */
    public static void grab(LoginBean coach, String productid) {
        post("coacher/product/catch", "token", coach.getToken(), "productid", productid);
    }

    /**
     * A grabbed order played through: the player gets ready (pays), the coach starts, ends and
     * submits one result a round ("1" win, "0" draw, "-1" loss).
     */
    public static void play(LoginBean player, LoginBean coach, String id, String... wined) {
        post("player/publish/confirm", "token", player.getToken(), "productid", id, "confirm", "1");
        post("coacher/order/start", "token", coach.getToken(), "orderid", id);
        post("coacher/order/done", "token", coach.getToken(), "orderid", id);
        StringBuilder results = new StringBuilder();
        for (String each : wined) {
            results.append(results.length() == 0 ? "[" : ",").append("{\"wined\":\"").append(each).append("\"}");
        }
        post("coacher/order/completed", "token", coach.getToken(), "orderid", id, "results", results + "]");
    }

    /** The WeChat app, for tests that name this shadow: what the open SDK was asked to send it. */
    @Implements(className = "com.tencent.mm.opensdk.openapi.BaseWXApiImplV10", isInAndroidSdk = false)
    public static class WeChat {
        public static BaseReq sent;

        @Implementation
        protected boolean sendReq(BaseReq req) {
            sent = req;
            return true;
        }
    }
}
