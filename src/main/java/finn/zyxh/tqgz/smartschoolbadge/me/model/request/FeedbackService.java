/*
 * Retrofit endpoint that posts user feedback as a caller-built RequestBody and returns an
 * Observable of the String-typed BaseResponse.
 */
package finn.zyxh.tqgz.smartschoolbadge.me.model.request;

import finn.sunday.common.http.BaseResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface FeedbackService {

    @POST("app/user/opinion")
    Observable<BaseResponse<String>> submitFeedback(@Body RequestBody params);
}
