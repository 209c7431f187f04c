package finn.sunday.common.mvp;

import java.util.concurrent.TimeUnit;

import finn.zyxh.tqgz.smartschoolbadge.app.SSApplication;
import io.reactivex.disposables.CompositeDisposable;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Model 基类：用同一个 Retrofit（指向 getHttpBaseUrl()）创建请求接口，并持有本 Model 的订阅。
 */
public class ModelImpl {
    private static Retrofit sRetrofit;
    private static String sBaseUrl;

    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public <S> S createRetorfitService(Class<S> c) {
        return getRetrofit().create(c);
    }

    public CompositeDisposable getCompositeDisposable() {
        return mCompositeDisposable;
    }

    private static synchronized Retrofit getRetrofit() {
        String baseUrl = SSApplication.getInstance().getBuildConfig().getHttpBaseUrl();
        if (sRetrofit == null || !baseUrl.equals(sBaseUrl)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .writeTimeout(20, TimeUnit.SECONDS)
                    .build();
            sRetrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            sBaseUrl = baseUrl;
        }
        return sRetrofit;
    }
}
