/*
 * Holds one day's step count as a long, with a getter and a setter.
 */
package finn.zyxh.tqgz.smartschoolbadge.me.model.bean;

/**
 * 一天的步数
 */
public class StepCountInfo {
    private long footSize;

    public long getFootSize() {
        return footSize;
    }

    public void setFootSize(long footSize) {
        this.footSize = footSize;
    }
}
