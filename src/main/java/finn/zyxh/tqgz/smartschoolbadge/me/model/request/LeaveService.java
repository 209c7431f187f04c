/*
 * Retrofit endpoints for leave and device-settings screens. They fetch contact teachers and submit
 * leave, and they create, read and delete do-not-disturb periods, family numbers and a whitelist.
 * They also save and read sleep-mode times. Each method posts a caller-built RequestBody and
 * returns an Observable of BaseResponse; writes mostly return String data, while reads return
 * typed beans.
 */
package finn.zyxh.tqgz.smartschoolbadge.me.model.request;

import finn.sunday.common.http.BaseResponse;
import finn.zyxh.tqgz.smartschoolbadge.me.bean.SleepMode;
import finn.zyxh.tqgz.smartschoolbadge.me.model.bean.FamilynumberInfo;
import finn.zyxh.tqgz.smartschoolbadge.me.model.bean.TeacherInfo;
import finn.zyxh.tqgz.smartschoolbadge.me.model.bean.WhiteListInfo;
import finn.zyxh.tqgz.smartschoolbadge.me.ui.bean.DontDisturbLooperInfo;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Paths with a leading slash resolve from the host root, while the rest resolve under the base
 * URL's path; the slashed ones are the three family-number calls and the whitelist read. Saving
 * sleep mode returns a SleepMode bean rather than a String, and the do-not-disturb read returns a
 * list of DontDisturbLooperInfo rather than a single bean.
 */
public interface LeaveService {


    //获取联系老师列表
    @POST("app/leave/stuseltea")
    Observable<BaseResponse<TeacherInfo>> queryTeacher(@Body RequestBody params);

    //请假
    @POST("app/user/pleaseleave")
    Observable<BaseResponse<String>> pleaseLeave(@Body RequestBody params);

    //设置不受打扰时间
    @POST("app/user/InsertEquimentSleepTime")
    Observable<BaseResponse<String>> InsertDisturbTime(@Body RequestBody params);

    //删除不受打扰时间

    @POST("app/user/DelctEquimentSleepTime")
    Observable<BaseResponse<String>> DelctDisturbTime(@Body RequestBody params);

    //获得不受打扰时间

    @POST("app/user/SelctDisturbTime")
    Observable<BaseResponse<List<DontDisturbLooperInfo>>> SelctDisturbTime(@Body RequestBody params);


    //写入家庭号码

    @POST("/app/user/IsertFamilyNumber")
    Observable<BaseResponse<String>> IsertFamilyNumber(@Body RequestBody params);


    //获取家庭号码

    @POST("/app/user/SellFamilyNumber")
    Observable<BaseResponse<FamilynumberInfo>> SellFamilyNumber(@Body RequestBody params);

    //删除家庭号码

    @POST("/app/user/DelctFamilyNumber")
    Observable<BaseResponse<String>> DelctFamilyNumber(@Body RequestBody params);

//删除白名单

    @POST("app/user/DelctFamilyWliter")
    Observable<BaseResponse<String>> DelctFamilyWliter(@Body RequestBody params);


    //保存白名单

    @POST("app/user/InsertFamilyWliter")
    Observable<BaseResponse<String>> InsertFamilyWliter(@Body RequestBody params);


    //获取保存的白名单

    @POST("/app/user/SelctFamilyWliter")
    Observable<BaseResponse<WhiteListInfo>> SelctFamilyWliter(@Body RequestBody params);


    //睡眠模式:
    @POST("app/user/insertEquimentTurnOffTime")
    Observable<BaseResponse<SleepMode>> InsertEquimentSleepTime(@Body RequestBody params);


    //获取睡眠模式
    @POST("app/user/selectEquimentTurnOffTime")
    Observable<BaseResponse<SleepMode>> SelectEquimentSleepTime(@Body RequestBody params);

}
