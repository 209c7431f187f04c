/*
 * Collects one student's attendance: a list of per-day AttendanceDetailInfo records, four long day
 * counters, a punch date, and the student's id and name. The accessors read and write fields
 * directly, so the list a getter returns is the stored list itself.
 */
package finn.zyxh.tqgz.smartschoolbadge.me.model.bean;

import java.util.List;

public class AttendanceInfo {

    /**
     * Null until it is set, so callers that iterate over it need to check for null first.
     */
    private List<AttendanceDetailInfo> attendanceVots;

    /**
     * The counters are primitives, so each one reads 0, never null, until it is set.
     */
    private long earlyCountDay;
    private long goSchoolDay;
    private long lateCountDay;
    private long leavCountDay;

    /**
     * Kept as a raw string; no date format is enforced here.
     */
    private String punchDate;
    /**
     * Reads 0 until it is set.
     */
    private long studentId;
    private String studentName;

    public List<AttendanceDetailInfo> getAttendanceVots() {
        return attendanceVots;
    }

    public void setAttendanceVots(List<AttendanceDetailInfo> attendanceVots) {
        this.attendanceVots = attendanceVots;
    }

    public long getEarlyCountDay() {
        return earlyCountDay;
    }

    public void setEarlyCountDay(long earlyCountDay) {
        this.earlyCountDay = earlyCountDay;
    }

    public long getGoSchoolDay() {
        return goSchoolDay;
    }

    public void setGoSchoolDay(long goSchoolDay) {
        this.goSchoolDay = goSchoolDay;
    }

    public long getLateCountDay() {
        return lateCountDay;
    }

    public void setLateCountDay(long lateCountDay) {
        this.lateCountDay = lateCountDay;
    }

    public long getLeavCountDay() {
        return leavCountDay;
    }

    public void setLeavCountDay(long leavCountDay) {
        this.leavCountDay = leavCountDay;
    }

    public String getPunchDate() {
        return punchDate;
    }

    public void setPunchDate(String punchDate) {
        this.punchDate = punchDate;
    }

    public long getStudentId() {
        return studentId;
    }

    public void setStudentId(long studentId) {
        this.studentId = studentId;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }
}
