/*
 * Holds one do-not-disturb entry as plain data: an int id plus start time, end time and week, all
 * kept as strings exactly as given, with no parsing or checks.
 */
package finn.zyxh.tqgz.smartschoolbadge.me.ui.bean;

public class DontDisturbInfoItem {
    /**
     * Plain int id; no range or uniqueness check is made on it here.
     */
    private int did;
    // 勿扰开始时间
    private String disturbStartTime;
    // 勿扰结束时间
    private String disturbEndTime;
    // 勿扰星期
    private String disturbWeek;


    public DontDisturbInfoItem(int did, String disturbStartTime, String disturbEndTime, String disturbWeek) {
        this.did = did;
        this.disturbStartTime = disturbStartTime;
        this.disturbEndTime = disturbEndTime;
        this.disturbWeek = disturbWeek;
    }

    public int getDid() {
        return did;
    }

    public void setDid(int did) {
        this.did = did;
    }

    public String getDisturbStartTime() {
        return disturbStartTime;
    }

    public void setDisturbStartTime(String disturbStartTime) {
        this.disturbStartTime = disturbStartTime;
    }

    public String getDisturbEndTime() {
        return disturbEndTime;
    }

    public void setDisturbEndTime(String disturbEndTime) {
        this.disturbEndTime = disturbEndTime;
    }

    public String getDisturbWeek() {
        return disturbWeek;
    }

    public void setDisturbWeek(String disturbWeek) {
        this.disturbWeek = disturbWeek;
    }

}
