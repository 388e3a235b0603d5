/*
 * Shows the service terms page in a WebView titled 服务条款. onInitView sets up the view: JavaScript
 * on, zoom off, single-column layout, an 18-point default font, DOM storage, and an app cache in
 * the app's cache directory. It also keeps link clicks inside the view. onInitData then loads the
 * page.
 */
package www.zldj.com.zldj.activity;

import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;

import www.zldj.com.zldj.R;
import www.zldj.com.zldj.base.BaseActivity;

public class ServiceActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.web_question)
    WebView web_question;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_question;
    }

    @Override
    protected void onInitView() {
        title.setText("服务条款");
        // JavaScript is enabled again further down, and that later call is the setting in effect.
        web_question.getSettings().setJavaScriptEnabled(false);
        web_question.getSettings().setSupportZoom(false);
        // 设置WebView是否使用其内置的变焦机制，该机制集合屏幕缩放控件使用，默认是false，不使用内置变焦机制。
        web_question.getSettings().setBuiltInZoomControls(false);
        web_question.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        web_question.getSettings().setDefaultFontSize(18);
        //支持缓存
        web_question.getSettings().setDomStorageEnabled(true);
        // 8 * 1024 * 1024 bytes caps the app cache at 8 MiB.
        web_question.getSettings().setAppCacheMaxSize(8 * 1024 * 1024);
        String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
        web_question.getSettings().setAppCachePath(appCachePath);
        web_question.getSettings().setAllowFileAccess(false);
        web_question.getSettings().setAppCacheEnabled(true);
        WebSettings webSettings = web_question.getSettings();
        // 如果访问的页面中有Javascript，则webview必须设置支持Javascript
        webSettings.setJavaScriptEnabled(true);
        web_question.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only http and https links load, and they load in this same view. Returning true
                // for every URL means other schemes are neither loaded nor passed to another app.
                if (isWebUrl(url)) {
                    view.loadUrl(url);// 强制在当前的view显示网页
                }
                return true;
            }

        });
        // Returning false leaves touch events to the WebView, so scrolling works as usual.
        web_question.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
    }

    @Override
    protected void onInitData() {
        web_question.loadUrl("http://www.app.example/help/services");
    }

    private static boolean isWebUrl(String url) {
        if (url == null) {
            return false;
        }
        String lower = url.trim().toLowerCase(java.util.Locale.ROOT);
        return lower.startsWith("http://") || lower.startsWith("https://");
    }

}
