/*
 * Holds one do-not-disturb period and its week as two strings. Unlike DontDisturbInfoItem, the
 * period is a single value rather than separate start and end times.
 */
package finn.zyxh.tqgz.smartschoolbadge.me.ui.bean;

public class DontDisturbInfoQes {
    // 勿扰时间段
    private String disturbTime;
    // 勿扰星期
    private String disturbWeek;

    public DontDisturbInfoQes(String disturbTime, String disturbWeek) {
        this.disturbTime = disturbTime;
        this.disturbWeek = disturbWeek;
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
