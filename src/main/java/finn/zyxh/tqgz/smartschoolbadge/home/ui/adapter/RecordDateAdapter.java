package finn.zyxh.tqgz.smartschoolbadge.home.ui.adapter;

import android.graphics.Color;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import finn.zyxh.tqgz.smartschoolbadge.R;
import finn.zyxh.tqgz.smartschoolbadge.home.model.bean.FragmentDateList;
import finn.zyxh.tqgz.smartschoolbadge.tools.ToolsTimer;

import java.util.List;

/**
 * 健康打卡的一周日期（周一到周日），选中的日期高亮，今天的日期用蓝字
 */
public class RecordDateAdapter extends BaseAdapter {

    private static final String[] WEEK_NAMES = {"一", "二", "三", "四", "五", "六", "日"};

    private FragmentActivity context;
    private List<FragmentDateList> list;
    /**
     * 今天在本周中的位置（0 为周一）
     */
    private int week;

    public RecordDateAdapter(FragmentActivity context, List<FragmentDateList> list, int week) {
        this.context = context;
        this.list = list;
        this.week = week;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_record_date, parent, false);
            holder = new ViewHolder();
            holder.tvWeek = (TextView) convertView.findViewById(R.id.tv_week);
            holder.tvDay = (TextView) convertView.findViewById(R.id.tv_day);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        FragmentDateList item = list.get(position);
        holder.tvWeek.setText(WEEK_NAMES[position % 7]);
        holder.tvDay.setText(item.getDatenName());
        boolean today = position == week && ToolsTimer.getYea_Mon_Day(0).equals(item.getDate());
        if (item.isCheck()) {
            holder.tvDay.setBackgroundColor(Color.parseColor("#1E88E5"));
            holder.tvDay.setTextColor(Color.WHITE);
        } else {
            holder.tvDay.setBackgroundColor(Color.TRANSPARENT);
            holder.tvDay.setTextColor(Color.parseColor(today ? "#1E88E5" : "#333333"));
        }
        return convertView;
    }

    static class ViewHolder {
        TextView tvWeek;
        TextView tvDay;
    }
}
