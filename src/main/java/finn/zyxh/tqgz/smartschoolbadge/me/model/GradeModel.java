/*
 * Requests one page of a student's grades by sending the student id with page and size, and
 * returns the list through the listener via the inherited call helper.
 */
package finn.zyxh.tqgz.smartschoolbadge.me.model;

import finn.sunday.common.http.ResponseListener;
import finn.sunday.common.mvp.ModelImpl;
import finn.zyxh.tqgz.smartschoolbadge.me.model.bean.GradeInfo;
import finn.zyxh.tqgz.smartschoolbadge.me.model.request.GradeService;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GradeModel extends ModelImpl {

    /**
     * 学生的成绩（分页）
     */
    public void getGrade(String studentId, String page, String size, final ResponseListener<List<GradeInfo>> listener) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("studentId", studentId);
            // page and size are strings, so they go out as JSON strings, for example "1" and "10",
            // not as numbers.
            jsonObject.put("page", page);
            jsonObject.put("size", size);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        call(createRetorfitService(GradeService.class).getGrade(jsonBody(jsonObject)), listener);
    }
}
