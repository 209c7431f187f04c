/*
 * Sends a request to rename a user: the user id and new name go into a JSON object, which is
 * wrapped as the request body and handed with the listener to the inherited call helper.
 */
package finn.zyxh.tqgz.smartschoolbadge.me.model;

import finn.sunday.common.http.ResponseListener;
import finn.sunday.common.mvp.ModelImpl;
import finn.zyxh.tqgz.smartschoolbadge.me.model.request.ChangeUserNameService;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangeUserNameModel extends ModelImpl {

    /**
     * 修改用户名
     */
    public void changeUserName(String userId, String name, final ResponseListener<String> listener) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("name", name);
        } catch (JSONException e) {
            // If a put fails, only the stack trace is printed and the request is still sent with
            // whatever keys were set.
            e.printStackTrace();
        }
        call(createRetorfitService(ChangeUserNameService.class).changeUserName(jsonBody(jsonObject)), listener);
    }
}
