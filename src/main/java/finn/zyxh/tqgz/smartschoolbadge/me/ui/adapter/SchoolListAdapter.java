/*
 * Fills each school-menu row from one MdlSchoolMenu. convert runs once per drawn row and writes
 * the icon, title, time, new-message marker, summary and school name into the ViewHolder, whose
 * fields were bound when the holder was created. A non-empty item URL decides both where the icon
 * comes from and which time is shown. The context and school name are fixed when the adapter is
 * built and are the same for every row.
 */
package finn.zyxh.tqgz.smartschoolbadge.me.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import finn.zyxh.tqgz.smartschoolbadge.R;
import finn.zyxh.tqgz.smartschoolbadge.home.model.bean.MdlSchoolMenu;
import finn.zyxh.tqgz.smartschoolbadge.utils.CalendarUtil;
import finn.zyxh.tqgz.smartschoolbadge.utils.ImageUtils;

import java.util.List;

/**
 * @Title: SchoolListAdapter
 * @Package finn.zyxh.tqgz.smartschoolbadge.me.ui.adapter
 */
public class SchoolListAdapter extends BaseQuickAdapter<MdlSchoolMenu, SchoolListAdapter.ViewHolder> {
    /**
     * Used only for its application context when a remote icon is loaded.
     */
    private Context context;
    private String schoolName;

    public SchoolListAdapter(int layoutResId, @Nullable List<MdlSchoolMenu> data, Context context, String schoolName) {
        super(layoutResId, data);
        this.context = context;
        this.schoolName = schoolName;
    }

    @Override
    protected void convert(ViewHolder viewHolder, MdlSchoolMenu item) {

        // A remote image is loaded only when the item has a URL; otherwise the item's own drawable
        // resource is shown.
        if (!TextUtils.isEmpty(item.getUrl()))
            ImageUtils.showImage(context.getApplicationContext(), item.getUrl(), viewHolder.ivTitle);
        else
            viewHolder.ivTitle.setImageResource(item.getIconRes());

        viewHolder.tvTitle.setText(item.getTitle());
        // Rows with a URL show the item's own time; rows without one show whatever
        // CalendarUtil.getAllCurrentTime returns when the row is drawn.
        if (!TextUtils.isEmpty(item.getUrl())) {
            viewHolder.tvTime.setText(item.getTime());
        } else {
            viewHolder.tvTime.setText(CalendarUtil.getAllCurrentTime());
        }


        // Both branches set the visibility because holders are reused across rows; setting only
        // VISIBLE would leave the marker on a later row that has no new messages.
        if (item.isHasNewMsg()) {
            viewHolder.ivNewmsg.setVisibility(View.VISIBLE);
        } else {
            viewHolder.ivNewmsg.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(item.getMsg())) {
            String msg = item.getMsg();
            // Messages longer than 15 characters are cut to their first 12 plus three dots, so a
            // 20-character message shows as 15 characters; a message of 13 to 15 characters is
            // shown whole.
            if (msg.length() > 15) {
                viewHolder.tvAbstract.setText(msg.substring(0, 12) + "...");
            } else {
                viewHolder.tvAbstract.setText(msg);
            }
        } else {
            viewHolder.tvAbstract.setText(item.getContent());  //content还有null的情况
        }

        // With an empty school name the view keeps whatever text it already had, from the layout
        // or from an earlier row.
        if (!TextUtils.isEmpty(schoolName)) {
            viewHolder.tvSchoolname.setText(schoolName);
        }

    }

    protected class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.iv_title)
        ImageView ivTitle;
        @BindView(R.id.iv_newmsg)
        ImageView ivNewmsg;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_abstract)
        TextView tvAbstract;
        @BindView(R.id.tv_schoolname)
        TextView tvSchoolname;

        /**
         * Binding in the constructor means the six annotated fields are set before convert first
         * uses the holder.
         */
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
