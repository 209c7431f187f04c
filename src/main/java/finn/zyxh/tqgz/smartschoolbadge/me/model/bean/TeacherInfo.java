/*
 * Holds the approving teacher's id, as a long, and name, with getters only.
 */
package finn.zyxh.tqgz.smartschoolbadge.me.model.bean;

/**
 * 请假审核老师
 */
public class TeacherInfo {
    private long teacherId;
    private String name;

    public long getTeacherId() {
        return teacherId;
    }

    public String getName() {
        return name;
    }
}
