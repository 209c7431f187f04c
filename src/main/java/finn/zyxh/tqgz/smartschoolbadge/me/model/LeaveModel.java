package finn.zyxh.tqgz.smartschoolbadge.me.model;

import finn.sunday.common.error.ErrorEngine;
import finn.sunday.common.http.BaseHttpObserver;
import finn.sunday.common.http.BaseResponse;
import finn.sunday.common.http.ResponseListener;
import finn.sunday.common.mvp.ModelImpl;
import finn.zyxh.tqgz.smartschoolbadge.me.model.bean.LeaveParams;
import finn.zyxh.tqgz.smartschoolbadge.me.model.bean.TeacherInfo;
import finn.zyxh.tqgz.smartschoolbadge.me.model.request.LeaveService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class LeaveModel extends ModelImpl {

    /**
     * 提交请假申请
     */
    public void pleaseLeave(LeaveParams params, final ResponseListener<String> listener) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("leaveType", params.getLeaveType());
            jsonObject.put("approvalId", params.getApprovalId());
            jsonObject.put("startTime", params.getStartTime());
            jsonObject.put("endTime", params.getEndTime());
            jsonObject.put("leaveReason", params.getLeaveReason());
            jsonObject.put("studentId", params.getStudentId());
            jsonObject.put("userId", params.getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        createRetorfitService(LeaveService.class)
                .pleaseLeave(body)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<String>(getCompositeDisposable(), listener) {
                    @Override
                    public void onResponse(BaseResponse<String> response) {
                        if (response.isSuccess()) {
                            dispatchListenerResponse(response.getData());
                        } else {
                            dispatchListenerFailed(ErrorEngine.handleServiceResultError(response.getMessage()));
                        }
                    }
                });
    }

    /**
     * 学生的班主任（请假审核人）
     */
    public void queryTeacher(String studentId, final ResponseListener<TeacherInfo> listener) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("studentId", studentId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        createRetorfitService(LeaveService.class)
                .queryTeacher(body)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<TeacherInfo>(getCompositeDisposable(), listener) {
                    @Override
                    public void onResponse(BaseResponse<TeacherInfo> response) {
                        if (response.isSuccess()) {
                            dispatchListenerResponse(response.getData());
                        } else {
                            dispatchListenerFailed(ErrorEngine.handleServiceResultError(response.getMessage()));
                        }
                    }
                });
    }
}
