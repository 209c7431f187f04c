/*
 * Renders a list of MdlMenu entries for the school page. convert sets each entry's icon and name
 * and toggles a new-message dot and a content view, using holder fields filled by ButterKnife. A
 * SchoolOnclikCallBack can be registered through setSchoolOnclik and is stored in a field.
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

/**
 * 类功能描述:校园列表页
 */
@SuppressWarnings("all")
public class SchoolMenuListAdapter extends BaseQuickAdapter<MdlMenu, SchoolMenuListAdapter.ViewHolder> {


    /**
     * Replaces any earlier callback; passing null clears it.
     */
    public void setSchoolOnclik(SchoolOnclikCallBack schoolOnclik) {
        this.schoolOnclikCallBack = schoolOnclik;
    }

    private SchoolOnclikCallBack schoolOnclikCallBack;

    /**
     * Single-method callback; OnClickAlert is handed one SellateqInfo.
     */
    public interface SchoolOnclikCallBack {
        void OnClickAlert(SellateqInfo infoList);
    }

    public SchoolMenuListAdapter(int layoutResId, @Nullable List<MdlMenu> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(ViewHolder helper, MdlMenu item) {
        helper.ivIcon.setImageResource(item.getIconRes());
        helper.tvName.setText(item.getName());
        helper.tvName.setText(item.getName());
        // Both branches set visibility so recycled rows never keep another entry's dot.
        if (item.isHasNewMsg()) {
            helper.vInfoPoint.setVisibility(View.VISIBLE);
        } else {
            helper.vInfoPoint.setVisibility(View.GONE);
        }
        // The content view appears only for a positive count: getMsgint 3 shows it, while 0 or a
        // negative value hides it.
        if (item.getMsgint() > 0) {
            helper.tvContent.setVisibility(View.VISIBLE);
        } else {
            helper.tvContent.setVisibility(View.GONE);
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

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
