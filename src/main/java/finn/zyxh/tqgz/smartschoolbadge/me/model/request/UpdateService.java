/*
 * Fetches a raw ResponseBody at the given relative path through a Call that the caller must
 * execute or enqueue; Retrofit percent-encodes the path value, so a slash in it becomes %2F.
 */
package finn.zyxh.tqgz.smartschoolbadge.me.model.request;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface UpdateService {
    @GET("{name}")
    Call<ResponseBody> loadFile(@Path("name") String url);
}
