/*
 * Shows one check box that turns push messages on or off. Its state is read from "push_msg" in
 * SharedPreferencesManager, defaulting to on. Each tap saves the new state and then resumes or
 * stops JPush to match. No presenter is used.
 */
package finn.zyxh.tqgz.smartschoolbadge.me.ui;

import android.content.Context;
import android.os.Bundle;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import finn.sunday.common.mvp.PresenterImpl;
import finn.zyxh.tqgz.smartschoolbadge.R;
import finn.zyxh.tqgz.smartschoolbadge.app.BKMVPActivity;
import finn.zyxh.tqgz.smartschoolbadge.storage.SharedPreferencesManager;

public class PushMsgActivity extends BKMVPActivity {


    @BindView(R.id.tv_push_msg)
    CheckBox tv_push_msg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pushmsg);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();
        mTitleBar.setTitleText("消息推送");
        // The default is true, so push counts as on until the user turns it off.
        boolean is = SharedPreferencesManager.getBoolean("push_msg", true);
        tv_push_msg.setChecked(is);
    }

    @Override
    public PresenterImpl initPresenter(Context context) {
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick(R.id.tv_push_msg)
    public void onViewClicked() {
        // A CheckBox toggles itself before its click listener runs, so isChecked already returns
        // the new state here.
        SharedPreferencesManager.putBoolean("push_msg", tv_push_msg.isChecked());
        if (tv_push_msg.isChecked()) {
            JPushInterface.resumePush(this);
        }else{
            JPushInterface.stopPush(this);
        }
    }
}
