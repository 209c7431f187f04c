/*
 * Reads and sets a device's location mode through the device-management Retrofit service. Each
 * call builds a JSON body and hands it, with the listener, to the inherited call helper.
 */
package finn.zyxh.tqgz.smartschoolbadge.me.model;

import finn.sunday.common.http.ResponseListener;
import finn.sunday.common.mvp.ModelImpl;
import finn.zyxh.tqgz.smartschoolbadge.home.model.bean.LocationModelInfo;
import finn.zyxh.tqgz.smartschoolbadge.me.model.request.DeviceManagerService;

import org.json.JSONException;
import org.json.JSONObject;

public class LocationModelModel extends ModelImpl {

    /**
     * 设备当前的定位模式
     */
    public void getLocationModel(long did, final ResponseListener<LocationModelInfo> listener) {
        JSONObject jsonObject = new JSONObject();
        try {
            // did is a long here but a String in updateLocationModel, so the same device goes out
            // as 12 here and as "12" there.
            jsonObject.put("did", did);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        call(createRetorfitService(DeviceManagerService.class).getLocationModel(jsonBody(jsonObject)), listener);
    }

    /**
     * 设置定位模式：1 普通，2 紧急，3 省电
     */
    public void updateLocationModel(String did, int state, final ResponseListener<String> listener) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("did", did);
            // state is not range-checked, so any int is sent as is.
            jsonObject.put("state", state);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        call(createRetorfitService(DeviceManagerService.class).updateLocationModel(jsonBody(jsonObject)), listener);
    }
}
