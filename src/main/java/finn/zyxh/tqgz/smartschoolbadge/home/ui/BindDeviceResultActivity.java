package finn.zyxh.tqgz.smartschoolbadge.home.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import finn.sunday.common.mvp.PresenterImpl;
import finn.zyxh.tqgz.smartschoolbadge.R;
import finn.zyxh.tqgz.smartschoolbadge.app.BKMVPActivity;

/**
 * 绑定设备成功后的结果页，返回首页
 */
public class BindDeviceResultActivity extends BKMVPActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_result);
    }

    @Override
    protected void initView() {
        super.initView();
        mTitleBar.setTitleText("绑定结果");
    }

    @Override
    protected void initListener() {
        super.initListener();
        findViewById(R.id.btn_back_home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goHome();
            }
        });
    }

    // the screens of the chain behind close on ACTION_ADD_DEVICE_SUCCESS, so home is next
    private void goHome() {
        finish();
    }

    @Override
    public PresenterImpl initPresenter(Context context) {
        return null;
    }
}
