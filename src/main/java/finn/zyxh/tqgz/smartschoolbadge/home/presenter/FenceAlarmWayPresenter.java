/*
 * Presenter for FenceNewAlarmWayActivity that sends fence records through FenceAlarmWayModel in
 * three ways: a custom insert, an update and a public upload. Each method shows the view's loading
 * dialog, passes its arguments to the model in the same order, and reports back through a matching
 * success or fail method on the view. On success the server's String result is passed on as it is;
 * on failure only errorStatus.msg is passed. onComplete is empty, so this class never dismisses
 * the dialog itself.
 */
package finn.zyxh.tqgz.smartschoolbadge.home.presenter;

import android.content.Context;

import finn.sunday.common.http.ResponseListener;
import finn.sunday.common.http.exception.ErrorStatus;
import finn.sunday.common.mvp.PresenterImpl;
import finn.zyxh.tqgz.smartschoolbadge.home.model.FenceAlarmWayModel;
import finn.zyxh.tqgz.smartschoolbadge.home.ui.FenceNewAlarmWayActivity;

public class FenceAlarmWayPresenter extends PresenterImpl<FenceNewAlarmWayActivity, FenceAlarmWayModel> {

    public FenceAlarmWayPresenter(Context context) {
        super(context);
    }

    @Override
    public FenceAlarmWayModel initModel() {
        return new FenceAlarmWayModel();
    }

    /**
     * 往数据库插入(自定义)
     *
     * @param userId
     * @param enclosureName
     * @param lng
     * @param lat
     * @param radius
     * @param address
     * @param alarm_way
     * @param remark
     * @param deviceId
     */
    public void InsertEnclosureUser(String userId, String enclosureName, String lng, String lat, String radius, String address, String alarm_way, String remark, String deviceId) {
        // All nine values are Strings, so swapping two of them still compiles; keep the order the
        // model expects.
        getView().showLoadingDialog();
        getModel().InsertEnclosureUser(userId, enclosureName, lng, lat, radius, address, alarm_way, remark, deviceId,  new ResponseListener<String>() {
            @Override
            public void onResponse(String result) {
                getView().onInsertEnclosureUserSuccess(result);
            }

            @Override
            public void onFailed(ErrorStatus errorStatus) {
                getView().onInsertEnclosureUserFail(errorStatus.msg);
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * 修改围栏消息
     * @param id
     * @param userId
     * @param enclosureName
     * @param lng
     * @param lat
     * @param radius
     * @param alarm_way
     * @param remark
     */
    public void UpdateEnclosureUser(String id, String userId, String enclosureName, String lng, String lat, String radius, String alarm_way, String remark){

        // Unlike the insert, the update is keyed by id and sends no address or deviceId.
        getView().showLoadingDialog();

        getModel().UpdateEnclosureUser(id, userId, enclosureName, lng, lat, radius, alarm_way, remark, new ResponseListener<String>() {
            @Override
            public void onResponse(String result) {
                getView().onUpdateEnclosureUserSuccess(result);
            }

            @Override
            public void onFailed(ErrorStatus errorStatus) {
                getView().onUpdateEnclosureUserFail(errorStatus.msg);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 往数据库插入(公共)
     *
     * @param userId
     * @param enclosure_id
     * @param enclosureName
     * @param lng
     * @param lat
     * @param radius
     * @param address
     * @param alarm_way
     * @param remark
     * @param deviceId
     */
    public void UploadEnclosurePublicVot(String userId, String enclosure_id, String enclosureName, String lng, String lat, String radius, String address, String alarm_way, String remark, String deviceId) {
        // Same flow as the custom insert, with enclosure_id added right after userId.
        getView().showLoadingDialog();
        getModel().UploadEnclosurePublicVot(userId, enclosure_id, enclosureName, lng, lat, radius, address, alarm_way, remark, deviceId,  new ResponseListener<String>() {
            @Override
            public void onResponse(String result) {
                getView().onUploadEnclosurePublicVotSuccess(result);
            }

            @Override
            public void onFailed(ErrorStatus errorStatus) {
                getView().onUploadEnclosurePublicVotFail(errorStatus.msg);
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
