/*
 * Retrofit endpoints for binding a device, fetching a child's info and saving student edits; each
 * posts a caller-built RequestBody unchanged and returns an RxJava Observable of BaseResponse.
 */
package finn.zyxh.tqgz.smartschoolbadge.me.model.request;

import finn.sunday.common.http.BaseResponse;
import finn.zyxh.tqgz.smartschoolbadge.me.model.bean.BabyInfo;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AddDeviceService {

    @POST("app/user/insertschedu")
    Observable<BaseResponse<String>> addDevice(@Body RequestBody params);

    /**
     * The leading slash makes Retrofit resolve this path from the host root rather than under the
     * base URL's path.
     */
    @POST("/app/user/selbaby")
    Observable<BaseResponse<BabyInfo>> updateDeviSelbaby(@Body RequestBody params);


    @POST("app/user/xiubaby")
    Observable<BaseResponse<String>> updateStudentInfo(@Body RequestBody params);
}
