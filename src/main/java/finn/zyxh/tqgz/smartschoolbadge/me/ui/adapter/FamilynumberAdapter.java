/*
 * Binds each family-number entry to a list row with a numbered label and the entry's name text.
 */
package finn.zyxh.tqgz.smartschoolbadge.me.ui.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import finn.zyxh.tqgz.smartschoolbadge.R;
import finn.zyxh.tqgz.smartschoolbadge.me.model.bean.FamilynumbernfoA;

import java.util.List;

/**
 * 亲情号码列表：序号和号码
 */
public class FamilynumberAdapter extends BaseQuickAdapter<FamilynumbernfoA, BaseViewHolder> {
    private Activity activity;

    public FamilynumberAdapter(int layoutResId, @Nullable List<FamilynumbernfoA> data, Activity activity) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, FamilynumbernfoA item) {
        // The label is the prefix joined with getNum, so an entry whose num is 2 shows 亲情号码2.
        helper.setText(R.id.tv_num, "亲情号码" + item.getNum());
        helper.setText(R.id.tv_name, item.getName());
    }
}
