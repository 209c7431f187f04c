/*
 * Connects the personal electronic-fence fragment to MyElectronicFenceModel for listing, updating
 * and deleting fences. Each public method forwards the caller's arguments to the model method of
 * the same name, together with an anonymous ResponseListener. That listener sends the model's
 * result to a success callback on the fragment, or sends error.msg to a failure callback. The view
 * and the model come from the PresenterImpl base through getView() and getModel(), and initModel
 * supplies the model instance. onComplete is empty in every listener.
 */
package finn.zyxh.tqgz.smartschoolbadge.home.presenter;

import android.content.Context;

import finn.sunday.common.http.ResponseListener;
import finn.sunday.common.http.exception.ErrorStatus;
import finn.sunday.common.mvp.PresenterImpl;
import finn.zyxh.tqgz.smartschoolbadge.home.model.MyElectronicFenceModel;
import finn.zyxh.tqgz.smartschoolbadge.home.newui.bean.NewFenceListInfo;
import finn.zyxh.tqgz.smartschoolbadge.home.ui.fragment.MyElectronicFenceFragment;

import java.util.List;

public class MyElectronicFencePresenter extends PresenterImpl<MyElectronicFenceFragment, MyElectronicFenceModel> {


    public MyElectronicFencePresenter(Context context) {
        super(context);
    }

    @Override
    public MyElectronicFenceModel initModel() {
        return new MyElectronicFenceModel();
    }


    /**
     * The dialog appears only when showDailog is true, so a refresh or next-page fetch can run
     * without it; name and pageNo reach the model unchanged.
     */
    public void SelectAllEnclosureUser(String schoolId, String name, int pageNo, boolean showDailog) {
        if (showDailog)
            getView().showLoadingDialog();
        getModel().SelectAllEnclosureUser(schoolId, name, pageNo, new ResponseListener<List<NewFenceListInfo>>() {
            @Override
            public void onResponse(List<NewFenceListInfo> respones) {
                getView().onSelectAllEnclosureUserSuccess(respones);
            }

            @Override
            public void onFailed(ErrorStatus error) {
                // Only the message text reaches the fragment, not the ErrorStatus itself, and list
                // failures share the generic onFenceFail callback.
                getView().onFenceFail(error.msg);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Coordinates, radius and date all travel as the caller's strings in this exact order; no
     * parsing or range check happens here.
     */
    public void UpdateEnclosureUser(String fenceId, String name, String address, String longitude, String latitude, String radius, String date) {
        getView().showLoadingDialog();
        getModel().UpdateEnclosureUser(fenceId, name, address, longitude, latitude, radius, date, new ResponseListener<String>() {

            @Override
            public void onResponse(String respones) {
                getView().onUpdateEnclosureUserSuccess(respones);
            }

            @Override
            public void onFailed(ErrorStatus error) {
                getView().onUpdateEnclosureUserFail(error.msg);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Deletion needs only the fence id, and the dialog is shown before the request whatever the id
     * holds.
     */
    public void DelectEnclosureUser(String fenceId) {
        getView().showLoadingDialog();
        getModel().DelectEnclosureUser(fenceId, new ResponseListener<String>() {
            @Override
            public void onResponse(String respones) {
                getView().onDelectEnclosureUserSuccess(respones);
            }

            @Override
            public void onFailed(ErrorStatus error) {
                getView().onDelectEnclosureUserFail(error.msg);
            }

            @Override
            public void onComplete() {
            }
        });
    }

}
