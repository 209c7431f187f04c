/*
 * Builds a paged notice query for one student and notice type as a JSON request body, posts it
 * through NoticeService, and reports the outcome to the given listener. Subscription happens on
 * the IO scheduler and delivery on the main thread. The model's composite disposable tracks the
 * observer. On a response marked unsuccessful the listener receives null in place of the list.
 */
package finn.zyxh.tqgz.smartschoolbadge.message.model;

import finn.sunday.common.http.BaseHttpObserver;
import finn.sunday.common.http.BaseResponse;
import finn.sunday.common.http.ResponseListener;
import finn.sunday.common.mvp.ModelImpl;
import finn.zyxh.tqgz.smartschoolbadge.message.model.bean.NoticeInfo;
import finn.zyxh.tqgz.smartschoolbadge.message.model.request.NoticeService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class NoticeModel extends ModelImpl {
    public void getNotice(String studentId, String type, int page, int size, final ResponseListener<List<NoticeInfo>> listener) {
        JSONObject jsonObject = new JSONObject();
        // Errors from put are only printed, so a partly filled body can still be sent.
        try {
            jsonObject.put("studentId", studentId);
            jsonObject.put("type", type);
            jsonObject.put("page", page);
            jsonObject.put("size", size);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());

        createRetorfitService(NoticeService.class)
                .getNotice(body)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<List<NoticeInfo>>(getCompositeDisposable(), listener) {
                    @Override
                    public void onResponse(BaseResponse<List<NoticeInfo>> response) {
                        // A null result is how callers tell a rejected query from an empty page.
                        if (response.isSuccess())
                            dispatchListenerResponse(response.getData());
                        else
                            dispatchListenerResponse(null);
                    }
                });
    }
}
