/*
 * Shows one WifiInfo per row: convert writes the values from getSSID and getBBSSID into two
 * TextViews and copies isCheck onto a CheckBox. The ViewHolder binds its three views with
 * ButterKnife when it is created, so convert can use them directly.
 */
package finn.zyxh.tqgz.smartschoolbadge.home.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import finn.zyxh.tqgz.smartschoolbadge.R;
import finn.zyxh.tqgz.smartschoolbadge.home.model.bean.WifiInfo;

import java.util.List;

public class WifiListAdapter extends BaseQuickAdapter<WifiInfo, WifiListAdapter.ViewHolder>{

    private Context context;

    public WifiListAdapter(int layoutResId, @Nullable List<WifiInfo> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }


    @Override
    protected void convert(ViewHolder helper, WifiInfo item) {
        helper.tvTitle.setText(item.getSSID());
        helper.tvMac.setText(item.getBBSSID());
        // Both branches set the state, so a recycled row never keeps the previous item's check
        // mark.
        if(item.isCheck()){
            helper.cbTv.setChecked(true);
        }else {
            helper.cbTv.setChecked(false);
        }
    }

    protected class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_mac)
        TextView tvMac;
        @BindView(R.id.cb_tv)
        CheckBox cbTv;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
