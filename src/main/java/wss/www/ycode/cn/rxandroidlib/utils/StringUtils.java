package wss.www.ycode.cn.rxandroidlib.utils;

import java.util.regex.Pattern;

/**
 * String checks used by the forms.
 */
public class StringUtils {
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * True for null, "" and text made only of blanks.
     */
    public static boolean isEmpty(String input) {
        return input == null || input.trim().length() == 0;
    }

    /**
     * True for an 11-digit mainland mobile number, such as 13800138000.
     */
    public static boolean isPhone(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }
}
