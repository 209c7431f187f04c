/*
 * Sends one image as a multipart POST made of a file part plus parts named config and id. It emits
 * a BaseResponse with a String payload.
 */
package finn.zyxh.tqgz.smartschoolbadge.home.model.request;

import finn.sunday.common.http.BaseResponse;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface UploadImageService {

    @Multipart
    @POST("other/file/upload/image")
    Observable<BaseResponse<String>> uploadImage(
            @Part MultipartBody.Part file,
            @Part("config") RequestBody requestBody,
            @Part("id") RequestBody id
    );
}
