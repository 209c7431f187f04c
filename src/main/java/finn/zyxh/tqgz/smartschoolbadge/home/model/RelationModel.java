package finn.zyxh.tqgz.smartschoolbadge.home.model;

import finn.sunday.common.error.ErrorEngine;
import finn.sunday.common.http.BaseHttpObserver;
import finn.sunday.common.http.BaseResponse;
import finn.sunday.common.http.ResponseListener;
import finn.sunday.common.mvp.ModelImpl;
import finn.zyxh.tqgz.smartschoolbadge.home.model.bean.AddressInfo;
import finn.zyxh.tqgz.smartschoolbadge.home.model.bean.MdlAddDevice;
import finn.zyxh.tqgz.smartschoolbadge.home.model.bean.SchoolInfo;
import finn.zyxh.tqgz.smartschoolbadge.home.model.request.AddDeviceService;
import finn.zyxh.tqgz.smartschoolbadge.home.model.request.RelationService;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class RelationModel extends ModelImpl {

    /**
     * 绑定设备（设备已被绑定时为加入申请）
     */
    public void addDevice(MdlAddDevice device, ResponseListener<String> listener) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", device.getUserId());
            json.put("did", device.getDid());
            json.put("studentName", device.getStudentName());
            json.put("nickName", device.getNickName());
            json.put("idNumber", device.getIdNumber());
            json.put("schoolId", device.getSchoolId());
            json.put("fclassId", device.getFclassId());
            json.put("classId", device.getClassId());
            json.put("phone", device.getPhone());
            json.put("relationship", device.getRelationship());
            json.put("height", device.getHeight());
            json.put("weight", device.getWeight());
            json.put("studentAge", device.getStudentAge());
            json.put("studentSex", device.getStudentSex());
            json.put("studentAddress", device.getStudentAddress());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        call(createRetorfitService(RelationService.class).addDevice(jsonBody(json)), listener);
    }

    /**
     * 申请加入设备
     */
    public void applyforAddingDevice(String phone, String name, String relation, String code, ResponseListener<String> listener) {
        JSONObject json = new JSONObject();
        try {
            json.put("phone", phone);
            json.put("name", name);
            json.put("relation", relation);
            json.put("code", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        call(createRetorfitService(RelationService.class).applyforAddingDevice(jsonBody(json)), listener);
    }

    /**
     * 地区的下一级（id 为空时取第一级）
     */
    public void getAdress(String id, ResponseListener<List<AddressInfo>> listener) {
        JSONObject json = new JSONObject();
        try {
            json.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        call(createRetorfitService(AddDeviceService.class).getAddress(jsonBody(json)), listener);
    }

    /**
     * 地区下的学校
     */
    public void getSchool(String id, ResponseListener<List<SchoolInfo>> listener) {
        JSONObject json = new JSONObject();
        try {
            json.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        call(createRetorfitService(AddDeviceService.class).getSchool(jsonBody(json)), listener);
    }

    private RequestBody jsonBody(JSONObject json) {
        return RequestBody.create(MediaType.parse("application/json"), json.toString());
    }

    private <T> void call(Observable<BaseResponse<T>> observable, ResponseListener<T> listener) {
        observable
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<T>(getCompositeDisposable(), listener) {
                    @Override
                    public void onResponse(BaseResponse<T> response) {
                        if (response.isSuccess()) {
                            dispatchListenerResponse(response.getData());
                        } else {
                            dispatchListenerFailed(ErrorEngine.handleServiceResultError(response.getMessage()));
                        }
                    }
                });
    }
}
