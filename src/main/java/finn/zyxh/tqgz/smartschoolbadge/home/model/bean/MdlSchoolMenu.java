package finn.zyxh.tqgz.smartschoolbadge.home.model.bean;

/**
 * 学校消息页的菜单项
 */
public class MdlSchoolMenu {

    private int iconRes;
    private String title;
    private String content;
    private String time;
    private boolean hasNewMsg;
    private String did;
    private String url;
    private String schoolName;
    private String msg;

    public MdlSchoolMenu(int iconRes, String title, String content, String time, boolean hasNewMsg, String did,
                         String schoolName, String msg) {
        this.iconRes = iconRes;
        this.title = title;
        this.content = content;
        this.time = time;
        this.hasNewMsg = hasNewMsg;
        this.did = did;
        this.schoolName = schoolName;
        this.msg = msg;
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

}
