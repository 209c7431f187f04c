/*
 * Holds one timetable cell: the period number, its two time strings and the subject.
 */
package finn.zyxh.tqgz.smartschoolbadge.message.model.bean;

import java.io.Serializable;

public class ScheduleInfo implements Serializable {

    /**
     * A primitive int, so a missing period number reads as 0.
     */
    private int scheduleNum;
    private String scheduleTime;
    private String schedendTime;
    private String subject;

    public int getScheduleNum() {
        return scheduleNum;
    }

    public void setScheduleNum(int scheduleNum) {
        this.scheduleNum = scheduleNum;
    }

    public String getScheduleTime() {
        return scheduleTime;
    }

    public void setScheduleTime(String scheduleTime) {
        this.scheduleTime = scheduleTime;
    }

    public String getSchedendTime() {
        return schedendTime;
    }

    public void setSchedendTime(String schedendTime) {
        this.schedendTime = schedendTime;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }
}
