/*
 * Binds each repeat-day row to a list item, showing its name and a check mark driven by the row's
 * num flag.
 */
package finn.zyxh.tqgz.smartschoolbadge.me.ui.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import finn.zyxh.tqgz.smartschoolbadge.R;
import finn.zyxh.tqgz.smartschoolbadge.me.model.bean.WhiteListInfoA;

import java.util.List;

/**
 * 重复日期列表：星期名称，选中的显示勾
 */
public class DateSelectAdapter extends BaseQuickAdapter<WhiteListInfoA, BaseViewHolder> {
    private Activity activity;

    public DateSelectAdapter(int layoutResId, @Nullable List<WhiteListInfoA> data, Activity activity) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, WhiteListInfoA item) {
        helper.setText(R.id.tv_name, item.getName());
        // Any nonzero num counts as selected. A value of 0 hides the mark with GONE, so the mark
        // takes no layout space.
        helper.getView(R.id.iv_select).setVisibility(item.getNum() != 0 ? View.VISIBLE : View.GONE);
    }
}
