/*
 * Fetches a timetable by id and passes the nested list to the listener through the base call
 * helper.
 */
package finn.zyxh.tqgz.smartschoolbadge.message.model;

import finn.sunday.common.http.ResponseListener;
import finn.sunday.common.mvp.ModelImpl;
import finn.zyxh.tqgz.smartschoolbadge.message.model.bean.ScheduleInfo;
import finn.zyxh.tqgz.smartschoolbadge.message.model.request.ScheduleService;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ScheduleModel extends ModelImpl {
    /**
     * 课程表（id 为课程表id）：外层为节次，内层为星期
     */
    public void getSchedule(String id, final ResponseListener<List<List<ScheduleInfo>>> listener) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // To find a lesson, index first by period and then by weekday, e.g. get(0).get(2) is the
        // first period on the third weekday entry.
        call(createRetorfitService(ScheduleService.class).getSchedule(jsonBody(jsonObject)), listener);
    }
}
