/*
 * Requests a student's step counts for a week by sending the student id and the list of dates as a
 * JSON array. A list of StepCountInfo comes back through the listener via the inherited call
 * helper.
 */
package finn.zyxh.tqgz.smartschoolbadge.me.model;

import finn.sunday.common.http.ResponseListener;
import finn.sunday.common.mvp.ModelImpl;
import finn.zyxh.tqgz.smartschoolbadge.me.model.bean.StepCountInfo;
import finn.zyxh.tqgz.smartschoolbadge.me.model.bean.StepCountParams;
import finn.zyxh.tqgz.smartschoolbadge.me.model.request.StepCountService;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StepCountModel extends ModelImpl {

    /**
     * 一周 7 天（周日到周六）的步数
     */
    public void getStepCountOfWeek(StepCountParams params, final ResponseListener<List<StepCountInfo>> listener) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("studentId", params.getStudentId());
            // The array keeps the order of the dates list, so seven dates running from Sunday to
            // Saturday are sent in that order.
            jsonObject.put("updateDates", new JSONArray(params.getUpdateDates()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        call(createRetorfitService(StepCountService.class).getStepCountOfWeek(jsonBody(jsonObject)), listener);
    }
}
