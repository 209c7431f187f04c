/*
 * A progress dialog with no title and an optional message line; touching outside it does not
 * cancel it.
 */
package finn.sunday.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.sunday.common.R;

/**
 * 转圈加提示文字的进度框。
 */
public class LoadingDialog extends Dialog {
    private TextView mMessageView;

    public LoadingDialog(Context context) {
        super(context);
        // This must come before setContentView, because Android rejects window features once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.base_dialog_loading);
        mMessageView = (TextView) findViewById(R.id.base_loading_message);
        setCanceledOnTouchOutside(false);
    }

    public void setMessage(String message) {
        mMessageView.setText(message);
        // A null or empty message hides the text view, so the message line takes no space.
        mMessageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
    }
}
