/*
 * Converts degree-minute coordinate strings into decimal degrees for an AMap LatLng; a non-numeric
 * string throws NumberFormatException.
 */
package finn.zyxh.tqgz.smartschoolbadge.utils;

import com.amap.api.maps.model.LatLng;

/**
 * 坐标转换
 */
public class CoordinateUtil {

    /**
     * GPS 原始坐标（度分格式 ddmm.mmmm / dddmm.mmmm）转成 WGS-84 十进制度
     */
    public static LatLng transformFromGPSToWGS(String latitude, String longitude) {
        return new LatLng(toDegrees(Double.parseDouble(latitude)), toDegrees(Double.parseDouble(longitude)));
    }

    private static double toDegrees(double value) {
        double degrees = (int) (value / 100);
        // Example: 3014.1234 splits into 30 degrees and 14.1234 minutes, giving 30 + 14.1234 / 60
        // ≈ 30.23539.
        double minutes = value - degrees * 100;
        return degrees + minutes / 60;
    }
}
