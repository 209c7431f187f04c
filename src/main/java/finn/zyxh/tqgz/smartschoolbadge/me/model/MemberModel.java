/*
 * Lists a device's family members and deletes one member. Each method builds a one-key JSON body
 * and passes the Retrofit call and the listener to the inherited call helper.
 */
package finn.zyxh.tqgz.smartschoolbadge.me.model;

import finn.sunday.common.http.ResponseListener;
import finn.sunday.common.mvp.ModelImpl;
import finn.zyxh.tqgz.smartschoolbadge.me.model.bean.MemberInfo;
import finn.zyxh.tqgz.smartschoolbadge.me.model.request.MemberService;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MemberModel extends ModelImpl {

    /**
     * 设备的家庭成员
     */
    public void getMember(String did, final ResponseListener<List<MemberInfo>> listener) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("did", did);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        call(createRetorfitService(MemberService.class).getMember(jsonBody(jsonObject)), listener);
    }

    /**
     * 删除家庭成员
     */
    public void deleteMember(String id, final ResponseListener<String> listener) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Deletion is keyed by the member record id, not the device id. MemberInfo holds that
            // id as a long, while this method takes it as a string.
            jsonObject.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        call(createRetorfitService(MemberService.class).deleteMember(jsonBody(jsonObject)), listener);
    }
}
