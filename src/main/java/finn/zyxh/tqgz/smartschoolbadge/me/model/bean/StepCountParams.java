/*
 * Mutable query holder for a week of steps. StepCountModel sends updateDates as a JSON array, so
 * the list order is the order sent.
 */
package finn.zyxh.tqgz.smartschoolbadge.me.model.bean;

import java.util.List;

/**
 * 一周步数的查询参数：学生id和 7 个日期
 */
public class StepCountParams {
    private String studentId;
    private List<String> updateDates;

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public List<String> getUpdateDates() {
        return updateDates;
    }

    public void setUpdateDates(List<String> updateDates) {
        this.updateDates = updateDates;
    }
}
