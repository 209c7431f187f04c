/*
 * Sends a device's home Wi-Fi settings (did, mac, ssid, password) as one JSON body to
 * DynamicInfoService from the message module, and passes the reply string to the listener.
 */
package finn.zyxh.tqgz.smartschoolbadge.home.model;

import finn.sunday.common.http.ResponseListener;
import finn.sunday.common.mvp.ModelImpl;
import finn.zyxh.tqgz.smartschoolbadge.message.model.request.DynamicInfoService;

import org.json.JSONException;
import org.json.JSONObject;

public class WifiModle extends ModelImpl {

    /**
     * 设置设备的家庭 Wi-Fi
     */
    public void getSetWifi(String did, String mac, String ssid, String password, ResponseListener<String> listener) {
        JSONObject json = new JSONObject();
        try {
            json.put("did", did);
            json.put("mac", mac);
            json.put("ssid", ssid);
            // The password goes into the body as given, and nothing here checks it or the other
            // values.
            json.put("password", password);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        call(createRetorfitService(DynamicInfoService.class).getSetWifi(jsonBody(json)), listener);
    }
}
