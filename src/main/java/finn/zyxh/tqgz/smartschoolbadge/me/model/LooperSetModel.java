/*
 * Reads and sets a device's sleep mode. Both calls return a SleepMode to the listener and use the
 * same Retrofit service as the leave requests, with the JSON body built here.
 */
package finn.zyxh.tqgz.smartschoolbadge.me.model;

import finn.sunday.common.http.ResponseListener;
import finn.sunday.common.mvp.ModelImpl;
import finn.zyxh.tqgz.smartschoolbadge.me.bean.SleepMode;
import finn.zyxh.tqgz.smartschoolbadge.me.model.request.LeaveService;

import org.json.JSONException;
import org.json.JSONObject;

public class LooperSetModel extends ModelImpl {

    /**
     * 查询睡眠模式
     */
    public void SelctSleepState(int did, final ResponseListener<SleepMode> listener) {
        JSONObject jsonObject = new JSONObject();
        try {
            // did is an int, so it is sent as a JSON number.
            jsonObject.put("did", did);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        call(createRetorfitService(LeaveService.class).SelectEquimentSleepTime(jsonBody(jsonObject)), listener);
    }

    /**
     * 设置睡眠模式：时间段 HH:mm-HH:mm，1 开启，2 关闭
     */
    public void AddSleepState(int did, String turnOffTime, int turnOffstop, final ResponseListener<SleepMode> listener) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("did", did);
            // For example, "22:00-07:00" with turnOffstop 1 gives a body holding did,
            // "turnOffTime":"22:00-07:00" and "turnOffstop":1. The time format is not checked
            // here.
            jsonObject.put("turnOffTime", turnOffTime);
            jsonObject.put("turnOffstop", turnOffstop);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        call(createRetorfitService(LeaveService.class).InsertEquimentSleepTime(jsonBody(jsonObject)), listener);
    }
}
