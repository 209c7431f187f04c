/*
 * Reads the app's version name and compares dotted version strings numerically.
 */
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

    /**
     * 按点分的各段数字比较两个版本名（"1.0.10" 大于 "1.0.9"），a 较新时大于 0，相同时为 0。
     */
    public static int compareVersion(String a, String b) {
        // Missing segments count as 0, and each segment uses only its leading digits. So "1.0"
        // equals "1.0.0", "2.1-beta" against "2.1" gives 0, and the result is only ever -1, 0 or
        // 1.
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length ? leadingNumber(x[i]) : 0;
            long q = i < y.length ? leadingNumber(y[i]) : 0;
            if (p != q) return p < q ? -1 : 1;
        }
        return 0;
    }

    private static long leadingNumber(String s) {
        long n = 0;
        for (char c : s.trim().toCharArray()) {
            // Stops at the first non-digit, so "rc1" counts as 0.
            if (c < '0' || c > '9') break;
            n = n * 10 + (c - '0');
        }
        return n;
    }
}
