// Stand-in for XCL-Charts' XEnum (library not served): the option values the app picks.
package org.xclcharts.renderer;

public class XEnum {

    public enum Direction {
        VERTICAL
    }

    public enum AxisLocation {
        LEFT
    }

    public enum BarCenterStyle {
        TICKMARKS
    }

    public enum DyInfoStyle {
        RECT, CIRCLE
    }
}
