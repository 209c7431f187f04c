/*
 * Shows the user's stored name and phone number, read from shared preferences under the keys
 * "username" and "phone", and opens the rename screen when the name row is tapped. onResume reads
 * both values again, so a name changed on that screen appears on return. The screen has no
 * presenter.
 */
package finn.zyxh.tqgz.smartschoolbadge.me.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import finn.sunday.common.mvp.PresenterImpl;
import finn.zyxh.tqgz.smartschoolbadge.R;
import finn.zyxh.tqgz.smartschoolbadge.app.BKMVPActivity;
import finn.zyxh.tqgz.smartschoolbadge.storage.SharedPreferencesManager;

public class UserInfoActivity extends BKMVPActivity {

    @BindView(R.id.v_phone)
    View vPhone;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.v_name)
    View vName;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_into)
    ImageView ivInto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userinfo);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();
        mTitleBar.setTitleText("个人信息");
        // Empty or missing values are skipped, so the text view keeps its layout text.
        String username = SharedPreferencesManager.getString("username");
        if (!TextUtils.isEmpty(username)) {
            tvName.setText(username);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume so that edits made on other screens show here.
        String phone = SharedPreferencesManager.getString("phone");
        if (!TextUtils.isEmpty(phone)) {
            tvPhone.setText(phone);
        }
        String username = SharedPreferencesManager.getString("username");
        if (!TextUtils.isEmpty(username)) {
            tvName.setText(username);
        }
    }

    /**
     * No presenter is created for this screen; it only reads preferences.
     */
    @Override
    public PresenterImpl initPresenter(Context context) {
        return null;
    }

    /**
     * Tapping the name row opens ChangeUserNameActivity.
     */
    @OnClick(R.id.v_name)
    public void onViewClicked() {
        openActivity(ChangeUserNameActivity.class);
    }
}
