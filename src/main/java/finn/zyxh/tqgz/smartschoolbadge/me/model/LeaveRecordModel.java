/*
 * Fetches a student's leave records as a list: only the student id goes in the JSON body, and the
 * parsed list reaches the listener through the inherited call helper.
 */
package finn.zyxh.tqgz.smartschoolbadge.me.model;

import finn.sunday.common.http.ResponseListener;
import finn.sunday.common.mvp.ModelImpl;
import finn.zyxh.tqgz.smartschoolbadge.me.model.bean.LeaveRecordInfo;
import finn.zyxh.tqgz.smartschoolbadge.me.model.request.LeaveRecordService;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LeaveRecordModel extends ModelImpl {

    /**
     * 学生的请假记录
     */
    public void getLeaveRecord(String studentId, final ResponseListener<List<LeaveRecordInfo>> listener) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The id is sent as a JSON string.
            jsonObject.put("studentId", studentId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        call(createRetorfitService(LeaveRecordService.class).getLeaveRecord(jsonBody(jsonObject)), listener);
    }
}
