/*
 * Retrofit declarations for two POST calls. SystemInfoModel uses the first to fetch a SystemInfo
 * list, and the second returns a list of SportInfo, both wrapped in BaseResponse.
 */
package finn.zyxh.tqgz.smartschoolbadge.message.model.request;

import finn.sunday.common.http.BaseResponse;
import finn.zyxh.tqgz.smartschoolbadge.message.model.bean.SportInfo;
import finn.zyxh.tqgz.smartschoolbadge.message.model.bean.SystemInfo;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SystemInfoService {
    @POST("app/user/sellateq")
    Observable<BaseResponse<List<SystemInfo>>> getSystemInfo(@Body RequestBody jsonObject);

    @POST("app/user/allDayFootSize")
    Observable<BaseResponse<List<SportInfo>>> getSportInfo(@Body RequestBody body);
}
