/*
 * ListView adapter over a caller-owned list of SelectFenceTabelInfo, where each row shows the
 * item's address on a coloured badge. Rows are recycled through convertView with a holder stored
 * in the tag. The colour depends on the row position rather than the item, unless the item's
 * thermom is 0.
 */
package finn.zyxh.tqgz.smartschoolbadge.home.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import finn.zyxh.tqgz.smartschoolbadge.R;
import finn.zyxh.tqgz.smartschoolbadge.home.newui.bean.SelectFenceTabelInfo;

import java.util.List;

/**
 * 页签标识适配器
 */
public class FenceTabelAdapter extends BaseAdapter {
    private LayoutInflater layoutInflater;
    private List<SelectFenceTabelInfo> provinceBeanList;
    private Context mcontext;

    public FenceTabelAdapter(Context context, List<SelectFenceTabelInfo> provinceBeanList) {
        // The list is held by reference, not copied, so the caller's later changes appear after
        // notifyDataSetChanged; it must not be null.
        this.provinceBeanList = provinceBeanList;
        this.mcontext = context;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return provinceBeanList.size();
    }

    @Override
    public Object getItem(int i) {
        return provinceBeanList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // Inflates only when there is no recycled view; later calls reuse the holder from the tag.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.fencenwe_alarm_tabel_item, null);
            viewHolder = new ViewHolder();
            viewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tv_name.setText(provinceBeanList.get(i).getAddress());
        // thermom 0 overrides position and gives gray. Otherwise positions 0 to 5 take the red,
        // blue, ceng, gree, zi and qita shapes, and position 6 onward is gray. Example: position 2
        // with thermom 1 gets shap_ceng_tabel, and with thermom 0 it gets shap_gray_tabel. Every
        // branch sets a background, so recycled rows never keep an old colour.
        if (provinceBeanList.get(i).getThermom() == 0)
            viewHolder.tv_name.setBackground(mcontext.getResources().getDrawable(R.drawable.shap_gray_tabel));
        else if (i == 0)
            viewHolder.tv_name.setBackground(mcontext.getResources().getDrawable(R.drawable.shap_red_tabel));
        else if (i == 1)
            viewHolder.tv_name.setBackground(mcontext.getResources().getDrawable(R.drawable.shap_blue_tabel));
        else if (i == 2)
            viewHolder.tv_name.setBackground(mcontext.getResources().getDrawable(R.drawable.shap_ceng_tabel));
        else if (i == 3)
            viewHolder.tv_name.setBackground(mcontext.getResources().getDrawable(R.drawable.shap_gree_tabel));
        else if (i == 4)
            viewHolder.tv_name.setBackground(mcontext.getResources().getDrawable(R.drawable.shap_zi_tabel));
        else if (i == 5)
            viewHolder.tv_name.setBackground(mcontext.getResources().getDrawable(R.drawable.shap_qita_tabel));
        else
            viewHolder.tv_name.setBackground(mcontext.getResources().getDrawable(R.drawable.shap_gray_tabel));

        return convertView;
    }

    /**
     * Caches the row's TextView so recycled rows skip findViewById.
     */
    class ViewHolder {
        TextView tv_name;
    }
}
