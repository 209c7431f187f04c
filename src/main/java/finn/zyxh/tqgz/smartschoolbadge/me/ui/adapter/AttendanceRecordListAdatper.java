/*
 * Fills attendance list rows from AttendanceDetailInfo items using BaseQuickAdapter. Each row's
 * holder gets its views through ButterKnife, and convert copies the punch date, arrival time and
 * leaving time into three text views. The caller supplies the row layout id, so that layout must
 * contain every id that the holder binds. Otherwise, creating the holder fails.
 */
package finn.zyxh.tqgz.smartschoolbadge.me.ui.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import finn.zyxh.tqgz.smartschoolbadge.R;
import finn.zyxh.tqgz.smartschoolbadge.me.model.bean.AttendanceDetailInfo;

import java.util.List;

public class AttendanceRecordListAdatper extends BaseQuickAdapter<AttendanceDetailInfo, AttendanceRecordListAdatper.ViewHolder> {

    /**
     * The data list may be null. BaseQuickAdapter keeps it as the adapter's backing list.
     */
    public AttendanceRecordListAdatper(int layoutResId, @Nullable List<AttendanceDetailInfo> data) {
        super(layoutResId, data);
    }


    protected class ViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.v_line1)
        View vLine1;
        @BindView(R.id.tv_icon_enter)
        TextView tvIconEnter;
        @BindView(R.id.tv_enter_time)
        TextView tvEnterTime;
        @BindView(R.id.tv_icon_out)
        TextView tvIconOut;
        @BindView(R.id.tv_out_time)
        TextView tvOutTime;

        public ViewHolder(View view) {
            super(view);
            // Looks up the matching binding class and fills the annotated fields below from this
            // row view.
            ButterKnife.bind(this, view);
        }
    }

    @Override
    protected void convert(ViewHolder helper, AttendanceDetailInfo item) {
        if (!TextUtils.isEmpty(item.getPunchDate())) {
            helper.tvDate.setText(item.getPunchDate());
        } else {
            helper.tvDate.setText("");
        }
        if (!TextUtils.isEmpty(item.getGoSchoolTime())) {
            helper.tvEnterTime.setText(item.getGoSchoolTime());
        } else {
            helper.tvEnterTime.setText("");
        }
        if (!TextUtils.isEmpty(item.getLeaveSchoolTime())) {
            helper.tvOutTime.setText(item.getLeaveSchoolTime());
        } else {
            helper.tvOutTime.setText("");
        }
    }
}
