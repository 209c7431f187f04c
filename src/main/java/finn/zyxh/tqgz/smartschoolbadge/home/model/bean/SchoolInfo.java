/*
 * Pairs a school's long id with its name; WearerModel takes the id as an int and MdlAddDevice as a
 * String.
 */
package finn.zyxh.tqgz.smartschoolbadge.home.model.bean;

/**
 * 地区下的学校
 */
public class SchoolInfo {

    private long schoolId;
    private String schoolName;

    public long getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(long schoolId) {
        this.schoolId = schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

}
