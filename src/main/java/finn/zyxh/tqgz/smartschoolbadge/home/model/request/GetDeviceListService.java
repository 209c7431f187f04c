/*
 * Holds a single Retrofit endpoint that posts a RequestBody and emits a BaseResponse wrapping a
 * list of MdlGetDevice. Its relative path resolves under the base URL's path.
 */
package finn.zyxh.tqgz.smartschoolbadge.home.model.request;

import finn.sunday.common.http.BaseResponse;
import finn.zyxh.tqgz.smartschoolbadge.home.model.bean.MdlGetDevice;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface GetDeviceListService {
    @POST("app/address/selectalldid")
    Observable<BaseResponse<List<MdlGetDevice>>> getDeviceList(@Body RequestBody body);
}
