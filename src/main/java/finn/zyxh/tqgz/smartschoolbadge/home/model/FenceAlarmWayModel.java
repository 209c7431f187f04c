/*
 * Builds the write requests for geofences: creating a personal fence for a device, updating one,
 * and publishing a public fence. Each method copies its arguments into a JSON object under the
 * server's field names and wraps it with jsonBody. It then hands the ElectronicFenceService
 * Observable to the inherited call, so the listener receives the String reply. Values go out
 * exactly as given: no method parses or checks coordinates, times or radius.
 */
package finn.zyxh.tqgz.smartschoolbadge.home.model;

import finn.sunday.common.http.ResponseListener;
import finn.sunday.common.mvp.ModelImpl;
import finn.zyxh.tqgz.smartschoolbadge.home.model.request.ElectronicFenceService;

import org.json.JSONException;
import org.json.JSONObject;

public class FenceAlarmWayModel extends ModelImpl {

    /**
     * 新建个人围栏
     */
    public void InsertEnclosureUser(String userId, String did, String coordinate, String name, String startTime, String endTime, String label, String attribute, String radius, ResponseListener<String> listener) {
        // Nine keys, with all values sent as JSON strings; the fence is tied to both the user and
        // the device.
        JSONObject json = new JSONObject();
        try {
            json.put("userId", userId);
            json.put("did", did);
            json.put("enclosureCoordinate", coordinate);
            json.put("enclosureName", name);
            // Keys are sent as spelled here, for example enclosureStarTime and enclosureLabe;
            // changing a spelling changes which field the server receives.
            json.put("enclosureStarTime", startTime);
            json.put("enclosureEndTime", endTime);
            json.put("enclosureLabe", label);
            json.put("enclosureAttribute", attribute);
            // The radius stays a string, so "200" goes out as text, not as the number 200.
            json.put("enclosureRadius", radius);
        } catch (JSONException e) {
            // A failed put is only printed, and the request is still sent with the keys added so
            // far.
            e.printStackTrace();
        }
        call(createRetorfitService(ElectronicFenceService.class).InsertEnclosureUser(jsonBody(json)), listener);
    }

    /**
     * 修改个人围栏
     */
    public void UpdateEnclosureUser(String enclosureId, String attribute, String startTime, String endTime, String coordinate, String radius, String state, String name, ResponseListener<String> listener) {
        // The fence is found by enclosureId alone; no user, device or label key is sent, so those
        // cannot change through this call.
        JSONObject json = new JSONObject();
        try {
            json.put("enclosureId", enclosureId);
            json.put("enclosureAttribute", attribute);
            json.put("enclosureStarTime", startTime);
            json.put("enclosureEndTime", endTime);
            json.put("enclosureCoordinate", coordinate);
            json.put("enclosureRadius", radius);
            // State travels with the full settings, so a caller changing only the state must still
            // pass the current times, coordinate and radius.
            json.put("enclosureState", state);
            json.put("enclosureName", name);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        call(createRetorfitService(ElectronicFenceService.class).UpdateEnclosureUser(jsonBody(json)), listener);
    }

    /**
     * 发布公共围栏
     */
    public void UploadEnclosurePublicVot(String userId, String name, String longitude, String latitude, String coordinate, String label, String radius, String attribute, String adressName, String img, ResponseListener<String> listener) {
        // Public fences use enclosurePublic-prefixed keys and send longitude and latitude as
        // separate keys next to the coordinate string.
        JSONObject json = new JSONObject();
        try {
            json.put("userId", userId);
            json.put("enclosurePublicName", name);
            json.put("longitude", longitude);
            json.put("latitude", latitude);
            json.put("enclosurePublicCoordinate", coordinate);
            json.put("enclosurePublicLabe", label);
            json.put("enclosurePublicRadius", radius);
            json.put("enclosurePublicAttribute", attribute);
            json.put("enclosurePublicAdressName", adressName);
            // The image is sent as a string value inside the JSON, not as a multipart file.
            json.put("enclosurePublicImg", img);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        call(createRetorfitService(ElectronicFenceService.class).UploadEnclosurePublicVot(jsonBody(json)), listener);
    }
}
