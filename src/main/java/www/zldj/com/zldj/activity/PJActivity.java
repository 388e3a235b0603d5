/*
 * Shows a help page in a WebView. onInitView configures the WebView, and onInitData loads the
 * page. Link navigations stay inside the same WebView.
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
 * 加载帮助问题页面
 */
public class PJActivity extends BaseActivity {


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

        // Turns on DOM storage and an app cache of 8*1024*1024 = 8,388,608 bytes, stored in the
        // app's cache directory.
        web_question.getSettings().setDomStorageEnabled(true);
        web_question.getSettings().setAppCacheMaxSize(8*1024*1024);
        String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
        web_question.getSettings().setAppCachePath(appCachePath);
        web_question.getSettings().setAllowFileAccess(true);
        web_question.getSettings().setAppCacheEnabled(true);
        // This later call wins, so JavaScript ends up enabled.
        web_question.getSettings().setJavaScriptEnabled(true);

        // Loads each navigated URL in this WebView and returns true, so the system does not hand
        // the URL to another app.
        web_question.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });


        // Returning false leaves touch events to the WebView's own scrolling and tap handling.
        web_question.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

    }

    @Override
    protected void onInitData() {
        web_question.loadUrl("http://www.app.example/help/questions");
    }

}
