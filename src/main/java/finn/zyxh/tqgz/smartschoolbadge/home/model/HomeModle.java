/*
 * Collects the home screen's server reads and the accept and reject actions on add requests. Each
 * method turns its arguments into a JSON request body and delivers a typed result to a
 * ResponseListener. Most methods hand the service Observable to the inherited call. getDeviceList
 * alone subscribes itself, so it can store the returned devices in DeviceHelper before the
 * listener sees them, which lets other code read the device list once this call succeeds. The two
 * getHealthInfo overloads use the same endpoint and differ only in whether a pretype key is
 * present. agreeToAdd and rejectToAdd share idBody for their one-key payload.
 */
package finn.zyxh.tqgz.smartschoolbadge.home.model;

import finn.sunday.common.error.ErrorEngine;
import finn.sunday.common.http.BaseHttpObserver;
import finn.sunday.common.http.BaseResponse;
import finn.sunday.common.http.ResponseListener;
import finn.sunday.common.mvp.ModelImpl;
import finn.zyxh.tqgz.smartschoolbadge.business.bean.HelpNumberInfo;
import finn.zyxh.tqgz.smartschoolbadge.business.bean.SelectFootsizeInfo;
import finn.zyxh.tqgz.smartschoolbadge.business.bean.SellateqInfo;
import finn.zyxh.tqgz.smartschoolbadge.common.model.DeviceHelper;
import finn.zyxh.tqgz.smartschoolbadge.home.model.bean.HealthReporInfo;
import finn.zyxh.tqgz.smartschoolbadge.home.model.bean.MdlGetDevice;
import finn.zyxh.tqgz.smartschoolbadge.home.model.bean.VersionInfo;
import finn.zyxh.tqgz.smartschoolbadge.home.model.request.GetDeviceListService;
import finn.zyxh.tqgz.smartschoolbadge.home.model.request.GetVersionInfoService;
import finn.zyxh.tqgz.smartschoolbadge.message.model.bean.DynamicInfo;
import finn.zyxh.tqgz.smartschoolbadge.message.model.request.DynamicInfoService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeModle extends ModelImpl {

    /**
     * 获取绑定的设备列表，并保存到 DeviceHelper
     */
    public void getDeviceList(long userId, ResponseListener<List<MdlGetDevice>> listener) {
        JSONObject json = new JSONObject();
        try {
            // userId is a long, so it goes out as a JSON number, for example {"userId":5}.
            json.put("userId", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Subscribes here instead of going through call, so the device list can be stored before
        // the listener runs; the request runs on IO and the reply arrives on the main thread.
        createRetorfitService(GetDeviceListService.class)
                .getDeviceList(jsonBody(json))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<List<MdlGetDevice>>(getCompositeDisposable(), listener) {
                    @Override
                    public void onResponse(BaseResponse<List<MdlGetDevice>> response) {
                        if (response.isSuccess()) {
                            // Storing the list before dispatching means a listener that reads
                            // DeviceHelper sees the new devices; on failure DeviceHelper keeps its
                            // previous list.
                            DeviceHelper.instance().setDevices(response.getData());
                            dispatchListenerResponse(response.getData());
                        } else {
                            dispatchListenerFailed(ErrorEngine.handleServiceResultError(response.getMessage()));
                        }
                    }
                });
    }

    /**
     * 最新版本信息
     */
    public void getVersionInfo(ResponseListener<VersionInfo> listener) {
        // Takes no arguments, so the body is the empty object {}.
        call(createRetorfitService(GetVersionInfoService.class).getVersionInfo(jsonBody(new JSONObject())), listener);
    }

    /**
     * 学生的体温记录
     */
    public void getHealthInfo(String studentId, ResponseListener<List<HealthReporInfo>> listener) {
        JSONObject json = new JSONObject();
        try {
            json.put("studentId", studentId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Without pretype, the body holds only studentId and goes to the same gethealthInfo
        // endpoint as the filtered overload.
        call(createRetorfitService(GetVersionInfoService.class).gethealthInfo(jsonBody(json)), listener);
    }

    /**
     * 学生的体温记录，按记录类型过滤
     */
    public void getHealthInfo(String studentId, String pretype, ResponseListener<List<HealthReporInfo>> listener) {
        JSONObject json = new JSONObject();
        try {
            json.put("studentId", studentId);
            // A null pretype removes the key, so this overload then sends the same body as the one
            // above.
            json.put("pretype", pretype);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        call(createRetorfitService(GetVersionInfoService.class).gethealthInfo(jsonBody(json)), listener);
    }

    /**
     * 今天的步数
     */
    public void getSelectDayFootSize(String studentId, ResponseListener<SelectFootsizeInfo> listener) {
        JSONObject json = new JSONObject();
        try {
            json.put("studentId", studentId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The body holds only studentId; no date is sent, so "today" is decided by the server.
        call(createRetorfitService(GetVersionInfoService.class).getSelectDayFootSize(jsonBody(json)), listener);
    }

    /**
     * 今天的进校、离校和求助次数
     */
    public void getSelectHelpNumber(String studentId, String id, ResponseListener<HelpNumberInfo> listener) {
        JSONObject json = new JSONObject();
        try {
            json.put("studentId", studentId);
            // Both keys are sent as given, next to each other; a null id leaves that key out.
            json.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        call(createRetorfitService(GetVersionInfoService.class).getSelectHelpNumber(jsonBody(json)), listener);
    }

    /**
     * 消息列表 type：1 考勤，2 警示
     */
    public void getsellateq(String did, int type, String userId, ResponseListener<List<SellateqInfo>> listener) {
        JSONObject json = new JSONObject();
        try {
            json.put("did", did);
            // type is an int, so it goes out as a JSON number: 1 for attendance or 2 for warnings,
            // not the string "1".
            json.put("type", type);
            json.put("userId", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        call(createRetorfitService(GetVersionInfoService.class).getsellateq(jsonBody(json)), listener);
    }

    /**
     * 设备的添加申请列表
     */
    public void getDynamicInfo(String did, ResponseListener<List<DynamicInfo>> listener) {
        JSONObject json = new JSONObject();
        try {
            json.put("did", did);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Goes to DynamicInfoService, not the home services used above, with the device id as the
        // only key.
        call(createRetorfitService(DynamicInfoService.class).getDynamicInfo(jsonBody(json)), listener);
    }

    /**
     * 同意添加申请
     */
    public void agreeToAdd(String id, ResponseListener<String> listener) {
        // The id is that of the add request being answered, sent as {"id": id}.
        call(createRetorfitService(DynamicInfoService.class).agreeToAdd(idBody(id)), listener);
    }

    /**
     * 拒绝添加申请
     */
    public void rejectToAdd(String id, ResponseListener<String> listener) {
        // Same body and service as agreeToAdd; only the endpoint method differs.
        call(createRetorfitService(DynamicInfoService.class).rejectToAdd(idBody(id)), listener);
    }

    /**
     * Builds the {"id": id} body used by both add-request actions; a JSONException is only
     * printed, and the body is built anyway.
     */
    private RequestBody idBody(String id) {
        JSONObject json = new JSONObject();
        try {
            json.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonBody(json);
    }
}
