/*
 * Sends two face-photo requests for a student and hands each String reply to a ResponseListener.
 * getSelectAppComcing posts a JSON body with studentId and type, while uploadImage posts a
 * multipart form holding the JPEG file plus two plain-text parts for the business type and the
 * student id. Both pass their Observable to handle, which runs the call on the IO scheduler and
 * delivers it on the Android main thread. handle then sends a successful BaseResponse's data, or
 * the mapped failure message, to the listener.
 */
package finn.zyxh.tqgz.smartschoolbadge.face.model;

import finn.sunday.common.error.ErrorEngine;
import finn.sunday.common.http.BaseHttpObserver;
import finn.sunday.common.http.BaseResponse;
import finn.sunday.common.http.ResponseListener;
import finn.sunday.common.mvp.ModelImpl;
import finn.zyxh.tqgz.smartschoolbadge.home.model.request.AddDeviceService;
import finn.zyxh.tqgz.smartschoolbadge.home.model.request.UploadImageService;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class FaceModel extends ModelImpl {
    /**
     * 查询学生已保存的图片路径（type 10 = 人脸照片）
     */
    public void getSelectAppComcing(String studentId, String type, final ResponseListener<String> listener) {
        JSONObject jsonObject = new JSONObject();
        // A JSONException is only printed, so the request still goes out with whatever keys were
        // put before it.
        try {
            jsonObject.put("studentId", studentId);
            jsonObject.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The server reads this endpoint as a JSON body, so the content type must stay
        // application/json.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        handle(createRetorfitService(AddDeviceService.class).getSelectAppComcing(body), listener);
    }

    /**
     * 上传图片：config 为业务类型（10 = 人脸照片），id 为学生id
     */
    public void uploadImage(File file, long bussiness, long studentId, final ResponseListener<String> listener) {
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
        // The part is named "file" and carries the file's own name as its filename, so the server
        // sees the original name.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), fileBody);
        // Both numbers travel as decimal text, so a bussiness of 10 is sent as the string "10".
        RequestBody config = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(bussiness));
        RequestBody id = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(studentId));
        handle(createRetorfitService(UploadImageService.class).uploadImage(part, config, id), listener);
    }

    /**
     * Shared by both requests so that one success and failure rule covers them; the model's
     * CompositeDisposable is handed to the observer with the listener.
     */
    private void handle(Observable<BaseResponse<String>> observable, ResponseListener<String> listener) {
        observable
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<String>(getCompositeDisposable(), listener) {
                    @Override
                    public void onResponse(BaseResponse<String> response) {
                        // A reply can arrive and still be a failure; only isSuccess decides, and
                        // only then is the data passed on.
                        if (response.isSuccess()) {
                            dispatchListenerResponse(response.getData());
                        } else {
                            // The server's message is turned into an error status by ErrorEngine,
                            // so the listener gets the same failure type for service errors as for
                            // other errors.
                            dispatchListenerFailed(ErrorEngine.handleServiceResultError(response.getMessage()));
                        }
                    }
                });
    }
}
