// Stand-in for Baidu panorama SDK's Point (SDK not served): x = longitude, y = latitude.
package com.baidu.lbsapi.tools;

public class Point {

    public double x;
    public double y;

    public Point(double x, double y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public String toString() {
        return "Point{x=" + x + ", y=" + y + '}';
    }
}
