/*
 * RecyclerView decoration that reserves space beside each item and paints a solid line into it.
 * getItemOffsets adds mDividerHeight pixels below each item when mOrientation equals
 * LinearLayoutManager.HORIZONTAL, and to its right for any other value. onDraw paints a rectangle
 * of that thickness into the same gap for each attached child. The last item gets a gap and a line
 * as well.
 */
package finn.zyxh.tqgz.smartschoolbadge.base;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView 分割线。orientation 为 LinearLayoutManager.HORIZONTAL 时在每项下方画横线，
 * 为 VERTICAL 时在每项右侧画竖线；dividerHeight 为线宽（像素）。
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {
    private int mOrientation;
    private int mDividerHeight;
    private Paint mPaint;

    public RecycleViewDivider(Activity activity, int orientation, int dividerHeight, int dividerColor) {
        mOrientation = orientation;
        mDividerHeight = dividerHeight;
        // One anti-aliased fill paint, built once and reused on every draw.
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(dividerColor);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == LinearLayoutManager.HORIZONTAL) {
            // Under HORIZONTAL the gap goes below the item, and under any other value to the
            // right; with dividerHeight 2 each item gets a 2 px gap on that side.
            outRect.set(0, 0, 0, mDividerHeight);
        } else {
            outRect.set(0, 0, mDividerHeight, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == LinearLayoutManager.HORIZONTAL) {
            drawHorizontalLines(c, parent);
        } else {
            drawVerticalLines(c, parent);
        }
    }

    private void drawHorizontalLines(Canvas c, RecyclerView parent) {
        int left = parent.getPaddingLeft();
        // The line spans the list's width inside its padding, not only the child's width.
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Follows the child's bottom margin and translation so the line moves with animating
            // items; bottom 200, margin 8, translationY 0 and height 2 draw from y 208 to 210.
            int top = child.getBottom() + lp.bottomMargin + Math.round(child.getTranslationY());
            c.drawRect(left, top, right, top + mDividerHeight, mPaint);
        }
    }

    private void drawVerticalLines(Canvas c, RecyclerView parent) {
        int top = parent.getPaddingTop();
        int bottom = parent.getHeight() - parent.getPaddingBottom();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Same as above along x: right 300, margin 0 and height 2 give a line from x 300 to
            // 302.
            int left = child.getRight() + lp.rightMargin + Math.round(child.getTranslationX());
            c.drawRect(left, top, left + mDividerHeight, bottom, mPaint);
        }
    }
}
