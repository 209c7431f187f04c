/*
 * Queries, saves and deletes a device's family phone numbers through one Retrofit service. Each
 * method writes its arguments into a JSON body and hands the call, with the listener, to the
 * inherited call helper. Saving sends the whole list as one comma-joined string, not one entry per
 * call.
 */
package finn.zyxh.tqgz.smartschoolbadge.me.model;

import finn.sunday.common.http.ResponseListener;
import finn.sunday.common.mvp.ModelImpl;
import finn.zyxh.tqgz.smartschoolbadge.me.model.bean.FamilynumberInfo;
import finn.zyxh.tqgz.smartschoolbadge.me.model.request.LeaveService;

import org.json.JSONException;
import org.json.JSONObject;

public class FamilyNumberModel extends ModelImpl {

    /**
     * 查询亲情号码
     */
    public void SellFamilyNumber(String did, final ResponseListener<FamilynumberInfo> listener) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("did", did);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        call(createRetorfitService(LeaveService.class).SellFamilyNumber(jsonBody(jsonObject)), listener);
    }

    /**
     * 保存亲情号码（逗号分隔的整个列表）
     */
    public void IsertFamilyNumber(String did, String phonelist, final ResponseListener<String> listener) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("did", did);
            // The string is sent as given; two numbers go out as "first,second", and no splitting
            // or validation happens here.
            jsonObject.put("phonelist", phonelist);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        call(createRetorfitService(LeaveService.class).IsertFamilyNumber(jsonBody(jsonObject)), listener);
    }

    /**
     * 删除亲情号码
     */
    public void DelctFamilyNumber(String did, String familyId, final ResponseListener<String> listener) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("did", did);
            // Deletion needs both the device id and the familyId of the entry.
            jsonObject.put("familyId", familyId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        call(createRetorfitService(LeaveService.class).DelctFamilyNumber(jsonBody(jsonObject)), listener);
    }
}
