/*
 * Requests the data an alarm detail screen needs: a fence by its id, and a device's current
 * location by did. Each method wraps one field in a JSON object, turns it into a request body with
 * jsonBody, and passes the service call and listener to the base model's call helper.
 */
package finn.zyxh.tqgz.smartschoolbadge.message.model;

import finn.sunday.common.http.ResponseListener;
import finn.sunday.common.mvp.ModelImpl;
import finn.zyxh.tqgz.smartschoolbadge.home.model.bean.FenceInfo;
import finn.zyxh.tqgz.smartschoolbadge.home.model.bean.MdlLocation;
import finn.zyxh.tqgz.smartschoolbadge.home.model.request.ElectronicFenceService;
import finn.zyxh.tqgz.smartschoolbadge.home.model.request.GetLocationService;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AlarmDetailModel extends ModelImpl {
    /**
     * 告警对应的围栏
     */
    public void getFence(String id, final ResponseListener<List<FenceInfo>> listener) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The listener receives the fence list or the failure through the base call helper.
        call(createRetorfitService(ElectronicFenceService.class).getFence(jsonBody(jsonObject)), listener);
    }

    /**
     * 设备当前位置
     */
    public void getLocation(String did, final ResponseListener<MdlLocation> listener) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("did", did);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        call(createRetorfitService(GetLocationService.class).getLocation(jsonBody(jsonObject)), listener);
    }
}
