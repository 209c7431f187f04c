/*
 * Shows each RelationInfo as a row with its relation name, a selection mark and a portrait.
 * convert writes the name, toggles the mark, and hands the portrait value, the round image view
 * and the stored context to ImageUtils.showImage.
 */
package finn.zyxh.tqgz.smartschoolbadge.home.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import finn.zyxh.tqgz.smartschoolbadge.R;
import finn.zyxh.tqgz.smartschoolbadge.home.model.bean.RelationInfo;
import finn.zyxh.tqgz.smartschoolbadge.utils.ImageUtils;
import finn.zyxh.tqgz.smartschoolbadge.view.CircleImageView;

import java.util.List;

public class RelationListAdapter extends BaseQuickAdapter<RelationInfo, RelationListAdapter.ViewHolder> {

    private Context context;

    public RelationListAdapter(int layoutResId, @Nullable List<RelationInfo> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(ViewHolder helper, RelationInfo item) {
        String relation = item.getRelation();
        // An empty or null relation writes "" so a recycled row does not keep the previous item's
        // name.
        if (!TextUtils.isEmpty(relation)) {
            helper.tvRelation.setText(relation);
        } else {
            helper.tvRelation.setText("");
        }

        // Selected items show the mark; unselected ones hide it only when it is showing, which
        // leaves an already hidden mark as it is.
        if (item.isSelected()) {
            helper.ivSelect.setVisibility(View.VISIBLE);
        } else if (helper.ivSelect.getVisibility() == View.VISIBLE) {
            helper.ivSelect.setVisibility(View.GONE);
        }

        ImageUtils.showImage(context, item.getPortrait(), helper.ivPortrait);
    }

    protected class ViewHolder extends BaseViewHolder {

        TextView tvRelation;
        ImageView ivSelect;
        CircleImageView ivPortrait;

        /**
         * Views are found by id once per holder; civ_head must be a CircleImageView or the cast
         * fails.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            tvRelation = (TextView) itemView.findViewById(R.id.tv_relation);
            ivSelect = (ImageView) itemView.findViewById(R.id.iv_select);
            ivPortrait = (CircleImageView) itemView.findViewById(R.id.civ_head);
        }
    }
}
