package finn.zyxh.tqgz.smartschoolbadge.message.model;

import finn.sunday.common.error.ErrorEngine;
import finn.sunday.common.http.BaseHttpObserver;
import finn.sunday.common.http.BaseResponse;
import finn.sunday.common.http.ResponseListener;
import finn.sunday.common.mvp.ModelImpl;
import finn.zyxh.tqgz.smartschoolbadge.message.model.bean.SchoolInfo;
import finn.zyxh.tqgz.smartschoolbadge.message.model.bean.StudentInfo;
import finn.zyxh.tqgz.smartschoolbadge.message.model.request.SchoolInfoService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class SchoolInfoModel extends ModelImpl {
    /**
     * 班级/年级的校讯（分页）
     */
    public void getSchoolInfo(String classId, String fclassId, int page, int size,
                              final ResponseListener<List<SchoolInfo>> listener) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("classId", classId);
            jsonObject.put("fclassId", fclassId);
            jsonObject.put("page", page);
            jsonObject.put("size", size);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        createRetorfitService(SchoolInfoService.class)
                .getSchoolInfo(body)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<List<SchoolInfo>>(getCompositeDisposable(), listener) {
                    @Override
                    public void onResponse(BaseResponse<List<SchoolInfo>> response) {
                        if (response.isSuccess()) {
                            dispatchListenerResponse(response.getData());
                        } else {
                            dispatchListenerFailed(ErrorEngine.handleServiceResultError(response.getMessage()));
                        }
                    }
                });
    }

    /**
     * 学生所在班级当前的课程表摘要
     */
    public void getStudentInfo(String studentId, final ResponseListener<StudentInfo> listener) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("studentId", studentId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        createRetorfitService(SchoolInfoService.class)
                .getStudentInfo(body)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<StudentInfo>(getCompositeDisposable(), listener) {
                    @Override
                    public void onResponse(BaseResponse<StudentInfo> response) {
                        if (response.isSuccess()) {
                            dispatchListenerResponse(response.getData());
                        } else {
                            dispatchListenerFailed(ErrorEngine.handleServiceResultError(response.getMessage()));
                        }
                    }
                });
    }
}
