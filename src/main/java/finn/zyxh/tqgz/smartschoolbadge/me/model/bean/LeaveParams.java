/*
 * Mutable holder for a leave request. It is filled through setters and read field by field by
 * LeaveModel.pleaseLeave, which sends each value under a key of the same name.
 */
package finn.zyxh.tqgz.smartschoolbadge.me.model.bean;

/**
 * 请假申请参数
 */
public class LeaveParams {
    private String leaveType;
    /**
     * The approver id is a string here, while TeacherInfo, returned by LeaveModel.queryTeacher,
     * holds teacherId as a long.
     */
    private String approvalId;
    /**
     * Start and end times are plain strings; no format or ordering check happens here or in
     * LeaveModel.
     */
    private String startTime;
    private String endTime;
    private String leaveReason;
    private String studentId;
    private String userId;

    public String getLeaveType() {
        return leaveType;
    }

    public void setLeaveType(String leaveType) {
        this.leaveType = leaveType;
    }

    public String getApprovalId() {
        return approvalId;
    }

    public void setApprovalId(String approvalId) {
        this.approvalId = approvalId;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getLeaveReason() {
        return leaveReason;
    }

    public void setLeaveReason(String leaveReason) {
        this.leaveReason = leaveReason;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
