/*
 * Fills list rows for system messages. Each SystemInfo item's date-time is tidied for display and
 * its locacount text goes into the title. The school name passed to the constructor is shown only
 * while the device that DeviceHelper reports as current has a non-empty school name of its own.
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
import finn.zyxh.tqgz.smartschoolbadge.message.model.bean.SystemInfo;

import java.util.List;

public class SystemInfoAdapter extends BaseQuickAdapter<SystemInfo,SystemInfoAdapter.ViewHolder> {

    private Context context;
    /**
     * School name shown in every row, subject to the device check in convert.
     */
    private String schoolName = "";
    public SystemInfoAdapter(int layoutResId, @Nullable List<SystemInfo> data, Context con, String name) {
        super(layoutResId, data);
        context = con;
        schoolName = name;
    }

    /**
     * Clears and notifies only when the list holds items.
     */
    public void clearData(){
        if (mData != null && mData.size() >0) {
            mData.clear();
            notifyDataSetChanged();
        }
    }
    @Override
    protected void convert(SystemInfoAdapter.ViewHolder helper, SystemInfo item) {

        // The time text has T replaced by a space and is cut at the first '.', so a value shaped
        // like yyyy-MM-ddTHH:mm:ss.SSS shows as yyyy-MM-dd HH:mm:ss.
        if(!TextUtils.isEmpty(item.getDateTime())){
            String temp = item.getDateTime().replace("T", " ");
            int index = temp.indexOf(".");
            if (index > 0 && index <= temp.length()) {
                temp = temp.substring(0, index);
            }

            helper.tvTime.setText(temp);
        }else{
            helper.tvTime.setText("");
        }

        if(!TextUtils.isEmpty(item.getLocacount())){
            helper.tvTitle.setText(item.getLocacount());
        }else{
            helper.tvTitle.setText("");
        }


        // The current device's school name only decides whether the view is set. When that name is
        // empty, tvSchoolname keeps its earlier text.
        if (!TextUtils.isEmpty(DeviceHelper.instance().getCurrentDev().getSchoolName())) {
            helper.tvSchoolname.setText(schoolName);
        }
    }


    protected class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_schoolname)
        TextView tvSchoolname;
        public ViewHolder(View view){
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
