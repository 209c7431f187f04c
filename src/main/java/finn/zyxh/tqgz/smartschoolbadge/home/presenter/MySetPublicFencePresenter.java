/*
 * Drives the screen where a user manages public fences: querying nearby fences, adding one and
 * deleting one, each through MySetPublicFenceModel. Every method first shows the loading dialog,
 * then forwards its arguments with a listener whose success branch passes the model's list or
 * string to MySetPublicFenceFragment unchanged. Failure branches pass only error.msg, and
 * onComplete does nothing in any of the three listeners. The class keeps no fields of its own.
 */
package finn.zyxh.tqgz.smartschoolbadge.home.presenter;

import android.content.Context;

import finn.sunday.common.http.ResponseListener;
import finn.sunday.common.http.exception.ErrorStatus;
import finn.sunday.common.mvp.PresenterImpl;
import finn.zyxh.tqgz.smartschoolbadge.home.model.MySetPublicFenceModel;
import finn.zyxh.tqgz.smartschoolbadge.home.newui.bean.NewPublicFenceListInfo;
import finn.zyxh.tqgz.smartschoolbadge.home.ui.fragment.MySetPublicFenceFragment;

import java.util.List;

public class MySetPublicFencePresenter extends PresenterImpl<MySetPublicFenceFragment, MySetPublicFenceModel> {


    public MySetPublicFencePresenter(Context context) {
        super(context);
    }

    @Override
    public MySetPublicFenceModel initModel() {
        return new MySetPublicFenceModel();
    }



    /**
     * Compared with the query in PublicElectronicFencePresenter, this one also sends distance;
     * every location value and pageNo stay strings.
     */
    public void SelectAllEnclosurePublicVot(String cityName, String adCode, String userId, String schoolId, String longitude, String latitude, String distance, String pageNo){
        getView().showLoadingDialog();
        getModel().SelectAllEnclosurePublicVot(cityName, adCode, userId, schoolId, longitude, latitude, distance, pageNo, new ResponseListener<List<NewPublicFenceListInfo>>() {

            @Override
            public void onResponse(List<NewPublicFenceListInfo> respones) {
                getView().onSelectAllEnclosurePublicVotSuccess(respones);
            }

            @Override
            public void onFailed(ErrorStatus error) {
                // Query failures use the shared onFenceFail, while insert and delete failures have
                // their own callbacks below.
                getView().onFenceFail(error.msg);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * addType is the only numeric argument, and schoolName is passed last before the listener, so
     * the argument order here must match the model's parameters.
     */
    public void InsertUserAddPublicEnclosure(String userId, String longitude, String latitude, String radius, String startTime, String endTime, String schoolId, String cityName, String adCode, int addType,String schoolName){
        getView().showLoadingDialog();
        getModel().InsertUserAddPublicEnclosure(userId, longitude, latitude, radius, startTime, endTime, schoolId, cityName, adCode, addType,schoolName, new ResponseListener<String>() {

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

    /**
     * Deletion reports through onDelectEnclosureUserSuccess and onDelectEnclosureUserFail, the
     * same callback names the personal-fence presenter uses, but on this fragment.
     */
    public void DelectUserPublicEnclosure(String fenceId) {
        getView().showLoadingDialog();
        getModel().DelectUserPublicEnclosure(fenceId, new ResponseListener<String>() {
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
