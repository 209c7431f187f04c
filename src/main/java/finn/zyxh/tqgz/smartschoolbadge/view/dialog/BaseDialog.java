/*
 * Base for dialogs whose buttons report a numeric choice through one OnDialogClick callback. The
 * constructor calls initDialog, so a subclass override runs before that subclass's own constructor
 * body. The default places the window at the bottom, at full width.
 */
package finn.zyxh.tqgz.smartschoolbadge.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;

/**
 * 对话框基类：构造时调用 initDialog()（默认为底部、占满宽度的菜单），
 * setContentView 后绑定 @BindView；按钮点击经 onWhichOneClick 交给 OnDialogClick。
 */
public class BaseDialog extends Dialog {

    public interface OnDialogClick {
        void onClick(int which);
    }

    private OnDialogClick click;

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        initDialog();
    }

    protected void initDialog() {
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binding after each setContentView fills annotated subclass fields from the new layout.
        ButterKnife.bind(this);
    }

    public void setClick(OnDialogClick click) {
        this.click = click;
    }

    public void onWhichOneClick(int which) {
        // With no callback set, the choice is dropped.
        if (click != null) {
            click.onClick(which);
        }
    }
}
