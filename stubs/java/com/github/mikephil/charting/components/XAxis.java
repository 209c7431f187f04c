// Stand-in for MPAndroidChart 2.x's XAxis (library not served).
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    public enum XAxisPosition {
        TOP, BOTTOM
    }

    private XAxisPosition mPosition = XAxisPosition.TOP;
    private boolean mAvoidFirstLastClipping;
    private int mSpaceBetweenLabels = 4;

    public void setPosition(XAxisPosition position) {
        this.mPosition = position;
    }

    public XAxisPosition getPosition() {
        return mPosition;
    }

    public void setAvoidFirstLastClipping(boolean enabled) {
        this.mAvoidFirstLastClipping = enabled;
    }

    /** Number of x labels skipped between two drawn ones. */
    public void setSpaceBetweenLabels(int characters) {
        this.mSpaceBetweenLabels = characters;
    }

    public int getSpaceBetweenLabels() {
        return mSpaceBetweenLabels;
    }
}
