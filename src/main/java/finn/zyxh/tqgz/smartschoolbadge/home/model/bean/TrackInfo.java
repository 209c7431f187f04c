/*
 * Holds one track point with latitude, longitude and time all as strings, and implements
 * Parcelable so points can be passed between Android components.
 */
package finn.zyxh.tqgz.smartschoolbadge.home.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 轨迹点，online 为上报时间 yyyy-MM-dd HH:mm:ss
 */
public class TrackInfo implements Parcelable {

    private String latitude;
    private String longitude;
    private String online;

    public TrackInfo() {
    }

    /**
     * Reads the three strings in the same order writeToParcel writes them. Adding a field means
     * changing both in step, or values land in the wrong fields.
     */
    protected TrackInfo(Parcel in) {
        latitude = in.readString();
        longitude = in.readString();
        online = in.readString();
    }

    /**
     * Android uses this static CREATOR to rebuild instances and arrays when unparcelling.
     */
    public static final Creator<TrackInfo> CREATOR = new Creator<TrackInfo>() {
        @Override
        public TrackInfo createFromParcel(Parcel in) {
            return new TrackInfo(in);
        }

        @Override
        public TrackInfo[] newArray(int size) {
            return new TrackInfo[size];
        }
    };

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

    public String getOnline() {
        return online;
    }

    public void setOnline(String online) {
        this.online = online;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so this returns 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(latitude);
        dest.writeString(longitude);
        dest.writeString(online);
    }

}
