/*
 * Shows do-not-disturb periods as rows with a start time, an end time and a readable weekday
 * summary. convert sets the row texts by view id through BaseViewHolder and registers three child
 * views as click targets. The screen's item-child click listener therefore receives taps on the
 * start time, the end time and the extra view. setlv turns the stored weekday string into the
 * summary text.
 */
package finn.zyxh.tqgz.smartschoolbadge.me.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import finn.zyxh.tqgz.smartschoolbadge.R;
import finn.zyxh.tqgz.smartschoolbadge.me.ui.bean.DontDisturbInfoItem;
import finn.zyxh.tqgz.smartschoolbadge.tools.ToolsLog;

import io.reactivex.annotations.Nullable;

import java.util.List;

public class DontDisturbAdapter extends BaseQuickAdapter<DontDisturbInfoItem,DontDisturbAdapter.ViewHolder> {

    private Context context;

    public DontDisturbAdapter(int layoutResId, @Nullable List<DontDisturbInfoItem> data,Context context) {
        super(layoutResId, data);
        this.context=context;

    }

    /**
     * Walks disturbWeek one character at a time. Digits 1 to 7 append a comma and the Monday to
     * Sunday label, and other characters such as commas are skipped. Example: "1,3" builds
     * ",周一,周三", and the leading comma is then cut to give "周一,周三". Duplicates are repeated, and
     * order follows the input. Empty input gives "", and null input throws on length().
     */
    public String setlv(String disturbWeek){
        String rq ="";
        int wz = disturbWeek.length();
        for (int i=0;i<wz;i++){
            if(disturbWeek.substring(i,i+1).equals("1")){
                rq=rq+",周一";
            }else if(disturbWeek.substring(i,i+1).equals("2")){
                rq=rq+",周二";
            }else if(disturbWeek.substring(i,i+1).equals("3")){
                rq=rq+",周三";
            }else if(disturbWeek.substring(i,i+1).equals("4")){
                rq=rq+",周四";
            }else if(disturbWeek.substring(i,i+1).equals("5")){
                rq=rq+",周五";
            }else if(disturbWeek.substring(i,i+1).equals("6")){
                rq=rq+",周六";
            }else if(disturbWeek.substring(i,i+1).equals("7")){
                rq=rq+",周日";
            }

        }

        ToolsLog.LogE("周几",rq+"==========="+disturbWeek);
        // Only the first character is removed, the comma added before the first label. This is
        // skipped when no digit matched.
        if(rq.length()>0){
            rq=rq.substring(1);
        }

        // These are exact string matches, so "1,2,3,4,5,6,7" becomes "每天" and "1,2,3,4,5" becomes
        // "工作日". A different spacing or order keeps the joined list instead.
        if (disturbWeek.equals("1,2,3,4,5,6,7")){
            rq="每天";
        }else if (disturbWeek.equals("1,2,3,4,5")){
            rq="工作日";
        }


        return rq;
    }



    @Override
    protected void convert(ViewHolder helper, DontDisturbInfoItem item) {
            // Texts are set by id rather than through the bound fields. Both routes point at the
            // same views.
            helper

                    .setText(R.id.start_timer_tv,item.getDisturbStartTime())
                    .setText(R.id.end_timer_tv,item.getDisturbEndTime())




                    .setText(R.id.cd_content,setlv(item.getDisturbWeek()))

                    .addOnClickListener(R.id.lin_start_timer)//添加点击事件

                    .addOnClickListener(R.id.lin_end_timer)//添加点击事件

                    .addOnClickListener(R.id.view_3);//添加点击事件
    }

    protected class ViewHolder extends BaseViewHolder {
        @BindView(R.id.start_timer_tv)
        TextView startTimerTv;
        @BindView(R.id.end_timer_tv)
        TextView endTimerTv;
        @BindView(R.id.lin_end_timer)
        LinearLayout linEndTimer;
        @BindView(R.id.lin_start_timer)
        LinearLayout linStartTimer;
        @BindView(R.id.cd_content)
        TextView cdContent;
        @BindView(R.id.view_3)
        View view3;

        public ViewHolder(View view) {
            super(view);
            // Fills the annotated fields from this row view via the matching binding class.
            ButterKnife.bind(this, view);
        }
    }
}
