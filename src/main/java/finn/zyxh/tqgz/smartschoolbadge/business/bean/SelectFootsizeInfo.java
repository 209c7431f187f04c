/*
 * Serializable holder for one day's step count; it stays 0 until set.
 */
package finn.zyxh.tqgz.smartschoolbadge.business.bean;

import java.io.Serializable;

/**
 * 当天步数
 */
public class SelectFootsizeInfo implements Serializable {

    private int footSize;

    public int getFootSize() {
        return footSize;
    }

    public void setFootSize(int footSize) {
        this.footSize = footSize;
    }
}
