/*
 * The constructor inflates dialog_my, stores the three listeners and sets up the buttons, so the
 * content view is the only thing left to set afterwards. onClick routes by view id and dismisses
 * after the listener returns. findEditText searches the content tree for the confirm case.
 */
package finn.zyxh.tqgz.smartschoolbadge.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import finn.zyxh.tqgz.smartschoolbadge.R;

/**
 * 内容由 setView 给出的对话框，最多三个按钮（确定、中间、取消；文字为空的按钮不显示）。
 * 点击按钮先通知它的监听，再关闭对话框；内容里有输入框时，确定按钮回调 onClick(dialog, 输入的文字)。
 */
public class MyDialog extends Dialog implements View.OnClickListener {

    /**
     * The two-argument form is used only by the confirm button, and only when the content holds an
     * EditText.
     */
    public interface OnClickDialogListener {
        void onClick(MyDialog dialog);

        void onClick(MyDialog dialog, String text);
    }

    private FrameLayout flContent;
    private OnClickDialogListener positiveListener;
    private OnClickDialogListener neutralListener;
    private OnClickDialogListener negativeListener;

    public MyDialog(Activity activity, String positiveText, String neutralText, String negativeText,
                    OnClickDialogListener positiveListener, OnClickDialogListener neutralListener,
                    OnClickDialogListener negativeListener) {
        super(activity, R.style.dialog);
        setContentView(R.layout.dialog_my);
        this.positiveListener = positiveListener;
        this.neutralListener = neutralListener;
        this.negativeListener = negativeListener;
        flContent = (FrameLayout) findViewById(R.id.fl_content);
        initButton(R.id.tv_positive, positiveText);
        initButton(R.id.tv_neutral, neutralText);
        initButton(R.id.tv_negative, negativeText);
    }

    private void initButton(int id, String text) {
        TextView button = (TextView) findViewById(id);
        // Null and empty text both hide the button; with no click handler it never reaches
        // onClick.
        if (TextUtils.isEmpty(text)) {
            button.setVisibility(View.GONE);
        } else {
            button.setText(text);
            button.setOnClickListener(this);
        }
    }

    public void setView(View view) {
        // Earlier content is removed, so only the last view given is shown, stretched to full
        // width.
        flContent.removeAllViews();
        flContent.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_positive:
                if (positiveListener != null) {
                    // The search runs at click time, so an EditText added after setView is still
                    // found.
                    EditText editText = findEditText(flContent);
                    if (editText != null) {
                        positiveListener.onClick(this, editText.getText().toString());
                    } else {
                        positiveListener.onClick(this);
                    }
                }
                break;
            case R.id.tv_neutral:
                if (neutralListener != null) {
                    neutralListener.onClick(this);
                }
                break;
            case R.id.tv_negative:
                if (negativeListener != null) {
                    negativeListener.onClick(this);
                }
                break;
            default:
                break;
        }
        // Dismissing after the listener lets it read the dialog's views first; the dialog closes
        // even when that button has no listener.
        dismiss();
    }

    /**
     * Depth-first in child order: the view itself, then each child's subtree, so the earliest
     * EditText in the tree wins. Returns null when there is none.
     */
    private EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText editText = findEditText(group.getChildAt(i));
                if (editText != null) {
                    return editText;
                }
            }
        }
        return null;
    }
}
