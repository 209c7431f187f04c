// Stand-in for MPAndroidChart 2.x's LineChart (library not served): keeps its LineData and axes and
// draws them plainly: left value axis, bottom x labels, grid, the line with its points and values, and
// the description. The visible x range and moveViewToX choose which x indexes are drawn; no touch
// scrolling or scaling.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;
import java.util.Locale;

public class LineChart extends View {

    private static final int LINE_COLOR = 0xFF8CEAFF;
    private static final int Y_LABEL_COUNT = 5;

    private LineData mData;
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private String mDescription = "Description";
    private int mDescriptionColor = 0xFF000000;
    /**
     * These flags are only stored: this stub has no touch handling, dragging, scaling or
     * auto-scaled value range, unlike the library's chart.
     */
    private boolean mAutoScaleMinMax;
    private boolean mTouchEnabled = true;
    private boolean mDragEnabled = true;
    private boolean mScaleXEnabled = true;
    private boolean mScaleYEnabled = true;
    private float mVisibleXRangeMaximum = Float.MAX_VALUE;
    private float mLowestVisibleX;

    private final float mDensity;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = context.getResources().getDisplayMetrics().density;
    }

    public void setData(LineData data) {
        this.mData = data;
        mLowestVisibleX = 0;
        invalidate();
    }

    public LineData getData() {
        return mData;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setDescription(String description) {
        this.mDescription = description;
        invalidate();
    }

    public void setDescriptionColor(int color) {
        this.mDescriptionColor = color;
    }

    public void setAutoScaleMinMaxEnabled(boolean enabled) {
        this.mAutoScaleMinMax = enabled;
    }

    public void setTouchEnabled(boolean enabled) {
        this.mTouchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        this.mDragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        this.mScaleXEnabled = enabled;
        this.mScaleYEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        this.mScaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        this.mScaleYEnabled = enabled;
    }

    /** At most this many x steps are shown at once. */
    public void setVisibleXRangeMaximum(float maxXRange) {
        this.mVisibleXRangeMaximum = maxXRange;
        invalidate();
    }

    /** Scrolls so the window starts at xIndex, or ends at the last x value if that comes first. */
    public void moveViewToX(float xIndex) {
        mLowestVisibleX = xIndex;
        invalidate();
    }

    /** First x index drawn. */
    public int getLowestVisibleXIndex() {
        int count = mData == null ? 0 : mData.getXVals().size();
        float range = Math.min(mVisibleXRangeMaximum, Math.max(count - 1, 0));
        return (int) Math.max(0, Math.min(mLowestVisibleX, count - 1 - range));
    }

    /** Last x index drawn. */
    public int getHighestVisibleXIndex() {
        int count = mData == null ? 0 : mData.getXVals().size();
        float range = Math.min(mVisibleXRangeMaximum, Math.max(count - 1, 0));
        return (int) Math.min(count - 1, getLowestVisibleXIndex() + range);
    }

    private void applyAxisText(AxisBase axis) {
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setPathEffect(null);
        mPaint.setColor(axis.getTextColor());
        mPaint.setTextSize(axis.getTextSize() * mDensity);
    }

    private void applyGrid(AxisBase axis, int color) {
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mDensity);
        mPaint.setColor(color);
        float[] dash = axis.getGridDash();
        mPaint.setPathEffect(dash == null ? null : new DashPathEffect(new float[]{dash[0], dash[1]}, dash[2]));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = 40 * mDensity;
        float top = 16 * mDensity;
        float right = getWidth() - 16 * mDensity;
        float bottom = getHeight() - 28 * mDensity;
        if (mData == null || mData.getXVals().isEmpty() || right <= left || bottom <= top) {
            mPaint.setPathEffect(null);
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mDescriptionColor);
            mPaint.setTextSize(12 * mDensity);
            mPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, mPaint);
            return;
        }
        List<Entry> entries = mData.getDataSet().getEntries();
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        for (Entry e : entries) {
            min = Math.min(min, e.getVal());
            max = Math.max(max, e.getVal());
        }
        if (entries.isEmpty()) {
            min = 0;
            max = 1;
        }
        if (max - min < 1e-6f) {
            min -= 1;
            max += 1;
        }
        float margin = (max - min) * 0.1f;
        final float yMin = min - margin;
        final float yMax = max + margin;

        int first = getLowestVisibleXIndex();
        int last = getHighestVisibleXIndex();
        float stepX = last > first ? (right - left) / (last - first) : 0;

        // value axis: grid, labels, line
        for (int i = 0; i < Y_LABEL_COUNT; i++) {
            float value = yMin + (yMax - yMin) * i / (Y_LABEL_COUNT - 1);
            float y = bottom - (bottom - top) * i / (Y_LABEL_COUNT - 1);
            if (mAxisLeft.isDrawGridLinesEnabled()) {
                applyGrid(mAxisLeft, mAxisLeft.getGridColor());
                canvas.drawLine(left, y, right, y, mPaint);
            }
            if (mAxisLeft.isEnabled()) {
                applyAxisText(mAxisLeft);
                mPaint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(String.format(Locale.US, "%.1f", value), left - 4 * mDensity, y, mPaint);
            }
        }
        mPaint.setPathEffect(null);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mDensity);
        if (mAxisLeft.isEnabled()) {
            mPaint.setColor(mAxisLeft.getAxisLineColor());
            canvas.drawLine(left, top, left, bottom, mPaint);
        }
        // The right axis gets only its line here; the library also draws its labels and grid lines
        // when it is enabled.
        if (mAxisRight.isEnabled()) {
            mPaint.setColor(mAxisRight.getAxisLineColor());
            canvas.drawLine(right, top, right, bottom, mPaint);
        }

        // x axis: grid, labels, line
        float labelY = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? bottom + 16 * mDensity : top - 4 * mDensity;
        float axisY = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? bottom : top;
        // The label spacing is used as a fixed count of skipped labels, whereas the library treats
        // it as a minimum space in characters and skips labels by their measured width.
        int every = Math.max(1, mXAxis.getSpaceBetweenLabels() + 1);
        List<String> xVals = mData.getXVals();
        for (int x = first; x <= last; x++) {
            float px = left + (x - first) * stepX;
            if (mXAxis.isDrawGridLinesEnabled()) {
                applyGrid(mXAxis, mXAxis.getGridColor());
                canvas.drawLine(px, top, px, bottom, mPaint);
            }
            if (mXAxis.isEnabled() && (x - first) % every == 0) {
                applyAxisText(mXAxis);
                mPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(xVals.get(x), px, labelY, mPaint);
            }
        }
        if (mXAxis.isEnabled()) {
            mPaint.setPathEffect(null);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(mXAxis.getAxisLineColor());
            canvas.drawLine(left, axisY, right, axisY, mPaint);
        }

        // the line, its points and values
        mPath.reset();
        boolean started = false;
        for (Entry e : entries) {
            if (e.getXIndex() < first || e.getXIndex() > last) {
                continue;
            }
            float px = left + (e.getXIndex() - first) * stepX;
            float py = bottom - (e.getVal() - yMin) / (yMax - yMin) * (bottom - top);
            if (started) {
                mPath.lineTo(px, py);
            } else {
                mPath.moveTo(px, py);
                started = true;
            }
        }
        mPaint.setPathEffect(null);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(2 * mDensity);
        mPaint.setColor(LINE_COLOR);
        canvas.drawPath(mPath, mPaint);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(9 * mDensity);
        for (Entry e : entries) {
            if (e.getXIndex() < first || e.getXIndex() > last) {
                continue;
            }
            float px = left + (e.getXIndex() - first) * stepX;
            float py = bottom - (e.getVal() - yMin) / (yMax - yMin) * (bottom - top);
            mPaint.setColor(LINE_COLOR);
            canvas.drawCircle(px, py, 3 * mDensity, mPaint);
            mPaint.setColor(mAxisLeft.getTextColor());
            canvas.drawText(String.format(Locale.US, "%.1f", e.getVal()), px, py - 6 * mDensity, mPaint);
        }

        // No legend is drawn, unlike the library, which draws one by default.
        if (mDescription != null && !mDescription.isEmpty()) {
            mPaint.setColor(mDescriptionColor);
            mPaint.setTextSize(9 * mDensity);
            mPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(mDescription, right, getHeight() - 4 * mDensity, mPaint);
        }
    }
}
