/*
 * True only when external storage is mounted with read and write access.
 */
package www.zldj.com.zldj.utils;

import android.os.Environment;

public class PhoneStateUtil {

    /**
     * 外部存储是否可读写
     */
    public static boolean extStorageReady() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
