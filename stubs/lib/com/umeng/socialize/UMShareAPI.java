/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize, not served by any registry; the service
 * is not rebuilt): sign-in with WeChat or QQ hands the listener the user of a local account of
 * that platform, one per platform on this device (its id is made once and kept in a
 * preference). The answer comes on the main thread: onStart, then onComplete with the user map
 * (uid, openid, unionid, name, iconurl).
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class UMShareAPI {

    private static final int ACTION_AUTHORIZE = 0;
    private static final int ACTION_DELETE = 1;
    private static final int ACTION_GET_PROFILE = 2;

    private static final String PREFS = "umeng_stand_in_accounts";

    private static UMShareAPI sInstance;

    private final Context mContext;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    private UMShareAPI(Context context) {
        mContext = context;
    }

    public static synchronized UMShareAPI get(Context context) {
        if (sInstance == null) {
            Context app = context.getApplicationContext();
            sInstance = new UMShareAPI(app != null ? app : context);
        }
        return sInstance;
    }

    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        answer(platform, ACTION_AUTHORIZE, user(platform), listener);
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        answer(platform, ACTION_GET_PROFILE, user(platform), listener);
    }

    /**
     * Removes the app's authorization; the account itself stays, with the same ids.
     */
    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        answer(platform, ACTION_DELETE, new HashMap<String, String>(), listener);
    }

    /**
     * Nothing is ever started for a result, so there is nothing to receive.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private void answer(final SHARE_MEDIA platform, final int action, final Map<String, String> data,
                        final UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                listener.onComplete(platform, action, data);
            }
        });
    }

    private Map<String, String> user(SHARE_MEDIA platform) {
        // WeChat Moments is the same WeChat account.
        boolean qq = platform == SHARE_MEDIA.QQ;
        String key = qq ? "QQ" : "WEIXIN";
        SharedPreferences prefs = mContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(key, null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(key, id).apply();
        }
        String openid = "o" + id;
        String unionid = "u" + id;
        Map<String, String> map = new HashMap<>();
        map.put("openid", openid);
        map.put("unionid", unionid);
        map.put("uid", qq ? openid : unionid);
        map.put("name", (qq ? "QQ用户" : "微信用户") + id.substring(0, 6));
        map.put("iconurl", "");
        return map;
    }
}
