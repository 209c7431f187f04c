/*
 * Connects the cooperation screen to BusinessModel. getInsertStudentDate first shows the loading
 * dialog and then starts the request. It maps success to reponseSchoolData and failure to showMsg,
 * and both of those close that dialog.
 */
package finn.zyxh.tqgz.smartschoolbadge.business;

import android.content.Context;

import finn.sunday.common.http.ResponseListener;
import finn.sunday.common.http.exception.ErrorStatus;
import finn.sunday.common.mvp.PresenterImpl;

import java.util.List;

public class BusinessPresenter extends PresenterImpl<BusinessMainActivity, BusinessModel> {

    public BusinessPresenter(Context mContext) {
        super(mContext);
    }

    @Override
    public BusinessModel initModel() {
        return new BusinessModel();
    }


    public void getInsertStudentDate(String coname, String phone, String companyName, String adressXiang, String prepare) {
        getView().showGetDateLoading();
        getModel().getAInsertCooperat(coname, phone, companyName, adressXiang, prepare, new ResponseListener<List<BusinessInfo>>() {
            // Nothing happens on completion; the success and failure paths close the dialog
            // instead.
            @Override
            public void onComplete() {

            }

            @Override
            public void onResponse(List<BusinessInfo> response) {
                getView().reponseSchoolData(response);
            }

            @Override
            public void onFailed(ErrorStatus error) {
                getView().showMsg(error.msg);
            }
        });
    }
}
