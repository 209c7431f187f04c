/*
 * Declares Retrofit endpoints for geofences in two groups. The eqmentlocation calls add, list and
 * delete fences as FenceInfo, with a status update under app/user. The enclosure calls handle a
 * user's own fences and public fences, including adding a public fence to the user's set and
 * removing it again. Every method posts a single RequestBody and emits a BaseResponse. The three
 * list queries carry typed lists and the rest carry a String. No path has a leading slash, so all
 * of them resolve under the base URL's path.
 */
package finn.zyxh.tqgz.smartschoolbadge.home.model.request;

import finn.sunday.common.http.BaseResponse;
import finn.zyxh.tqgz.smartschoolbadge.home.model.bean.FenceInfo;
import finn.zyxh.tqgz.smartschoolbadge.home.newui.bean.NewFenceListInfo;
import finn.zyxh.tqgz.smartschoolbadge.home.newui.bean.NewPublicFenceListInfo;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ElectronicFenceService {

    @POST("app/eqmentlocation/addlocation")
    Observable<BaseResponse<String>> addFence(@Body RequestBody body);

    @POST("app/eqmentlocation/selectlocation")
    Observable<BaseResponse<List<FenceInfo>>> getFence(@Body RequestBody body);

    @POST("app/eqmentlocation/DeleLoddote")
    Observable<BaseResponse<String>> deleteFence(@Body RequestBody body);

    /**
     * Unlike its neighbours, this call posts under app/user rather than app/eqmentlocation, though
     * it is grouped with the fence calls.
     */
    @POST("app/user/updateEquiMentLocationConfig")
    Observable<BaseResponse<String>> updateFenceStatus(@Body RequestBody body);
    /**
     * 设置电子围栏
     *
     */
    @POST("app/enclosure/InsertEnclosureUser")
    Observable<BaseResponse<String>> InsertEnclosureUser(@Body RequestBody body);
    /**
     * 编辑电子围栏
     *
     */
    @POST("app/enclosure/UpdateEnclosureUser")
    Observable<BaseResponse<String>> UpdateEnclosureUser(@Body RequestBody body);
    /**
     / 删除电子围栏
     *
     */
    @POST("app/enclosure/DelectEnclosureUser")
    Observable<BaseResponse<String>> DelectEnclosureUser(@Body RequestBody body);

    /**
     * 查询个人电子围栏信息
     *
     */
     @POST("app/enclosure/SelectAllEnclosureUser")
    Observable<BaseResponse<List<NewFenceListInfo>>> SelectAllEnclosureUser(@Body RequestBody body);


    /**
     * 上传公共电子围栏信息

     *
     */
    @POST("app/enclosure/UploadEnclosurePublicVot")
    Observable<BaseResponse<String>> UploadEnclosurePublicVot(@Body RequestBody body);
    /**
     *查询公共电子围栏信息

     *
     */
    @POST("app/enclosure/SelectAllEnclosurePublicVot")
    Observable<BaseResponse<List<NewPublicFenceListInfo>>> SelectAllEnclosurePublicVot(@Body RequestBody body);
    /**
     *用户添加公共电子围栏

     *
     */
    @POST("app/enclosure/InsertUserAddPublicEnclosure")
    Observable<BaseResponse<String>> InsertUserAddPublicEnclosure(@Body RequestBody body);
    /**
     *用户删除公共电子围栏

     *
     */
    @POST("app/enclosure/DelectUserPublicEnclosure")
    Observable<BaseResponse<String>> DelectUserPublicEnclosure(@Body RequestBody body);
}
