/*
 * Connects the child-profile screen to BabyDataModel for four jobs: binding a device, saving
 * student details, uploading a photo and looking up a child by device. Each method hands a
 * listener to the model and routes its outcome to a BabyDataActivity callback, and most failures
 * surface as status.msg through showMsg. Binding and both student-info saves end in the same
 * showAddDevcieResult callback, so the view cannot tell them apart from what this presenter sends.
 */
package finn.zyxh.tqgz.smartschoolbadge.me.presenter;

import android.content.Context;

import finn.sunday.common.http.BaseResponseListener;
import finn.sunday.common.http.ResponseListener;
import finn.sunday.common.http.exception.ErrorStatus;
import finn.sunday.common.mvp.PresenterImpl;
import finn.zyxh.tqgz.smartschoolbadge.home.model.bean.MdlAddDevice;
import finn.zyxh.tqgz.smartschoolbadge.me.model.BabyDataModel;
import finn.zyxh.tqgz.smartschoolbadge.me.model.bean.BabyInfo;
import finn.zyxh.tqgz.smartschoolbadge.me.model.bean.UpdateStudentInfo;
import finn.zyxh.tqgz.smartschoolbadge.me.ui.BabyDataActivity;

import java.io.File;

public class BabyDataPresenter extends PresenterImpl<BabyDataActivity, BabyDataModel> {

    public BabyDataPresenter(Context context) {
        super(context);
    }

    @Override
    public BabyDataModel initModel() {
        return new BabyDataModel();
    }

    /**
     * Loading is shown before the request; the callbacks only report the result or message and do
     * not call dismissDialog themselves.
     */
    public void addDevice(MdlAddDevice data) {
        getView().showAddLoading();
        getModel().addDevice(data, new BaseResponseListener<String>() {

            @Override
            public void onResponse(String result) {
                super.onResponse(result);
                getView().showAddDevcieResult();
            }

            @Override
            public void onFailed(ErrorStatus status) {
                super.onFailed(status);
                getView().showMsg(status.msg);
            }
        });
    }

    public void updateStudentInfo(UpdateStudentInfo data) {
        getView().showAddLoading();
        getModel().updateStudentInfo(data, new BaseResponseListener<String>() {

            @Override
            public void onResponse(String result) {
                super.onResponse(result);
                getView().showAddDevcieResult();
            }

            @Override
            public void onFailed(ErrorStatus status) {
                super.onFailed(status);
                getView().showMsg(status.msg);
            }
        });
    }


    /**
     * Makes the same model call with the same callbacks as updateStudentInfo, but no loading
     * indicator is shown before it.
     */
    public void AddStudentInfo(UpdateStudentInfo data) {
        getModel().updateStudentInfo(data, new BaseResponseListener<String>() {

            @Override
            public void onResponse(String result) {
                super.onResponse(result);
                getView().showAddDevcieResult();
            }

            @Override
            public void onFailed(ErrorStatus status) {
                super.onFailed(status);
                getView().showMsg(status.msg);
            }
        });
    }

    /**
     * Uses the plain ResponseListener, so no base listener code runs: success goes to
     * onUploadImageSuccess, onComplete does nothing, and failure shows status.msg.
     */
    public void uploadImage(File file, long equipmentId, long userId) {
        getModel().uploadImage(file, equipmentId, userId, new ResponseListener<String>() {
            @Override
            public void onResponse(String result) {
                getView().onUploadImageSuccess();
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onFailed(ErrorStatus status) {
                getView().showMsg(status.msg);
            }
        });
    }

    /**
     * The failure path drops status.msg and calls updateDeviSelbabyFailure with no argument, so
     * the view learns only that the lookup failed; on success the received BabyInfo is passed
     * straight on.
     */
    public void updateDeviSelbaby(String deviceId, String equipmentSim, String deviceName) {
        getView().showAddLoading();
        getModel().updateDeviSelbaby(deviceId, equipmentSim, deviceName, new BaseResponseListener<BabyInfo>() {
            @Override
            public void onResponse(BabyInfo info) {
                super.onResponse(info);
                getView().updateDeviSelbabySuccess(info);
            }

            @Override
            public void onFailed(ErrorStatus status) {
                super.onFailed(status);
                getView().updateDeviSelbabyFailure();
            }
        });
    }
}
