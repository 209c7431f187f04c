/*
 * Holds one circular fence for a device: the centre latitude, longitude and radius, all kept as
 * text, plus an id and an ative value stored as a String.
 */
package finn.zyxh.tqgz.smartschoolbadge.home.model.bean;

/**
 * 旧版圆形围栏
 */
public class FenceInfo {

    private long id;
    private String did;
    /**
     * Coordinates and radius stay strings exactly as set, so anything that draws the circle must
     * parse them and handle null or non-numeric text.
     */
    private String latitudes;
    private String longitudes;
    private String radius;
    private String ative;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public String getLatitudes() {
        return latitudes;
    }

    public void setLatitudes(String latitudes) {
        this.latitudes = latitudes;
    }

    public String getLongitudes() {
        return longitudes;
    }

    public void setLongitudes(String longitudes) {
        this.longitudes = longitudes;
    }

    public String getRadius() {
        return radius;
    }

    public void setRadius(String radius) {
        this.radius = radius;
    }

    public String getAtive() {
        return ative;
    }

    public void setAtive(String ative) {
        this.ative = ative;
    }

}
