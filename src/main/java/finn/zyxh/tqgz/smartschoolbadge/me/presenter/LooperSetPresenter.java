/*
 * Drives the sleep mode screen. One call selects a sleep state by type; the other sends a type, a
 * start time string and a duration to add a sleep state. Both let the caller choose whether a
 * loading indicator appears by passing the flag to showAddLoading. The SleepMode returned by the
 * server goes to a matching success hook on the view, and failures go to showMsg.
 */
package finn.zyxh.tqgz.smartschoolbadge.me.presenter;

import android.content.Context;

import finn.sunday.common.http.BaseResponseListener;
import finn.sunday.common.http.exception.ErrorStatus;
import finn.sunday.common.mvp.PresenterImpl;
import finn.zyxh.tqgz.smartschoolbadge.me.bean.SleepMode;
import finn.zyxh.tqgz.smartschoolbadge.me.model.LooperSetModel;
import finn.zyxh.tqgz.smartschoolbadge.me.ui.SleepModeActivity;

public class LooperSetPresenter extends PresenterImpl<SleepModeActivity, LooperSetModel> {
    public LooperSetPresenter(Context context) {
        super(context);
    }

    @Override
    public LooperSetModel initModel() {
        return new LooperSetModel();
    }

    //设置循环模式
    public void SelctSleepState(int type, boolean isShow) {
        getView().showAddLoading(isShow);
        getModel().SelctSleepState(type, new BaseResponseListener<SleepMode>() {
            @Override
            public void onResponse(SleepMode sleepMode) {
                super.onResponse(sleepMode);
                getView().SelctSleepStateSuccess(sleepMode);
            }

            @Override
            public void onFailed(ErrorStatus status) {
                super.onFailed(status);
                getView().showMsg(status.msg);
            }
        });
    }

    /**
     * timeStart is a string and duration an int. Both are forwarded to the model as given, without
     * being parsed or checked here.
     */
    public void AddSleepState(int type, String timeStart, int duration, boolean isShow) {
        getView().showAddLoading(isShow);
        getModel().AddSleepState(type, timeStart, duration, new BaseResponseListener<SleepMode>() {
            @Override
            public void onResponse(SleepMode mode) {
                super.onResponse(mode);
                getView().AddSleepStateSuccess(mode);
            }

            @Override
            public void onFailed(ErrorStatus status) {
                super.onFailed(status);
                getView().showMsg(status.msg);
            }
        });
    }
}
