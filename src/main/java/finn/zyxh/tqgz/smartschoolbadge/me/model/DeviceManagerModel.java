/*
 * Builds device-management requests against one Retrofit service: unbinding a user from a device,
 * reading the device status and shutting the device down remotely. Each method puts its arguments
 * into a new JSON object, wraps it with the inherited body helper and passes the call and listener
 * to the inherited call helper. Results reach the listener, not a return value.
 */
package finn.zyxh.tqgz.smartschoolbadge.me.model;

import finn.sunday.common.http.ResponseListener;
import finn.sunday.common.mvp.ModelImpl;
import finn.zyxh.tqgz.smartschoolbadge.me.model.bean.ElectricQuantityInfo;
import finn.zyxh.tqgz.smartschoolbadge.me.model.request.DeviceManagerService;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceManagerModel extends ModelImpl {

    /**
     * 解除绑定
     */
    public void deleteDevice(String did, long userId, final ResponseListener<String> listener) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("did", did);
            // userId is a long here, so it is sent as a JSON number, for example 42 rather than
            // "42".
            jsonObject.put("userId", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        call(createRetorfitService(DeviceManagerService.class).deleteDevice(jsonBody(jsonObject)), listener);
    }

    /**
     * 设备状态：电量、激活时间、更新时间、IMEI、家庭Wi-Fi
     */
    public void getElectricQuantity(String did, final ResponseListener<ElectricQuantityInfo> listener) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("did", did);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        call(createRetorfitService(DeviceManagerService.class).getElectricQuantity(jsonBody(jsonObject)), listener);
    }

    /**
     * 远程关机
     */
    public void remoteShutDown(String did, final ResponseListener<String> listener) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("did", did);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        call(createRetorfitService(DeviceManagerService.class).remoteShutDown(jsonBody(jsonObject)), listener);
    }
}
