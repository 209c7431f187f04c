/*
 * Retrofit endpoint that posts a caller-built RequestBody and returns an Observable whose
 * BaseResponse carries a list of StepCountInfo entries for the week the request covers.
 */
package finn.zyxh.tqgz.smartschoolbadge.me.model.request;

import finn.sunday.common.http.BaseResponse;
import finn.zyxh.tqgz.smartschoolbadge.me.model.bean.StepCountInfo;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface StepCountService {

    @POST("app/user/allWeekFootSize")
    Observable<BaseResponse<List<StepCountInfo>>> getStepCountOfWeek(@Body RequestBody params);
}
