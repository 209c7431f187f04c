/*
 * Renders each SelectFenceTitleInfo as a row showing its address and a checkbox, which is ticked
 * only when getThermom() returns 1. Taps on the lin_ben_ont area are not handled here; they are
 * reported through BaseQuickAdapter's child-click mechanism to whatever listener is set on the
 * adapter.
 */
package finn.zyxh.tqgz.smartschoolbadge.home.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import finn.zyxh.tqgz.smartschoolbadge.R;
import finn.zyxh.tqgz.smartschoolbadge.home.ui.bean.SelectFenceTitleInfo;

import io.reactivex.annotations.Nullable;

import java.util.List;

public class FenceTitleSelectAdapter extends BaseQuickAdapter<SelectFenceTitleInfo, FenceTitleSelectAdapter.ViewHolder> {
    private Context context;

    public FenceTitleSelectAdapter(int layoutResId, @Nullable List<SelectFenceTitleInfo> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(ViewHolder holder, SelectFenceTitleInfo item) {
        holder.tvTitle.setText(item.getAddress());
        // Both branches set the checkbox explicitly because recycled holders keep the previous
        // row's state. Any value other than 1, such as 0 or 2, leaves it unticked.
        if (item.getThermom() == 1) {
            holder.cbTv.setChecked(true);
        }else {
            holder.cbTv.setChecked(false);
        }
        // Registers the container for child clicks, so the adapter's child-click listener receives
        // this view and the row position.
        holder.addOnClickListener(R.id.lin_ben_ont);

    }

    protected class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;


        @BindView(R.id.cb_tv)
        CheckBox cbTv;
        @BindView(R.id.lin_ben_ont)
        LinearLayout lin_ben_ont;

        public ViewHolder(View view) {
            super(view);
            // Fills the @BindView fields from this row view so convert can use them directly.
            ButterKnife.bind(this, view);
        }
    }
}
