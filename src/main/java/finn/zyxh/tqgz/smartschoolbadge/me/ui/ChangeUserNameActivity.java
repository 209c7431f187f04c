/*
 * Screen for editing the user's name. It prefills the field from the stored "username" and, when
 * the title bar's right text "保存" (save) is tapped, passes the user id and the new name to
 * ChangeUsernamePresenter. On success it writes the name back to storage and goes back. The public
 * show and dismiss methods report the save's progress and outcome.
 */
package finn.zyxh.tqgz.smartschoolbadge.me.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import finn.sunday.common.activity.view.BaseTitleBar;
import finn.sunday.common.utils.ToastUtils;
import finn.zyxh.tqgz.smartschoolbadge.R;
import finn.zyxh.tqgz.smartschoolbadge.app.BKMVPActivity;
import finn.zyxh.tqgz.smartschoolbadge.me.presenter.ChangeUsernamePresenter;
import finn.zyxh.tqgz.smartschoolbadge.storage.SharedPreferencesManager;

public class ChangeUserNameActivity extends BKMVPActivity<ChangeUsernamePresenter> {

    @BindView(R.id.v_name)
    View vName;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.iv_into)
    ImageView ivInto;

    @Override
    public ChangeUsernamePresenter initPresenter(Context context) {
        return new ChangeUsernamePresenter(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before bind, because bind searches the window's decor view for
        // the bound ids.
        setContentView(R.layout.activity_changeusername);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();
        mTitleBar.setTitleText("姓名");
        mTitleBar.setRightText("保存");
        mTitleBar.setRightTextVisibility(View.VISIBLE);
        // With no stored name the field is left empty; otherwise the cursor is placed after the
        // text, for example at 3 for "Tom".
        String username = SharedPreferencesManager.getString("username");
        if (!TextUtils.isEmpty(username)) {
            etName.setText(username);
            etName.setSelection(username.length());
        }

        mTitleBar.setClickListener(new BaseTitleBar.TitleBarOnClickListener() {
            @Override
            public void onLeftIconClick(View v) {
                back();
            }

            @Override
            public void onRightIconClick(View v) {

            }

            @Override
            public void onRightTextClick(View v) {
                // The long id is sent as its decimal text, so a stored 42 becomes "42".
                long userid = SharedPreferencesManager.getLong("userid",-1);
                // An empty name is never sent and only triggers the namenotnull toast.
                if(TextUtils.isEmpty(etName.getText().toString())){
                    ToastUtils.showToast(getApplicationContext(),getResources().getString(R.string.namenotnull));
                }else {
                    getPresenter().changeUserName(userid+"",etName.getText().toString());
                }
            }

            @Override
            public void onLeftTextClick(View v) {

            }

            @Override
            public void onTimeSelectClick(View v) {

            }
        });
    }

    @OnClick(R.id.iv_into)
    public void onViewClicked() {
        // The ivInto button only clears the field; nothing is saved until the title bar's save
        // text is tapped.
        etName.setText("");
    }

    public void showAddLoading() {
        showCustomLoading("正在提交");
    }

    public void showSuccess() {
        ToastUtils.showToast(getApplicationContext(),getResources().getString(R.string.changesuccess));
        // The name saved is read from the field again at this point, not taken from the value that
        // was submitted.
        SharedPreferencesManager.putString("username",etName.getText().toString());
        back();
    }

    /**
     * 显示文本信息
     */
    public void showMsg(String msg) {
        toast(msg);
        // Besides showing the message, this closes the progress dialog opened for the submission.
        dismissProgressDialog();
    }



    /**
     * 取消
     */
    public void dismissDialog() {
        dismissProgressDialog();
    }
}
