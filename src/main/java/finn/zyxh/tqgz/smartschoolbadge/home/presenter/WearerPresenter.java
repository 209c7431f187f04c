/*
 * Loads the classes of a school, and the students of a class, for WearerActivity through
 * WearerModel. Both calls yield SchoolClassInfo lists, which go to reponseClassData or
 * reponseStudData. Failures reach the view through toast rather than showMsg.
 */
package finn.zyxh.tqgz.smartschoolbadge.home.presenter;

import android.content.Context;

import finn.sunday.common.http.ResponseListener;
import finn.sunday.common.http.exception.ErrorStatus;
import finn.sunday.common.mvp.PresenterImpl;
import finn.zyxh.tqgz.smartschoolbadge.home.model.WearerModel;
import finn.zyxh.tqgz.smartschoolbadge.home.model.bean.SchoolClassInfo;
import finn.zyxh.tqgz.smartschoolbadge.home.ui.WearerActivity;

import java.util.List;

public class WearerPresenter extends PresenterImpl<WearerActivity, WearerModel> {


    public WearerPresenter(Context context) {
        super(context);
    }

    @Override
    public WearerModel initModel() {
        return new WearerModel();
    }

    /**
     * getClass(int) overloads Object.getClass() by parameter list, so a call with no argument
     * still returns the runtime class.
     */
    public void getClass(int schoolId) {
        getModel().getClass(schoolId, new ResponseListener<List<SchoolClassInfo>>() {
            @Override
            public void onResponse(List<SchoolClassInfo> respones) {
                getView().reponseClassData(respones);
            }

            @Override
            public void onFailed(ErrorStatus error) {
                getView().toast(error.msg);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Student lookup takes classId then schoolId, in that order, and returns the same
     * SchoolClassInfo type as the class list.
     */
    public void getStud(int classId, int schoolId) {
        getModel().getStud(classId, schoolId, new ResponseListener<List<SchoolClassInfo>>() {
            @Override
            public void onResponse(List<SchoolClassInfo> respones) {
                getView().reponseStudData(respones);
            }

            @Override
            public void onFailed(ErrorStatus error) {
                getView().toast(error.msg);
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
