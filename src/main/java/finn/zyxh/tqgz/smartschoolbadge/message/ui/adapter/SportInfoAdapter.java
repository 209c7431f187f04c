/*
 * Fills list rows for step records. Each SportInfo item's time, date and step count go straight
 * into the row. Distance and calories are computed by StepCountUtil from that step count and the
 * height and weight of the device that DeviceHelper reports as current. The holder's views are
 * bound by ButterKnife in its constructor.
 */
package finn.zyxh.tqgz.smartschoolbadge.message.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import finn.zyxh.tqgz.smartschoolbadge.R;
import finn.zyxh.tqgz.smartschoolbadge.common.model.DeviceHelper;
import finn.zyxh.tqgz.smartschoolbadge.home.model.bean.MdlGetDevice;
import finn.zyxh.tqgz.smartschoolbadge.message.model.bean.SportInfo;
import finn.zyxh.tqgz.smartschoolbadge.utils.StepCountUtil;

import java.util.List;

public class SportInfoAdapter extends BaseQuickAdapter<SportInfo,SportInfoAdapter.ViewHolder> {

    private Context context;
    public SportInfoAdapter(int layoutResId, @Nullable List<SportInfo> data, Context con) {
        super(layoutResId, data);
        context = con;
    }

    /**
     * Clears and notifies only when the list holds items, so clearing an empty or null list causes
     * no redraw.
     */
    public void clearData(){
        if (mData != null && mData.size() >0) {
            mData.clear();
            notifyDataSetChanged();
        }
    }
    @Override
    protected void convert(SportInfoAdapter.ViewHolder helper, SportInfo item) {
        // Missing time or date text is written as "" so a reused row does not show the previous
        // record's values.
        if(!TextUtils.isEmpty(item.getUpdateTime())){
            helper.tvTime.setText(item.getUpdateTime());
        }else{
            helper.tvTime.setText("");
        }
        if(!TextUtils.isEmpty(item.getUpdateDate())){
            helper.tvDate.setText(item.getUpdateDate());
        }else{
            helper.tvDate.setText("");
        }
        // Concatenating with "" turns the step count into its text form for the view.
        helper.tvStepcount.setText(item.getFootSize()+"");

        // The current device is read on every bind. When there is none, the distance and calorie
        // views are not updated and keep their earlier text.
        MdlGetDevice mdlGetDevice = DeviceHelper.instance().getCurrentDev();
        if(mdlGetDevice!=null){
            helper.tvKiloValue.setText(StepCountUtil.getDistance(item.getFootSize(), mdlGetDevice.getHeight())+"");
            helper.tvCalValue.setText(StepCountUtil.getCalorie(item.getFootSize(),mdlGetDevice.getHeight(), mdlGetDevice.getWeight())+"");
        }


    }


    protected class ViewHolder extends BaseViewHolder{
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.v_date_down)
        View vDateDown;
        @BindView(R.id.tv_stepcount)
        TextView tvStepcount;
        @BindView(R.id.tv_kilo_value)
        TextView tvKiloValue;
        @BindView(R.id.tv_cal_value)
        TextView tvCalValue;
        public ViewHolder(View view){
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
