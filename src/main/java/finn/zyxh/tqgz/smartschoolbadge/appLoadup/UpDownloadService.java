/*
 * Bound service that downloads the new APK in the background. A client binds, gets the
 * DownloadBinder and calls startDownload, which passes the URL to the shared AppUpdater NetManager
 * with the service itself as the tag. When the download succeeds or fails the service stops
 * itself. onDestroy cancels whatever download is still keyed to this service.
 */
package finn.zyxh.tqgz.smartschoolbadge.appLoadup;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.widget.Toast;

import finn.zyxh.tqgz.smartschoolbadge.appupload.updata.AppUpdater;

import java.io.File;

/**
 * 在后台静默下载新版本安装包（后台根路径下的文件），保存到 AppUpdater.getApkFile()
 */
public class UpDownloadService extends Service {
    private final DownloadBinder binder = new DownloadBinder();

    public class DownloadBinder extends Binder {

        /**
         * The service is the tag, so calling this again cancels the earlier download before
         * starting the new one, because NetManager keeps one call per tag.
         */
        public void startDownload(String url) {
            AppUpdater.getInstance().getmNetManager().download(UpDownloadService.this, url, AppUpdater.getApkFile(),
                    new AppUpdater.DownloadListener() {
                        @Override
                        public void onProgress(int percent) {
                        }

                        @Override
                        public void onSuccess(File file) {
                            stopSelf();
                        }

                        @Override
                        public void onFailed(String msg) {
                            // Runs on the main thread because NetManager posts callbacks there,
                            // which is why a Toast can be shown directly.
                            Toast.makeText(UpDownloadService.this, msg, Toast.LENGTH_SHORT).show();
                            stopSelf();
                        }
                    });
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels by tag so a running call stops writing the APK once the service is gone; it does
        // nothing if the download already finished.
        AppUpdater.getInstance().getmNetManager().cancel(this);
    }
}
