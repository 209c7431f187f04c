/*
 * Checks whether the Baidu, Gaode or Tencent map app is installed, and hands a driving route to
 * one of them through that app's URI scheme. Each openXxxNavi method builds a query string from
 * the start and destination coordinates and names. Blank names are filled in through name(), and
 * the finished string goes to open(), which sends the intent only to the matching package
 * constant. A start of exactly (0, 0) means no start point is sent, so the map app chooses one
 * itself. Tencent is the exception: it is told CurrentLocation.
 */
package finn.zyxh.tqgz.smartschoolbadge.home.ui.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import finn.zyxh.tqgz.smartschoolbadge.app.SSApplication;

/**
 * 外部地图导航：判断百度、高德、腾讯地图是否安装，并打开它们的路线规划。
 * 坐标为高德（GCJ-02）坐标；起点纬度和经度都为 0 时以手机当前位置为起点。
 */
public class MapUtil {
    /**
     * Each package name serves two purposes: it is the key for the install check in isInstalled
     * and the explicit target in open. Changing one here changes both.
     */
    public static final String PN_BAIDU_MAP = "com.baidu.BaiduMap";
    public static final String PN_GAODE_MAP = "com.autonavi.minimap";
    public static final String PN_TENCENT_MAP = "com.tencent.map";

    public static boolean isBaiduMapInstalled() {
        return isInstalled(PN_BAIDU_MAP);
    }

    public static boolean isGdMapInstalled() {
        return isInstalled(PN_GAODE_MAP);
    }

    public static boolean isTencentMapInstalled() {
        return isInstalled(PN_TENCENT_MAP);
    }

    /**
     * Uses the application context from SSApplication, not a caller's context. getPackageInfo
     * throws NameNotFoundException for an absent package, and that exception becomes false.
     */
    private static boolean isInstalled(String packageName) {
        try {
            SSApplication.getContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 百度地图驾车导航
     */
    public static void openBaiDuNavi(Context context, double slat, double slon, String sname, double dlat, double dlon, String dname) {
        StringBuilder uri = new StringBuilder("baidumap://map/direction?");
        // The origin is left out only when both values are zero. A start of (0, 113.3) still sends
        // an origin, because one non-zero coordinate passes the test.
        if (slat != 0 || slon != 0) {
            uri.append("origin=latlng:").append(slat).append(",").append(slon)
                    .append("|name:").append(Uri.encode(name(sname, "起点"))).append("&");
        }
        // coord_type=gcj02 marks the coordinates as GCJ-02. With no start and dname null, the tail
        // reads destination=latlng:23.1,113.3|name: followed by the encoded 终点.
        uri.append("destination=latlng:").append(dlat).append(",").append(dlon)
                .append("|name:").append(Uri.encode(name(dname, "终点")))
                .append("&coord_type=gcj02&mode=driving&src=").append(context.getPackageName());
        open(context, PN_BAIDU_MAP, uri.toString());
    }

    /**
     * 高德地图驾车导航
     */
    public static void openGaoDeNavi(Context context, double slat, double slon, String sname, double dlat, double dlon, String dname) {
        // The package name goes in first as sourceApplication, so every later parameter begins
        // with &.
        StringBuilder uri = new StringBuilder("amapuri://route/plan/?sourceApplication=")
                .append(context.getPackageName());
        if (slat != 0 || slon != 0) {
            uri.append("&slat=").append(slat).append("&slon=").append(slon)
                    .append("&sname=").append(Uri.encode(name(sname, "起点")));
        }
        uri.append("&dlat=").append(dlat).append("&dlon=").append(dlon)
                .append("&dname=").append(Uri.encode(name(dname, "终点")))
                .append("&dev=0&t=0");
        open(context, PN_GAODE_MAP, uri.toString());
    }

    /**
     * 腾讯地图驾车导航
     */
    public static void openTencentNavi(Context context, double slat, double slon, String sname, double dlat, double dlon, String dname) {
        StringBuilder uri = new StringBuilder("qqmap://map/routeplan?type=drive");
        if (slat != 0 || slon != 0) {
            uri.append("&from=").append(Uri.encode(name(sname, "起点")))
                    .append("&fromcoord=").append(slat).append(",").append(slon);
        } else {
            // Baidu and Gaode simply omit the origin, but Tencent gets an explicit from label 我的位置
            // and fromcoord=CurrentLocation.
            uri.append("&from=").append(Uri.encode("我的位置")).append("&fromcoord=CurrentLocation");
        }
        uri.append("&to=").append(Uri.encode(name(dname, "终点")))
                .append("&tocoord=").append(dlat).append(",").append(dlon)
                .append("&referer=").append(context.getPackageName());
        open(context, PN_TENCENT_MAP, uri.toString());
    }

    /**
     * Only null or empty counts as missing; a name made of spaces is sent as it is.
     */
    private static String name(String name, String def) {
        return name == null || name.length() == 0 ? def : name;
    }

    /**
     * setPackage sends the intent only to that app. If the app is absent, startActivity throws
     * ActivityNotFoundException, so check the matching isXxxInstalled first. No
     * FLAG_ACTIVITY_NEW_TASK is added, so context should be an Activity.
     */
    private static void open(Context context, String packageName, String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.setPackage(packageName);
        context.startActivity(intent);
    }
}
