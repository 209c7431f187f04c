/*
 * Sets a device's scheduled power off and power on in one request: both times, each with its own
 * on/off flag, go into a single JSON body sent through the inherited call helper.
 */
package finn.zyxh.tqgz.smartschoolbadge.me.model;

import finn.sunday.common.http.ResponseListener;
import finn.sunday.common.mvp.ModelImpl;
import finn.zyxh.tqgz.smartschoolbadge.me.model.request.DeviceManagerService;

import org.json.JSONException;
import org.json.JSONObject;

public class OpenShutDownModel extends ModelImpl {

    /**
     * 定时开关机：startTime 关机时间，endTime 开机时间，1 开启，2 关闭
     */
    public void openShutDownSet(String did, String startTime, int startOperateType, String endTime, int endOperateType, final ResponseListener<String> listener) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("did", did);
            jsonObject.put("startTime", startTime);
            // Each time has its own flag, so startOperateType 1 with endOperateType 2 enables only
            // the shutdown time.
            jsonObject.put("startOperateType", startOperateType);
            jsonObject.put("endTime", endTime);
            jsonObject.put("endOperateType", endOperateType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        call(createRetorfitService(DeviceManagerService.class).openShutDownSet(jsonBody(jsonObject)), listener);
    }
}
