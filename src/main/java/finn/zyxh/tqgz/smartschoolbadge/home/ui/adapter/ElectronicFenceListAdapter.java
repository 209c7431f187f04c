/*
 * BaseQuickAdapter for a fence list, where each NewFenceListInfo becomes a row with an on/off
 * switch image, the fence name and its time span. Taps on the switch and the join view are
 * registered as child clicks. The hosting screen handles them through the adapter's item-child
 * click listener, which receives the row position.
 */
package finn.zyxh.tqgz.smartschoolbadge.home.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import finn.zyxh.tqgz.smartschoolbadge.R;
import finn.zyxh.tqgz.smartschoolbadge.home.newui.bean.NewFenceListInfo;

import io.reactivex.annotations.Nullable;

import java.util.List;

public class ElectronicFenceListAdapter extends BaseQuickAdapter<NewFenceListInfo, ElectronicFenceListAdapter.ViewHolder> {

    private Context context;
    private int mScreenWidth;
    private int mScreenHeight;

    /**
     * layoutResId is the row layout, and it must contain every id that convert and the holder look
     * up.
     */
    public ElectronicFenceListAdapter(Context mcontext, int layoutResId, @Nullable List<NewFenceListInfo> datas) {
        super(layoutResId, datas);

        this.context = mcontext;
    }

    @Override
    protected void convert(ElectronicFenceListAdapter.ViewHolder helper, NewFenceListInfo item) {


        // State 1 shows switch_on; any other value, including 0, shows switch_off.
        Drawable drawable = item.getEnclosureState() == 1 ? context.getResources().getDrawable(R.drawable.switch_on) : context.getResources().getDrawable(R.drawable.switch_off);
        // The time span joins start and end with three dashes. Example: 08:00 and 17:30 give
        // 08:00---17:30.
        helper.setImageDrawable(R.id.user_item_checkbox, drawable)
                .setText(R.id.user_item_calss, item.getEnclosureName())
                .setText(R.id.user_item_ren, item.getEnclosureStarTime() + "---" + item.getEnclosureEndTime())
                .addOnClickListener(R.id.user_item_checkbox)
                .addOnClickListener(R.id.user_item_join);


    }

    /**
     * Declared as the adapter's holder type, so BaseQuickAdapter builds this class for each row;
     * ButterKnife then fills the fields from the row view.
     */
    protected class ViewHolder extends BaseViewHolder {
        @BindView(R.id.user_item_head)
        ImageView User_item_head;
        @BindView(R.id.user_item_calss)
        TextView User_item_calss;
        @BindView(R.id.user_item_ren)
        TextView Useritemren;
        @BindView(R.id.user_item_checkbox)
        ImageView userItemCheckbox;
        @BindView(R.id.user_item_join)
        TextView userItemJoin;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
