/*
 * Downloads an APK to a fixed file using a lazily created singleton that owns one NetManager.
 * NetManager keeps at most one OkHttp call per tag in a synchronized map. download cancels the
 * tag's previous call, enqueues the new one and streams the body to the file on OkHttp's thread.
 * Every listener callback is posted to the main looper. finish removes a map entry only if it
 * still holds the same call, so a newer download under the same tag is never dropped.
 */
package finn.zyxh.tqgz.smartschoolbadge.appupload.updata;

import android.os.Handler;
import android.os.Looper;

import finn.zyxh.tqgz.smartschoolbadge.update.UpdateConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 应用更新：下载安装包到 UpdateConfig 指定的位置
 */
public class AppUpdater {
    private static AppUpdater instance;
    private final NetManager mNetManager = new NetManager();

    /**
     * Synchronized so two first calls on different threads cannot create two instances and two
     * separate call maps.
     */
    public static synchronized AppUpdater getInstance() {
        if (instance == null) {
            instance = new AppUpdater();
        }
        return instance;
    }

    public NetManager getmNetManager() {
        return mNetManager;
    }

    /**
     * 安装包保存的文件
     */
    public static File getApkFile() {
        // The dialog and the service both save here, so each download overwrites the same APK
        // file.
        return new File(UpdateConfig.LOCAL_UPDATE_PATH, UpdateConfig.LOCAL_UPDATE_NAME);
    }

    /**
     * 下载结果，在主线程回调
     */
    public interface DownloadListener {
        /**
         * Receives 0 to 100, and only when the server reports a content length.
         */
        void onProgress(int percent);

        void onSuccess(File file);

        void onFailed(String msg);
    }

    /**
     * 下载管理：每个发起者（界面或服务）同时只有一个下载，可按发起者取消
     */
    public static class NetManager {
        private final OkHttpClient client = new OkHttpClient();
        /**
         * Read and written from the UI thread and from OkHttp callback threads, so every access is
         * synchronized on the map.
         */
        private final Map<Object, Call> calls = new HashMap<>();
        /**
         * Bound to the main looper, so each listener method runs on the UI thread.
         */
        private final Handler handler = new Handler(Looper.getMainLooper());

        public void download(final Object tag, String url, final File file, final DownloadListener listener) {
            // Drops any earlier download for this tag before the new call is stored.
            cancel(tag);
            final Call call = client.newCall(new Request.Builder().url(url).build());
            synchronized (calls) {
                calls.put(tag, call);
            }
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call c, IOException e) {
                    finish(tag, call);
                    // A call stopped through cancel() ends here without telling the listener.
                    if (!c.isCanceled()) {
                        failed(listener, "下载失败，请检查网络");
                    }
                }

                @Override
                public void onResponse(Call c, Response response) {
                    try {
                        ResponseBody body = response.body();
                        // For example, a 404 reports "下载失败(404)"; the early return still runs the
                        // finally block below.
                        if (!response.isSuccessful() || body == null) {
                            failed(listener, "下载失败(" + response.code() + ")");
                            return;
                        }
                        // Writes the whole file on the background thread; onSuccess is posted only
                        // after the file has been written and closed.
                        save(body, file, listener);
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onSuccess(file);
                            }
                        });
                    } catch (IOException e) {
                        if (!c.isCanceled()) {
                            failed(listener, "下载失败，请稍后重试");
                        }
                    } finally {
                        // Runs on every path, including the early return and IOException, so the
                        // response is closed and the map entry cleared.
                        response.close();
                        finish(tag, call);
                    }
                }
            });
        }

        public void cancel(Object tag) {
            Call call;
            synchronized (calls) {
                // Removed under the lock but cancelled outside it, so OkHttp's cancel never runs
                // while the map is locked.
                call = calls.remove(tag);
            }
            if (call != null) {
                call.cancel();
            }
        }

        private void finish(Object tag, Call call) {
            synchronized (calls) {
                // Compared by identity: if the tag has restarted, the map holds the newer call,
                // and the old call's callback must leave it in place.
                if (calls.get(tag) == call) {
                    calls.remove(tag);
                }
            }
        }

        private void save(ResponseBody body, File file, final DownloadListener listener) throws IOException {
            File dir = file.getParentFile();
            // If the directory cannot be made, FileOutputStream throws and the download ends on
            // the IOException path.
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
            // -1 when the length is unknown, which skips all progress reports.
            long total = body.contentLength();
            long done = 0;
            int lastPercent = -1;
            byte[] buffer = new byte[8192];
            InputStream in = body.byteStream();
            OutputStream out = new FileOutputStream(file);
            try {
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    if (total > 0) {
                        // Computed in long, so done * 100 cannot overflow for large files; for
                        // example, 4096 of 81920 bytes gives 5.
                        final int percent = (int) (done * 100 / total);
                        // Posts only when the whole percent changes, so at most 101 progress posts
                        // per download.
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onProgress(percent);
                                }
                            });
                        }
                    }
                }
            } finally {
                // Closes the file before the network stream; if closing the file throws, the
                // stream is not closed here but the response is still closed in the caller's
                // finally.
                out.close();
                in.close();
            }
        }

        /**
         * Failure messages are posted too, so onFailed always runs on the main thread.
         */
        private void failed(final DownloadListener listener, final String msg) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onFailed(msg);
                }
            });
        }
    }
}
