package www.zldj.com.zldj.utils;

import android.content.Context;

import com.bumptech.glide.Glide;

/**
 * 清除 Glide 图片缓存
 */
public class GlideCacheUtil {
    private static GlideCacheUtil inst;

    public static GlideCacheUtil getInstance() {
        if (inst == null) {
            inst = new GlideCacheUtil();
        }
        return inst;
    }

    /**
     * Clears the memory cache at once, so it must be called on the main thread, and the disk
     * cache on a worker thread, as Glide requires.
     */
    public void clearImageAllCache(Context context) {
        final Glide glide = Glide.get(context.getApplicationContext());
        glide.clearMemory();
        new Thread(new Runnable() {
            @Override
            public void run() {
                glide.clearDiskCache();
            }
        }).start();
    }
}
