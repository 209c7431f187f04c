/*
 * Fetches one student's attendance for a month. It posts studentId and date as JSON through
 * ModelImpl.call and delivers the parsed AttendanceInfo to the listener.
 */
package finn.zyxh.tqgz.smartschoolbadge.me.model;

import finn.sunday.common.http.ResponseListener;
import finn.sunday.common.mvp.ModelImpl;
import finn.zyxh.tqgz.smartschoolbadge.me.model.bean.AttendanceInfo;
import finn.zyxh.tqgz.smartschoolbadge.me.model.request.AttendanceService;

import org.json.JSONException;
import org.json.JSONObject;

public class AttendanceModel extends ModelImpl {

    /**
     * 学生某月（yyyy-MM）的考勤统计和每天的打卡
     */
    public void getAttendance(String studentId, String date, final ResponseListener<AttendanceInfo> listener) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("studentId", studentId);
            // date is sent exactly as given, with no format check; it is expected to be a
            // year-month string in yyyy-MM form.
            jsonObject.put("date", date);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        call(createRetorfitService(AttendanceService.class).getAttendance(jsonBody(jsonObject)), listener);
    }
}
