/*
 * Loads a school's grades and the classes under a chosen grade from AddDeviceService. Each call
 * sends its ids as a small JSON body and returns a list of SchoolClassInfo to the listener.
 */
package finn.zyxh.tqgz.smartschoolbadge.home.model;

import finn.sunday.common.http.ResponseListener;
import finn.sunday.common.mvp.ModelImpl;
import finn.zyxh.tqgz.smartschoolbadge.home.model.bean.SchoolClassInfo;
import finn.zyxh.tqgz.smartschoolbadge.home.model.request.AddDeviceService;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WearerModel extends ModelImpl {

    /**
     * 学校的年级
     */
    public void getClass(int schoolId, ResponseListener<List<SchoolClassInfo>> listener) {
        // This getClass takes arguments, so it overloads Object.getClass() rather than replacing
        // it, and calls without arguments still return the runtime class.
        JSONObject json = new JSONObject();
        try {
            json.put("schoolId", schoolId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        call(createRetorfitService(AddDeviceService.class).getClass(jsonBody(json)), listener);
    }

    /**
     * 年级下的班级
     */
    public void getStud(int schoolId, int fclassId, ResponseListener<List<SchoolClassInfo>> listener) {
        JSONObject json = new JSONObject();
        try {
            // Both lists share one element type, so the listener can't tell grades from classes.
            // schoolId is an int here, though SchoolInfo holds it as a long.
            json.put("schoolId", schoolId);
            json.put("fclassId", fclassId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        call(createRetorfitService(AddDeviceService.class).getStud(jsonBody(json)), listener);
    }
}
