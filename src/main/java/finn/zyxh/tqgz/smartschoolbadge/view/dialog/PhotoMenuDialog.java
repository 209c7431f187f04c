/*
 * Bottom menu on BaseDialog: its setup keeps the base bottom, full-width placement, then loads the
 * menu layout and listens on its three entries.
 */
package finn.zyxh.tqgz.smartschoolbadge.view.dialog;

import android.app.Activity;
import android.view.View;

import finn.zyxh.tqgz.smartschoolbadge.R;

/**
 * 选择照片的底部菜单：取消为 1，拍照为 2，从相册选择为 3
 */
public class PhotoMenuDialog extends BaseDialog implements View.OnClickListener {
    public static final int WHICH_CANCEL = 1;
    public static final int WHICH_TAKE_PHOTO = 2;
    public static final int WHICH_SELECT_PHOTO = 3;

    public PhotoMenuDialog(Activity activity) {
        super(activity, R.style.CommonBottomDialogStyle);
    }

    @Override
    protected void initDialog() {
        // Calling the base first keeps the bottom gravity and full-width layout.
        super.initDialog();
        setContentView(R.layout.dialog_photo_menu);
        findViewById(R.id.tv_take_photo).setOnClickListener(this);
        findViewById(R.id.tv_select_photo).setOnClickListener(this);
        findViewById(R.id.tv_cancle).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The menu closes before the choice is reported; any unmatched view, the cancel entry
        // included, reports WHICH_CANCEL.
        dismiss();
        switch (v.getId()) {
            case R.id.tv_take_photo:
                onWhichOneClick(WHICH_TAKE_PHOTO);
                break;
            case R.id.tv_select_photo:
                onWhichOneClick(WHICH_SELECT_PHOTO);
                break;
            default:
                onWhichOneClick(WHICH_CANCEL);
                break;
        }
    }
}
