/*
 * Sends a user's feedback text and contact phone through the model and tells the feedback screen
 * whether the request went through. No loading indicator is shown around this request, so the
 * screen gets only the final result.
 */
package finn.zyxh.tqgz.smartschoolbadge.me.presenter;

import android.content.Context;

import finn.sunday.common.http.BaseResponseListener;
import finn.sunday.common.http.exception.ErrorStatus;
import finn.sunday.common.mvp.PresenterImpl;
import finn.zyxh.tqgz.smartschoolbadge.me.model.FeedbackModel;
import finn.zyxh.tqgz.smartschoolbadge.me.ui.FeedbackActivity;

public class FeedbackPresenter extends PresenterImpl<FeedbackActivity, FeedbackModel> {

    public FeedbackPresenter(Context context) {
        super(context);
    }

    @Override
    public FeedbackModel initModel() {
        return new FeedbackModel();
    }

    /**
     * Any string reply counts as success and its body is ignored. On failure the status is not
     * passed to the view; submitFailure gets no reason.
     */
    public void submitFeedback(String feedback, String contactPhone) {
        getModel().submitFeedback(feedback, contactPhone, new BaseResponseListener<String>() {
            @Override
            public void onResponse(String s) {
                super.onResponse(s);
                getView().submitSuccess();
            }

            @Override
            public void onFailed(ErrorStatus status) {
                super.onFailed(status);
                getView().submitFailure();
            }
        });
    }
}
