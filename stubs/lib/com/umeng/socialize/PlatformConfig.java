/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize, not served by any registry; the service
 * is not rebuilt): keeps the platform keys the app registers.
 */
package com.umeng.socialize;

public class PlatformConfig {

    private static String sWeixinId;
    private static String sWeixinSecret;
    private static String sQQZoneId;
    private static String sQQZoneKey;

    public static void setWeixin(String appId, String appSecret) {
        sWeixinId = appId;
        sWeixinSecret = appSecret;
    }

    public static void setQQZone(String appId, String appKey) {
        sQQZoneId = appId;
        sQQZoneKey = appKey;
    }
}
