/*
 * Holds one exam score row: title, subject, student and class names, a time, and the student's
 * score and the average score.
 */
package finn.zyxh.tqgz.smartschoolbadge.message.model.bean;

import java.io.Serializable;

public class GradeInfo implements Serializable {

    private String title;
    private String subject;
    private String studentName;
    private String className;
    private String fclassName;
    /**
     * Stored exactly as given; no date format is checked here.
     */
    private String sroTime;
    /**
     * Both scores are kept as strings, so they show exactly as the server sends them and must be
     * parsed before any arithmetic.
     */
    private String score;
    private String avgSocre;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getFclassName() {
        return fclassName;
    }

    public void setFclassName(String fclassName) {
        this.fclassName = fclassName;
    }

    public String getSroTime() {
        return sroTime;
    }

    public void setSroTime(String sroTime) {
        this.sroTime = sroTime;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getAvgSocre() {
        return avgSocre;
    }

    public void setAvgSocre(String avgSocre) {
        this.avgSocre = avgSocre;
    }
}
