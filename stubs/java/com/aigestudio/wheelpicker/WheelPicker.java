// Stand-in for aigestudio's WheelPicker (library not served): a list of items with one selected item
// drawn in the middle row. Tapping a row above or below the middle selects it, a drag moves the
// selection by the rows dragged; each change from a touch is reported to OnItemSelectedListener with
// the item and its position. No fling, no wrap-around.
package com.aigestudio.wheelpicker;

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

public class WheelPicker extends View {

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    private static final int VISIBLE_ROWS = 5;

    private List mData = new ArrayList();
    private int mSelected;
    private OnItemSelectedListener mListener;

    private final float mRowHeight;
    private final int mTouchSlop;
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint();
    private float mDownY;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        mRowHeight = 36 * density;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Colours and text sizes are fixed here and the passed attrs are never read, unlike the
        // library, which takes item text colour, size and similar settings from XML attributes.
        mTextPaint.setColor(0xFF888888);
        mTextPaint.setTextSize(16 * density);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mSelectedPaint.setColor(0xFF333333);
        mSelectedPaint.setTextSize(18 * density);
        mSelectedPaint.setTextAlign(Paint.Align.CENTER);
        mLinePaint.setColor(Color.LTGRAY);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.mListener = listener;
    }

    public void setData(List data) {
        this.mData = data == null ? new ArrayList() : data;
        if (mSelected >= mData.size()) {
            mSelected = Math.max(0, mData.size() - 1);
        }
        invalidate();
    }

    public List getData() {
        return mData;
    }

    public void setSelectedItemPosition(int position) {
        mSelected = Math.max(0, Math.min(position, mData.size() - 1));
        invalidate();
    }

    public int getCurrentItemPosition() {
        return mSelected;
    }

    private void moveBy(int rows) {
        if (rows == 0 || mData.isEmpty()) {
            return;
        }
        int index = Math.max(0, Math.min(mSelected + rows, mData.size() - 1));
        if (index != mSelected) {
            mSelected = index;
            invalidate();
            if (mListener != null) {
                mListener.onItemSelected(this, mData.get(index), index);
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
        // The height is fixed at five rows with no way to change it, unlike the library, which
        // sizes the wheel from its settable visible item count.
        int height = resolveSize((int) (mRowHeight * VISIBLE_ROWS), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        canvas.drawLine(0, centerY - mRowHeight / 2, getWidth(), centerY - mRowHeight / 2, mLinePaint);
        canvas.drawLine(0, centerY + mRowHeight / 2, getWidth(), centerY + mRowHeight / 2, mLinePaint);
        int half = (int) (getHeight() / mRowHeight / 2) + 1;
        for (int offset = -half; offset <= half; offset++) {
            int index = mSelected + offset;
            if (index < 0 || index >= mData.size()) {
                continue;
            }
            Paint paint = offset == 0 ? mSelectedPaint : mTextPaint;
            float baseline = centerY + offset * mRowHeight - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(String.valueOf(mData.get(index)), centerX, baseline, paint);
        }
    }
}
