/*
 * Submits a leave request and looks up the teacher who approves it. pleaseLeave copies all seven
 * LeaveParams fields into the JSON body one to one. queryTeacher sends only the student id and
 * yields a TeacherInfo. Both go through the same Retrofit service and the inherited call helper.
 */
package finn.zyxh.tqgz.smartschoolbadge.me.model;

import finn.sunday.common.http.ResponseListener;
import finn.sunday.common.mvp.ModelImpl;
import finn.zyxh.tqgz.smartschoolbadge.me.model.bean.LeaveParams;
import finn.zyxh.tqgz.smartschoolbadge.me.model.bean.TeacherInfo;
import finn.zyxh.tqgz.smartschoolbadge.me.model.request.LeaveService;

import org.json.JSONException;
import org.json.JSONObject;

public class LeaveModel extends ModelImpl {

    /**
     * 提交请假申请
     */
    public void pleaseLeave(LeaveParams params, final ResponseListener<String> listener) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Unset LeaveParams fields are null, and putting null removes the key, so those fields
            // are simply absent from the body. Key names match the LeaveParams field names
            // exactly.
            jsonObject.put("leaveType", params.getLeaveType());
            jsonObject.put("approvalId", params.getApprovalId());
            jsonObject.put("startTime", params.getStartTime());
            jsonObject.put("endTime", params.getEndTime());
            jsonObject.put("leaveReason", params.getLeaveReason());
            jsonObject.put("studentId", params.getStudentId());
            jsonObject.put("userId", params.getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        call(createRetorfitService(LeaveService.class).pleaseLeave(jsonBody(jsonObject)), listener);
    }

    /**
     * 学生的班主任（请假审核人）
     */
    public void queryTeacher(String studentId, final ResponseListener<TeacherInfo> listener) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("studentId", studentId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        call(createRetorfitService(LeaveService.class).queryTeacher(jsonBody(jsonObject)), listener);
    }
}
