/*
 * Fetches a page of a student's daily step counts through the system info service and passes the
 * list to the listener.
 */
package finn.zyxh.tqgz.smartschoolbadge.message.model;

import finn.sunday.common.http.ResponseListener;
import finn.sunday.common.mvp.ModelImpl;
import finn.zyxh.tqgz.smartschoolbadge.message.model.bean.SportInfo;
import finn.zyxh.tqgz.smartschoolbadge.message.model.request.SystemInfoService;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SportInfoModel extends ModelImpl {
    /**
     * 每日步数（分页）
     */
    public void getSportInfo(String studentId, String page, String size, final ResponseListener<List<SportInfo>> listener) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("studentId", studentId);
            // page and size are passed as strings, so the body carries "1" rather than 1.
            jsonObject.put("page", page);
            jsonObject.put("size", size);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        call(createRetorfitService(SystemInfoService.class).getSportInfo(jsonBody(jsonObject)), listener);
    }
}
