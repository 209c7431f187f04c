/*
 * Shows a screen with a translucent status bar and its own title bar. The title bar's right text
 * opens photo selection through ImgSetHelper, and the left icon goes back. Activity results and
 * permission results are forwarded to the helper, which needs them to finish picking. No presenter
 * is created.
 */
package finn.zyxh.tqgz.smartschoolbadge.home.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;

import finn.sunday.common.activity.view.BaseTitleBar;
import finn.sunday.common.helper.ImgSetHelper;
import finn.sunday.common.mvp.PresenterImpl;
import finn.sunday.common.utils.StatusBarUtil;
import finn.zyxh.tqgz.smartschoolbadge.R;
import finn.zyxh.tqgz.smartschoolbadge.app.BKMVPActivity;

import java.io.File;

public class ScanDeviceIDActivity extends BKMVPActivity {

    @BindView(R.id.btb_title_bar)
    BaseTitleBar btbTitleBar;
    @BindView(R.id.fake_status_bar)
    View fakeStatusBar;

    private ImgSetHelper setHelper;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_dev_id);
        StatusBarUtil.setTranslucentForImageView(this, null);
        // The placeholder view is sized to the system status bar height so content starts below
        // the translucent bar.
        fakeStatusBar.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(this);
    }

    @Override
    protected void initView() {
        super.initView();
        // The default title bar is hidden; btbTitleBar from this layout takes its place.
        hiddenTitleBar();
        // The helper must exist before initListener, which sets its listener and uses it in the
        // click callback.
        setHelper = new ImgSetHelper(this);
    }

    @Override
    protected void initListener() {
        super.initListener();
        btbTitleBar.setTitleText("");
        btbTitleBar.showRightText();
        btbTitleBar.setRightText("相册");

        btbTitleBar.setClickListener(new BaseTitleBar.TitleBarOnClickListener() {
            @Override
            public void onLeftIconClick(View v) {
                back();
            }

            @Override
            public void onRightTextClick(View v) {
                // Starts photo selection; its outcome returns through onActivityResult below.
                setHelper.selectPhoto();
            }

            @Override
            public void onLeftTextClick(View v) {

            }

            @Override
            public void onRightIconClick(View v) {

            }

            @Override
            public void onTimeSelectClick(View v) {

            }
        });

        setHelper.setListener(new ImgSetHelper.SetListener() {
            @Override
            public void onCropSuccess(File imgFile) {

            }

            @Override
            public void onCropFaild() {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding lets the helper receive the picker and crop results it started.
        setHelper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards permission results so the helper can continue once access is granted.
        setHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public PresenterImpl initPresenter(Context context) {
        return null;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
