/*
 * Phone-number checks by regular expression, plus a string comparison that accepts nulls.
 */
package finn.sunday.common.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class StringUtils {
    /** 11 位、以 1 开头的号码 */
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
    /** 中国大陆手机号：1 开头，第二位 3-9，共 11 位 */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isPhone(String phone) {
        // Looser than isMobileNum: "12345678901" passes here but not there, because there the
        // second digit must be 3-9.
        return !TextUtils.isEmpty(phone) && PHONE.matcher(phone).matches();
    }

    public static boolean isMobileNum(String phone) {
        return !TextUtils.isEmpty(phone) && MOBILE.matcher(phone).matches();
    }

    public static boolean equals(CharSequence a, CharSequence b) {
        // Two nulls are equal; null and non-null are not.
        return TextUtils.equals(a, b);
    }
}
