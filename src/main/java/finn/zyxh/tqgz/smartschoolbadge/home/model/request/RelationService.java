/*
 * Holds two independent Retrofit endpoints, one under app/equipment and one under app/user. Each
 * posts a RequestBody built by the caller and emits a BaseResponse with a String payload.
 */
package finn.zyxh.tqgz.smartschoolbadge.home.model.request;

import finn.sunday.common.http.BaseResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface RelationService {
    @POST("app/equipment/addequipment")
    Observable<BaseResponse<String>> applyforAddingDevice(@Body RequestBody body);
    @POST("app/user/insertschedu")
    Observable<BaseResponse<String>> addDevice(@Body RequestBody body);
}
