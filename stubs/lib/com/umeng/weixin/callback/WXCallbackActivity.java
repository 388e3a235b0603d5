/*
 * Stand-in for the Umeng share SDK's WeChat callback screen (com.umeng.weixin.callback, not
 * served by any registry; the service is not rebuilt): with no WeChat answer to hand on, it
 * closes at once.
 */
package com.umeng.weixin.callback;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
