/*
 * Holds one do-not-disturb setting: an int id plus a time and a weekday value, both stored as
 * unparsed strings.
 */
package finn.zyxh.tqgz.smartschoolbadge.me.model.bean;

public class DontDisturbInfo {   //免打扰
    /**
     * Primitive int, so it reads 0 until it is set.
     */
    private int did;
    private String disturbTime;
    private String disturbWeek;

    public void setDid(int did) {
        this.did = did;
    }

    public int getDid() {
        return did;
    }

    public void setDisturbTime(String disturbTime) {
        this.disturbTime = disturbTime;
    }

    public String getDisturbTime() {
        return disturbTime;
    }

    public void setDisturbWeek(String disturbWeek) {
        this.disturbWeek = disturbWeek;
    }

    public String getDisturbWeek() {
        return disturbWeek;
    }

}
