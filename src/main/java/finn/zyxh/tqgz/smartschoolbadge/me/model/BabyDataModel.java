/*
 * Server calls for a child's profile on a badge device: binding a device together with a new
 * student, reading and editing that student's details, and uploading a picture. The three JSON
 * methods copy fields one by one into a body posted through ModelImpl.call. The upload builds a
 * multipart request from the file plus two plain-text fields. Every result reaches the listener
 * unchanged.
 */
package finn.zyxh.tqgz.smartschoolbadge.me.model;

import finn.sunday.common.http.ResponseListener;
import finn.sunday.common.mvp.ModelImpl;
import finn.zyxh.tqgz.smartschoolbadge.home.model.bean.MdlAddDevice;
import finn.zyxh.tqgz.smartschoolbadge.home.model.request.UploadImageService;
import finn.zyxh.tqgz.smartschoolbadge.me.model.bean.BabyInfo;
import finn.zyxh.tqgz.smartschoolbadge.me.model.bean.UpdateStudentInfo;
import finn.zyxh.tqgz.smartschoolbadge.me.model.request.AddDeviceService;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class BabyDataModel extends ModelImpl {

    /**
     * 绑定设备并添加佩戴的学生
     */
    public void addDevice(MdlAddDevice device, final ResponseListener<String> listener) {
        // Fields are copied from MdlAddDevice under the server's key names. With org.json, putting
        // a null object value removes the key, so any getter that returns null drops that field
        // from the body.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", device.getUserId());
            jsonObject.put("did", device.getDid());
            jsonObject.put("studentName", device.getStudentName());
            jsonObject.put("nickName", device.getNickName());
            jsonObject.put("idNumber", device.getIdNumber());
            jsonObject.put("schoolId", device.getSchoolId());
            jsonObject.put("fclassId", device.getFclassId());
            jsonObject.put("classId", device.getClassId());
            jsonObject.put("phone", device.getPhone());
            jsonObject.put("relationship", device.getRelationship());
            jsonObject.put("height", device.getHeight());
            jsonObject.put("weight", device.getWeight());
            jsonObject.put("studentAge", device.getStudentAge());
            jsonObject.put("studentSex", device.getStudentSex());
            jsonObject.put("studentAddress", device.getStudentAddress());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        call(createRetorfitService(AddDeviceService.class).addDevice(jsonBody(jsonObject)), listener);
    }

    /**
     * 查询宝贝资料
     */
    public void updateDeviSelbaby(String studentId, String userId, String did, final ResponseListener<BabyInfo> listener) {
        // Only the three identifying strings are sent; the answer comes back as BabyInfo for the
        // listener.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("studentId", studentId);
            jsonObject.put("userId", userId);
            jsonObject.put("did", did);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        call(createRetorfitService(AddDeviceService.class).updateDeviSelbaby(jsonBody(jsonObject)), listener);
    }

    /**
     * 修改宝贝资料
     */
    public void updateStudentInfo(UpdateStudentInfo info, final ResponseListener<String> listener) {
        // Unlike addDevice, this body carries the student's id and uses studentPhone and
        // stuMyopia, which are keys addDevice does not send.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", info.getId());
            jsonObject.put("userId", info.getUserId());
            jsonObject.put("did", info.getDid());
            jsonObject.put("nickName", info.getNickName());
            jsonObject.put("height", info.getHeight());
            jsonObject.put("weight", info.getWeight());
            jsonObject.put("studentAge", info.getStudentAge());
            jsonObject.put("studentSex", info.getStudentSex());
            jsonObject.put("studentPhone", info.getStudentPhone());
            jsonObject.put("studentAddress", info.getStudentAddress());
            jsonObject.put("stuMyopia", info.getStuMyopia());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        call(createRetorfitService(AddDeviceService.class).updateStudentInfo(jsonBody(jsonObject)), listener);
    }

    /**
     * 上传图片：config 为业务类型（6 = 学生头像），id 为学生id
     */
    public void uploadImage(File file, long config, long id, final ResponseListener<String> listener) {
        // The part is labelled image/jpeg whatever the file holds, and file.getName() becomes the
        // uploaded name. OkHttp reads the file only when the request is written, so a missing file
        // fails then, not here.
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), fileBody);
        // config and id travel as plain-text parts holding their decimal strings. For a student
        // avatar with student id 1024, these are "6" and "1024".
        RequestBody configBody = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(config));
        RequestBody idBody = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(id));
        call(createRetorfitService(UploadImageService.class).uploadImage(part, configBody, idBody), listener);
    }
}
