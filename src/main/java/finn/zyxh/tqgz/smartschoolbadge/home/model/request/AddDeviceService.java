/*
 * Declares Retrofit endpoints for binding a badge device and for reading address, school, class,
 * health and location data. Each call posts a RequestBody built by the caller and emits a
 * BaseResponse whose payload type depends on the endpoint. Paths without a leading slash resolve
 * under the base URL's path, while paths starting with "/" resolve from the host root. getClass
 * and getStud post to the same path with the same types, so only the body the caller builds sets
 * them apart. getClass takes a parameter, so it overloads Object.getClass() rather than overriding
 * it.
 */
package finn.zyxh.tqgz.smartschoolbadge.home.model.request;

import finn.sunday.common.http.BaseResponse;
import finn.zyxh.tqgz.smartschoolbadge.business.BusinessInfo;
import finn.zyxh.tqgz.smartschoolbadge.business.bean.AlertLocationInfo;
import finn.zyxh.tqgz.smartschoolbadge.home.model.bean.AddressInfo;
import finn.zyxh.tqgz.smartschoolbadge.home.model.bean.DeviceAddedInfo;
import finn.zyxh.tqgz.smartschoolbadge.home.model.bean.HealthReporInfo;
import finn.zyxh.tqgz.smartschoolbadge.home.model.bean.SchoolClassInfo;
import finn.zyxh.tqgz.smartschoolbadge.home.model.bean.SchoolInfo;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AddDeviceService {

    /**
     * Nothing is sent until the returned Observable is subscribed, and each subscription issues a
     * fresh POST.
     */
    @POST("app/user/chaeqbang")
    Observable<BaseResponse<DeviceAddedInfo>> deviceIdAdded(@Body RequestBody body);

    /*获取地址信息*/
    @POST("app/address/createadress")
    Observable<BaseResponse<List<AddressInfo>>> getAddress(@Body RequestBody body);

    @POST("app/user/UpdateEquimentInfo")
    Observable<BaseResponse<String>> updateRelation(@Body RequestBody body);

    /*提交健康信息*/

    @POST("/app/health/InsertStudentDate")
    Observable<BaseResponse<List<HealthReporInfo>>> getAInsertStudentDate(@Body RequestBody body);

    @POST("app/address/schoolforadress")
    Observable<BaseResponse<List<SchoolInfo>>> getSchool(@Body RequestBody body);

    @POST("/app/user/InsertCooperat")
    Observable<BaseResponse<List<BusinessInfo>>> getAInsertCooperat(@Body RequestBody body);
    /*留痕*/
    @POST("/app/health/SelectAppComcing")
    Observable<BaseResponse<String>> getSelectAppComcing(@Body RequestBody body);


    /*班级信息查询*/

    @POST("/app/user/ClassForStudent")
    Observable<BaseResponse<List<SchoolClassInfo>>> getClass(@Body RequestBody body);
    /*班级信息查询学生id*/

    @POST("/app/user/ClassForStudent")
    Observable<BaseResponse<List<SchoolClassInfo>>> getStud(@Body RequestBody body);

    /*查看状态坐标*/
    @POST("/app/address/selectLocationByTime")
    Observable<BaseResponse<AlertLocationInfo>> getAdressLocation(@Body RequestBody body);

}
