/*
 * Fills list rows for student grades. convert builds one title line from an item's grade, class,
 * subject and title, shows the student's name and the record time, and shows the student's score
 * and the average score, each followed by the score label from string resources. The context given
 * to the constructor is used only to read that label. The holder's views are bound by ButterKnife
 * in its constructor.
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
import finn.zyxh.tqgz.smartschoolbadge.message.model.bean.GradeInfo;

import java.util.List;

public class StuGradeAdapter extends BaseQuickAdapter<GradeInfo, StuGradeAdapter.ViewHolder> {

    private Context context;
    private String schoolName = "";

    public StuGradeAdapter(int layoutResId, @Nullable List<GradeInfo> data, Context con, String name) {
        super(layoutResId, data);
        context = con;
        schoolName = name;
    }

    /**
     * Clears and notifies only when the list holds items, so an empty or null list is left as it
     * is.
     */
    public void clearData() {
        if (mData != null && mData.size() > 0) {
            mData.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    protected void convert(StuGradeAdapter.ViewHolder helper, GradeInfo item) {

        // Parts are joined with no separators, and each empty part is skipped.
        StringBuffer sb = new StringBuffer();
        if (!TextUtils.isEmpty(item.getFclassName())) {
            sb.append(item.getFclassName());
            // x年级
        }
        if (!TextUtils.isEmpty(item.getClassName())) {
            sb.append(item.getClassName());
            // x班
        }

        String title = item.getTitle();
        if (!TextUtils.isEmpty(item.getSubject())) {
            sb.append(item.getSubject());
            //科目
            if (title.contains(item.getSubject())) {
                title = title.replace(item.getSubject(), "");
            }
        }
        sb.append(title);

        //显示成绩标题
        helper.tvTitle.setText(sb.toString());

        if (!TextUtils.isEmpty(item.getStudentName())) {
            helper.tvStudent.setText(item.getStudentName());
        } else {
            helper.tvStudent.setText("");
        }
        //显示成绩具体值
        helper.tvStudentGrade.setText(item.getScore() + context.getResources().getString(R.string.score));
        helper.tvAverageGrade.setText(item.getAvgSocre() + context.getResources().getString(R.string.score));

        // An empty record time is written as "" so a reused row does not keep the previous item's
        // time.
        if (!TextUtils.isEmpty(item.getSroTime())) {
            helper.tvTime.setText(item.getSroTime());
        } else {
            helper.tvTime.setText("");
        }
    }


    protected class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_student)
        TextView tvStudent;
        @BindView(R.id.tv_student_grade)
        TextView tvStudentGrade;
        @BindView(R.id.tv_average)
        TextView tvAverage;
        @BindView(R.id.tv_average_grade)
        TextView tvAverageGrade;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
