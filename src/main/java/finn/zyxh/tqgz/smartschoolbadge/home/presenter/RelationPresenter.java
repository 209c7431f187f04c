/*
 * Serves RelationActivity with four server calls: school lookup by name, address lookup, adding a
 * device and applying to add a device. Each method hands its arguments to RelationModel with a
 * listener, sends results to a matching view callback and shows any failure's error.msg through
 * showMsg. None of these methods shows a loading dialog first. addDevice alone uses
 * BaseResponseListener and calls its super methods before reaching the view, so the base class's
 * handling runs first there.
 */
package finn.zyxh.tqgz.smartschoolbadge.home.presenter;

import android.content.Context;

import finn.sunday.common.http.BaseResponseListener;
import finn.sunday.common.http.ResponseListener;
import finn.sunday.common.http.exception.ErrorStatus;
import finn.sunday.common.mvp.PresenterImpl;
import finn.zyxh.tqgz.smartschoolbadge.home.model.RelationModel;
import finn.zyxh.tqgz.smartschoolbadge.home.model.bean.AddressInfo;
import finn.zyxh.tqgz.smartschoolbadge.home.model.bean.MdlAddDevice;
import finn.zyxh.tqgz.smartschoolbadge.home.model.bean.SchoolInfo;
import finn.zyxh.tqgz.smartschoolbadge.home.ui.RelationActivity;

import java.util.List;

public class RelationPresenter extends PresenterImpl<RelationActivity, RelationModel> {


    public RelationPresenter(Context context) {
        super(context);
    }

    @Override
    public RelationModel initModel() {
        return new RelationModel();
    }

    /**
     * The school name goes to the model as given, and the resulting SchoolInfo list is handed to
     * reponseSchoolData.
     */
    public void getSchool(String schoolName) {
        getModel().getSchool(schoolName, new ResponseListener<List<SchoolInfo>>() {
            @Override
            public void onResponse(List<SchoolInfo> respones) {
                getView().reponseSchoolData(respones);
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

    /**
     * The presenter method is getAddress, but the model method it calls is spelled getAdress; the
     * AddressInfo list arrives in reponseData.
     */
    public void getAddress(String address) {
        getModel().getAdress(address, new ResponseListener<List<AddressInfo>>() {
            @Override
            public void onResponse(List<AddressInfo> respones) {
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


    /**
     * The device object is passed as is, and showAddDevcieResult takes no argument, so the
     * response string never reaches the view.
     */
    public void addDevice(MdlAddDevice device) {
        getModel().addDevice(device, new BaseResponseListener<String>() {
            @Override
            public void onResponse(String response) {
                // Calling super first keeps the base listener's handling ahead of the view update;
                // dropping the call would skip that handling.
                super.onResponse(response);
                getView().showAddDevcieResult();
            }

            @Override
            public void onFailed(ErrorStatus error) {
                super.onFailed(error);
                getView().showMsg(error.msg);
            }

        });
    }

    /**
     * Phone, name, relation and verification code are forwarded as four strings, and the reply
     * string goes straight to the activity's applyforAddingDevice.
     */
    public void applyforAddingDevice(String phone,String phoneName,String relation,String verification_code) {
       getModel().applyforAddingDevice(phone, phoneName, relation,verification_code, new ResponseListener<String>() {
           @Override
           public void onResponse(String respones) {
               getView().applyforAddingDevice(respones);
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
