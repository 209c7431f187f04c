/*
 * Backs the public electronic-fence fragment with two requests, a paged query of public fences and
 * adding a fence, both sent through PuvlicFenceModel. Each method shows the loading dialog, then
 * forwards its arguments plus a listener. On success that listener gives the result to the
 * fragment, and on failure it passes error.msg. The class declares no fields beyond what
 * PresenterImpl provides.
 */
package finn.zyxh.tqgz.smartschoolbadge.home.presenter;

import android.content.Context;

import finn.sunday.common.http.ResponseListener;
import finn.sunday.common.http.exception.ErrorStatus;
import finn.sunday.common.mvp.PresenterImpl;
import finn.zyxh.tqgz.smartschoolbadge.home.model.PuvlicFenceModel;
import finn.zyxh.tqgz.smartschoolbadge.home.newui.bean.NewPublicFenceListInfo;
import finn.zyxh.tqgz.smartschoolbadge.home.ui.fragment.PublicElectronicFenceFragment;

import java.util.List;

public class PublicElectronicFencePresenter extends PresenterImpl<PublicElectronicFenceFragment, PuvlicFenceModel> {


    public PublicElectronicFencePresenter(Context context) {
        super(context);
    }

    @Override
    public PuvlicFenceModel initModel() {
        return new PuvlicFenceModel();
    }



    /**
     * This query takes no distance argument, and the list reaches
     * onSelectAllEnclosurePublicVotSuccess exactly as the model returns it.
     */
    public void SelectAllEnclosurePublicVot(String cityName, String adCode, String userId, String schoolId, String longitude, String latitude, String pageNo){
        getView().showLoadingDialog();
        getModel().SelectAllEnclosurePublicVot(cityName, adCode, userId, schoolId, longitude, latitude, pageNo, new ResponseListener<List<NewPublicFenceListInfo>>() {

            @Override
            public void onResponse(List<NewPublicFenceListInfo> respones) {
                getView().onSelectAllEnclosurePublicVotSuccess(respones);
            }

            @Override
            public void onFailed(ErrorStatus error) {
                // Query failures go to the shared onFenceFail; insert failures use the dedicated
                // callback further down.
                getView().onFenceFail(error.msg);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * The final string, Content, sits where MySetPublicFencePresenter passes schoolName and is
     * forwarded unchanged in that same position.
     */
    public void InsertUserAddPublicEnclosure(String userId, String longitude, String latitude, String radius, String startTime, String endTime, String schoolId, String cityName, String adCode, int addType,String Content){
        getView().showLoadingDialog();
        getModel().InsertUserAddPublicEnclosure(userId, longitude, latitude, radius, startTime, endTime, schoolId, cityName, adCode, addType,Content, new ResponseListener<String>() {

            @Override
            public void onResponse(String respones) {
                getView().onInsertUserAddPublicEnclosureSuccess(respones);
            }

            @Override
            public void onFailed(ErrorStatus error) {
                getView().onInsertUserAddPublicEnclosureFail(error.msg);
            }

            @Override
            public void onComplete() {
            }
        });
    }

}
