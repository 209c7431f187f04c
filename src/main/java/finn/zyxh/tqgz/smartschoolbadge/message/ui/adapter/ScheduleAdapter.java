/*
 * Shows a timetable in which each row is one period: a List<ScheduleInfo> whose entries are that
 * period's courses in column order, up to seven. convert takes the period number and the start and
 * end times from the first entry, writes each entry's subject into the matching column, and hides
 * trailing columns and dividers when a row has five or six entries. Because holders are recycled,
 * convert first resets the columns it may later blank or hide.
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
import finn.zyxh.tqgz.smartschoolbadge.message.model.bean.ScheduleInfo;

import java.util.List;

public class ScheduleAdapter extends BaseQuickAdapter<List<ScheduleInfo>, ScheduleAdapter.ViewHolder> {
    private Context context;//上下文
    /**
     * 用于初始化 item 的布局文件及数据绑定。
     *
     * @param layoutResId 布局文件
     */
    public ScheduleAdapter(int layoutResId, @Nullable List<List<ScheduleInfo>> data , Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(ViewHolder holder, final List<ScheduleInfo> item) {
        // A null or empty row is skipped; every later step reads item.get(0).
        if (item==null||item.size()==0){
            return;
        }
        // If the period number is an int, appending "" turns it into text; setText given a bare
        // int would treat it as a string resource id.
        holder.tvCourseNum.setText(item.get(0).getScheduleNum()+"");

        String start = item.get(0).getScheduleTime();
        if (!TextUtils.isEmpty(start)){
            // Times are cut to their first two colon-separated parts, e.g. "08:30:00" becomes
            // "08:30"; a value without a colon, such as "8", is shown as it is.
            String[] starttime = start.split(":");
            String starttimes = start;
            if (starttime.length>1){
                starttimes = starttime[0]+":"+starttime[1];
            }
            holder.tvStarttime.setText(starttimes);
        }

        String end = item.get(0).getSchedendTime();
        if (!TextUtils.isEmpty(end)){
            // The end time is trimmed the same way as the start time.
            String[] endtime = end.split(":");
            String endtimes = end;
            if (endtime.length>1){
                endtimes = endtime[0]+":"+endtime[1];
            }
            holder.tvEndtime.setText(endtimes);
        }

        // Columns two to seven are blanked, and columns five to seven and their dividers are made
        // visible again, undoing what an earlier bind of this holder may have hidden.
        holder.tvCourseName2.setText("");
        holder.tvCourseName3.setText("");
        holder.tvCourseName4.setText("");
        holder.tvCourseName5.setText("");
        holder.tvCourseName6.setText("");
        holder.tvCourseName7.setText("");
        holder.tvCourseName5.setVisibility(View.VISIBLE);
        holder.tvCourseName6.setVisibility(View.VISIBLE);
        holder.tvCourseName7.setVisibility(View.VISIBLE);
        holder.vFriRight.setVisibility(View.VISIBLE);
        holder.vFriLeft.setVisibility(View.VISIBLE);
        holder.vFivRight.setVisibility(View.VISIBLE);

        // Column n takes its text from entry n-1, and the method returns once the list runs out; a
        // row of three entries fills columns one to three and leaves four to seven blank but
        // visible.
        if (item.size()<1){
            return;
        }else{
            holder.tvCourseName1.setText(item.get(0).getSubject());
        }
        if (item.size()<2){
            return;
        }else{
            holder.tvCourseName2.setText(item.get(1).getSubject());
        }
        if (item.size()<3){
            return;
        }else{
            holder.tvCourseName3.setText(item.get(2).getSubject());
        }
        if (item.size()<4){
            return;
        }else{
            holder.tvCourseName4.setText(item.get(3).getSubject());
        }
        if (item.size()<5){
            return;
        }else{
            holder.tvCourseName5.setText(item.get(4).getSubject());
        }
        // With exactly five entries, columns five, six and seven and the vFriLeft, vFriRight and
        // vFivRight dividers are all hidden, after column five's text was set above.
        if (item.size()<6){
            holder.tvCourseName6.setVisibility(View.GONE);
            holder.vFriRight.setVisibility(View.GONE);
            holder.vFriLeft.setVisibility(View.GONE);
            holder.tvCourseName5.setVisibility(View.GONE);
            holder.tvCourseName7.setVisibility(View.GONE);
            holder.vFivRight.setVisibility(View.GONE);
            return;
        }else{
            holder.tvCourseName6.setText(item.get(5).getSubject());
        }

        // With exactly six entries, columns six and seven and the vFriRight and vFivRight dividers
        // are hidden, while column five and vFriLeft stay visible.
        if (item.size()<7){
            holder.tvCourseName6.setVisibility(View.GONE);
            holder.vFriRight.setVisibility(View.GONE);
            holder.tvCourseName7.setVisibility(View.GONE);
            holder.vFivRight.setVisibility(View.GONE);
            return;
        }else{
            // Only a row of seven or more entries shows every column; entries past the seventh are
            // ignored.
            holder.tvCourseName7.setText(item.get(6).getSubject());
        }

    }

    protected class ViewHolder extends BaseViewHolder {


        @BindView(R.id.tv_course_num) TextView tvCourseNum;
        @BindView(R.id.tv_course_name1) TextView tvCourseName1;
        @BindView(R.id.tv_course_name2) TextView tvCourseName2;
        @BindView(R.id.tv_course_name3) TextView tvCourseName3;
        @BindView(R.id.tv_course_name4) TextView tvCourseName4;
        @BindView(R.id.tv_course_name5) TextView tvCourseName5;
        @BindView(R.id.tv_course_name6) TextView tvCourseName6;
        @BindView(R.id.tv_course_name7) TextView tvCourseName7;
        @BindView(R.id.v_monday_left) View vMondayLeft;
        @BindView(R.id.v_monday_right) View vMondayRight;
        @BindView(R.id.v_wed_left) View vWedLeft;
        @BindView(R.id.v_wed_right) View vWedRight;
        @BindView(R.id.v_fri_left) View vFriLeft;
        @BindView(R.id.v_fri_right) View vFriRight;
        @BindView(R.id.v_fiv_right) View vFivRight;
        @BindView(R.id.tv_starttime) TextView tvStarttime;
        @BindView(R.id.tv_endtime) TextView tvEndtime;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
