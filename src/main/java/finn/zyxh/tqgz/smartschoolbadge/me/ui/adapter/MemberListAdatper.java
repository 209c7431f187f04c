/*
 * Shows each MemberInfo as a list row with a name followed by the relationship in brackets, a
 * portrait picked by relationship, a phone number and a manager label. convert matches the
 * relationship against RelationConstans.RELATIONS. It then uses the same position to pick an image
 * from RELATION_PORTRAITS, so the two arrays are read in step.
 */
package finn.zyxh.tqgz.smartschoolbadge.me.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import finn.zyxh.tqgz.smartschoolbadge.R;
import finn.zyxh.tqgz.smartschoolbadge.common.constans.RelationConstans;
import finn.zyxh.tqgz.smartschoolbadge.me.model.bean.MemberInfo;
import finn.zyxh.tqgz.smartschoolbadge.utils.ImageUtils;

import java.util.List;

public class MemberListAdatper extends BaseQuickAdapter<MemberInfo, MemberListAdatper.ViewHolder> {
    private Context context;

    public MemberListAdatper(int layoutResId, @Nullable List<MemberInfo> data,Context context) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    protected void convert(ViewHolder helper, MemberInfo item) {
        String name=item.getName();
        String relatio=item.getRelationship();
        // Stays 0 when no entry matches, so an unknown or null relationship gets the first
        // portrait. The loop does not break, so if a value appears twice the last matching
        // position wins.
        int index = 0;
        for(int i=0;i<RelationConstans.RELATIONS.length;i++){
            if (TextUtils.equals(relatio, RelationConstans.RELATIONS[i])) {
                index=i;
            }
        }

        // For name "A" and relationship "B" the text is "A(B)". A null relationship is
        // concatenated as "null", and an empty name clears the text.
        if (!TextUtils.isEmpty(name))
            helper.tvName.setText(name+"("+relatio+")");
        else
            helper.tvName.setText("");
        ImageUtils.showImage(context,RelationConstans.RELATION_PORTRAITS[index],helper.ivHead);
        if (!TextUtils.isEmpty(item.getPhone()))
        helper.tvPhone.setText(item.getPhone());
        else
        helper.tvPhone.setText("");
        // Only type 1 shows the manager label, and any other value hides it with GONE.
        if (item.getType() == 1) {
            helper.tvManager.setVisibility(View.VISIBLE);
        } else {
            helper.tvManager.setVisibility(View.GONE);
        }
    }

    protected class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_head)
        ImageView ivHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.tv_manager)
        TextView tvManager;
        @BindView(R.id.content)
        LinearLayout content;
        @BindView(R.id.tv_delete)
        TextView tvDelete;
        @BindView(R.id.right)
        LinearLayout right;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
