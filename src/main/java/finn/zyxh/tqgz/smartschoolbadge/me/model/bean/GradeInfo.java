/*
 * Holds one grade entry as four strings, with getters only. The score is not numeric here, so any
 * arithmetic needs parsing first.
 */
package finn.zyxh.tqgz.smartschoolbadge.me.model.bean;

/**
 * 成绩
 */
public class GradeInfo {
    private String title;
    private String schoolName;
    private String sroTime;
    private String score;

    public String getTitle() {
        return title;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getSroTime() {
        return sroTime;
    }

    public String getScore() {
        return score;
    }
}
