/*
 * Shows the online education screen: initView sets the title and opens a loading dialog, and
 * initData dismisses it. The screen loads no content, and initPresenter returns null instead of a
 * presenter.
 */
package finn.zyxh.tqgz.smartschoolbadge.me.ui;

import android.content.Context;
import android.os.Bundle;

import butterknife.ButterKnife;

import finn.zyxh.tqgz.smartschoolbadge.R;
import finn.zyxh.tqgz.smartschoolbadge.app.BKMVPActivity;
import finn.zyxh.tqgz.smartschoolbadge.me.presenter.AttendancePresenter;

public class EducationActivity extends BKMVPActivity<AttendancePresenter> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_education);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();
        mTitleBar.setTitleText("在线教育");
        showCustomLoading("正在加载");
    }

    @Override
    protected void initData() {
        dismissProgressDialog();
    }

    @Override
    public AttendancePresenter initPresenter(Context context) {
        return null;
    }


}
