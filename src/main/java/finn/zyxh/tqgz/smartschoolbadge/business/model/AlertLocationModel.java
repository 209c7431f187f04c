/*
 * Asks the server for a device's position at the time of an alert: it builds a JSON body with
 * dateTime and did, sends it through AddDeviceService.getAdressLocation, and hands the reply to
 * the listener through the base model's call.
 */
package finn.zyxh.tqgz.smartschoolbadge.business.model;

import finn.sunday.common.http.ResponseListener;
import finn.sunday.common.mvp.ModelImpl;
import finn.zyxh.tqgz.smartschoolbadge.business.bean.AlertLocationInfo;
import finn.zyxh.tqgz.smartschoolbadge.home.model.request.AddDeviceService;

import org.json.JSONException;
import org.json.JSONObject;

public class AlertLocationModel extends ModelImpl {
    /**
     * 查询警示发生时（dateTime）设备的位置
     */
    public void getAdressLocation(String dateTime, String did, final ResponseListener<AlertLocationInfo> listener) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("dateTime", dateTime);
            jsonObject.put("did", did);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        call(createRetorfitService(AddDeviceService.class).getAdressLocation(jsonBody(jsonObject)), listener);
    }
}
