// Stand-in for XCL-Charts' StackBarChart (library not served): vertical stacked bars over categories.
// Keeps its categories and BarData series, lays the bars out in the chart range minus padding (value
// axis from getDataAxis()'s min to max) and draws plainly: axes, tick labels, bars, the focused bar,
// optional value labels and the tooltip.
package org.xclcharts.chart;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import org.xclcharts.common.IFormatterDoubleCallBack;
import org.xclcharts.event.click.BarPosition;
import org.xclcharts.renderer.EventChart;
import org.xclcharts.renderer.XEnum;
import org.xclcharts.renderer.axis.CategoryAxis;
import org.xclcharts.renderer.axis.DataAxis;
import org.xclcharts.renderer.bar.Bar;

import java.util.ArrayList;
import java.util.List;

/**
 * The direction, value-axis side, bar-centre style and pan setters only store their values and
 * nothing reads them, so bars are always vertical, centred on the category ticks, with the value
 * axis on the left and no panning, while XCL-Charts lays the chart out by these options.
 */
public class StackBarChart extends EventChart {

    private float mWidth;
    private float mHeight;
    private float mPaddingLeft;
    private float mPaddingTop;
    private float mPaddingRight;
    private float mPaddingBottom;
    private XEnum.Direction mDirection = XEnum.Direction.VERTICAL;
    private XEnum.AxisLocation mDataAxisLocation = XEnum.AxisLocation.LEFT;
    private XEnum.BarCenterStyle mBarCenterStyle = XEnum.BarCenterStyle.TICKMARKS;
    private boolean mPanEnabled = true;
    private List<String> mCategories = new ArrayList<>();
    private List<BarData> mDataSource = new ArrayList<>();
    private final DataAxis mDataAxis = new DataAxis();
    private final CategoryAxis mCategoryAxis = new CategoryAxis();
    private final Bar mBar = new Bar();
    private final Paint mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private IFormatterDoubleCallBack mItemLabelFormatter;

    public void setChartRange(float width, float height) {
        this.mWidth = width;
        this.mHeight = height;
    }

    public void setPadding(float left, float top, float right, float bottom) {
        this.mPaddingLeft = left;
        this.mPaddingTop = top;
        this.mPaddingRight = right;
        this.mPaddingBottom = bottom;
    }

    public void setChartDirection(XEnum.Direction direction) {
        this.mDirection = direction;
    }

    public void setCategories(List<String> categories) {
        this.mCategories = categories == null ? new ArrayList<String>() : categories;
    }

    public void setDataSource(List<BarData> dataSource) {
        this.mDataSource = dataSource == null ? new ArrayList<BarData>() : dataSource;
    }

    public DataAxis getDataAxis() {
        return mDataAxis;
    }

    public CategoryAxis getCategoryAxis() {
        return mCategoryAxis;
    }

    public void setDataAxisLocation(XEnum.AxisLocation location) {
        this.mDataAxisLocation = location;
    }

    public Bar getBar() {
        return mBar;
    }

    public void setItemLabelFormatter(IFormatterDoubleCallBack formatter) {
        this.mItemLabelFormatter = formatter;
    }

    public void disablePanMode() {
        mPanEnabled = false;
    }

    public void setBarCenterStyle(XEnum.BarCenterStyle style) {
        this.mBarCenterStyle = style;
    }

    private float plotLeft() {
        return mPaddingLeft;
    }

    private float plotRight() {
        return mWidth - mPaddingRight;
    }

    private float plotTop() {
        return mPaddingTop;
    }

    private float plotBottom() {
        return mHeight - mPaddingBottom;
    }

    private float valueToY(double value) {
        double min = mDataAxis.getAxisMin();
        double max = mDataAxis.getAxisMax();
        double ratio = max > min ? (value - min) / (max - min) : 0;
        ratio = Math.max(0, Math.min(1, ratio));
        return (float) (plotBottom() - ratio * (plotBottom() - plotTop()));
    }

