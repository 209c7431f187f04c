/*
 * Fills each dynamic-info row from a DynamicInfo item with an avatar, a display name and a tap
 * handler on tvGree. BaseQuickAdapter calls convert for each bound row, passing a holder whose
 * fields ButterKnife fills in its constructor. A tap reports the item's id as a string through the
 * DynamicCallBack given to setDynamic, so setDynamic must be called before the first tap reaches a
 * row.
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
import finn.zyxh.tqgz.smartschoolbadge.common.model.DeviceHelper;
import finn.zyxh.tqgz.smartschoolbadge.message.model.bean.DynamicInfo;
import finn.zyxh.tqgz.smartschoolbadge.message.presenter.DynamicInfoPresenter;
import finn.zyxh.tqgz.smartschoolbadge.utils.ImageUtils;
import finn.zyxh.tqgz.smartschoolbadge.view.CircleImageView;

import java.util.List;

public class DynamicInfoAdapter extends BaseQuickAdapter<DynamicInfo, DynamicInfoAdapter.ViewHolder> {
    private Context context;//上下文
    private DynamicInfoPresenter presenter;
    private DynamicCallBack dynamicCallBack;
    /**
     * Replaces any earlier callback; one listener serves every row.
     */
    public void setDynamic(DynamicCallBack dynamicCallBack){
        this.dynamicCallBack=dynamicCallBack;
    }
    /**
     * 用于初始化 item 的布局文件及数据绑定。
     *
     * @param layoutResId 布局文件
     */
    public DynamicInfoAdapter(int layoutResId, @Nullable List<DynamicInfo> data , Context context, DynamicInfoPresenter presenter) {
        super(layoutResId, data);
        this.context = context;
        this.presenter = presenter;
    }

    @Override
    protected void convert(ViewHolder holder, final DynamicInfo item) {
        // The item's own avatar is loaded only when its URL is non-empty; otherwise the current
        // device's avatar is tried further down.
        String imageUrl = item.getStudentHeadimg();
        if (!TextUtils.isEmpty(imageUrl)){
            ImageUtils.showImage(context, imageUrl, holder.ivPortrait);
        }

        // The display name is the name with the phone in brackets when both are present, e.g. name
        // "Li" and phone "1380000" give "Li(1380000)"; with no name, the phone alone is used.
        String name = item.getName();
        if (!TextUtils.isEmpty(name)){
            if (!TextUtils.isEmpty(item.getPhone()))
            {
                name += "(" + item.getPhone() + ")";
            }
        }else {
            name = item.getPhone();
        }

        // Setting "" when both are empty clears text left over from a recycled row.
        if (!TextUtils.isEmpty(name)) {
            holder.tvName.setText(name);
        } else {
            holder.tvName.setText("");
        }


        // Fallback: an item without its own avatar shows the student head image of DeviceHelper's
        // current device, provided a device is selected and it has one.
        if (TextUtils.isEmpty(imageUrl) && DeviceHelper.instance().getCurrentDev()!=null&& !TextUtils.isEmpty(DeviceHelper.instance().getCurrentDev().getStudentHeadimg())){
            ImageUtils.showImage(context, DeviceHelper.instance().getCurrentDev().getStudentHeadimg(), holder.ivPortrait);
        }

        // The listener is replaced on every bind, so a recycled holder reports the item it now
        // shows, not the one it showed before.
        holder.tvGree.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                if(item.getId()==-1){//id 为 -1 时不回调
                    return;
                }
                dynamicCallBack.OnClickDynamic(item.getId()+"");
            }
        });
    }

    protected class ViewHolder extends BaseViewHolder {

        @BindView(R.id.iv_portrait)
        CircleImageView ivPortrait;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_msg)
        TextView tvMsg;
        @BindView(R.id.tv_gree)
        TextView tvGree;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    public interface DynamicCallBack{
        void OnClickDynamic(String dynamicId);
    }

}
