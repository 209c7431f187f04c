/*
 * Lists NewFenceListInfo fences. Each row shows a switch image for the fence's state, the fence
 * name, and its start and end times joined by "---". Rows are filled through BaseViewHolder's
 * chained setters by view id, so convert does not read the @BindView fields. Taps on the switch
 * image and on the join view are registered as child clicks for a listener set on the adapter.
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

public class MyElectonicFenceListAdapter extends BaseQuickAdapter<NewFenceListInfo, MyElectonicFenceListAdapter.ViewHolder> {

    private int mScreenWidth;
    private int mScreenHeight;
    /**
     * Context used to resolve the switch drawables.
     */
    private Context context;

    public MyElectonicFenceListAdapter(Context context,int layoutResId , @Nullable List<NewFenceListInfo> data) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    protected void convert(ViewHolder helper, NewFenceListInfo item) {
        int num=item.getEnclosureState();
        Drawable draw;
        // State 1 shows switch_on; every other value, including 0, shows switch_off.
        if(num==1) {
             draw = context.getResources().getDrawable(R.drawable.switch_on);
        }else {
             draw = context.getResources().getDrawable(R.drawable.switch_off);
        }
        // The times are concatenated as text, so "08:00" and "17:00" give "08:00---17:00", and a
        // null time appears as "null".
        helper.setImageDrawable(R.id.user_item_checkbox, draw )
                .setText(R.id.user_item_calss, item.getEnclosureName())//围栏名
                .setText(R.id.user_item_ren, item.getEnclosureStarTime() + "---" + item.getEnclosureEndTime())//开始时间---结束时间
                .addOnClickListener(R.id.user_item_checkbox)
                .addOnClickListener(R.id.user_item_join);


    }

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
            ButterKnife.bind(this,view);
        }
    }
}
