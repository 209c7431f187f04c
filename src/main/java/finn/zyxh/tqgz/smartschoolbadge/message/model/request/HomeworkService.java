/*
 * Retrofit declaration of one POST call to the school-notice path, the same path NoticeService
 * uses; it returns a list of NoticeInfo inside BaseResponse.
 */
package finn.zyxh.tqgz.smartschoolbadge.message.model.request;

import finn.sunday.common.http.BaseResponse;
import finn.zyxh.tqgz.smartschoolbadge.message.model.bean.NoticeInfo;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface HomeworkService {
    @POST("app/classjob/selectSchoolNotice")
    Observable<BaseResponse<List<NoticeInfo>>> getNotice(@Body RequestBody jsonObject);
}
