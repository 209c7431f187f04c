/*
 * Three lookups used when adding a device: whether a device id is already bound, the child regions
 * of a region, and the schools in a region. Each method puts its one argument into a JSON object
 * and turns it into a request body with the inherited jsonBody. It then passes the
 * AddDeviceService Observable and the listener to the inherited call, which delivers the typed
 * result.
 */
package finn.zyxh.tqgz.smartschoolbadge.home.model;

import finn.sunday.common.http.ResponseListener;
import finn.sunday.common.mvp.ModelImpl;
import finn.zyxh.tqgz.smartschoolbadge.home.model.bean.AddressInfo;
import finn.zyxh.tqgz.smartschoolbadge.home.model.bean.DeviceAddedInfo;
import finn.zyxh.tqgz.smartschoolbadge.home.model.bean.SchoolInfo;
import finn.zyxh.tqgz.smartschoolbadge.home.model.request.AddDeviceService;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AddDeviceModel extends ModelImpl {

    /**
     * 设备是否已被绑定，已绑定时返回绑定的学生
     */
    public void deviceIdAdded(String did, ResponseListener<DeviceAddedInfo> listener) {
        JSONObject json = new JSONObject();
        try {
            json.put("did", did);
        } catch (JSONException e) {
            // The error is only printed; the request is still sent, possibly without the key.
            e.printStackTrace();
        }
        // The listener receives a DeviceAddedInfo whether or not the device is bound, so its
        // contents must be checked to tell the two cases apart.
        call(createRetorfitService(AddDeviceService.class).deviceIdAdded(jsonBody(json)), listener);
    }

    /**
     * 地区的下一级（id 为空时取第一级）
     */
    public void getAdress(String id, ResponseListener<List<AddressInfo>> listener) {
        JSONObject json = new JSONObject();
        try {
            // org.json's put with a null value removes the name, so a null id sends an empty
            // object rather than an "id" key.
            json.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        call(createRetorfitService(AddDeviceService.class).getAddress(jsonBody(json)), listener);
    }

    /**
     * 地区下的学校
     */
    public void getSchool(String id, ResponseListener<List<SchoolInfo>> listener) {
        JSONObject json = new JSONObject();
        try {
            json.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Same body shape as getAdress, {"id": ...}, sent to a different endpoint.
        call(createRetorfitService(AddDeviceService.class).getSchool(jsonBody(json)), listener);
    }
}
