// Stand-in for XCL-Charts' Bar (library not served): bar value label look.
package org.xclcharts.renderer.bar;

import android.graphics.Color;
import android.graphics.Paint;

public class Bar {

    private final Paint mItemLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mItemLabelVisible = true;

    public Bar() {
        mItemLabelPaint.setColor(Color.BLACK);
        mItemLabelPaint.setTextSize(18);
        mItemLabelPaint.setTextAlign(Paint.Align.CENTER);
    }

    public Paint getItemLabelPaint() {
        return mItemLabelPaint;
    }

    public void setItemLabelVisible(boolean visible) {
        this.mItemLabelVisible = visible;
    }

    public boolean getItemLabelVisible() {
        return mItemLabelVisible;
    }
}
