/*
 * Lists SellateqInfo messages with a title, a date-time, an in/out/system icon chosen by login
 * type and an optional location picture. The picture loads through ImageUtils together with the
 * row position. Tapping it opens a Transferee viewer on a full URL, which is the application's
 * HTTP user base URL followed by the picture path. One Transferee is created from the context in
 * the constructor and reused for every tap.
 */
package finn.zyxh.tqgz.smartschoolbadge.business.adapter;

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
import finn.zyxh.tqgz.smartschoolbadge.business.bean.SellateqInfo;
import finn.zyxh.tqgz.smartschoolbadge.utils.ImageUtils;
import finn.zyxh.tqgz.smartschoolbadge.view.CircleImageView;

import java.util.List;

public class MsgAllListAdapter extends BaseQuickAdapter<SellateqInfo, MsgAllListAdapter.ViewHolder> {
    private Context context;
    private Transferee transferee;


    public MsgAllListAdapter(int layoutResId, @Nullable List<SellateqInfo> data, Context context) {
        super(layoutResId, data);
        this.context = context;
        // Built once per adapter and shared by the click listeners of all rows.
        transferee = Transferee.getDefault(context);
    }

    @Override
    protected void convert(final ViewHolder helper, final SellateqInfo item) {
        helper.tvTitle.setText(item.getLocacount());
        helper.tvContent.setText(item.getDateTime());

        // An empty path clears the image, so a recycled row does not keep the previous item's
        // picture.
        if (!TextUtils.isEmpty(item.getPictureLocation())){
            // Passes the holder's current layout position along with the relative path.
            ImageUtils.showImageNull(context,helper.getLayoutPosition(),item.getPictureLocation(),helper.picLocation);
        } else {
            helper.picLocation.setImageDrawable(null);
        }

        // Values other than 1 and 2 fall back to the system icon.
        if (item.getLoginType() == 1) {//入园
            helper.civImg.setImageDrawable(context.getResources().getDrawable(R.drawable.message_into));
        } else if (item.getLoginType() == 2) {//出园
            helper.civImg.setImageDrawable(context.getResources().getDrawable(R.drawable.message_out));

        } else {
            helper.civImg.setImageDrawable(context.getResources().getDrawable(R.drawable.message_system));
        }

        // The listener is rebound on every convert and captures this item and holder. The path is
        // checked again at tap time, so a row without a picture opens nothing.
        helper.picLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(item.getPictureLocation())){
                    // The viewer binds to the tapped ImageView and is given an absolute URL, made
                    // by joining base URL and path with nothing in between, so any separator has
                    // to come from one of the two strings.
                    transferee.apply(TransferConfig.build()
                            .bindImageView(helper.picLocation, SSApplication.getInstance().getBuildConfig().getHttpUserBaseUrl() + item.getPictureLocation())).show();
                }
            }
        });
    }

    protected class ViewHolder extends BaseViewHolder {
        @BindView(R.id.civ_img)
        CircleImageView civImg;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.pic_location)
        ImageView picLocation;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
