/*
 * Shows score records as rows with a title, school name, score and time. convert copies each
 * GradeInfo field into the bound text views and accepts the time either as display text or as a
 * number to format. clearData empties the shared backing list in place and then refreshes the
 * list.
 */
package finn.zyxh.tqgz.smartschoolbadge.me.ui.adapter;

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
import finn.zyxh.tqgz.smartschoolbadge.me.model.bean.GradeInfo;
import finn.zyxh.tqgz.smartschoolbadge.utils.CalendarUtil;

import java.util.List;

public class GradeAdapter extends BaseQuickAdapter<GradeInfo, GradeAdapter.ViewHolder> {
    private Context context;

    public GradeAdapter(int layoutResId, @Nullable List<GradeInfo> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    //清除数据
    public void clearData() {
        // Nothing happens for a null or already empty list, so no refresh is triggered in that
        // case.
        if ((mData != null) && (mData.size() > 0)) {
            mData.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    protected void convert(ViewHolder helper, GradeInfo item) {
        //标题
        if (!TextUtils.isEmpty(item.getTitle())){
            helper.tvTitle.setText(item.getTitle());
        }else {
            helper.tvTitle.setText("");
        }
        //分数
        helper.tvScore.setText(""+item.getScore());

        //学校
        if (!TextUtils.isEmpty(item.getSchoolName())){
            helper.tvSchoolname.setText(item.getSchoolName());
        }

        //时间
        String sroTime = item.getSroTime();
        // With an empty or null time, the text view is left unchanged.
        if (!TextUtils.isEmpty(sroTime)){
            // A value containing ':' or '-' is treated as already formatted and shown as is, for
            // example "12:30". A purely digit string such as "1500000000000" goes to
            // CalendarUtil.getTime with the pattern. Any other text makes Long.parseLong throw
            // NumberFormatException.
            if (sroTime.contains(":")||sroTime.contains("-")) {
                helper.tvTime.setText(sroTime);
            } else {
                helper.tvTime.setText(CalendarUtil.getTime("yyyy-MM-dd HH:mm:ss", Long.parseLong(sroTime)));
            }
        }
    }

    protected class ViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_schoolname)
        TextView tvSchoolname;
        @BindView(R.id.tv_score)
        TextView tvScore;
        @BindView(R.id.tv_time)
        TextView tvTime;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
