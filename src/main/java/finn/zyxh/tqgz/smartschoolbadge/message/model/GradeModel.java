/*
 * Fetches a page of a student's exam scores. studentId, page and size go into one JSON body sent
 * through the grade service, and the listener receives the list.
 */
package finn.zyxh.tqgz.smartschoolbadge.message.model;

import finn.sunday.common.http.ResponseListener;
import finn.sunday.common.mvp.ModelImpl;
import finn.zyxh.tqgz.smartschoolbadge.message.model.bean.GradeInfo;
import finn.zyxh.tqgz.smartschoolbadge.message.model.request.GradeService;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GradeModel extends ModelImpl {
    /**
     * 学生考试成绩（分页）
     */
    public void getGarde(String studentId, int page, int size, final ResponseListener<List<GradeInfo>> listener) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("studentId", studentId);
            // page and size are JSON numbers here, e.g. {"page":1,"size":10}, unlike the string
            // values the step-count request sends.
            jsonObject.put("page", page);
            jsonObject.put("size", size);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        call(createRetorfitService(GradeService.class).getGarde(jsonBody(jsonObject)), listener);
    }
}
