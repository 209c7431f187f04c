/*
 * TextView styled as a small red rounded badge that stays hidden until it gets non-empty text.
 * setTargetView moves it onto another view: under a FrameLayout parent it is added directly and
 * sits at the top end through its own params. Under any other parent, the target is swapped in
 * place for a new FrameLayout that holds the target and then the badge. setBadgeMargin moves the
 * badge by dp margins within that frame.
 */
package finn.zyxh.tqgz.smartschoolbadge.business.redview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 红色数字角标：setTargetView 后显示在目标视图的右上角，文字为空时隐藏
 */
public class BadgeView extends TextView {

    public BadgeView(Context context) {
        this(context, null);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        setGravity(Gravity.CENTER);
        // 5 dp left and right and 1 dp top and bottom around the number.
        int padH = dip2Px(5);
        int padV = dip2Px(1);
        setPadding(padH, padV, padH, padV);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#FFF4511E"));
        background.setCornerRadius(dip2Px(9));
        setBackground(background);
        // END and TOP gravity put the badge in the top-right corner once it sits inside a
        // FrameLayout.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP);
        setLayoutParams(lp);
        // Hidden until setText(String) gets non-empty text.
        setVisibility(View.GONE);
    }

    /**
     * 设置数字文字，null 或空串时隐藏角标
     */
    public void setText(String text) {
        // Only this String overload updates visibility; text set through setText(CharSequence)
        // leaves visibility as it was.
        super.setText(text);
        setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    /**
     * 角标相对目标右上角的外边距（dp）
     */
    public void setBadgeMargin(int leftDp, int topDp, int rightDp, int bottomDp) {
        // Safe to cast while the badge keeps the FrameLayout params set in the constructor.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getLayoutParams();
        lp.leftMargin = dip2Px(leftDp);
        lp.topMargin = dip2Px(topDp);
        lp.rightMargin = dip2Px(rightDp);
        lp.bottomMargin = dip2Px(bottomDp);
        setLayoutParams(lp);
    }

    /**
     * 把角标叠加到 target 上：target 的父布局是 FrameLayout 时直接加入，
     * 否则用一个 FrameLayout 在原位置包住 target 和角标
     */
    public void setTargetView(View target) {
        // A view can have only one parent, so the badge leaves any earlier target before it is
        // attached again.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        // With no target, or a target not inside a ViewGroup, the badge stays detached and so is
        // not shown.
        if (target == null || !(target.getParent() instanceof ViewGroup)) {
            return;
        }
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent instanceof FrameLayout) {
            // Added as the last child, so the FrameLayout draws it over the target.
            parent.addView(this);
            return;
        }
        // Index and params are read before removal so the wrapper takes the target's exact place.
        int index = parent.indexOfChild(target);
        ViewGroup.LayoutParams targetParams = target.getLayoutParams();
        parent.removeView(target);
        FrameLayout container = new FrameLayout(getContext());
        // The target fills the wrapper, which takes its old size.
        container.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        container.addView(this);
        // The wrapper gets the target's original params, so the parent lays it out as before.
        parent.addView(container, index, targetParams);
    }

    private int dip2Px(float dip) {
        // Rounds to the nearest pixel: 5 dp at density 1.5 gives 7.5 + 0.5 = 8 px, and at density
        // 2 gives 10 px.
        return (int) (dip * getResources().getDisplayMetrics().density + 0.5f);
    }
}
