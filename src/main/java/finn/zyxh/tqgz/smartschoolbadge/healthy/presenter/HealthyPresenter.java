/*
 * Fetches a student's health records through HomeModle and shows them on HealthyActivity.
 * getHealthInfo uses the model overload without a pretype filter. On success the list goes to
 * showHealthInfo, and on failure the error message goes to showMsg.
 */
package finn.zyxh.tqgz.smartschoolbadge.healthy.presenter;

import android.content.Context;

import finn.sunday.common.http.BaseResponseListener;
import finn.sunday.common.http.exception.ErrorStatus;
import finn.sunday.common.mvp.PresenterImpl;
import finn.zyxh.tqgz.smartschoolbadge.healthy.HealthyActivity;
import finn.zyxh.tqgz.smartschoolbadge.home.model.HomeModle;
import finn.zyxh.tqgz.smartschoolbadge.home.model.bean.HealthReporInfo;

import java.util.List;

/**
 * 健康：学生的体温记录（周曲线、当天体温）
 */
public class HealthyPresenter extends PresenterImpl<HealthyActivity, HomeModle> {

    public HealthyPresenter(Context context) {
        super(context);
    }

    @Override
    public HomeModle initModel() {
        // Called by the PresenterImpl base to supply the model that getModel returns.
        return new HomeModle();
    }

    public void getHealthInfo(String studentId) {
        getModel().getHealthInfo(studentId, new BaseResponseListener<List<HealthReporInfo>>() {
            @Override
            public void onResponse(List<HealthReporInfo> list) {
                // The BaseResponseListener behaviour runs before the view is touched, on both the
                // success and the failure path.
                super.onResponse(list);
                getView().showHealthInfo(list);
            }

            @Override
            public void onFailed(ErrorStatus status) {
                super.onFailed(status);
                // Only the message text reaches the view; the rest of the ErrorStatus is dropped
                // here.
                getView().showMsg(status.msg);
            }
        });
    }
}
