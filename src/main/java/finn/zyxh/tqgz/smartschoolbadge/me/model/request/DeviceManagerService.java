/*
 * Retrofit endpoints for managing a bound device: unbinding it, reading its battery level, setting
 * scheduled on/off times, switching it off remotely, and reading or changing its location mode.
 * Each method posts a caller-built RequestBody and returns an Observable of BaseResponse. The
 * writes carry a String payload, while the two reads carry typed beans: ElectricQuantityInfo and
 * LocationModelInfo.
 */
package finn.zyxh.tqgz.smartschoolbadge.me.model.request;

import finn.sunday.common.http.BaseResponse;
import finn.zyxh.tqgz.smartschoolbadge.home.model.bean.LocationModelInfo;
import finn.zyxh.tqgz.smartschoolbadge.me.model.bean.ElectricQuantityInfo;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface DeviceManagerService {

    @POST("app/user/dellinschedu")
    Observable<BaseResponse<String>> deleteDevice(@Body RequestBody params);

    @POST("app/user/selelectricQuantity")
    Observable<BaseResponse<ElectricQuantityInfo>> getElectricQuantity(@Body RequestBody params);


    @POST("app/user/updateEqmentStatusTime")
    Observable<BaseResponse<String>> openShutDownSet(@Body RequestBody params);

    @POST("app/user/updateEqmentInfoStatus")
    Observable<BaseResponse<String>> remoteShutDown(@Body RequestBody params);


    @POST("app/user/SelEqmentState")
    Observable<BaseResponse<LocationModelInfo>> getLocationModel(@Body RequestBody params);

    @POST("app/user/UpdateEqmentState")
    Observable<BaseResponse<String>> updateLocationModel(@Body RequestBody params);
}
