/*
 * Shows a phone settings menu whose two entries open FamilyNumberActivity and DontDisturbActivity.
 * It has no presenter and no bound fields; clicks arrive through onClick and are told apart by
 * view id.
 */
package finn.zyxh.tqgz.smartschoolbadge.me.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import finn.sunday.common.mvp.PresenterImpl;
import finn.zyxh.tqgz.smartschoolbadge.R;
import finn.zyxh.tqgz.smartschoolbadge.app.BKMVPActivity;

public class SchoolKaActivity extends BKMVPActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_ka);
    }

    @Override
    protected void initView() {
        super.initView();
        mTitleBar.setTitleText("电话设置");
    }

    @Override
    public PresenterImpl initPresenter(Context context) {
        return null;
    }

    @OnClick({R.id.schoolk_tv_1, R.id.schoolk_tv_3})
    public void onClick(View v) {
        // Ids other than the two listed do nothing.
        switch (v.getId()) {
            case R.id.schoolk_tv_1:
                openActivity(FamilyNumberActivity.class);
                break;
            case R.id.schoolk_tv_3:
                openActivity(DontDisturbActivity.class);
                break;
        }
    }
}
