/*
 * Reads, adds and deletes family numbers for a device through FamilyNumberModel and reports to
 * FamilyNumberActivity. Each method takes a dialog flag that is passed to showAddLoading before
 * the request. On success the server data goes to SelectSuccess, AddSuccess or CelanSuccess, and
 * on failure status.msg is shown. The add and delete calls take the same pair of arguments: an
 * equipment id plus an equipmentSim value.
 */
package finn.zyxh.tqgz.smartschoolbadge.me.presenter;

import android.content.Context;

import finn.sunday.common.http.BaseResponseListener;
import finn.sunday.common.http.exception.ErrorStatus;
import finn.sunday.common.mvp.PresenterImpl;
import finn.zyxh.tqgz.smartschoolbadge.me.model.FamilyNumberModel;
import finn.zyxh.tqgz.smartschoolbadge.me.model.bean.FamilynumberInfo;
import finn.zyxh.tqgz.smartschoolbadge.me.ui.FamilyNumberActivity;

public class FamilyNumberPresenter extends PresenterImpl<FamilyNumberActivity, FamilyNumberModel> {

    public FamilyNumberPresenter(Context context) {
        super(context);
    }

    @Override
    public FamilyNumberModel initModel() {
        return new FamilyNumberModel();
    }

    /**
     * The read yields one FamilynumberInfo rather than a list, and it is passed to SelectSuccess
     * as received.
     */
    public void SellFamilyNumber(String equipmentId, boolean dialog) {
        getView().showAddLoading(dialog);
        getModel().SellFamilyNumber(equipmentId, new BaseResponseListener<FamilynumberInfo>() {
            @Override
            public void onResponse(FamilynumberInfo familynumberInfo) {
                super.onResponse(familynumberInfo);
                getView().SelectSuccess(familynumberInfo);
            }

            @Override
            public void onFailed(ErrorStatus status) {
                super.onFailed(status);
                getView().showMsg(status.msg);
            }
        });
    }


    /**
     * No state is kept in the presenter; only the reply String reaches the view, through
     * AddSuccess.
     */
    public void IsertFamilyNumber(String equipmentId, String equipmentSim, boolean dialog) {
        getView().showAddLoading(dialog);
        getModel().IsertFamilyNumber(equipmentId, equipmentSim, new BaseResponseListener<String>() {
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
     * Delete success reports through CelanSuccess, the same callback name the do-not-disturb
     * screen uses for clearing, and like the other methods here it never dismisses the indicator.
     */
    public void DelctFamilyNumber(String equipmentId, String equipmentSim, boolean dialog) {
        getView().showAddLoading(dialog);
        getModel().DelctFamilyNumber(equipmentId, equipmentSim, new BaseResponseListener<String>() {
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
