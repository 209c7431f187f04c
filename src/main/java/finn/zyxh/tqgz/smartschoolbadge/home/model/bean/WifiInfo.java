/*
 * Parcelable record of one Wi-Fi network, identified by SSID and BSSID, with a checked flag so it
 * can be passed between Android components.
 */
package finn.zyxh.tqgz.smartschoolbadge.home.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class WifiInfo implements Parcelable {
    private String SSID;
    private String BSSID;
    private boolean isCheck;

    /**
     * Takes BSSID first and SSID second, the reverse of the field declaration order.
     */
    public WifiInfo(String BSSID, String SSID, boolean isCheck) {
        this.BSSID = BSSID;
        this.SSID = SSID;
        this.isCheck = isCheck;
    }

    /**
     * Reads BSSID, SSID, then the flag byte, matching writeToParcel. Any nonzero byte gives true.
     */
    public WifiInfo(Parcel in) {
        BSSID = in.readString();
        SSID = in.readString();
        isCheck = in.readByte() != 0;
    }

    public static final Creator<WifiInfo> CREATOR = new Creator<WifiInfo>() {
        @Override
        public WifiInfo createFromParcel(Parcel in) {
            return new WifiInfo(in);
        }

        @Override
        public WifiInfo[] newArray(int size) {
            return new WifiInfo[size];
        }
    };

    public static Creator<WifiInfo> getCREATOR() {
        return CREATOR;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }


    /**
     * getBBSSID and setBBSSID read and write the BSSID field despite the doubled letter.
     */
    public String getBBSSID() {
        return BSSID;
    }

    public void setBBSSID(String BBSSID) {
        this.BSSID = BBSSID;
    }

    public String getSSID() {
        return SSID;
    }

    public void setSSID(String SSID) {
        this.SSID = SSID;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order must stay in step with the Parcel constructor.
        dest.writeString(BSSID);
        dest.writeString(SSID);
        dest.writeByte((byte) (isCheck ? 1 : 0));
    }
}
