/*
 * Holds one entry made of a date-time string and locacount, both kept as strings as received.
 */
package finn.zyxh.tqgz.smartschoolbadge.message.model.bean;

import java.io.Serializable;

public class SystemInfo implements Serializable {

    private String dateTime;
    private String locacount;

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getLocacount() {
        return locacount;
    }

    public void setLocacount(String locacount) {
        this.locacount = locacount;
    }
}
