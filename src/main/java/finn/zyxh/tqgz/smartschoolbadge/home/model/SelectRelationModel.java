/*
 * Sends a changed relationship for one device and user to AddDeviceService.updateRelation as a
 * three-key JSON body, and passes the server's reply string to the listener.
 */
package finn.zyxh.tqgz.smartschoolbadge.home.model;

import finn.sunday.common.http.ResponseListener;
import finn.sunday.common.mvp.ModelImpl;
import finn.zyxh.tqgz.smartschoolbadge.home.model.request.AddDeviceService;

import org.json.JSONException;
import org.json.JSONObject;

public class SelectRelationModel extends ModelImpl {

    /**
     * 修改我和孩子的关系
     */
    public void updateRelation(String did, String userId, String relationship, ResponseListener<String> listener) {
        JSONObject json = new JSONObject();
        try {
            json.put("did", did);
            json.put("userId", userId);
            json.put("relationship", relationship);
        } catch (JSONException e) {
            // On failure only a trace is printed, and the request is still sent.
            e.printStackTrace();
        }
        call(createRetorfitService(AddDeviceService.class).updateRelation(jsonBody(json)), listener);
    }
}
