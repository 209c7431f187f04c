// Stand-in for XCL-Charts' EventChart (library not served): the click side of a chart: the laid-out
// bar positions, hit testing, the selected record (mSelectID, mSelectDataID, mSelectDataChildID, which
// callers may also set by reflection), the focus rectangle and the tooltip.
package org.xclcharts.renderer;

import android.graphics.Paint;
import android.graphics.RectF;

import org.xclcharts.event.click.BarPosition;
import org.xclcharts.renderer.info.ToolTip;

import java.util.ArrayList;
import java.util.List;

public abstract class EventChart {

    private int mSelectID = -1;
    private int mSelectDataID = -1;
    private int mSelectDataChildID = -1;

    protected final List<BarPosition> mRecordset = new ArrayList<>();
    protected boolean mListenItemClick;
    protected boolean mShowClickedFocus;
    protected RectF mFocusRect;
    private final Paint mFocusPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ToolTip mToolTip = new ToolTip();

    protected EventChart() {
        mFocusPaint.setStyle(Paint.Style.STROKE);
        mFocusPaint.setStrokeWidth(3);
        mFocusPaint.setColor(0xFF1E90FF);
    }

    /** Lays the chart out again, filling mRecordset. */
    protected abstract void layoutRecords();

    public void ActiveListenItemClick() {
        mListenItemClick = true;
    }

    public void showClikedFocus() {
        mShowClickedFocus = true;
    }

    public List<BarPosition> getPositionRecordset() {
        layoutRecords();
        return mRecordset;
    }

    /**
     * The bar at (x, y): the one whose rectangle holds the point, else the topmost bar of the column
     * under x; null when click listening is off or nothing is there. The hit becomes the selection.
     */
    public BarPosition getPositionRecord(float x, float y) {
        if (!mListenItemClick) {
            return null;
        }
        layoutRecords();
        BarPosition hit = null;
        for (BarPosition record : mRecordset) {
            if (record.getRectF().contains(x, y)) {
                hit = record;
                break;
            }
        }
        if (hit == null) {
            for (BarPosition record : mRecordset) {
                RectF r = record.getRectF();
                if (x >= r.left && x <= r.right && (hit == null || r.top < hit.getRectF().top)) {
                    hit = record;
                }
            }
        }
        if (hit != null) {
            mSelectID = hit.getRecordID();
            mSelectDataID = hit.getDataID();
            mSelectDataChildID = hit.getDataChildID();
        }
        return hit;
    }

    /** Record number of the selected bar, or -1. */
    public int getSelectID() {
        return mSelectID;
    }

    public int getSelectDataID() {
        return mSelectDataID;
    }

    public int getSelectDataChildID() {
        return mSelectDataChildID;
    }

    public void showFocusRectF(RectF rect) {
        this.mFocusRect = rect == null ? null : new RectF(rect);
    }

    public Paint getFocusPaint() {
        return mFocusPaint;
    }

    public ToolTip getToolTip() {
        return mToolTip;
    }
}
