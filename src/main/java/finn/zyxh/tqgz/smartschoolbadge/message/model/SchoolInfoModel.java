/*
 * Loads school news for a class and its grade page by page, and loads the current timetable
 * summary for a student. Both methods build a JSON body and hand the service call and listener to
 * the base call helper.
 */
package finn.zyxh.tqgz.smartschoolbadge.message.model;

import finn.sunday.common.http.ResponseListener;
import finn.sunday.common.mvp.ModelImpl;
import finn.zyxh.tqgz.smartschoolbadge.message.model.bean.SchoolInfo;
import finn.zyxh.tqgz.smartschoolbadge.message.model.bean.StudentInfo;
import finn.zyxh.tqgz.smartschoolbadge.message.model.request.SchoolInfoService;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SchoolInfoModel extends ModelImpl {
    /**
     * 班级/年级的校讯（分页）
     */
    public void getSchoolInfo(String classId, String fclassId, int page, int size,
                              final ResponseListener<List<SchoolInfo>> listener) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("classId", classId);
            // Both ids go in the same body. For a null id the key is left out, because org.json's
            // put removes the key when the value is null.
            jsonObject.put("fclassId", fclassId);
            jsonObject.put("page", page);
            jsonObject.put("size", size);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        call(createRetorfitService(SchoolInfoService.class).getSchoolInfo(jsonBody(jsonObject)), listener);
    }

    /**
     * 学生所在班级当前的课程表摘要
     */
    public void getStudentInfo(String studentId, final ResponseListener<StudentInfo> listener) {
        // The summary comes back as a single StudentInfo, not a list.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("studentId", studentId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        call(createRetorfitService(SchoolInfoService.class).getStudentInfo(jsonBody(jsonObject)), listener);
    }
}
