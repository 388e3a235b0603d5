package www.zldj.com.zldj;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.tencent.mm.opensdk.modelbase.BaseReq;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import stubs.server.ApiServer;
import www.zldj.com.zldj.application.MyApp;
import www.zldj.com.zldj.bean.LoginBean;
import www.zldj.com.zldj.bean.BaseBean;
import www.zldj.com.zldj.utils.GsonUtils;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the tests: the server stand-in, the main looper, signing a user in, reading a screen. */
public final class TestSupport {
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
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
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
