/*
 * Shows a list of SellateqInfo entries. Each row gets a title from getLocacount, a date-time text,
 * an icon chosen by login type and a click on the row area. The ViewHolder binds its views by id
 * when it is created, and convert then fills them for each visible item. Row taps reach the
 * outside only through the callback set with setAlertOnclik, and only for type 2 entries.
 */
package finn.zyxh.tqgz.smartschoolbadge.business.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import finn.zyxh.tqgz.smartschoolbadge.R;
import finn.zyxh.tqgz.smartschoolbadge.business.bean.SellateqInfo;
import finn.zyxh.tqgz.smartschoolbadge.view.CircleImageView;

import java.util.List;

public class AlertListAdapter extends BaseQuickAdapter<SellateqInfo, AlertListAdapter.ViewHolder> {
    private Context context;
    /**
     * Set through setAlertOnclik, and it must be set before a type 2 row can be tapped.
     */
    private AlertOnclikCallBack alertCallBack;

    public void setAlertOnclik(AlertOnclikCallBack alertCallBack){
        this.alertCallBack=alertCallBack;
    }

    public AlertListAdapter(int layoutResId, @Nullable List<SellateqInfo> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }


    @Override
    protected void convert(AlertListAdapter.ViewHolder helper, final SellateqInfo item) {
        helper.tvTitle.setText(item.getLocacount());
        helper.tvContent.setText(item.getDateTime());
        // Type 2 gets the SOS icon. Type 1 and every other value, 0 included, get the same system
        // icon.
        if (item.getLoginType() == 1) {
            helper.civImg.setImageDrawable(context.getResources().getDrawable(R.drawable.message_system));
        } else if (item.getLoginType() == 2) {
            helper.civImg.setImageDrawable(context.getResources().getDrawable(R.drawable.news_sos));
        } else {
            helper.civImg.setImageDrawable(context.getResources().getDrawable(R.drawable.message_system));
        }
        // A new listener replaces the old one each time a recycled row is bound, so a tap acts on
        // the item now shown. The captured item is final so the anonymous listener can use it.
        helper.contentLoca.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getLoginType()==2){
                    alertCallBack.OnClickAlert(item);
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
        @BindView(R.id.content_loca)
        RelativeLayout contentLoca;

        public ViewHolder(View view) {
            super(view);
            // Fills the @BindView fields from the row view, so they are set before convert first
            // runs.
            ButterKnife.bind(this, view);
        }
    }

    public interface AlertOnclikCallBack {
        void OnClickAlert(SellateqInfo info);
    }
}
