/*
 * Holds the timetable summary for a student's class: its id, title, publish time and school name.
 */
package finn.zyxh.tqgz.smartschoolbadge.message.model.bean;

import java.io.Serializable;

public class StudentInfo implements Serializable {

    /**
     * A primitive long, so a missing id reads as 0 rather than null.
     */
    private long id;
    private String title;
    private String publishTime;
    private String schoolName;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }
}
