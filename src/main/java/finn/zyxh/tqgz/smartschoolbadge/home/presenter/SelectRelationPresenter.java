/*
 * Sends a relation and remark-name change for one device to SelectRelationModel and reports the
 * result to ChoiceRelationActivity. The single method checks the device id, shows the loading
 * dialog, then waits on a BaseResponseListener.
 */
package finn.zyxh.tqgz.smartschoolbadge.home.presenter;

import android.content.Context;
import android.text.TextUtils;

import finn.sunday.common.http.BaseResponseListener;
import finn.sunday.common.http.exception.ErrorStatus;
import finn.sunday.common.mvp.PresenterImpl;
import finn.zyxh.tqgz.smartschoolbadge.home.model.SelectRelationModel;
import finn.zyxh.tqgz.smartschoolbadge.home.ui.ChoiceRelationActivity;

public class SelectRelationPresenter extends PresenterImpl<ChoiceRelationActivity, SelectRelationModel> {


    public SelectRelationPresenter(Context context) {
        super(context);
    }

    @Override
    public SelectRelationModel initModel() {
        return new SelectRelationModel();
    }


    public void updateRelation(String deviceId, String relation, String remarkName) {
        // An empty or null device id returns at once, so no dialog appears and no request or
        // callback follows.
        if (TextUtils.isEmpty(deviceId)) {
            return;
        }
        getView().showLoadDialog();
        getModel().updateRelation(deviceId, relation, remarkName, new BaseResponseListener<String>() {
            @Override
            public void onResponse(String data) {
                // super.onResponse runs before updateSuccess, and super.onFailed before showMsg,
                // so the base listener's handling always comes first.
                super.onResponse(data);
                getView().updateSuccess();
            }

            @Override
            public void onFailed(ErrorStatus error) {
                super.onFailed(error);
                getView().showMsg(error.msg);
            }
        });
    }

}
