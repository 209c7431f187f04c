/*
 * Holds one notice: title, content text, publish time and an image reference, all kept as strings
 * as received.
 */
package finn.zyxh.tqgz.smartschoolbadge.message.model.bean;

import java.io.Serializable;

public class NoticeInfo implements Serializable {

    private String jobTitle;
    private String publishContent;
    private String publishTime;
    /**
     * The image reference is stored as given, without any check.
     */
    private String jobimage;

    public String getJobTitle() {
        return jobTitle;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public String getPublishContent() {
        return publishContent;
    }

    public void setPublishContent(String publishContent) {
        this.publishContent = publishContent;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public String getJobimage() {
        return jobimage;
    }

    public void setJobimage(String jobimage) {
        this.jobimage = jobimage;
    }
}
