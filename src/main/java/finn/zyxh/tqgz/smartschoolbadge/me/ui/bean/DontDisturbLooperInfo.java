/*
 * Holds one device's do-not-disturb settings: two int ids, a period and a week as strings, a
 * sequence number and a stop value. There is no constructor, so every field starts at 0 or null
 * and is filled one setter at a time.
 */
package finn.zyxh.tqgz.smartschoolbadge.me.ui.bean;

public class DontDisturbLooperInfo {
    /**
     * Separate from did; the two ints are set and read independently.
     */
    private int disturbId;
    // 设备 id
    private String deviceId;
    // 勿扰id
    private int did;
    // 勿扰时间
    private String disturbTime;
    // 勿扰星期
    private String disturbWeek;
    /**
     * Stored and returned exactly as given; nothing in this class orders entries by it.
     */
    private int disturbSequence;
    // 勿扰停止
    private int disturbStop;

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDid(int did) {
        this.did = did;
    }

    public int getDid() {
        return did;
    }

    public void setDisturbId(int disturbId) {
        this.disturbId = disturbId;
    }

    public int getDisturbId() {
        return disturbId;
    }

    public void setDisturbSequence(int disturbSequence) {
        this.disturbSequence = disturbSequence;
    }

    public int getDisturbSequence() {
        return disturbSequence;
    }

    public void setDisturbStop(int disturbStop) {
        this.disturbStop = disturbStop;
    }

    public int getDisturbStop() {
        return disturbStop;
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
