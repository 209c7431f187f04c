/*
 * Renders MdlMessageMenu rows with an avatar, title, time, preview text, new-message dot and
 * divider. The avatar comes from a URL when one is present, otherwise from a local icon. The
 * preview prefers the message text, shortened when long, and falls back to the item's content.
 * Every view is written on each call, so recycled rows show only the current item.
 */
package finn.zyxh.tqgz.smartschoolbadge.home.ui.adapter;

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
import finn.zyxh.tqgz.smartschoolbadge.home.model.bean.MdlMessageMenu;
import finn.zyxh.tqgz.smartschoolbadge.utils.ImageUtils;
import finn.zyxh.tqgz.smartschoolbadge.view.CircleImageView;

import java.util.List;

public class MessageListAdapter extends BaseQuickAdapter<MdlMessageMenu, MessageListAdapter.ViewHolder> {

    private Context context;

    public MessageListAdapter(int layoutResId, @Nullable List<MdlMessageMenu> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(ViewHolder holder, MdlMessageMenu item) {

        // A non-empty URL is loaded through ImageUtils with the application context; a null or
        // empty URL uses the icon resource instead.
        if (!TextUtils.isEmpty(item.getUrl())) {
            ImageUtils.showImage(context.getApplicationContext(), item.getUrl(), holder.civImg);
        } else {
            holder.civImg.setImageResource(item.getIconRes());
        }
        holder.tvTitle.setText(item.getTitle());
        holder.tvTime.setText(item.getTime());
        if (item.isHasNewMsg()) {
            holder.vInfoPoint.setVisibility(View.VISIBLE);
        } else {
            holder.vInfoPoint.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(item.getMsg())) {
            // Messages longer than 15 characters are cut to their first 12 plus "...". A
            // 20-character message shows 12 characters and the ellipsis, while one of exactly 15
            // characters is shown whole.
            if (item.getMsg().length() > 15) {
                holder.tvContent.setText(item.getMsg().substring(0, 12) + "...");
            } else {
                holder.tvContent.setText(item.getMsg());
            }

        } else {
            // Falls back to getContent when the message is null or empty.
            holder.tvContent.setText(item.getContent());
        }
        // The divider appears only on rows whose title contains the dynamicinfo string resource. A
        // null title throws NullPointerException here.
        if (item.getTitle().contains(context.getResources().getString(R.string.dynamicinfo))) {
            holder.vDivider.setVisibility(View.VISIBLE);
        } else {
            holder.vDivider.setVisibility(View.GONE);
        }
    }

    protected class ViewHolder extends BaseViewHolder {

        @BindView(R.id.civ_img)
        CircleImageView civImg;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.v_divider)
        View vDivider;
        @BindView(R.id.v_info_point)
        View vInfoPoint;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
