/*
 * Retrofit declarations for the SMS-code, registration and password calls; each takes a
 * RequestBody built by the caller and returns an Observable of a BaseResponse whose data is a
 * String.
 */
package finn.zyxh.tqgz.smartschoolbadge.login.model.request;

import finn.sunday.common.http.BaseResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface RegisterService {
    @POST("other/sms/sendSmsCode")
    Observable<BaseResponse<String>> getSmsCode(@Body RequestBody body);

    /**
     * getSmsCode2 and getSmsCodeResetPwd post to the same path, so the server can tell them apart
     * only by the body the caller sends.
     */
    @POST("other/sms/sendSmsCode2")
    Observable<BaseResponse<String>> getSmsCode2(@Body RequestBody body);

    @POST("other/sms/sendSmsCode2")
    Observable<BaseResponse<String>> getSmsCodeResetPwd(@Body RequestBody body);

    @POST("app/user/adduser")
    Observable<BaseResponse<String>> register(@Body RequestBody body);

    @POST("app/user/userpass")
    Observable<BaseResponse<String>> updatePwd(@Body RequestBody body);

    @POST("app/user/RealPassByPhone")
    Observable<BaseResponse<String>> resetPwd(@Body RequestBody body);
}
