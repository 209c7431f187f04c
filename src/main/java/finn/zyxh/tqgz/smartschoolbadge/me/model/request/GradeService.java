/*
 * Retrofit endpoint that posts a caller-built RequestBody and returns an Observable whose
 * BaseResponse carries a list of GradeInfo records, one per entry the server sends.
 */
package finn.zyxh.tqgz.smartschoolbadge.me.model.request;

import finn.sunday.common.http.BaseResponse;
import finn.zyxh.tqgz.smartschoolbadge.me.model.bean.GradeInfo;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface GradeService {

    @POST("app/classjob/StudentScoreinfo")
    Observable<BaseResponse<List<GradeInfo>>> getGrade(@Body RequestBody params);
}
