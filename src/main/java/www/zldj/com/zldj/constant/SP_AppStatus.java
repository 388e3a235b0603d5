package www.zldj.com.zldj.constant;

import android.content.Context;
import android.content.SharedPreferences;

import www.zldj.com.zldj.application.MyApp;

/**
 * The signed-in user's token and profile and the app's own flags, kept in one SharedPreferences
 * file of the application context. Each value has one key. "userid" and "role" are the keys that
 * MyApp.save writes through setString, so getUserId and getRole read what it stored. The token,
 * user id, role and enabled getters return "" for a key never written or written as null.
 */
public class SP_AppStatus {
    private static final String SP_NAME = "app_status";

    private static final String KEY_TOKEN = "token";
    private static final String KEY_USER_ID = "userid";
    private static final String KEY_ROLE = "role";
    private static final String KEY_ENABLED = "enabled";
    private static final String KEY_DOWNLOADING = "downloading";

    private static SharedPreferences getSP() {
        return MyApp.getInstance().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static String getKeyToken() {
        return getString(KEY_TOKEN, "");
    }

    public static void setKeyToken(String token) {
        setString(KEY_TOKEN, token);
    }

    public static String getUserId() {
        return getString(KEY_USER_ID, "");
    }

    /**
     * 1 玩家  2 战狼
     */
    public static String getRole() {
        return getString(KEY_ROLE, "");
    }

    /**
     * 1 审核中  2 已认证
     */
    public static String getEnabled() {
        return getString(KEY_ENABLED, "");
    }

    public static void setEnabled(String enabled) {
        setString(KEY_ENABLED, enabled);
    }

    public static boolean isDownloading() {
        return getSP().getBoolean(KEY_DOWNLOADING, false);
    }

    public static void setDownloading(boolean downloading) {
        getSP().edit().putBoolean(KEY_DOWNLOADING, downloading).apply();
    }

    public static String getString(String key, String defValue) {
        return getSP().getString(key, defValue);
    }

    public static void setString(String key, String value) {
        getSP().edit().putString(key, value).apply();
    }

    public static void clear() {
        getSP().edit().clear().apply();
    }
}
