/*
 * Base for Models. It builds Retrofit services from one process-wide Retrofit and runs requests
 * through call(), which subscribes on the io scheduler and delivers to the listener on the main
 * thread. The Retrofit is rebuilt whenever the configured base URL changes. Each Model keeps its
 * own CompositeDisposable, which BaseHttpObserver adds to and removes from.
 */
package finn.sunday.common.mvp;

import java.util.concurrent.TimeUnit;

import finn.sunday.common.error.ErrorEngine;
import finn.sunday.common.http.BaseHttpObserver;
import finn.sunday.common.http.BaseResponse;
import finn.sunday.common.http.ResponseListener;
import finn.zyxh.tqgz.smartschoolbadge.app.SSApplication;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import org.json.JSONObject;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Model 基类：用同一个 Retrofit（指向 getHttpBaseUrl()）创建请求接口，并持有本 Model 的订阅。
 */
public class ModelImpl {
    private static Retrofit sRetrofit;
    private static String sBaseUrl;

    /**
     * Owned by this Model; disposing it cancels every request started through call() that has not
     * yet finished.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public <S> S createRetorfitService(Class<S> c) {
        // Services created before a base URL change keep using the old Retrofit; only later calls
        // pick up the new address.
        return getRetrofit().create(c);
    }

    public CompositeDisposable getCompositeDisposable() {
        return mCompositeDisposable;
    }

    /** The JSON body of a request. */
    protected RequestBody jsonBody(JSONObject json) {
        return RequestBody.create(MediaType.parse("application/json"), json.toString());
    }

    /** Sends the request off the main thread; the listener hears the data, or the server's message. */
    protected <T> void call(Observable<BaseResponse<T>> observable, ResponseListener<T> listener) {
        observable
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<T>(getCompositeDisposable(), listener) {
                    @Override
                    public void onResponse(BaseResponse<T> response) {
                        // Non-success replies become a failure with RESULT_ERROR and the server's
                        // message, so the listener's onResponse only ever sees data from code 200.
                        if (response.isSuccess()) {
                            dispatchListenerResponse(response.getData());
                        } else {
                            dispatchListenerFailed(ErrorEngine.handleServiceResultError(response.getMessage()));
                        }
                    }
                });
    }

    private static synchronized Retrofit getRetrofit() {
        String baseUrl = SSApplication.getInstance().getBuildConfig().getHttpBaseUrl();
        // The URL is read again on every call so a changed setting takes effect; synchronized
        // keeps two threads from building and assigning Retrofit at the same time.
        if (sRetrofit == null || !baseUrl.equals(sBaseUrl)) {
            // Timeouts are 15 s to connect and 20 s per read or write; exceeding one surfaces as
            // SocketTimeoutException, which ErrorEngine maps to the timeout message.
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
