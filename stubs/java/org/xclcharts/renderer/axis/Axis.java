// Stand-in for XCL-Charts' axis base (library not served): paints, tick marks and label formatter.
package org.xclcharts.renderer.axis;

import android.graphics.Color;
import android.graphics.Paint;

import org.xclcharts.common.IFormatterTextCallBack;

public class Axis {

    private final Paint mTickLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mAxisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mShowTickMarks = true;
    private IFormatterTextCallBack mLabelFormatter;

    public Axis() {
        mTickLabelPaint.setColor(Color.BLACK);
        mTickLabelPaint.setTextSize(18);
        mAxisPaint.setColor(Color.BLACK);
        mAxisPaint.setStrokeWidth(1);
    }

    public Paint getTickLabelPaint() {
        return mTickLabelPaint;
    }

    public Paint getAxisPaint() {
        return mAxisPaint;
    }

    public void hideTickMarks() {
        mShowTickMarks = false;
    }

    public boolean isShowTickMarks() {
        return mShowTickMarks;
    }

    public void setLabelFormatter(IFormatterTextCallBack formatter) {
        this.mLabelFormatter = formatter;
    }

    /** The label text for a tick, through the formatter when one is set. */
    public String formatLabel(String value) {
        return mLabelFormatter == null ? value : mLabelFormatter.textFormatter(value);
    }
}
