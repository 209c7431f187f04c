// Stand-in for MPAndroidChart 2.x's LineData (library not served): the x labels and the line.
package com.github.mikephil.charting.data;

import java.util.List;

public class LineData {

    private final List<String> mXVals;
    private final LineDataSet mDataSet;

    public LineData(List<String> xVals, LineDataSet dataSet) {
        this.mXVals = xVals;
        this.mDataSet = dataSet;
    }

    public List<String> getXVals() {
        return mXVals;
    }

    public LineDataSet getDataSet() {
        return mDataSet;
    }
}
