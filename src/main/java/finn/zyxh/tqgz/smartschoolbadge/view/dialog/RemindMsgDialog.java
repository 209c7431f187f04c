/*
 * Confirmation dialog on BaseDialog with settable title and message texts. Its own setup replaces
 * the base one, so it is not moved to the bottom, and clicks report 11 for confirm and 10
 * otherwise.
 */
package finn.zyxh.tqgz.smartschoolbadge.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import finn.zyxh.tqgz.smartschoolbadge.R;

/**
 * 提示对话框：标题、消息，取消为 10，确定为 11
 */
public class RemindMsgDialog extends BaseDialog implements View.OnClickListener {
    public static final int WHICH_CANCLE = 10;
    public static final int WHICH_COMPLATE = 11;

    private TextView tvTitle;
    private TextView tvMsg;

    public RemindMsgDialog(Context context) {
        super(context, R.style.dialog);
    }

    @Override
    protected void initDialog() {
        setContentView(R.layout.dialog_remind_msg);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvMsg = (TextView) findViewById(R.id.tv_msg);
        findViewById(R.id.tv_cancle).setOnClickListener(this);
        findViewById(R.id.tv_complete).setOnClickListener(this);
    }

    public void setTitleText(String title) {
        tvTitle.setText(title);
    }

    public void setMsgText(String msg) {
        tvMsg.setText(msg);
    }

    @Override
    public void onClick(View v) {
        // Dismisses first, then reports through BaseDialog's callback; only tv_complete counts as
        // confirm.
        dismiss();
        onWhichOneClick(v.getId() == R.id.tv_complete ? WHICH_COMPLATE : WHICH_CANCLE);
    }
}
