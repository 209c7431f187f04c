/*
 * Forwards an address-location request from the AlertFragment view to AlertLocationModel and
 * routes the reply back: a successful AlertLocationInfo goes to the view's reponseData, and a
 * failure shows the ErrorStatus message as a toast. initModel creates a new AlertLocationModel
 * each time it is called.
 */
package finn.zyxh.tqgz.smartschoolbadge.business.presenter;

import android.content.Context;

import finn.sunday.common.http.ResponseListener;
import finn.sunday.common.http.exception.ErrorStatus;
import finn.sunday.common.mvp.PresenterImpl;
import finn.zyxh.tqgz.smartschoolbadge.business.bean.AlertLocationInfo;
import finn.zyxh.tqgz.smartschoolbadge.business.fragment.AlertFragment;
import finn.zyxh.tqgz.smartschoolbadge.business.model.AlertLocationModel;

public class AlertLocationPresenter extends PresenterImpl<AlertFragment,AlertLocationModel> {

    public AlertLocationPresenter(Context context) {
        super(context);
    }

    @Override
    public AlertLocationModel initModel() {
        return new AlertLocationModel();
    }

    /**
     * Both strings pass to the model unchanged; nothing is returned here, so the view learns the
     * outcome only through the listener.
     */
    public  void getAdressLocation(String latlng, String newlatLna) {
        getModel().getAdressLocation(latlng, newlatLna, new ResponseListener<AlertLocationInfo>() {
            @Override
            public void onResponse(AlertLocationInfo response) {
                getView().reponseData(response);
            }

            @Override
            public void onFailed(ErrorStatus errorStatus) {
                getView().toast(errorStatus.msg);
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
