// Stand-in for XCL-Charts' DataAxis (library not served): the value axis: range and tick step.
package org.xclcharts.renderer.axis;

public class DataAxis extends Axis {

    private double mAxisMax = 100;
    private double mAxisMin = 0;
    private double mAxisSteps = 10;

    public void setAxisMax(double max) {
        this.mAxisMax = max;
    }

    public double getAxisMax() {
        return mAxisMax;
    }

    public void setAxisMin(double min) {
        this.mAxisMin = min;
    }

    public double getAxisMin() {
        return mAxisMin;
    }

    public void setAxisSteps(double steps) {
        this.mAxisSteps = steps;
    }

    public double getAxisSteps() {
        return mAxisSteps;
    }
}
