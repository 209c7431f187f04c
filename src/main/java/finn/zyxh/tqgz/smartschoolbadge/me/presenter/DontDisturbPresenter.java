/*
 * Manages do-not-disturb periods for a device by reading the saved list, saving a new set and
 * clearing them. Each call goes through DontDisturbModel, and results go to DontDisturbActivity.
 * Every method takes a dialog flag that it passes to showAddLoading, letting callers choose how
 * loading is shown. Success callbacks forward the server data unchanged, failures show status.msg,
 * and no method here dismisses the indicator.
 */
package finn.zyxh.tqgz.smartschoolbadge.me.presenter;

import android.content.Context;

import finn.sunday.common.http.BaseResponseListener;
import finn.sunday.common.http.exception.ErrorStatus;
import finn.sunday.common.mvp.PresenterImpl;
import finn.zyxh.tqgz.smartschoolbadge.me.model.DontDisturbModel;
import finn.zyxh.tqgz.smartschoolbadge.me.ui.DontDisturbActivity;
import finn.zyxh.tqgz.smartschoolbadge.me.ui.bean.DontDisturbListInfoQes;
import finn.zyxh.tqgz.smartschoolbadge.me.ui.bean.DontDisturbLooperInfo;

import java.util.List;

public class DontDisturbPresenter extends PresenterImpl<DontDisturbActivity, DontDisturbModel> {

    public DontDisturbPresenter(Context context) {
        super(context);
    }

    @Override
    public DontDisturbModel initModel() {
        return new DontDisturbModel();
    }

    /**
     * Whatever list the listener receives, including an empty one, reaches SelectSuccess without
     * any check.
     */
    public void SelctDisturbTime(String equipmentId, boolean dialog) {
        getView().showAddLoading(dialog);
        getModel().SelctDisturbTime(equipmentId, new BaseResponseListener<List<DontDisturbLooperInfo>>() {
            @Override
            public void onResponse(List<DontDisturbLooperInfo> infos) {
                super.onResponse(infos);
                getView().SelectSuccess(infos);

            }

            @Override
            public void onFailed(ErrorStatus status) {
                super.onFailed(status);
                getView().showMsg(status.msg);
            }
        });

    }

    /**
     * The whole DontDisturbListInfoQes object goes to the model in one call, and the server's
     * String reply is handed to AddSuccess.
     */
    public void InsertDisturbTime(DontDisturbListInfoQes infoQes, boolean dialog) {
        getView().showAddLoading(dialog);
        getModel().InsertDisturbTime(infoQes, new BaseResponseListener<String>() {
            @Override
            public void onResponse(String s) {
                super.onResponse(s);
                getView().AddSuccess(s);

            }

            @Override
            public void onFailed(ErrorStatus status) {
                super.onFailed(status);
                getView().showMsg(status.msg);


            }
        });

    }

    /**
     * Only the equipment id is sent from here, so no single period can be picked for deletion
     * through this method.
     */
    public void DelctDisturbTime(String equipmentId, boolean dialog) {
        getView().showAddLoading(dialog);
        getModel().DelctDisturbTime(equipmentId, new BaseResponseListener<String>() {
            @Override
            public void onResponse(String s) {
                super.onResponse(s);
                getView().CelanSuccess(s);

            }

            @Override
            public void onFailed(ErrorStatus status) {
                super.onFailed(status);
                getView().showMsg(status.msg);


            }
        });

    }
}
