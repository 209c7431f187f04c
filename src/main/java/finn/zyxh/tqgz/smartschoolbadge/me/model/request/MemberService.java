/*
 * Retrofit endpoints for listing members, returned as a list of MemberInfo, and for removing one,
 * which returns String data; both post a caller-built RequestBody and return an Observable of
 * BaseResponse.
 */
package finn.zyxh.tqgz.smartschoolbadge.me.model.request;

import finn.sunday.common.http.BaseResponse;
import finn.zyxh.tqgz.smartschoolbadge.me.model.bean.MemberInfo;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface MemberService {

    @POST("app/user/allreship")
    Observable<BaseResponse<List<MemberInfo>>> getMember(@Body RequestBody params);


    @POST("app/user/CleanEqiumentInfoUser")
    Observable<BaseResponse<String>> deleteMember(@Body RequestBody params);
}
