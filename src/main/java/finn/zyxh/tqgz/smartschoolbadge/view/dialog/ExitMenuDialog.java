/*
 * Two-button confirmation dialog on BaseDialog, with setters for its title, content and confirm
 * color; it reports the pressed button through the base callback.
 */
package finn.zyxh.tqgz.smartschoolbadge.view.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import finn.zyxh.tqgz.smartschoolbadge.R;

/**
 * 确认对话框：标题、内容，取消为 1，确定为 2
 */
public class ExitMenuDialog extends BaseDialog implements View.OnClickListener {
    public static final int WHICH_CANCEL = 1;
    public static final int WHICH_CONFIRM = 2;

    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvConfirm;

    public ExitMenuDialog(Activity activity) {
        super(activity, R.style.dialog);
    }

    @Override
    protected void initDialog() {
        // Replaces the base setup without calling it, so the window keeps its style's position.
        // Because this runs from the BaseDialog constructor, the text views exist before any
        // setter is used.
        setContentView(R.layout.dialog_exit_menu);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvContent = (TextView) findViewById(R.id.tv_content);
        tvConfirm = (TextView) findViewById(R.id.tv_complete);
        findViewById(R.id.tv_cancle).setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
    }

    @Override
    public void setTitle(CharSequence title) {
        tvTitle.setText(title);
    }

    public void setContent(String content) {
        tvContent.setText(content);
    }

    public void setConfirmTextColor(int color) {
        tvConfirm.setTextColor(color);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        // Any clicked view other than the confirm id counts as cancel.
        onWhichOneClick(v.getId() == R.id.tv_complete ? WHICH_CONFIRM : WHICH_CANCEL);
    }
}
