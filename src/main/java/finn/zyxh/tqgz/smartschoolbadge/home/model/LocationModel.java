/*
 * Requests the latest location and status of one device: the device id goes into a JSON body, and
 * the GetLocationService Observable is passed with the listener to the inherited call, which
 * delivers an MdlLocation.
 */
package finn.zyxh.tqgz.smartschoolbadge.home.model;

import finn.sunday.common.http.ResponseListener;
import finn.sunday.common.mvp.ModelImpl;
import finn.zyxh.tqgz.smartschoolbadge.home.model.bean.MdlLocation;
import finn.zyxh.tqgz.smartschoolbadge.home.model.request.GetLocationService;

import org.json.JSONException;
import org.json.JSONObject;

public class LocationModel extends ModelImpl {

    /**
     * 设备的最新位置和状态
     */
    public void getLocation(String did, ResponseListener<MdlLocation> listener) {
        JSONObject json = new JSONObject();
        try {
            json.put("did", did);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        call(createRetorfitService(GetLocationService.class).getLocation(jsonBody(json)), listener);
    }
}
