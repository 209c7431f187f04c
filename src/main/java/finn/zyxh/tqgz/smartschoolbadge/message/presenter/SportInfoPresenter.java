/*
 * Loads a student's sport records for a given date and hands them, or the failure message, to the
 * sport screen.
 */
package finn.zyxh.tqgz.smartschoolbadge.message.presenter;

import android.content.Context;

import finn.sunday.common.http.ResponseListener;
import finn.sunday.common.http.exception.ErrorStatus;
import finn.sunday.common.mvp.PresenterImpl;
import finn.zyxh.tqgz.smartschoolbadge.message.model.SportInfoModel;
import finn.zyxh.tqgz.smartschoolbadge.message.model.bean.SportInfo;
import finn.zyxh.tqgz.smartschoolbadge.message.ui.SportInfoActivity;

import java.util.List;

/**
 * 运动数据
 */

public class SportInfoPresenter extends PresenterImpl<SportInfoActivity, SportInfoModel> {
    public SportInfoPresenter(Context context) {
        super(context);
    }

    @Override
    public SportInfoModel initModel() {
        return new SportInfoModel();
    }

    /**
     * first decides whether this call shows and later closes the loading dialog. It is final so
     * both callbacks see the same value, and with first false the list is updated without a
     * dialog. date and campusStartTime go to the model as given.
     */
    public void getSportInfo(String studentId, String date, String campusStartTime, final boolean first) {
        if (first) {
            getView().showAddLoading();
        }
        getModel().getSportInfo(studentId, date, campusStartTime, new ResponseListener<List<SportInfo>>() {
            @Override
            public void onResponse(List<SportInfo> list) {
                getView().showData(list);
                if (first) {
                    getView().dismissDialog();
                }
            }

            @Override
            public void onFailed(ErrorStatus status) {
                // The failure message is shown whether or not first is set.
                getView().showFailure(status.msg);
                if (first) {
                    getView().dismissDialog();
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
