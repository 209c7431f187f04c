/*
 * Groups Retrofit endpoints that read app version details, a daily footprint summary, student
 * health records, a SellateqInfo list and a help number. Each call posts a RequestBody built by
 * the caller and emits a BaseResponse. Only getVersionInfo uses a path without a leading slash, so
 * it resolves under the base URL's path. The other four resolve from the host root.
 */
package finn.zyxh.tqgz.smartschoolbadge.home.model.request;

import finn.sunday.common.http.BaseResponse;
import finn.zyxh.tqgz.smartschoolbadge.business.bean.HelpNumberInfo;
import finn.zyxh.tqgz.smartschoolbadge.business.bean.SelectFootsizeInfo;
import finn.zyxh.tqgz.smartschoolbadge.business.bean.SellateqInfo;
import finn.zyxh.tqgz.smartschoolbadge.home.model.bean.HealthReporInfo;
import finn.zyxh.tqgz.smartschoolbadge.home.model.bean.VersionInfo;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface GetVersionInfoService {
    @POST("app/address/selAppEdition")
    Observable<BaseResponse<VersionInfo>> getVersionInfo(@Body RequestBody body);

    /*查询足迹*/

    @POST("/app/user/SelectDayFootSize")
    Observable<BaseResponse<SelectFootsizeInfo>> getSelectDayFootSize(@Body RequestBody body);
    /*获取健康信息*/

    @POST("/app/health/SelectAllStudentDate")
    Observable<BaseResponse<List<HealthReporInfo>>> gethealthInfo(@Body RequestBody body);

    /*千里眼列表信息*/
    @POST("/app/user/sellateq")
    Observable<BaseResponse<List<SellateqInfo>>> getsellateq(@Body RequestBody body);

    /*一键呼叫本人号码*/
    @POST("/app/user/SelectHelpNumber")
    Observable<BaseResponse<HelpNumberInfo>> getSelectHelpNumber(@Body RequestBody body);
}
