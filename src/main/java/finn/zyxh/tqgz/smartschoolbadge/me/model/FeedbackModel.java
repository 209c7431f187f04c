/*
 * Submits a feedback text for a user: the content and user id go into a JSON body, the inherited
 * call helper sends it, and the listener receives the result.
 */
package finn.zyxh.tqgz.smartschoolbadge.me.model;

import finn.sunday.common.http.ResponseListener;
import finn.sunday.common.mvp.ModelImpl;
import finn.zyxh.tqgz.smartschoolbadge.me.model.request.FeedbackService;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedbackModel extends ModelImpl {

    /**
     * 意见反馈
     */
    public void submitFeedback(String content, String userId, final ResponseListener<String> listener) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("content", content);
            // A null value drops its key, since JSONObject.put with null removes the mapping.
            jsonObject.put("userId", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        call(createRetorfitService(FeedbackService.class).submitFeedback(jsonBody(jsonObject)), listener);
    }
}
