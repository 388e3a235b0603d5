package www.zldj.com.zldj;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.ApiServer;
import www.zldj.com.zldj.activity.SplashActivity;

import static org.robolectric.Shadows.shadowOf;
import static www.zldj.com.zldj.TestSupport.advance;
import static www.zldj.com.zldj.TestSupport.launch;
import static www.zldj.com.zldj.TestSupport.screen;
import static www.zldj.com.zldj.TestSupport.waitFor;

/**
 * The start (see README): the server stand-in and the app, in Robolectric, from the launcher
 * activity to the screen it reaches, which is printed. Run with: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        ApiServer.start();
        Activity splash = launch(SplashActivity.class);
        advance(1500);
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent intent = shadowOf(splash).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity reached = launch(type, intent);
        System.out.println("\n== " + type.getSimpleName() + " ==\n"
                + screen(reached.getWindow().getDecorView()));
    }
}
