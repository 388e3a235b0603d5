/*
 * Shows the privacy terms page in a WebView titled "隐私条款". onInitView configures the view: no
 * zoom, single-column layout, 18pt default font, DOM storage and an 8 MB app cache in the app
 * cache directory. Its client loads every link inside the same view. onInitData loads a fixed
 * policy URL.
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

/**
 * 隐私协议
 */
public class PersonActivity extends BaseActivity {
    @BindView(R.id.web_question)
    WebView web_question;
    @BindView(R.id.title)
    TextView title;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_question;
    }

    @Override
    protected void onInitView() {
        title.setText("隐私条款");
        // This setting is overridden further down, where JavaScript is switched on; the later call
        // is the one in effect.
        web_question.getSettings().setJavaScriptEnabled(false);
        // 禁止缩放
        web_question.getSettings().setSupportZoom(false);
        // 不使用内置缩放控件
        web_question.getSettings().setBuiltInZoomControls(false);
        web_question.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        web_question.getSettings().setDefaultFontSize(18);
        web_question.getSettings().setDomStorageEnabled(true);
        // 启动应用缓存数据
        web_question.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);// 设置缓冲大小，8M
        String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
        web_question.getSettings().setAppCachePath(appCachePath);
        web_question.getSettings().setAllowFileAccess(false);// 不允许访问本地文件
        web_question.getSettings().setAppCacheEnabled(true);
        web_question.getSettings().setJavaScriptEnabled(true);// 是否允许执行js
        web_question.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        // 不拦截触摸事件，交由WebView自行处理
        web_question.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
    }

    @Override
    protected void onInitData() {
       // The page is fetched each time the activity initializes its data, using the settings
       // applied in onInitView.
       web_question.loadUrl("http://www.appvendor.example/help/policy");
    }
}
