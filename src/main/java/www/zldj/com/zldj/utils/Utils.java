/*
 * Reads a whole file in 8 KB chunks and returns its bytes as one line of Base64 text; the stream
 * closes even when reading fails, and the IOException reaches the caller.
 */
package www.zldj.com.zldj.utils;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class Utils {

    /**
     * 图片文件转 Base64 字符串（不换行）
     */
    public static String GetImageStr(String filePath) throws IOException {
        InputStream in = new FileInputStream(filePath);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } finally {
            in.close();
        }
    }
}
