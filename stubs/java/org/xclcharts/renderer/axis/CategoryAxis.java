// Stand-in for XCL-Charts' CategoryAxis (library not served): the axis of the bar categories.
package org.xclcharts.renderer.axis;

public class CategoryAxis extends Axis {
}
