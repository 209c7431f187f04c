/*
 * Shows DynamicInfo entries in a list. Each row gets a portrait, a name line built from name and
 * phone, and a greeting view whose tap hands the entry id, as a string, to the callback set
 * through setDynamic. Images load through ImageUtils, and the portrait may be replaced by the head
 * image of the device that DeviceHelper currently holds. The presenter is stored but not read in
 * these methods.
 */
package finn.zyxh.tqgz.smartschoolbadge.business.adapter;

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

public class DynamicfragAdapter extends BaseQuickAdapter<DynamicInfo, DynamicfragAdapter.ViewHolder> {

    private Context context;
    private DynamicInfoPresenter presenter;
    private DynamicCallBack dynamicCallBack;
    public void setDynamic(DynamicCallBack dynamicCallBack){
        this.dynamicCallBack=dynamicCallBack;
    }

    public DynamicfragAdapter(int layoutResId, @Nullable List<DynamicInfo> data, Context context, DynamicInfoPresenter presenter) {
        super(layoutResId, data);
        this.context = context;
        this.presenter = presenter;
    }


    @Override
    protected void convert(ViewHolder helper, final DynamicInfo item) {
        // Only a non-empty head image path is loaded here.
        if (!TextUtils.isEmpty(item.getStudentHeadimg())) {
            ImageUtils.showImage(context,item.getStudentHeadimg(),helper.ivPortrait);
        }
        // Name N with phone P gives "N(P)", and a name without a phone stays as N. With no name
        // the phone alone is used, and it may itself be empty or null.
        String content = item.getName();
        if (!TextUtils.isEmpty(content)) {
            if (!TextUtils.isEmpty(item.getPhone())) {
                content = content + "(" + item.getPhone() + ")";
            }
        } else {
            content = item.getPhone();
        }
        // Null or empty content becomes "", so the text view is cleared rather than left with a
        // recycled row's text.
        if (!TextUtils.isEmpty(content)) {
            helper.tvName.setText(content);
        } else {
            helper.tvName.setText("");
        }

        // This runs after the item image, so when the current device has a non-empty head image,
        // that is the one the row ends up showing. Each check calls DeviceHelper.instance()
        // afresh.
        if (DeviceHelper.instance().getCurrentDev()!=null && !TextUtils.isEmpty(DeviceHelper.instance().getCurrentDev().getStudentHeadimg())){
            ImageUtils.showImage(context,DeviceHelper.instance().getCurrentDev().getStudentHeadimg(),helper.ivPortrait);
        }
        helper.tvGree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An id of -1 passes nothing to the callback. getId returns a boxed Long, and
                // longValue needs it to be non-null.
                if (item.getId().longValue() == -1) return;
                // The Long id is passed as its decimal string, so 42 becomes "42".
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

    public interface DynamicCallBack {
        void OnClickDynamic(String id);
    }
}
