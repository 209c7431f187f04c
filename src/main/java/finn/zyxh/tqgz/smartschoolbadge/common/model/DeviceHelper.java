/*
 * Holds the device, dynamic-message and SellateqInfo lists in one process-wide object so screens
 * can share them without reloading. Most members are plain getters and setters that hand out or
 * replace the live list references. The device list feeds getCurrentDev. When no device object has
 * been set, it picks the selected device from a position saved in the "childs" preferences, and it
 * returns null while the list is empty.
 */
package finn.zyxh.tqgz.smartschoolbadge.common.model;

import finn.sunday.common.cache.SharePerferenceHelper;
import finn.zyxh.tqgz.smartschoolbadge.business.bean.SellateqInfo;
import finn.zyxh.tqgz.smartschoolbadge.home.model.bean.MdlAddDevice;
import finn.zyxh.tqgz.smartschoolbadge.home.model.bean.MdlGetDevice;
import finn.zyxh.tqgz.smartschoolbadge.message.model.bean.DynamicInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:获取添加的设备
 */

public class DeviceHelper {
    private static DeviceHelper INSTANCE = null;
    private MdlAddDevice mdlDevice = new MdlAddDevice();
    private List<MdlGetDevice> devices = new ArrayList<>();
    private MdlGetDevice mdlGetDevice;
    private List<DynamicInfo> dynamicInfos = new ArrayList<>();
    private List<SellateqInfo> sellateqInfo  = new ArrayList<>();
    private List<SellateqInfo> sellateqInfoalert  = new ArrayList<>();

    public static DeviceHelper instance() {
        if (INSTANCE == null) {
            synchronized (UserHelper.class) {
                if (INSTANCE == null)
                    INSTANCE = new DeviceHelper();
            }
        }
        return INSTANCE;
    }

    private DeviceHelper() {
    }

    public List<SellateqInfo> getSellateqInfoalert() {
        return sellateqInfoalert;
    }

    public void setSellateqInfoalert(List<SellateqInfo> sellateqInfo) {
        this.sellateqInfoalert = sellateqInfo;
    }

    public List<DynamicInfo> getDynamicInfos() {
        return dynamicInfos;
    }

    public void setDynamicInfos(List<DynamicInfo> dynamicInfos) {
        this.dynamicInfos = dynamicInfos;
    }

    public List<SellateqInfo> getSellateqInfo() {
        return sellateqInfo;
    }

    public void setSellateqInfo(List<SellateqInfo> sellateqInfo) {
        this.sellateqInfo = sellateqInfo;
    }

    public MdlAddDevice getMdlDevice() {
        return mdlDevice;
    }

    public void setMdlDevice(MdlAddDevice mdlDevice) {
        this.mdlDevice = mdlDevice;
    }

    public List<MdlGetDevice> getDevices() {
        return devices;
    }

    /**
     * Empties the shared list in place, so any caller still holding the reference from getDevices
     * sees it empty too.
     */
    public void clearDevices() {
        if (devices != null && devices.size() > 0) {
            devices.clear();
        }
    }

    public boolean isDevsEmpty() {
        if (devices == null) return true;
        return devices.size() == 0;
    }

    /**
     * Example: with three devices and a saved child_selected of 2 this returns devices.get(2),
     * while a saved 5 or -1 is out of range and falls back to devices.get(0). The choice is worked
     * out again on each call and is not stored in mdlGetDevice.
     */
    public MdlGetDevice getCurrentDev() {
        if (isDevsEmpty())
            return null;
        if (mdlGetDevice == null) {
            //根据保存的SelectedPosition返回当前设备
            SharePerferenceHelper shareHelper = SharePerferenceHelper.createSharePerference("childs");
            int selectedPos = shareHelper.getInt("child_selected", 0);
            if (selectedPos >= 0 && selectedPos < devices.size()) {
                return devices.get(selectedPos);
            }
            return devices.get(0);
        }
        return mdlGetDevice;
    }

    /**
     * Null clears the current list in place rather than storing null, so this method never leaves
     * devices null. A non-null list is kept by reference, so later changes the caller makes to it
     * show up here.
     */
    public void setDevices(List<MdlGetDevice> devices) {
        if (devices == null) {
            this.devices.clear();
            return;
        }
        this.devices = devices;
    }
}
