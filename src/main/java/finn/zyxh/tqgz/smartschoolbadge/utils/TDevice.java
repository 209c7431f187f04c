/*
 * Reads the screen density and the default display's width in pixels through an activity.
 */
package finn.zyxh.tqgz.smartschoolbadge.utils;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * 屏幕参数
 */
public class TDevice {

    public static float getDensity(Activity activity) {
        return activity.getResources().getDisplayMetrics().density;
    }

    /**
     * 屏幕宽度，像素
     */
    public static int getWindowsWidth(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        // The width follows the current orientation, so it swaps with the height when the device
        // rotates.
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }
}
