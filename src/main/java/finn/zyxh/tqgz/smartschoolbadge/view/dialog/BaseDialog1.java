/*
 * Dialog in the dialog style whose window size can be set as a fraction of the screen and whose
 * gravity can be changed.
 */
package finn.zyxh.tqgz.smartschoolbadge.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import finn.zyxh.tqgz.smartschoolbadge.R;

/**
 * 对话框基类：可按屏幕比例设置大小、设置位置
 */
public class BaseDialog1 extends Dialog {

    public BaseDialog1(Context context) {
        super(context, R.style.dialog);
    }

    /**
     * 宽、高为屏幕的比例，0 表示按内容
     */
    public void setBigByScreen(float widthRatio, float heightRatio) {
        Window window = getWindow();
        // Without a window there is nothing to size, so the call does nothing.
        if (window == null) {
            return;
        }
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        // A 1080 px wide screen with a ratio of 0.8 gives 864 px; a ratio of zero or below falls
        // back to WRAP_CONTENT.
        params.width = widthRatio > 0 ? (int) (metrics.widthPixels * widthRatio) : ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = heightRatio > 0 ? (int) (metrics.heightPixels * heightRatio) : ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    public void setGravity(int gravity) {
        Window window = getWindow();
        if (window != null) {
            window.setGravity(gravity);
        }
    }
}
