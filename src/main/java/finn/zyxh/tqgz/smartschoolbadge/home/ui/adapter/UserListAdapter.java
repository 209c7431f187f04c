/*
 * Shows one MdlGetDevice per row, with the student name and head image, and makes each row one
 * third of the screen wide. The constructor reads the screen width before any holder exists. Each
 * ViewHolder binds its views and sets its own width from that value. convert then fills the views
 * for whichever item the row shows now.
 */
package finn.zyxh.tqgz.smartschoolbadge.home.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import finn.zyxh.tqgz.smartschoolbadge.R;
import finn.zyxh.tqgz.smartschoolbadge.home.model.bean.MdlGetDevice;
import finn.zyxh.tqgz.smartschoolbadge.utils.ImageUtils;
import finn.zyxh.tqgz.smartschoolbadge.view.CircleImageView;

import java.util.List;

public class UserListAdapter extends BaseQuickAdapter<MdlGetDevice, UserListAdapter.ViewHolder> {
    private int mScreenHeight;
    private int mScreenWidth;//屏幕宽度
    private Context context;

    public UserListAdapter(Context context, int layoutResId, @Nullable List<MdlGetDevice> data) {
        super(layoutResId, data);
        // Stored so each ViewHolder can size its row from it.
        mScreenWidth = context.getResources().getDisplayMetrics().widthPixels;
        this.context = context;
    }
    @Override
    protected void convert(ViewHolder helper, MdlGetDevice item) {
        if(!TextUtils.isEmpty(item.getStudentName())){
            helper.tvName.setText(item.getStudentName());
        }else {
            helper.tvName.setText("");
        }
        if(!TextUtils.isEmpty(item.getStudentHeadimg())){
            ImageUtils.showImage(context, item.getStudentHeadimg(), helper.checkImageView);
        }else {
            Drawable drawable = context.getResources().getDrawable(R.drawable.message_personal);
            helper.checkImageView.setImageDrawable(drawable);
        }
    }


    protected class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.civ_head)
        CircleImageView checkImageView;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The cast assumes the row sits in a RecyclerView and already has layout params. The
            // division is on ints, so a 1080 px screen gives 360 px rows and a 1081 px screen also
            // gives 360.
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
            lp.width = (mScreenWidth/3);
            view.setLayoutParams(lp);
        }
    }
}
