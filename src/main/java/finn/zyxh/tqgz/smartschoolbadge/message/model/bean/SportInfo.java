/*
 * Holds one day's step count together with the date and time it was last updated.
 */
package finn.zyxh.tqgz.smartschoolbadge.message.model.bean;

import java.io.Serializable;

public class SportInfo implements Serializable {

    /**
     * A long, so a missing count reads as 0; the date and time stay strings.
     */
    private long footSize;
    private String updateDate;
    private String updateTime;

    public long getFootSize() {
        return footSize;
    }

    public void setFootSize(long footSize) {
        this.footSize = footSize;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
