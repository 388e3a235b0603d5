/*
 * App-wide constants: the dictionary keys that are requested together, an order error code, and
 * third-party app identifiers.
 */
package www.zldj.com.zldj.constant;

/**
 * 固定的常亮
 */

public class Constants {
    public static final String paramters="sexes,roles,games,servers,phases,phases_group,modes,betters,prices,complaints,cancels,kefus";


    //金额不够
    public  static final int ORDER_NO_MONEY = 10106;

    /**
     * These identifiers are not final, so any code can reassign them at runtime.
     */
    public static String UMengAppId = "YOUR_UMENG_APP_KEY";
    public static String APP_ID = "YOUR_WECHAT_APP_ID";

    public static String APP_Secret = "YOUR_WECHAT_APP_SECRET";
}
