/*
 * Holds one attendance record: a day, arrival and leave times, and a punch date, all as strings,
 * plus a long id. The accessors only read or write fields, and nothing parses or checks the times.
 */
package finn.zyxh.tqgz.smartschoolbadge.me.model.bean;

public class AttendanceDetailInfo {
    private String day;
    private String goSchoolTime;
    /**
     * Primitive long, so it reads 0 until it is set.
     */
    private long id;
    private String leaveSchoolTime;
    private String punchDate;

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getGoSchoolTime() {
        return goSchoolTime;
    }

    public void setGoSchoolTime(String goSchoolTime) {
        this.goSchoolTime = goSchoolTime;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getLeaveSchoolTime() {
        return leaveSchoolTime;
    }

    public void setLeaveSchoolTime(String leaveSchoolTime) {
        this.leaveSchoolTime = leaveSchoolTime;
    }

    public String getPunchDate() {
        return punchDate;
    }

    public void setPunchDate(String punchDate) {
        this.punchDate = punchDate;
    }
}
