/*
 * Lists and maintains one device's fences on top of ElectronicFenceModle: listing a page of
 * fences, changing a fence's settings or state, and deleting or leaving a fence. Each method
 * builds a JSON body under the server's field names with jsonBody. It then passes the
 * ElectronicFenceService Observable and the listener to call, and the listener receives either the
 * list or the server's String reply.
 */
package finn.zyxh.tqgz.smartschoolbadge.home.model;

import finn.sunday.common.http.ResponseListener;
import finn.zyxh.tqgz.smartschoolbadge.home.model.request.ElectronicFenceService;
import finn.zyxh.tqgz.smartschoolbadge.home.newui.bean.NewFenceListInfo;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyElectronicFenceModel extends ElectronicFenceModle {

    /**
     * 设备的个人围栏和已加入的公共围栏
     */
    public void SelectAllEnclosureUser(String userId, String did, int pageNo, ResponseListener<List<NewFenceListInfo>> listener) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", userId);
            json.put("did", did);
            // pageNo is an int, so it goes out as a JSON number, for example 1 rather than "1".
            json.put("pageNo", pageNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        call(createRetorfitService(ElectronicFenceService.class).SelectAllEnclosureUser(jsonBody(json)), listener);
    }

    /**
     * 打开或关闭围栏
     */
    public void UpdateEnclosureUser(String enclosureId, String attribute, String startTime, String endTime, String coordinate, String radius, String state, ResponseListener<String> listener) {
        // Uses the same UpdateEnclosureUser endpoint as FenceAlarmWayModel but sends no
        // enclosureName key, so this call leaves the name out of the request.
        JSONObject json = new JSONObject();
        try {
            json.put("enclosureId", enclosureId);
            json.put("enclosureAttribute", attribute);
            json.put("enclosureStarTime", startTime);
            json.put("enclosureEndTime", endTime);
            json.put("enclosureCoordinate", coordinate);
            json.put("enclosureRadius", radius);
            // The full settings travel with the state, so toggling a fence on or off needs its
            // current times, coordinate and radius as well.
            json.put("enclosureState", state);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        call(createRetorfitService(ElectronicFenceService.class).UpdateEnclosureUser(jsonBody(json)), listener);
    }

    /**
     * 删除个人围栏或退出公共围栏
     */
    public void DelectEnclosureUser(String enclosureId, ResponseListener<String> listener) {
        // Only the id is sent; the server decides whether that means deleting a personal fence or
        // leaving a public one.
        JSONObject json = new JSONObject();
        try {
            json.put("enclosureId", enclosureId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        call(createRetorfitService(ElectronicFenceService.class).DelectEnclosureUser(jsonBody(json)), listener);
    }
}
