/*
 * Stores three phone numbers under the keys phone1 to phone3 in a private preferences file; a slot
 * never set reads as "". Each setter writes only its own slot with an asynchronous apply. Moving
 * numbers between slots is left to the caller.
 */
package finn.zyxh.tqgz.smartschoolbadge.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 最近登录的三个手机号（phone1 为最近一个）
 */
public class MySharedPreferencesUtil {
    private static final String NAME = "login_phones";

    private static SharedPreferences getPreferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getPhone1(Context context) {
        return getPreferences(context).getString("phone1", "");
    }

    public static String getPhone2(Context context) {
        return getPreferences(context).getString("phone2", "");
    }

    public static String getPhone3(Context context) {
        return getPreferences(context).getString("phone3", "");
    }

    public static void setPhone1(String phone, Context context) {
        getPreferences(context).edit().putString("phone1", phone).apply();
    }

    public static void setPhone2(String phone, Context context) {
        getPreferences(context).edit().putString("phone2", phone).apply();
    }

    public static void setPhone3(String phone, Context context) {
        getPreferences(context).edit().putString("phone3", phone).apply();
    }
}
