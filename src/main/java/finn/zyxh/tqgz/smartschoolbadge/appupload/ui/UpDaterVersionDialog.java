/*
 * Shows a dialog announcing a new version from a DownLoadBean and lets the user download the APK
 * while a progress bar fills. The download is keyed to the activity, so the cancel button stops
 * exactly that download. NetManager posts its callbacks to the main thread, so the listener
 * updates views directly. Success closes the dialog and toasts the saved path; failure restores
 * the button so the user can try again.
 */
package finn.zyxh.tqgz.smartschoolbadge.appupload.ui;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import finn.sunday.common.utils.ToastUtils;
import finn.zyxh.tqgz.smartschoolbadge.R;
import finn.zyxh.tqgz.smartschoolbadge.appupload.ui.bean.DownLoadBean;
import finn.zyxh.tqgz.smartschoolbadge.appupload.updata.AppUpdater;

import java.io.File;

/**
 * 新版本提示：显示版本和说明，“立即更新”下载安装包并显示进度
 */
public class UpDaterVersionDialog {

    public static void show(final Activity activity, final DownLoadBean bean) {
        final Dialog dialog = new Dialog(activity, R.style.dialog);
        dialog.setContentView(R.layout.dialog_updater_version);
        // Back and outside taps cannot close it; only the cancel button or a finished download
        // does.
        dialog.setCancelable(false);
        ((TextView) dialog.findViewById(R.id.tv_title)).setText("发现新版本 " + (bean.title == null ? "" : bean.title));
        ((TextView) dialog.findViewById(R.id.tv_content)).setText(bean.content);
        final ProgressBar progressBar = (ProgressBar) dialog.findViewById(R.id.pb_download);
        final TextView tvUpdate = (TextView) dialog.findViewById(R.id.tv_complete);
        dialog.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops this activity's download, if one is running, before the dialog goes away.
                AppUpdater.getInstance().getmNetManager().cancel(activity);
                dialog.dismiss();
            }
        });
        tvUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled while downloading, because a second tap would cancel and restart the
                // same download; NetManager replaces the call for the same tag.
                tvUpdate.setEnabled(false);
                // Reset so a retry after a failure starts from an empty bar.
                progressBar.setProgress(0);
                progressBar.setVisibility(View.VISIBLE);
                AppUpdater.getInstance().getmNetManager().download(activity, bean.url, AppUpdater.getApkFile(),
                        new AppUpdater.DownloadListener() {
                            @Override
                            public void onProgress(int percent) {
                                progressBar.setProgress(percent);
                            }

                            @Override
                            public void onSuccess(File file) {
                                dialog.dismiss();
                                ToastUtils.showToast(activity, "新版本已下载：" + file.getPath());
                            }

                            @Override
                            public void onFailed(String msg) {
                                // Re-enabled and the bar hidden so tapping again starts a fresh
                                // download.
                                tvUpdate.setEnabled(true);
                                progressBar.setVisibility(View.GONE);
                                ToastUtils.showToast(activity, msg);
                            }
                        });
            }
        });
        dialog.show();
    }
}
