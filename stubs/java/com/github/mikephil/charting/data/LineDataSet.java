// Stand-in for MPAndroidChart 2.x's LineDataSet (library not served): the entries of one line.
package com.github.mikephil.charting.data;

import java.util.List;

public class LineDataSet {

    public enum Mode {
        LINEAR, CUBIC_BEZIER
    }

    private final List<Entry> mEntries;
    private final String mLabel;
    private Mode mMode = Mode.LINEAR;
    private float mCubicIntensity = 0.2f;

    public LineDataSet(List<Entry> entries, String label) {
        this.mEntries = entries;
        this.mLabel = label;
    }

    public List<Entry> getEntries() {
        return mEntries;
    }

    /**
     * The mode is only stored; this stub's LineChart always draws straight segments.
     */
    public void setMode(Mode mode) {
        this.mMode = mode;
    }

    public void setCubicIntensity(float intensity) {
        this.mCubicIntensity = Math.max(0.05f, Math.min(1f, intensity));
    }
}
