/*
 * Serves the user's own public fences: listing those they published, adding a device to a public
 * fence, and deleting a published fence. Each method copies its arguments into a JSON object under
 * the server's field names and wraps it with jsonBody. It then passes the ElectronicFenceService
 * Observable and the listener to the inherited call. The list call uses the same endpoint as
 * PuvlicFenceModel's nearby search but adds a cityName key, and the paging values here are
 * strings.
 */
package finn.zyxh.tqgz.smartschoolbadge.home.model;

import finn.sunday.common.http.ResponseListener;
import finn.sunday.common.mvp.ModelImpl;
import finn.zyxh.tqgz.smartschoolbadge.home.model.request.ElectronicFenceService;
import finn.zyxh.tqgz.smartschoolbadge.home.newui.bean.NewPublicFenceListInfo;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MySetPublicFenceModel extends ModelImpl {

    /**
     * 我发布的公共围栏
     */
    public void SelectAllEnclosurePublicVot(String userId, String latitude, String longitude, String distance, String label, String cityName, String pageNo, String pageSize, ResponseListener<List<NewPublicFenceListInfo>> listener) {
        // Every value here is a string, so pageNo "1" and pageSize "10" go out as JSON text,
        // unlike the int pageNo in MyElectronicFenceModel.
        JSONObject json = new JSONObject();
        try {
            json.put("userId", userId);
            json.put("latitude", latitude);
            json.put("longitude", longitude);
            json.put("distance", distance);
            // A null label or cityName removes that key from the body, since org.json's put with
            // null deletes the name.
            json.put("enclosurePublicLabe", label);
            // cityName is the one key this list request has that PuvlicFenceModel's request to the
            // same endpoint lacks.
            json.put("cityName", cityName);
            json.put("pageNo", pageNo);
            json.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        call(createRetorfitService(ElectronicFenceService.class).SelectAllEnclosurePublicVot(jsonBody(json)), listener);
    }

    /**
     * 设备加入公共围栏
     */
    public void InsertUserAddPublicEnclosure(String userId, String did, String coordinate, String name, String startTime, String endTime, String label, String attribute, String radius, int account, String enclosurePublicId, ResponseListener<String> listener) {
        // Sends the public fence's shape and times under the personal enclosure keys, together
        // with the public fence id, so the device's copy carries the same settings.
        JSONObject json = new JSONObject();
        try {
            json.put("userId", userId);
            json.put("did", did);
            json.put("enclosureCoordinate", coordinate);
            json.put("enclosureName", name);
            json.put("enclosureStarTime", startTime);
            json.put("enclosureEndTime", endTime);
            json.put("enclosureLabe", label);
            json.put("enclosureAttribute", attribute);
            json.put("enclosureRadius", radius);
            // account is an int and goes out as a JSON number, while every other value in this
            // body is a string.
            json.put("enclosurePublicAccount", account);
            json.put("enclosurePublicId", enclosurePublicId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        call(createRetorfitService(ElectronicFenceService.class).InsertUserAddPublicEnclosure(jsonBody(json)), listener);
    }

    /**
     * 删除我发布的公共围栏
     */
    public void DelectUserPublicEnclosure(String enclosurePublicId, ResponseListener<String> listener) {
        // Identifies the fence by enclosurePublicId only; no user id is sent with the delete.
        JSONObject json = new JSONObject();
        try {
            json.put("enclosurePublicId", enclosurePublicId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        call(createRetorfitService(ElectronicFenceService.class).DelectUserPublicEnclosure(jsonBody(json)), listener);
    }
}
