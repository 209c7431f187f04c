/*
 * Holds one track point in numeric form, with double coordinates and a long time. TrackInfo's
 * three values are all strings, so they must be parsed to fill one of these.
 */
package finn.zyxh.tqgz.smartschoolbadge.home.model.bean;

/**
 * 纠偏用的轨迹点（online 为时间戳，毫秒）
 */
public class RectiTrackInfo {

    private double latitude;
    private double longitude;
    private long online;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public long getOnline() {
        return online;
    }

    public void setOnline(long online) {
        this.online = online;
    }

}
