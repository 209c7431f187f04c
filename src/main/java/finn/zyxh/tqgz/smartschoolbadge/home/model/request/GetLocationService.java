/*
 * Holds a single Retrofit endpoint that posts a RequestBody for the current location and emits one
 * MdlLocation, not a list, inside BaseResponse.
 */
package finn.zyxh.tqgz.smartschoolbadge.home.model.request;

import finn.sunday.common.http.BaseResponse;
import finn.zyxh.tqgz.smartschoolbadge.home.model.bean.MdlLocation;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface GetLocationService {
    @POST("app/address/nowlocation")
    Observable<BaseResponse<MdlLocation>> getLocation(@Body RequestBody body);
}
