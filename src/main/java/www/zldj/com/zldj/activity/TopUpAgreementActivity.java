/*
 * Shows a help page in a full-screen WebView. getLayoutId supplies the layout. onInitView
 * configures the WebView's settings, its link handling and its touch handling. onInitData then
 * loads the fixed page, which relies on the WebView having already been bound and configured.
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

public class TopUpAgreementActivity extends BaseActivity {
    @BindView(R.id.web_question)
    WebView web_question;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_question;
    }

    @Override
    protected void onInitView() {
        web_question.getSettings().setJavaScriptEnabled(false);
        web_question.getSettings().setSupportZoom(false);
        web_question.getSettings().setBuiltInZoomControls(false);
        web_question.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        web_question.getSettings().setDefaultFontSize(18);
        web_question.getSettings().setDomStorageEnabled(true);
        // 1024 * 1024 * 8 = 8,388,608 bytes, an 8 MiB limit for the application cache kept under
        // the app's cache directory.
        web_question.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);
        String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
        web_question.getSettings().setAppCachePath(appCachePath);
        web_question.getSettings().setAllowFileAccess(true);
        web_question.getSettings().setAppCacheEnabled(true);
        web_question.getSettings().setJavaScriptEnabled(true);
        // Every link is loaded again in this same WebView, and returning true marks the navigation
        // as handled. Following a link therefore stays on this screen.
        web_question.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) { //设置webview的加载过程浏览....
                view.loadUrl(url);
                return true;
            }
        });
        // Returning false consumes no touch event, so scrolling and taps still reach the WebView's
        // own handling.
        web_question.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
    }

    @Override
    protected void onInitData() {
        web_question.loadUrl("http://www.help-portal.example/help/charging");
    }
}
