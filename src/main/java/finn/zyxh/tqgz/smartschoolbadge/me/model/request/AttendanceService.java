/*
 * Retrofit endpoint that posts a caller-built RequestBody and returns an Observable of one
 * AttendanceInfo wrapped in BaseResponse; the request runs only once subscribed.
 */
package finn.zyxh.tqgz.smartschoolbadge.me.model.request;

import finn.sunday.common.http.BaseResponse;
import finn.zyxh.tqgz.smartschoolbadge.me.model.bean.AttendanceInfo;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AttendanceService {

    @POST("app/user/selAttendanceByStudentId")
    Observable<BaseResponse<AttendanceInfo>> getAttendance(@Body RequestBody params);
}
