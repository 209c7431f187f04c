/*
 * Reads the screen width and height in pixels, either from the default display through
 * WindowManager or from the display metrics held by the Context's Resources.
 */
package finn.zyxh.tqgz.smartschoolbadge.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * 设备相关的工具类
 */
public class DeviceUtils {

    /**
     * 获取屏幕的宽
     *
     * @param context
     * @return
     */
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        // getMetrics fills the passed DisplayMetrics in place, so a new object is created on every
        // call.
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    public static int getWidthPixels(Context context) {
        // Takes the value from the Context's Resources without any WindowManager lookup; it is the
        // alternative source to getScreenWidth.
        return context.getResources().getDisplayMetrics().widthPixels;
    }


    /**
     * 获取屏幕的高
     *
     * @param context
     * @return
     */
    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }
    /**
     * Height counterpart of getWidthPixels, read from resource metrics rather than the default
     * display.
     */
    public static int getHeightPixels(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

}
