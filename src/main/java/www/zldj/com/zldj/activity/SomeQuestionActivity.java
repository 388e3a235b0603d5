/*
 * Shows a help page in a WebView. onInitView sets zoom, layout, font size, DOM storage and an
 * application cache in the app's cache directory, and keeps tapped links inside the same view.
 * onInitData loads the page.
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
 * 帮助
 */

public class SomeQuestionActivity extends BaseActivity {
    @BindView(R.id.web_question)
    WebView web_question;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_question;
    }

    @Override
    protected void onInitView() {
        // Turns off zoom and its built-in controls, lays content out in a single column, and sets
        // the default font size to 18.
        web_question.getSettings().setJavaScriptEnabled(false);
        //关闭缩放
        web_question.getSettings().setSupportZoom(false);
        //关闭内置缩放装置
        web_question.getSettings().setBuiltInZoomControls(false);
        //设置排列方式
        web_question.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //设置字体大小
        web_question.getSettings().setDefaultFontSize(18);


        web_question.getSettings().setDomStorageEnabled(true);
        // 1024 * 1024 * 8 gives a cache limit of 8,388,608 bytes, stored under the app's cache
        // directory.
        web_question.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);
        String appCachePath = this.getApplicationContext().getCacheDir().getAbsolutePath();
        web_question.getSettings().setAppCachePath(appCachePath);
        web_question.getSettings().setAllowFileAccess(false);
        web_question.getSettings().setAppCacheEnabled(true);
        web_question.getSettings().setJavaScriptEnabled(true);
        web_question.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //返回值是true的时候控制去WebView打开，为false调用系统浏览器或第三方浏览器
                view.loadUrl(url);
                return true;
            }
        });

        // Returning false lets the WebView handle every touch itself.
        web_question.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
    }

    @Override
    protected void onInitData() {
        // The settings from onInitView apply to this page and every link opened from it.
        web_question.loadUrl("https://www.helpdesk.example/help/questions");
    }
}
