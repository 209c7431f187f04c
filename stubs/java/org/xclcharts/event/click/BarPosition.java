// Stand-in for XCL-Charts' BarPosition (library not served): where one bar was laid out: record
// number, series index (data ID), category index (child ID) and its rectangle.
package org.xclcharts.event.click;

import android.graphics.RectF;

public class BarPosition {

    private final int mRecordID;
    private final int mDataID;
    private final int mDataChildID;
    private final RectF mRectF;

    public BarPosition(int recordID, int dataID, int dataChildID, RectF rectF) {
        this.mRecordID = recordID;
        this.mDataID = dataID;
        this.mDataChildID = dataChildID;
        this.mRectF = rectF;
    }

    public int getRecordID() {
        return mRecordID;
    }

    public int getDataID() {
        return mDataID;
    }

    public int getDataChildID() {
        return mDataChildID;
    }

    public RectF getRectF() {
        return mRectF;
    }
}