    /** x of the tick (and bar centre) of category i. */
    private float tickX(int i) {
        float slot = (plotRight() - plotLeft()) / mCategories.size();
        return plotLeft() + slot * (i + 0.5f);
    }

    @Override
    protected void layoutRecords() {
        mRecordset.clear();
        int n = mCategories.size();
        if (n == 0 || plotRight() <= plotLeft() || plotBottom() <= plotTop()) {
            return;
        }
        float barWidth = (plotRight() - plotLeft()) / n * 0.5f;
        double[] base = new double[n];
        for (int i = 0; i < n; i++) {
            base[i] = mDataAxis.getAxisMin();
        }
        int recordId = 0;
        for (int d = 0; d < mDataSource.size(); d++) {
            List<Double> values = mDataSource.get(d).getDataSet();
            for (int i = 0; i < n && i < values.size(); i++) {
                Double value = values.get(i);
                if (value == null) {
                    continue;
                }
                float cx = tickX(i);
                RectF rect = new RectF(cx - barWidth / 2, valueToY(base[i] + value),
                        cx + barWidth / 2, valueToY(base[i]));
                mRecordset.add(new BarPosition(recordId++, d, i, rect));
                base[i] += value;
            }
        }
    }

    public void render(Canvas canvas) {
        layoutRecords();
        float left = plotLeft();
        float right = plotRight();
        float top = plotTop();
        float bottom = plotBottom();
        if (right <= left || bottom <= top) {
            return;
        }

        // value axis with its tick labels
        Paint tickLabel = mDataAxis.getTickLabelPaint();
        double min = mDataAxis.getAxisMin();
        double max = mDataAxis.getAxisMax();
        double step = mDataAxis.getAxisSteps() > 0 ? mDataAxis.getAxisSteps() : Math.max(max - min, 1);
        for (double v = min; v <= max + 1e-9; v += step) {
            float y = valueToY(v);
            canvas.drawText(mDataAxis.formatLabel(String.valueOf(v)), left - 6, y + tickLabel.getTextSize() / 3, tickLabel);
            if (mDataAxis.isShowTickMarks()) {
                canvas.drawLine(left - 4, y, left, y, mDataAxis.getAxisPaint());
            }
        }
        canvas.drawLine(left, top, left, bottom, mDataAxis.getAxisPaint());

        // category axis with its labels
        Paint categoryLabel = mCategoryAxis.getTickLabelPaint();
        for (int i = 0; i < mCategories.size(); i++) {
            float x = tickX(i);
            canvas.drawText(mCategoryAxis.formatLabel(mCategories.get(i)), x,
                    bottom + categoryLabel.getTextSize() * 1.3f, categoryLabel);
            if (mCategoryAxis.isShowTickMarks()) {
                canvas.drawLine(x, bottom, x, bottom + 4, mCategoryAxis.getAxisPaint());
            }
        }
        canvas.drawLine(left, bottom, right, bottom, mCategoryAxis.getAxisPaint());

        // bars, focus, value labels
        for (BarPosition record : mRecordset) {
            mBarPaint.setColor(mDataSource.get(record.getDataID()).getColor());
            canvas.drawRect(record.getRectF(), mBarPaint);
        }
        if (mFocusRect != null) {
            canvas.drawRect(mFocusRect, getFocusPaint());
        } else if (mShowClickedFocus && getSelectID() >= 0 && getSelectID() < mRecordset.size()) {
            canvas.drawRect(mRecordset.get(getSelectID()).getRectF(), getFocusPaint());
        }
        if (mBar.getItemLabelVisible()) {
            for (BarPosition record : mRecordset) {
                Double value = mDataSource.get(record.getDataID()).getDataSet().get(record.getDataChildID());
                String text = mItemLabelFormatter == null ? String.valueOf(value) : mItemLabelFormatter.doubleFormatter(value);
                RectF r = record.getRectF();
                canvas.drawText(text, r.centerX(), r.top - 4, mBar.getItemLabelPaint());
            }
        }
        getToolTip().render(canvas);
    }
}
