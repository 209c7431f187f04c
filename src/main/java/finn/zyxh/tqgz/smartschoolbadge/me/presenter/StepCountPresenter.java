/*
 * Requests a week of step counts described by a StepCountParams object and gives the resulting
 * list to the step count screen. No loading dialog is shown around the call. On failure only the
 * status message reaches the view, through showMsg.
 */
package finn.zyxh.tqgz.smartschoolbadge.me.presenter;

import android.content.Context;

import finn.sunday.common.http.BaseResponseListener;
import finn.sunday.common.http.exception.ErrorStatus;
import finn.sunday.common.mvp.PresenterImpl;
import finn.zyxh.tqgz.smartschoolbadge.me.model.StepCountModel;
import finn.zyxh.tqgz.smartschoolbadge.me.model.bean.StepCountInfo;
import finn.zyxh.tqgz.smartschoolbadge.me.model.bean.StepCountParams;
import finn.zyxh.tqgz.smartschoolbadge.me.ui.StepCountActivity;

import java.util.List;

public class StepCountPresenter extends PresenterImpl<StepCountActivity, StepCountModel> {
    public StepCountPresenter(Context context) {
        super(context);
    }

    @Override
    public StepCountModel initModel() {
        return new StepCountModel();
    }
    /**
     * params is passed to the model unchanged, so everything it holds is set by the caller. The
     * list from the reply is handed to showData as received.
     */
    public void getStepCountOfWeek(StepCountParams params){
        getModel().getStepCountOfWeek(params, new BaseResponseListener<List<StepCountInfo>>() {
            @Override
            public void onResponse(List<StepCountInfo> stepCountInfos) {
                super.onResponse(stepCountInfos);
                getView().showData(stepCountInfos);
            }

            @Override
            public void onFailed(ErrorStatus status) {
                super.onFailed(status);
                getView().showMsg(status.msg);
            }
        });
    }
}
