/*
 * Uploads one image file for a user and school through UploadImageModel and tells BabyDataActivity
 * whether it succeeded.
 */
package finn.zyxh.tqgz.smartschoolbadge.home.presenter;

import android.content.Context;

import finn.sunday.common.http.ResponseListener;
import finn.sunday.common.http.exception.ErrorStatus;
import finn.sunday.common.mvp.PresenterImpl;
import finn.zyxh.tqgz.smartschoolbadge.home.model.UploadImageModel;
import finn.zyxh.tqgz.smartschoolbadge.me.ui.BabyDataActivity;

import java.io.File;

public class UploadImagePresenter extends PresenterImpl<BabyDataActivity, UploadImageModel> {


    public UploadImagePresenter(Context context) {
        super(context);
    }

    @Override
    public UploadImageModel initModel() {
        return new UploadImageModel();
    }


    /**
     * userid and schoolId are longs here, unlike the string ids in the other presenters, and no
     * dialog is shown before the upload.
     */
    public void uploadImage(File file, long userid, long schoolId) {
        getModel().uploadImage(file, userid, schoolId, new ResponseListener<String>() {
            @Override
            public void onResponse(String respones) {
                // The server's response string is dropped, because onUploadImageSuccess takes no
                // argument.
                getView().onUploadImageSuccess();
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
