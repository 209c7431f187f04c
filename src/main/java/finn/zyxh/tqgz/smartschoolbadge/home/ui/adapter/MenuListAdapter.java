/*
 * Shows MdlMenu items as rows with an icon, a name, a new-message dot and a content label. convert
 * sets the icon, the name and both visibilities on every call, so a recycled row never keeps the
 * previous item's values. A SchoolOnclikCallBack can be stored through setSchoolOnclik.
 */
package finn.zyxh.tqgz.smartschoolbadge.home.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import finn.zyxh.tqgz.smartschoolbadge.R;
import finn.zyxh.tqgz.smartschoolbadge.business.bean.SellateqInfo;
import finn.zyxh.tqgz.smartschoolbadge.home.model.bean.MdlMenu;

import java.util.List;

public class MenuListAdapter extends BaseQuickAdapter<MdlMenu, MenuListAdapter.ViewHolder> {
    private SchoolOnclikCallBack schoolOnclikCallBack;

    public void setSchoolOnclik(SchoolOnclikCallBack schoolOnclikCallBack) {
        this.schoolOnclikCallBack = schoolOnclikCallBack;
    }

    public MenuListAdapter(int layoutResId, @Nullable List<MdlMenu> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(ViewHolder holder, MdlMenu item) {
        holder.ivIcon.setImageResource(item.getIconRes());
        holder.tvName.setText(item.getName());
        holder.tvName.setText(item.getName());
        // The dot follows isHasNewMsg alone, independent of the message count checked below.
        if (item.isHasNewMsg()) {
            holder.vInfoPoint.setVisibility(View.VISIBLE);
        } else {
            holder.vInfoPoint.setVisibility(View.GONE);
        }
        // Only visibility changes here, and a zero or negative count hides the label. For example,
        // getMsgint() of 3 shows it and 0 hides it.
        if (item.getMsgint() > 0) {
            holder.tvContent.setVisibility(View.VISIBLE);
        } else {
            holder.tvContent.setVisibility(View.GONE);
        }

    }

    protected class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.v_info_point)
        View vInfoPoint;
        @BindView(R.id.tv_content)
        TextView tvContent;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Callback that receives a SellateqInfo; the adapter keeps the instance passed to
     * setSchoolOnclik.
     */
    public interface SchoolOnclikCallBack {
        void OnClickAlert(SellateqInfo sellateqInfo);
    }
}
