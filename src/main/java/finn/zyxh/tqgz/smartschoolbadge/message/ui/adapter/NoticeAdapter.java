/*
 * Displays notices, each a NoticeInfo, as rows with a title, content, a publish time and an
 * optional image that opens in a full-screen preview on tap. Items live in BaseQuickAdapter's
 * mData; convert fills a row for each bound item and clearData empties the list. A single
 * Transferee built in the constructor serves the image taps of all rows.
 */
package finn.zyxh.tqgz.smartschoolbadge.message.ui.adapter;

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

import finn.hitomi.tilibrary.transfer.TransferConfig;
import finn.hitomi.tilibrary.transfer.Transferee;
import finn.zyxh.tqgz.smartschoolbadge.R;
import finn.zyxh.tqgz.smartschoolbadge.app.SSApplication;
import finn.zyxh.tqgz.smartschoolbadge.message.model.bean.NoticeInfo;
import finn.zyxh.tqgz.smartschoolbadge.utils.ImageUtils;

import java.util.List;

public class NoticeAdapter extends BaseQuickAdapter<NoticeInfo, NoticeAdapter.ViewHolder> {
    private Context context;
    private String schoolName = "";
    private Transferee transferee;
    public NoticeAdapter(int layoutResId, @Nullable List<NoticeInfo> data, Context context, String schoolName) {
        super(layoutResId, data);
        this.context = context;
        this.schoolName = schoolName;
        // The viewer is made once here and shared by every row's image tap.
        transferee = Transferee.getDefault(context);
    }

    /**
     * Does nothing on a null or empty list; otherwise the list is emptied and the whole view
     * redrawn.
     */
    public void clearData() {
        if (mData != null && mData.size() > 0) {
            mData.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    protected void convert(final ViewHolder helper, final NoticeInfo item) {
        // Empty values set "" rather than being skipped, because holders are reused and would
        // otherwise keep another notice's text.
        if (!TextUtils.isEmpty(item.getJobTitle())) {
            helper.tvTitle.setText(item.getJobTitle());
        } else {
            helper.tvTitle.setText("");
        }

        // The content view always stays visible and is simply blank when a notice has no content.
        if (!TextUtils.isEmpty(item.getPublishContent())) {
            helper.tvContent.setText(item.getPublishContent());
        } else {
            helper.tvContent.setText("");
        }

        if (!TextUtils.isEmpty(item.getPublishTime())) {
            helper.tvTime.setText(item.getPublishTime());
        } else {
            helper.tvTime.setText("");
        }

        if (!TextUtils.isEmpty(item.getJobimage())) {
            ImageUtils.showImage(context, item.getJobimage(), helper.ivContent);
            helper.ivContent.setVisibility(View.VISIBLE);
        } else {
            // With no image URL the view is GONE, so its space collapses.
            helper.ivContent.setVisibility(View.GONE);
        }

        //点击放大图片
        helper.ivContent.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                // The full-screen preview URL is the user base URL from the build config with
                // jobimage appended directly; the item is the one captured when this row was
                // bound.
                transferee.apply(TransferConfig.build()
                        .bindImageView(helper.ivContent, SSApplication.getInstance().getBuildConfig().getHttpUserBaseUrl() + item.getJobimage()))
                        .show();
            }
        });
    }

    ///////////////////////////////////////////////////////////////////////////
    // View Holder
    ///////////////////////////////////////////////////////////////////////////

    protected class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_title) TextView tvTitle;
        @BindView(R.id.tv_time) TextView tvTime;
        @BindView(R.id.tv_content) TextView tvContent;
        @BindView(R.id.iv_content) ImageView ivContent;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
