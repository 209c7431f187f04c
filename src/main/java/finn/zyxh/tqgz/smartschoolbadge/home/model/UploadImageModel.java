/*
 * Uploads one image file as a multipart request through UploadImageService, with config and id
 * sent as extra text parts, and passes the reply string to the listener.
 */
package finn.zyxh.tqgz.smartschoolbadge.home.model;

import finn.sunday.common.http.ResponseListener;
import finn.sunday.common.mvp.ModelImpl;
import finn.zyxh.tqgz.smartschoolbadge.home.model.request.UploadImageService;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadImageModel extends ModelImpl {

    /**
     * 上传图片，config 为图片用途，id 为图片所属对象
     */
    public void uploadImage(File file, long config, long id, ResponseListener<String> listener) {
        // The part is always labelled image/jpeg whatever the file holds, and OkHttp reads the
        // file when the request is written, not here.
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), fileBody);
        // The numbers go as decimal text, so config 2 and id 105 are sent as the parts "2" and
        // "105".
        RequestBody configBody = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(config));
        RequestBody idBody = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(id));
        call(createRetorfitService(UploadImageService.class).uploadImage(part, configBody, idBody), listener);
    }
}
