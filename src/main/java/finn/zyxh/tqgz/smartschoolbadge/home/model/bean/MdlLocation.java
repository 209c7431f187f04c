/*
 * Data holder for a device's reported position and status: coordinates, battery level, online
 * state and a wear setting.
 */
package finn.zyxh.tqgz.smartschoolbadge.home.model.bean;

public class MdlLocation {

    private String did;
    private int electricQuantity;
    /**
     * Typed as Number, so the value may be any numeric subclass; callers convert it themselves.
     */
    private Number id;
    /**
     * Coordinates are kept as Strings, and no parsing or range check happens here.
     */
    private String latitude;
    private String longitude;
    /**
     * Online state exists both as this String and as the int onlineType, and the two are set
     * separately.
     */
    private String online;
    private int onlineType;
    private int wearConfig;

    public int getWearConfig() {
        return wearConfig;
    }

    public void setWearConfig(int wearConfig) {
        this.wearConfig = wearConfig;
    }

    public int getOnlineType() {
        return onlineType;
    }

    public void setOnlineType(int onlineType) {
        this.onlineType = onlineType;
    }

    public int getElectricQuantity() {
        return electricQuantity;
    }

    public void setElectricQuantity(int electricQuantity) {
        this.electricQuantity = electricQuantity;
    }

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public Number getId() {
        return id;
    }

    public void setId(Number id) {
        this.id = id;
    }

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
    public String toString() {
        // Leaves out electricQuantity, onlineType and wearConfig.
        return "MdlLocation{" +
                "did='" + did + '\'' +
                ", id=" + id +
                ", latitude='" + latitude + '\'' +
                ", longitude='" + longitude + '\'' +
                ", online='" + online + '\'' +
                '}';
    }
}
