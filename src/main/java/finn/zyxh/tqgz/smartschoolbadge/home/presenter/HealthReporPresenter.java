/*
 * Presenter for HealthReporActivity that loads one page of health report records through
 * HealthReporModel and hands either the list or the error message to the view.
 */
package finn.zyxh.tqgz.smartschoolbadge.home.presenter;

import android.content.Context;

import finn.sunday.common.http.ResponseListener;
import finn.sunday.common.http.exception.ErrorStatus;
import finn.sunday.common.mvp.PresenterImpl;
import finn.zyxh.tqgz.smartschoolbadge.home.model.HealthReporModel;
import finn.zyxh.tqgz.smartschoolbadge.home.model.bean.HealthReporInfo;
import finn.zyxh.tqgz.smartschoolbadge.home.ui.HealthReporActivity;

import java.util.List;

public class HealthReporPresenter extends PresenterImpl<HealthReporActivity,HealthReporModel>{

    public HealthReporPresenter(Context context) {
        super(context);
    }

    @Override
    public HealthReporModel initModel() {
        return new HealthReporModel();
    }


    public void getInsertStudentDate(int pageIndex, int pageSize, String deviceTypes, String typeName){
        // The loading indicator is shown before the request. pageIndex and pageSize go to the
        // model unchanged, so their base and range are whatever the model and server use.
        getView().showGetDateLoading();
        getModel().getInsertStudentDate(pageIndex, pageSize, deviceTypes, typeName, new ResponseListener<List<HealthReporInfo>>() {
            @Override
            public void onResponse(List<HealthReporInfo> schoolTwoInfos) {
                // The list is forwarded as received, with no null or empty check.
                getView().reponseSchoolData(schoolTwoInfos);
            }

            @Override
            public void onFailed(ErrorStatus errorStatus) {
                getView().showMsg(errorStatus.msg);
            }

            @Override
            public void onComplete() {

            }
        });
    }


}
