/*
 * Shows its layout and sets the title bar to 上报体温打卡 (report temperature check-in); it reads no
 * input and starts no request.
 */
package finn.zyxh.tqgz.smartschoolbadge.business;

import android.content.Context;
import android.os.Bundle;

import finn.zyxh.tqgz.smartschoolbadge.R;
import finn.zyxh.tqgz.smartschoolbadge.app.BKMVPActivity;
import finn.zyxh.tqgz.smartschoolbadge.home.presenter.HealthReporPresenter;

public class HealthSucessMainActivity extends BKMVPActivity<HealthReporPresenter> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set here in onCreate, while initView only changes the title text.
        setContentView(R.layout.activity_health_sucess_main);

    }

    @Override
    protected void initView() {
        mTitleBar.setTitleText("上报体温打卡");

    }

    @Override
    public HealthReporPresenter initPresenter(Context mContext) {
        return null;
    }
}
