/*
 * Retrofit declarations for two POST calls that each take a caller-built request body. One returns
 * a list of SchoolInfo; the other returns a single StudentInfo, not a list.
 */
package finn.zyxh.tqgz.smartschoolbadge.message.model.request;

import finn.sunday.common.http.BaseResponse;
import finn.zyxh.tqgz.smartschoolbadge.message.model.bean.SchoolInfo;
import finn.zyxh.tqgz.smartschoolbadge.message.model.bean.StudentInfo;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SchoolInfoService {
    @POST("app/classjob/selectalljob")
    Observable<BaseResponse<List<SchoolInfo>>> getSchoolInfo(@Body RequestBody jsonObject);

    @POST("app/classjob/stushu")
    Observable<BaseResponse<StudentInfo>> getStudentInfo(@Body RequestBody jsonObject);
}
