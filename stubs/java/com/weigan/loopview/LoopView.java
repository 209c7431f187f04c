// Stand-in for weigan's LoopView wheel (library not served): a list of strings with one selected item
// drawn in the middle row. Tapping a row above or below the middle selects it, a drag moves the
// selection by the rows dragged; each change from a touch is reported to OnItemSelectedListener. The
// list wraps around unless setNotLoop() was called. No fling.
package com.weigan.loopview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library, the listener is called at once when the touch is released, not posted after
 * the scroll settles, and the selection jumps rather than animating.
 */
public class LoopView extends View {

    private static final int VISIBLE_ROWS = 7;

    private List<String> mItems = new ArrayList<>();
    private int mSelected;
    private boolean mLoop = true;
    private OnItemSelectedListener mListener;

    private final float mRowHeight;
    private final int mTouchSlop;
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCenterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint();
    private float mDownY;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        // XML attributes reach only View here; text sizes, colours and the visible row count are
        // fixed below instead of read from the library's own attributes.
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        mRowHeight = 32 * density;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTextPaint.setColor(0xFFAFAFAF);
        mTextPaint.setTextSize(15 * density);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mCenterPaint.setColor(0xFF313131);
        mCenterPaint.setTextSize(17 * density);
        mCenterPaint.setTextAlign(Paint.Align.CENTER);
        mLinePaint.setColor(Color.LTGRAY);
    }

    public void setListener(OnItemSelectedListener listener) {
        this.mListener = listener;
    }

    public void setItems(List<String> items) {
        this.mItems = items == null ? new ArrayList<String>() : items;
        mSelected = clamp(mSelected);
        invalidate();
    }

    public void setNotLoop() {
        this.mLoop = false;
    }

    public void setInitPosition(int position) {
        mSelected = clamp(position);
        invalidate();
    }

    public void setCurrentPosition(int position) {
        mSelected = clamp(position);
        invalidate();
    }

    public int getSelectedItem() {
        return mSelected;
    }

    private int clamp(int position) {
        if (mItems.isEmpty() || position < 0) {
            return 0;
        }
        return Math.min(position, mItems.size() - 1);
    }

    private int indexAt(int offset) {
        int index = mSelected + offset;
        int size = mItems.size();
        if (mLoop) {
            return ((index % size) + size) % size;
        }
        return index >= 0 && index < size ? index : -1;
    }

    private void moveBy(int rows) {
        if (rows == 0 || mItems.isEmpty()) {
            return;
        }
        int index = mLoop ? indexAt(rows) : Math.max(0, Math.min(mSelected + rows, mItems.size() - 1));
        if (index != mSelected) {
            mSelected = index;
            invalidate();
            if (mListener != null) {
                mListener.onItemSelected(index);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float dy = event.getY() - mDownY;
                if (Math.abs(dy) > mTouchSlop) {
                    moveBy(-Math.round(dy / mRowHeight));
                } else {
                    moveBy(Math.round((event.getY() - getHeight() / 2f) / mRowHeight));
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize((int) (mRowHeight * VISIBLE_ROWS), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mItems.isEmpty()) {
            return;
        }
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        canvas.drawLine(0, centerY - mRowHeight / 2, getWidth(), centerY - mRowHeight / 2, mLinePaint);
        canvas.drawLine(0, centerY + mRowHeight / 2, getWidth(), centerY + mRowHeight / 2, mLinePaint);
        int half = (int) (getHeight() / mRowHeight / 2) + 1;
        for (int offset = -half; offset <= half; offset++) {
            int index = indexAt(offset);
            if (index < 0) {
                continue;
            }
            Paint paint = offset == 0 ? mCenterPaint : mTextPaint;
            float baseline = centerY + offset * mRowHeight - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(mItems.get(index), centerX, baseline, paint);
        }
    }
}
