/*
 * Reads, replaces and clears a device's do-not-disturb periods. Every request is keyed by the
 * device id and goes through the same Retrofit service. The JSON body is built here, and the
 * inherited call helper delivers the reply to the listener.
 */
package finn.zyxh.tqgz.smartschoolbadge.me.model;

import finn.sunday.common.http.ResponseListener;
import finn.sunday.common.mvp.ModelImpl;
import finn.zyxh.tqgz.smartschoolbadge.me.model.request.LeaveService;
import finn.zyxh.tqgz.smartschoolbadge.me.ui.bean.DontDisturbInfoQes;
import finn.zyxh.tqgz.smartschoolbadge.me.ui.bean.DontDisturbListInfoQes;
import finn.zyxh.tqgz.smartschoolbadge.me.ui.bean.DontDisturbLooperInfo;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DontDisturbModel extends ModelImpl {

    /**
     * 查询免打扰时间段
     */
    public void SelctDisturbTime(String did, final ResponseListener<List<DontDisturbLooperInfo>> listener) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("did", did);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        call(createRetorfitService(LeaveService.class).SelctDisturbTime(jsonBody(jsonObject)), listener);
    }

    /**
     * 保存免打扰时间段（整个列表替换）
     */
    public void InsertDisturbTime(DontDisturbListInfoQes info, final ResponseListener<String> listener) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("did", info.getDid());
            JSONArray list = new JSONArray();
            // The list getter must not return null, because the loop would then throw a
            // NullPointerException, which the JSONException handler does not catch. An empty list
            // sends an empty array.
            for (DontDisturbInfoQes item : info.getListDisturbTimeVot3()) {
                // Each period becomes one object holding disturbTime and disturbWeek, appended to
                // the array in list order.
                JSONObject time = new JSONObject();
                time.put("disturbTime", item.getDisturbTime());
                time.put("disturbWeek", item.getDisturbWeek());
                list.put(time);
            }
            // The array is attached only after the loop, so a JSONException inside the loop leaves
            // the key out entirely.
            jsonObject.put("listDisturbTimeVot3", list);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        call(createRetorfitService(LeaveService.class).InsertDisturbTime(jsonBody(jsonObject)), listener);
    }

    /**
     * 删除全部免打扰时间段
     */
    public void DelctDisturbTime(String did, final ResponseListener<String> listener) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("did", did);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        call(createRetorfitService(LeaveService.class).DelctDisturbTime(jsonBody(jsonObject)), listener);
    }
}
