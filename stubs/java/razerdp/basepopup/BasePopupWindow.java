// Stand-in for razerdp's BasePopupWindow (library not served): a PopupWindow around the view the
// subclass builds in onCreateContentView() (called from the constructor), shown below an anchor with
// the subclass's show animation.
package razerdp.basepopup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public abstract class BasePopupWindow {

    private final Context mContext;
    private final View mContentView;
    private final PopupWindow mPopupWindow;
    private boolean mAlignBackground;

    public BasePopupWindow(Context context) {
        this.mContext = context;
        this.mContentView = onCreateContentView();
        this.mPopupWindow = new PopupWindow(mContentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        mPopupWindow.setOutsideTouchable(true);
    }

    public abstract View onCreateContentView();

    protected Animation onCreateShowAnimation() {
        return null;
    }

    protected Animation onCreateDismissAnimation() {
        return null;
    }

    /** Inflates a layout to be returned from onCreateContentView(). */
    public View createPopupById(int layoutId) {
        return LayoutInflater.from(mContext).inflate(layoutId, new FrameLayout(mContext), false);
    }

    public View findViewById(int id) {
        return mContentView.findViewById(id);
    }

    /** true: the back key dismisses the popup (the window takes focus). */
    public void setBackPressEnable(boolean enable) {
        mPopupWindow.setFocusable(enable);
    }

    public void setAlignBackground(boolean alignBackground) {
        this.mAlignBackground = alignBackground;
    }

    public boolean isShowing() {
        return mPopupWindow.isShowing();
    }

    public void showPopupWindow(View anchorView) {
        if (mPopupWindow.isShowing()) {
            return;
        }
        mPopupWindow.showAsDropDown(anchorView);
        Animation animation = onCreateShowAnimation();
        if (animation != null) {
            mContentView.startAnimation(animation);
        }
    }

    public void dismiss() {
        mPopupWindow.dismiss();
    }
}
