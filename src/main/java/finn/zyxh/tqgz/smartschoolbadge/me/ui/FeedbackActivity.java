/*
 * Feedback screen: the submit button is enabled only while the text field is non-empty, and a tap
 * sends the text with the current user's id through the presenter. Each submit is gated by
 * ToolsTimer.IsDate on the time stored under "NowTim"; submitSuccess writes the current time
 * there, so a successful submit sets the gate for the next one. submitFailure only shows a message
 * and leaves the stored time unchanged.
 */
package finn.zyxh.tqgz.smartschoolbadge.me.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import finn.sunday.common.utils.ToastUtils;
import finn.zyxh.tqgz.smartschoolbadge.R;
import finn.zyxh.tqgz.smartschoolbadge.app.BKMVPActivity;
import finn.zyxh.tqgz.smartschoolbadge.common.model.UserHelper;
import finn.zyxh.tqgz.smartschoolbadge.me.presenter.FeedbackPresenter;
import finn.zyxh.tqgz.smartschoolbadge.tools.ToolsSharedPrefer;
import finn.zyxh.tqgz.smartschoolbadge.tools.ToolsTimer;

public class FeedbackActivity extends BKMVPActivity<FeedbackPresenter> {

    @BindView(R.id.et_feedback)
    EditText etFeedback;
    @BindView(R.id.tv_complete)
    TextView tvComplete;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
    }

    @Override
    public FeedbackPresenter initPresenter(Context context) {
        return new FeedbackPresenter(context);
    }

    @Override
    protected void initView() {
        super.initView();

        mTitleBar.setTitleText("意见反馈");

        // Enables the button whenever the field holds any text, including text that is only
        // spaces.
        etFeedback.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(TextUtils.isEmpty(s)){
                    tvComplete.setEnabled(false);
                }else{
                    tvComplete.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick(R.id.tv_complete)
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.tv_complete:
                // When no time is stored yet, the default string is passed to IsDate; if it
                // returns false, a toast is shown and nothing is sent.
                if(ToolsTimer.IsDate(ToolsSharedPrefer.getStringSharedPreferences(FeedbackActivity.this,"NowTim","2020-09-14 09:52:14"))){
                    getPresenter().submitFeedback(etFeedback.getText().toString(), UserHelper.instance().getUser().getId()+"");
                }else{
                    toast("每四小时只能反馈一次");
                }

                break;
        }
    }

    public void submitSuccess() {
        ToastUtils.showToast(FeedbackActivity.this, R.string.submitsuccess);
        // Stores the time only after a success, so a failed submit does not block the next try.
        ToolsSharedPrefer.setSharedPreferencesAll(FeedbackActivity.this,"NowTim", ToolsTimer.getCTime());

    }

    public void submitFailure() {
        ToastUtils.showToast(FeedbackActivity.this, R.string.submitfailure);
    }
}
