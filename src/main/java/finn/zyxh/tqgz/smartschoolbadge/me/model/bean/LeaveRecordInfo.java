/*
 * Holds one leave record as strings, with getters only, including who applied, who approved, and
 * the approval state and result codes.
 */
package finn.zyxh.tqgz.smartschoolbadge.me.model.bean;

/**
 * 请假记录（approvalState "1" 已处理；approvalResult "1" 通过，"2" 驳回）
 */
public class LeaveRecordInfo {
    private String leaveType;
    private String startTime;
    private String endTime;
    /**
     * dateTime and datetime differ only in letter case. They are two separate fields with two
     * getters, and JSON keys are case sensitive.
     */
    private String dateTime;
    private String datetime;
    private String userName;
    private String teaName;
    private String leaveReason;
    /**
     * Both codes are strings, so compare them with equals("1"), not ==.
     */
    private String approvalState;
    private String approvalResult;

    public String getLeaveType() {
        return leaveType;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getDatetime() {
        return datetime;
    }

    public String getUserName() {
        return userName;
    }

    public String getTeaName() {
        return teaName;
    }

    public String getLeaveReason() {
        return leaveReason;
    }

    public String getApprovalState() {
        return approvalState;
    }

    public String getApprovalResult() {
        return approvalResult;
    }
}
