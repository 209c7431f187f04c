/*
 * Pairs a device's did with its location mode; state stays 0 until set, which is none of the
 * listed modes.
 */
package finn.zyxh.tqgz.smartschoolbadge.home.model.bean;

/**
 * 定位模式 state：1 正常，2 紧急，3 省电
 */
public class LocationModelInfo {

    private String did;
    private int state;

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

}
