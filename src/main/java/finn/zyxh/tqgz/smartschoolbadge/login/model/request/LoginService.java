/*
 * Retrofit declarations for the two login calls; each POSTs a RequestBody built by the caller and
 * emits the server's BaseResponse wrapping an MdlUser.
 */
package finn.zyxh.tqgz.smartschoolbadge.login.model.request;

import finn.sunday.common.http.BaseResponse;
import finn.zyxh.tqgz.smartschoolbadge.login.model.bean.MdlUser;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface LoginService {
    @POST("app/user/loginuser")
    Observable<BaseResponse<MdlUser>> login(@Body RequestBody body);

    @POST("app/user/Rellogin")
    Observable<BaseResponse<MdlUser>> Rellogin(@Body RequestBody body);
}
