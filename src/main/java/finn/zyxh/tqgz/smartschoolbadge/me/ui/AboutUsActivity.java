/*
 * Shows the about screen: onCreate sets the layout, and initView fills the title bar and a version
 * label read from the installed app.
 */
package finn.zyxh.tqgz.smartschoolbadge.me.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import finn.sunday.common.mvp.PresenterImpl;
import finn.sunday.common.utils.AppUtil;
import finn.zyxh.tqgz.smartschoolbadge.R;
import finn.zyxh.tqgz.smartschoolbadge.app.BKMVPActivity;

/**
 * 关于我们：应用名称和版本
 */
public class AboutUsActivity extends BKMVPActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
    }

    @Override
    public PresenterImpl initPresenter(Context context) {
        // The screen does no network or model work, so no presenter is created.
        return null;
    }

    @Override
    protected void initView() {
        super.initView();
        // The label below reads 版本, a space, then the versionName that AppUtil returns for this
        // app.
        mTitleBar.setTitleText("关于我们");
        ((TextView) findViewById(R.id.tv_version)).setText("版本 " + AppUtil.getVersionName(this));
    }
}
