/*
 * Wraps the two registration requests as JSON posts through ModelImpl.call. One asks for an SMS
 * code for a phone; the other submits the name, code, phone and password. Each passes the server's
 * answer to the listener unchanged.
 */
package finn.zyxh.tqgz.smartschoolbadge.login.model;

import finn.sunday.common.http.ResponseListener;
import finn.sunday.common.mvp.ModelImpl;
import finn.zyxh.tqgz.smartschoolbadge.login.model.request.RegisterService;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterModel extends ModelImpl {

    /**
     * 获取注册的短信验证码
     */
    public void getSmsCode(String phone, final ResponseListener<String> listener) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("phone", phone);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        call(createRetorfitService(RegisterService.class).getSmsCode(jsonBody(jsonObject)), listener);
    }

    /**
     * 注册（account 为短信验证码）
     */
    public void register(String name, String account, String phone, String password, final ResponseListener<String> listener) {
        // The account key carries the SMS code, not a user name. RegisterActivity sends an empty
        // string as name.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("name", name);
            jsonObject.put("account", account);
            jsonObject.put("phone", phone);
            jsonObject.put("password", password);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        call(createRetorfitService(RegisterService.class).register(jsonBody(jsonObject)), listener);
    }
}
