/*
 * Retrofit declarations for four POST calls that each take a raw request body. The first returns a
 * list of DynamicInfo, and the other three return a string payload inside BaseResponse.
 */
package finn.zyxh.tqgz.smartschoolbadge.message.model.request;

import finn.sunday.common.http.BaseResponse;
import finn.zyxh.tqgz.smartschoolbadge.message.model.bean.DynamicInfo;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface DynamicInfoService {
    @POST("app/user/sllpleaseId")
    Observable<BaseResponse<List<DynamicInfo>>> getDynamicInfo(@Body RequestBody body);

    @POST("app/user/agressplease")
    Observable<BaseResponse<String>> agreeToAdd(@Body RequestBody body);

    @POST("app/user/juplese")
    Observable<BaseResponse<String>> rejectToAdd(@Body RequestBody body);

    /**
     * In Retrofit a path that starts with a slash resolves from the host root, dropping any path
     * part of the base URL.
     */
    @POST("/app/user/AddHomeLocal")
    Observable<BaseResponse<String>> getSetWifi(@Body RequestBody body);
}
