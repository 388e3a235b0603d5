/*
 * Shows the about page in a WebView. onInitView sets zoom, layout, font size, DOM storage, app
 * cache and link handling, and onInitData then loads the remote page.
 */
package www.zldj.com.zldj.activity;

import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import www.zldj.com.zldj.R;
import www.zldj.com.zldj.base.BaseActivity;

/**
 * 描述：关于我们
 */

public class AboutUsActivity extends BaseActivity {
    @BindView(R.id.web_question)
    WebView web_question;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_question;
    }

    @Override
    protected void onInitView() {

        // JavaScript is switched off here, but the call below switches it back on, and the later
        // setting is the one that takes effect.
        web_question.getSettings().setJavaScriptEnabled(false);
        web_question.getSettings().setSupportZoom(false);
        web_question.getSettings().setBuiltInZoomControls(false);
        web_question.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        web_question.getSettings().setDefaultFontSize(18);
        web_question.getSettings().setDomStorageEnabled(true);
        // The app cache limit is 1024 * 1024 * 8 = 8,388,608 bytes, which is 8 MiB.
        web_question.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);
        String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
        web_question.getSettings().setAppCachePath(appCachePath);
        web_question.getSettings().setAllowFileAccess(true);
        web_question.getSettings().setAppCacheEnabled(true);
        web_question.getSettings().setJavaScriptEnabled(true);
        // Loading each clicked URL in this same view and returning true keeps link navigation
        // inside the activity.
        web_question.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        // Returning false does not consume the touch, so the WebView still gets it for scrolling
        // and taps.
        web_question.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
    }

    @Override
    protected void onInitData() {
        // Meant to load after the settings in onInitView are in place, so cache and JavaScript
        // options apply to this page.
        web_question.loadUrl("http://www.sampleapp.example/help/about");
    }
}
