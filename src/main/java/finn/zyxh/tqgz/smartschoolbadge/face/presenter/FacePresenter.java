/*
 * Connects the portrait activity to FaceModel through two requests: fetching the current image and
 * uploading a new one. Each result is handed back to the activity. Any failure is shown as a toast
 * of the error message, and onComplete does nothing in either case.
 */
package finn.zyxh.tqgz.smartschoolbadge.face.presenter;

import android.content.Context;

import finn.sunday.common.http.ResponseListener;
import finn.sunday.common.http.exception.ErrorStatus;
import finn.sunday.common.mvp.PresenterImpl;
import finn.zyxh.tqgz.smartschoolbadge.face.FaceRecognitionActivity;
import finn.zyxh.tqgz.smartschoolbadge.face.model.FaceModel;

import java.io.File;

public class FacePresenter extends PresenterImpl<FaceRecognitionActivity, FaceModel> {

    public FacePresenter(Context context) {
        super(context);
    }

    @Override
    public FaceModel initModel() {
        return new FaceModel();
    }

    public void getSelectAppComcing(String studentId, String type) {
        getModel().getSelectAppComcing(studentId, type, new ResponseListener<String>() {
            @Override
            public void onResponse(String response) {
                // The response string is passed on unchanged, and reponseData ignores it when it
                // is empty.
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

    /**
     * The upload uses the file as it is, with no resizing or checks before it is sent.
     */
    public void uploadImage(File file,long bussiness,long studentId){
        getModel().uploadImage(file, bussiness, studentId,new ResponseListener<String>() {
            @Override
            public void onResponse(String response) {
                // The response body is not read; any successful response counts as an upload
                // success.
                getView().onUploadImageSuccess();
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
