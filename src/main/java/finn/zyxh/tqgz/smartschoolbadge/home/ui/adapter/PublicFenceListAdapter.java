/*
 * Fills each row of a public fence list from a NewPublicFenceListInfo. convert writes the name, a
 * distance and member-count line, and the label text. It shows the checkbox only for fences owned
 * by the current device, and colours the label by matching it against
 * RelationConstans.RELATION_NAME_TABEL.
 */
package finn.zyxh.tqgz.smartschoolbadge.home.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import finn.zyxh.tqgz.smartschoolbadge.R;
import finn.zyxh.tqgz.smartschoolbadge.common.constans.RelationConstans;
import finn.zyxh.tqgz.smartschoolbadge.common.model.DeviceHelper;
import finn.zyxh.tqgz.smartschoolbadge.home.newui.bean.NewPublicFenceListInfo;

import io.reactivex.annotations.Nullable;

import java.util.List;

@SuppressWarnings("all")
public class PublicFenceListAdapter extends BaseQuickAdapter<NewPublicFenceListInfo, PublicFenceListAdapter.ViewHolder> {

    private Context context;

    private int mScreenWidth;
    private int mScreenHeight;


    /**
     * data may be null; it goes straight to BaseQuickAdapter along with the row layout id, and
     * context is kept only to load label drawables.
     */
    public PublicFenceListAdapter(Context context, int layoutResId, @Nullable List<NewPublicFenceListInfo> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(ViewHolder helper, NewPublicFenceListInfo item) {

        // addOnClickListener forwards taps on the checkbox and join views to the adapter's
        // item-child click listener instead of handling them here.
        helper.setText(R.id.user_item_calss, item.getEnclosurePublicName())
                .setText(R.id.user_item_ren, "距离：" + item.getEnclosurePublicRadius() + "米   加入人数：" + item.getEnclosurePublicAccount())
                .setText(R.id.user_item_tabel, item.getEnclosurePublicLabe())
                .addOnClickListener(R.id.user_item_checkbox)
                .addOnClickListener(R.id.user_item_join);

        // The device id is turned into a string with "" + so TextUtils.equals can compare it with
        // the owner id, which also tolerates a null owner; e.g. owner "42" and device id 42 match,
        // so the checkbox shows.
        if (TextUtils.equals(item.getEnclosurePublicUserId(), "" + DeviceHelper.instance().getCurrentDev().getId())) {
            // Both branches set visibility because rows are recycled, and a reused holder would
            // otherwise keep the previous item's state.
            helper.userItemCheckbox.setVisibility(View.VISIBLE);
        } else {
            helper.userItemCheckbox.setVisibility(View.GONE);
        }

        // The label must be non-null, since equals is called on it. The first of the six entries
        // that matches picks the background, e.g. a label equal to entry [2] gets shap_ceng_tabel,
        // and text matching none gets the gray shape.
        if (item.getEnclosurePublicLabe().equals(RelationConstans.RELATION_NAME_TABEL[0])) {
            helper.userItemTabel.setBackground(context.getResources().getDrawable(R.drawable.shap_red_tabel));
        } else if (item.getEnclosurePublicLabe().equals(RelationConstans.RELATION_NAME_TABEL[1])) {
            helper.userItemTabel.setBackground(context.getResources().getDrawable(R.drawable.shap_blue_tabel));
        } else if (item.getEnclosurePublicLabe().equals(RelationConstans.RELATION_NAME_TABEL[2])) {
            helper.userItemTabel.setBackground(context.getResources().getDrawable(R.drawable.shap_ceng_tabel));
        } else if (item.getEnclosurePublicLabe().equals(RelationConstans.RELATION_NAME_TABEL[3])) {
            helper.userItemTabel.setBackground(context.getResources().getDrawable(R.drawable.shap_gree_tabel));
        } else if (item.getEnclosurePublicLabe().equals(RelationConstans.RELATION_NAME_TABEL[4])) {
            helper.userItemTabel.setBackground(context.getResources().getDrawable(R.drawable.shap_zi_tabel));
        } else if (item.getEnclosurePublicLabe().equals(RelationConstans.RELATION_NAME_TABEL[5])) {
            helper.userItemTabel.setBackground(context.getResources().getDrawable(R.drawable.shap_qita_tabel));
        } else {
            helper.userItemTabel.setBackground(context.getResources().getDrawable(R.drawable.shap_gray_tabel));
        }
    }


    /**
     * ButterKnife fills the label and checkbox fields in the constructor, before convert runs;
     * other row views are reached by id through BaseViewHolder.
     */
    protected class ViewHolder extends BaseViewHolder {

        /********************圈子列表****开始*********************/

        @BindView(R.id.user_item_tabel)
        TextView userItemTabel;

        @BindView(R.id.user_item_checkbox)
        TextView userItemCheckbox;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
