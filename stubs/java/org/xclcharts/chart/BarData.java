// Stand-in for XCL-Charts' BarData (library not served): one series of bar values and its colour.
package org.xclcharts.chart;

import java.util.List;

public class BarData {

    private final String mKey;
    private final List<Double> mDataSet;
    private final int mColor;

    public BarData(String key, List<Double> dataSet, int color) {
        this.mKey = key;
        this.mDataSet = dataSet;
        this.mColor = color;
    }

    public String getKey() {
        return mKey;
    }

    public List<Double> getDataSet() {
        return mDataSet;
    }

    public int getColor() {
        return mColor;
    }
}
