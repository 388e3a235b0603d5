/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize, not served by any registry; the service
 * is not rebuilt): open shows no board and sends nothing; it reports the share of the first
 * listed platform as done to the callback, on the main thread. close drops a report not yet made.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;

public class ShareAction {

    private final Activity mActivity;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private SHARE_MEDIA[] mDisplayList = {SHARE_MEDIA.WEIXIN};
    private UMShareListener mListener;
    private UMWeb mMedia;

    public ShareAction(Activity activity) {
        mActivity = activity;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        mDisplayList = list;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        mListener = listener;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        mMedia = web;
        return this;
    }

    public void open(ShareBoardConfig config) {
        final UMShareListener listener = mListener;
        if (listener == null) {
            return;
        }
        final SHARE_MEDIA platform = mDisplayList.length > 0 ? mDisplayList[0] : SHARE_MEDIA.WEIXIN;
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                listener.onResult(platform);
            }
        });
    }

    public void close() {
        mMainHandler.removeCallbacksAndMessages(null);
    }
}
