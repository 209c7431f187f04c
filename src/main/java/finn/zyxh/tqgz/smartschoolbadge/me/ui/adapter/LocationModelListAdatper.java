/*
 * Shows each MdlLocationModel as one list row with its name, its description and a check mark when
 * the model is marked checked. BaseQuickAdapter calls convert for each item with a holder whose
 * views ButterKnife bound when the holder was built.
 */
package finn.zyxh.tqgz.smartschoolbadge.me.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import finn.zyxh.tqgz.smartschoolbadge.R;
import finn.zyxh.tqgz.smartschoolbadge.me.model.bean.MdlLocationModel;

import java.util.List;

public class LocationModelListAdatper extends BaseQuickAdapter<MdlLocationModel, LocationModelListAdatper.ViewHolder> {
    public LocationModelListAdatper(int layoutResId, @Nullable List<MdlLocationModel> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(ViewHolder helper, MdlLocationModel item) {

        helper.tvModelName.setText(item.getName());
        helper.tvModelIntroduce.setText(item.getIntroduce());
        // GONE removes the check mark from the layout entirely, so an unchecked row does not keep
        // space for it.
        helper.ivChecked.setVisibility(item.isChecked() ? View.VISIBLE : View.GONE);
    }

    protected class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_model_name)
        TextView tvModelName;
        @BindView(R.id.tv_model_introduce)
        TextView tvModelIntroduce;
        @BindView(R.id.iv_checked)
        ImageView ivChecked;

        /**
         * The view fields are filled as soon as the holder exists, which convert relies on.
         */
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
