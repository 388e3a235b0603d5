package wss.www.ycode.cn.rxandroidlib.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Parsing of the server's time texts.
 */
public class Time {
    private static final String YMDHMS = "yyyy-MM-dd HH:mm:ss";

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" in the device's time zone. Text in another form gives the
     * current time.
     */
    public static Date getYMDHMSTime(String time) {
        try {
            return new SimpleDateFormat(YMDHMS, Locale.CHINA).parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
            return new Date();
        }
    }
}
