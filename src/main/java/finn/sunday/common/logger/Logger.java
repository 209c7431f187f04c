/*
 * Debug logging under one fixed tag; a null message is logged as "null".
 */
package finn.sunday.common.logger;

import android.util.Log;

public class Logger {
    private static final String TAG = "Logger";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
