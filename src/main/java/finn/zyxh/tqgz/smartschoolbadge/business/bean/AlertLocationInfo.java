/*
 * Serializable bean with the latitude, longitude and time of an alert, all kept as strings; it is
 * the result type AlertLocationModel asks for.
 */
package finn.zyxh.tqgz.smartschoolbadge.business.bean;

import java.io.Serializable;

/**
 * 警示发生时的定位
 */
public class AlertLocationInfo implements Serializable {

    /**
     * Stored as text, so callers must parse it before using it as a coordinate.
     */
    private String latitude;
    private String longitude;
    private String dateTime;

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }
}
