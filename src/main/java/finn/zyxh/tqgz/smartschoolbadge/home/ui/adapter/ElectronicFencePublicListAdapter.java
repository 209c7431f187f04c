/*
 * Fence list adapter that adds a label badge to each row. convert sets the switch image, name,
 * time span and label text through the base holder's id lookups and registers the two child
 * clicks. It then colours the label through the holder's bound userItemTabel field, matching the
 * label against RelationConstans.RELATION_NAME_TABEL. The colour order matches FenceTabelAdapter,
 * so a label equal to entry i gets the same shape as position i there.
 */
package finn.zyxh.tqgz.smartschoolbadge.home.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import finn.zyxh.tqgz.smartschoolbadge.R;
import finn.zyxh.tqgz.smartschoolbadge.common.constans.RelationConstans;
import finn.zyxh.tqgz.smartschoolbadge.home.newui.bean.NewFenceListInfo;

import io.reactivex.annotations.Nullable;

import java.util.List;

public class ElectronicFencePublicListAdapter extends BaseQuickAdapter<NewFenceListInfo, ElectronicFencePublicListAdapter.ViewHolder> {

    private Context context;
    private int mScreenWidth;
    private int mScreenHeight;

    public ElectronicFencePublicListAdapter(Context mcontext, int layoutResId, @Nullable List<NewFenceListInfo> datas) {
        super(layoutResId, datas);

        this.context = mcontext;
    }

    @Override
    protected void convert(final ViewHolder helper, NewFenceListInfo item) {


        // State 1 shows switch_on; any other value shows switch_off.
        Drawable drawable = item.getEnclosureState() == 1 ? context.getResources().getDrawable(R.drawable.switch_on) : context.getResources().getDrawable(R.drawable.switch_off);
        // Switch and join taps reach the screen as item-child clicks carrying this row's position.
        helper.setImageDrawable(R.id.user_item_checkbox, drawable)
                .setText(R.id.user_item_calss, item.getEnclosureName())
                .setText(R.id.user_item_ren, item.getEnclosureStarTime() + "---" + item.getEnclosureEndTime())
                .setText(R.id.user_item_tabel, item.getEnclosureLabe())
                .addOnClickListener(R.id.user_item_checkbox)
                .addOnClickListener(R.id.user_item_join);
        // The label must be non-null, since equals is called on it. Entries 0 to 5 map to
        // shap_red_tabel, shap_blue_tabel, shap_ceng_tabel, shap_gree_tabel, shap_zi_tabel and
        // shap_qita_tabel, and a label matching none gets shap_gray_tabel. Matching is exact and
        // case-sensitive. Every branch sets a background, so a recycled row never keeps an earlier
        // colour.
        if (item.getEnclosureLabe().equals(RelationConstans.RELATION_NAME_TABEL[0]))
            helper.userItemTabel.setBackground(context.getResources().getDrawable(R.drawable.shap_red_tabel));
        else if (item.getEnclosureLabe().equals(RelationConstans.RELATION_NAME_TABEL[1]))
            helper.userItemTabel.setBackground(context.getResources().getDrawable(R.drawable.shap_blue_tabel));
        else if (item.getEnclosureLabe().equals(RelationConstans.RELATION_NAME_TABEL[2]))
            helper.userItemTabel.setBackground(context.getResources().getDrawable(R.drawable.shap_ceng_tabel));
        else if (item.getEnclosureLabe().equals(RelationConstans.RELATION_NAME_TABEL[3]))
            helper.userItemTabel.setBackground(context.getResources().getDrawable(R.drawable.shap_gree_tabel));
        else if (item.getEnclosureLabe().equals(RelationConstans.RELATION_NAME_TABEL[4]))
            helper.userItemTabel.setBackground(context.getResources().getDrawable(R.drawable.shap_zi_tabel));
        else if (item.getEnclosureLabe().equals(RelationConstans.RELATION_NAME_TABEL[5]))
            helper.userItemTabel.setBackground(context.getResources().getDrawable(R.drawable.shap_qita_tabel));
        else
            helper.userItemTabel.setBackground(context.getResources().getDrawable(R.drawable.shap_gray_tabel));

    }

    /**
     * ButterKnife fills userItemTabel when the holder is built; convert depends on this to set the
     * label background.
     */
    protected class ViewHolder extends BaseViewHolder {
        @BindView(R.id.user_item_tabel)
        TextView userItemTabel;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
