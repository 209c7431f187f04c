/*
 * Holds the data for one row of the message page: icon, title, content, time, a new-message flag,
 * and the device, school, student and class it refers to, plus an optional url. Everything comes
 * in through the constructors, and the setters let a row be updated in place.
 */
package finn.zyxh.tqgz.smartschoolbadge.home.model.bean;

/**
 * 消息页的菜单项
 */
public class MdlMessageMenu {

    private int iconRes;
    private String title;
    private String content;
    private String time;
    private boolean hasNewMsg;
    private String did;
    private String url;
    private String schoolName;
    private String msg;
    /**
     * studentId is a String here, unlike the long used in MdlGetDevice and HealthReporInfo.
     */
    private String studentId;
    private String className;

    /**
     * This form has no url parameter and passes an empty string for it. Rows built this way start
     * with an empty url rather than null, unlike MdlSchoolMenu rows, whose url, studentId and
     * className are null.
     */
    public MdlMessageMenu(int iconRes, String title, String content, String time, boolean hasNewMsg, String did,
                          String schoolName, String msg, String studentId, String className) {
        this(iconRes, title, content, time, hasNewMsg, did, "", schoolName, msg, studentId, className);
    }

    /**
     * Most parameters are Strings in a fixed order, with url sitting between did and schoolName,
     * so a swapped argument still compiles; check the order against this signature.
     */
    public MdlMessageMenu(int iconRes, String title, String content, String time, boolean hasNewMsg, String did,
                          String url, String schoolName, String msg, String studentId, String className) {
        this.iconRes = iconRes;
        this.title = title;
        this.content = content;
        this.time = time;
        this.hasNewMsg = hasNewMsg;
        this.did = did;
        this.url = url;
        this.schoolName = schoolName;
        this.msg = msg;
        this.studentId = studentId;
        this.className = className;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean isHasNewMsg() {
        return hasNewMsg;
    }

    public void setHasNewMsg(boolean hasNewMsg) {
        this.hasNewMsg = hasNewMsg;
    }

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

}
