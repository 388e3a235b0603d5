/*
 * Checks that each help or agreement screen loads a fixed address into its WebView. page launches
 * the activity and reads the shadow's last loaded URL, so nothing is fetched.
 */
package www.zldj.com.zldj.signin;

import android.app.Activity;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import www.zldj.com.zldj.R;
import www.zldj.com.zldj.activity.AboutUsActivity;
import www.zldj.com.zldj.activity.PJActivity;
import www.zldj.com.zldj.activity.PersonActivity;
import www.zldj.com.zldj.activity.ServiceActivity;
import www.zldj.com.zldj.activity.SomeQuestionActivity;
import www.zldj.com.zldj.activity.TopUpAgreementActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static www.zldj.com.zldj.TestSupport.launch;

/** Each page loads its own address (no web host is reachable here, so the address asked for is checked). */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {
    /**
     * Every screen checked must hold its WebView under the id web_question.
     */
    private static String page(Class<? extends Activity> type) {
        Activity activity = launch(type);
        return shadowOf((WebView) activity.findViewById(R.id.web_question)).getLastLoadedUrl();
    }

    @Test
    public void eachPageLoadsItsAddress() {
        assertEquals("http://www.sampleapp.example/help/about", page(AboutUsActivity.class));
        // SomeQuestionActivity and PJActivity load the same path from different hosts, so each
        // screen is asserted separately.
        assertEquals("https://www.helpdesk.example/help/questions", page(SomeQuestionActivity.class));
        assertEquals("http://www.app.example/help/services", page(ServiceActivity.class));
        assertEquals("http://www.appvendor.example/help/policy", page(PersonActivity.class));
        assertEquals("http://www.app.example/help/questions", page(PJActivity.class));
        assertEquals("http://www.help-portal.example/help/charging", page(TopUpAgreementActivity.class));
    }
}
