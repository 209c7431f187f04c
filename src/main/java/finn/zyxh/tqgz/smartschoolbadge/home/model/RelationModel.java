/*
 * Builds JSON request bodies for the device-binding calls and sends them through RelationService,
 * passing the reply string to the caller's listener. Each method fills a fresh JSONObject, wraps
 * it with the inherited jsonBody and hands the service call to the inherited call. Nothing is kept
 * between requests.
 */
package finn.zyxh.tqgz.smartschoolbadge.home.model;

import finn.sunday.common.http.ResponseListener;
import finn.zyxh.tqgz.smartschoolbadge.home.model.bean.MdlAddDevice;
import finn.zyxh.tqgz.smartschoolbadge.home.model.request.RelationService;

import org.json.JSONException;
import org.json.JSONObject;

/** Binding, plus the regions and schools of AddDeviceModel (the school picker). */
public class RelationModel extends AddDeviceModel {

    /**
     * 绑定设备（设备已被绑定时为加入申请）
     */
    public void addDevice(MdlAddDevice device, ResponseListener<String> listener) {
        // Every MdlAddDevice field is copied under a key of the same name. A String field left
        // null is left out of the body, while the int grade and class ids are always sent, as 0 if
        // never set.
        JSONObject json = new JSONObject();
        try {
            json.put("userId", device.getUserId());
            json.put("did", device.getDid());
            json.put("studentName", device.getStudentName());
            json.put("nickName", device.getNickName());
            json.put("idNumber", device.getIdNumber());
            json.put("schoolId", device.getSchoolId());
            json.put("fclassId", device.getFclassId());
            json.put("classId", device.getClassId());
            json.put("phone", device.getPhone());
            json.put("relationship", device.getRelationship());
            json.put("height", device.getHeight());
            json.put("weight", device.getWeight());
            json.put("studentAge", device.getStudentAge());
            json.put("studentSex", device.getStudentSex());
            json.put("studentAddress", device.getStudentAddress());
        } catch (JSONException e) {
            // Only a trace is printed here, and the request below still goes out with whatever
            // keys were put before the failure.
            e.printStackTrace();
        }
        call(createRetorfitService(RelationService.class).addDevice(jsonBody(json)), listener);
    }

    /**
     * 申请加入设备
     */
    public void applyforAddingDevice(String phone, String name, String relation, String code, ResponseListener<String> listener) {
        // This body uses the key relation, not relationship as in addDevice, adds a code value,
        // and goes to a different service method.
        JSONObject json = new JSONObject();
        try {
            json.put("phone", phone);
            json.put("name", name);
            json.put("relation", relation);
            json.put("code", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        call(createRetorfitService(RelationService.class).applyforAddingDevice(jsonBody(json)), listener);
    }
}
