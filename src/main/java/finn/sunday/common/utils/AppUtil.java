package finn.sunday.common.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppUtil {
    /**
     * 本应用的版本名，取不到时为 ""。
     */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
