/*
 * Fetches a user's track between two dates through TrackModel and hands the resulting TrackInfo
 * list to TrackActivity, or shows the error message there when the request fails.
 */
package finn.zyxh.tqgz.smartschoolbadge.home.presenter;

import android.content.Context;

import finn.sunday.common.http.ResponseListener;
import finn.sunday.common.http.exception.ErrorStatus;
import finn.sunday.common.mvp.PresenterImpl;
import finn.zyxh.tqgz.smartschoolbadge.home.model.TrackModel;
import finn.zyxh.tqgz.smartschoolbadge.home.model.bean.TrackInfo;
import finn.zyxh.tqgz.smartschoolbadge.home.ui.TrackActivity;

import java.util.List;

public class TrackPresenter extends PresenterImpl<TrackActivity, TrackModel> {


    public TrackPresenter(Context context) {
        super(context);
    }

    @Override
    public TrackModel initModel() {
        return new TrackModel();
    }


    /**
     * The dates go to the model as the caller's strings, and no dialog is shown. Since onComplete
     * is empty, the activity hears back only through reponseData or showMsg.
     */
    public void getTrack(String userId, String beginDate, String endDate) {
        getModel().getTrack(userId, beginDate, endDate, new ResponseListener<List<TrackInfo>>() {
            @Override
            public void onResponse(List<TrackInfo> respones) {
                getView().reponseData(respones);
            }

            @Override
            public void onFailed(ErrorStatus error) {
                getView().showMsg(error.msg);
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
