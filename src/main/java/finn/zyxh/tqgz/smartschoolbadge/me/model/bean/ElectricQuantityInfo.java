/*
 * Holds a device's status fields as strings, with getters only. Nothing here parses the battery
 * level or the times, so callers must convert them as needed.
 */
package finn.zyxh.tqgz.smartschoolbadge.me.model.bean;

/**
 * 设备状态：电量、激活时间（datetime）、更新时间、家庭Wi-Fi、IMEI
 */
public class ElectricQuantityInfo {
    private String electricQuantity;
    private String datetime;
    private String updateTime;
    private String localMac;
    private String deviceId;

    public String getElectricQuantity() {
        return electricQuantity;
    }

    public String getDatetime() {
        return datetime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getLocalMac() {
        return localMac;
    }

    public String getDeviceId() {
        return deviceId;
    }
}
