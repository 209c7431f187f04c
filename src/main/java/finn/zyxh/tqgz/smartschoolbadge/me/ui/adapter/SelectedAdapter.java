/*
 * Lists SelectInfo names one per row, with the check marker shown on every row. getRealView reuses
 * the holder stored in a recycled view's tag, or inflates item_selector and attaches a new holder,
 * then writes the name for that position. The item list _data comes from MyBaseAdapter.
 */
package finn.zyxh.tqgz.smartschoolbadge.me.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import finn.zyxh.tqgz.smartschoolbadge.R;
import finn.zyxh.tqgz.smartschoolbadge.base.MyBaseAdapter;
import finn.zyxh.tqgz.smartschoolbadge.me.model.bean.SelectInfo;

public class SelectedAdapter extends MyBaseAdapter {

    @Override
    protected View getRealView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A view without a holder tag is treated as new and inflated, so the tag is what lets a
        // reused view skip the findViewById lookups.
        if (convertView != null && convertView.getTag() != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = getLayoutInflater(parent.getContext()).inflate(R.layout.item_selector, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        if (_data != null && _data.size() > 0) {
            SelectInfo si = (SelectInfo) _data.get(position);
            if (si != null) {
                if (!TextUtils.isEmpty(si.getName())) {
                    holder.tvName.setText(si.getName());
                } else {
                    // An empty name clears the text so that a reused view does not keep showing a
                    // previous row's name.
                    holder.tvName.setText("");
                }
            }
        }
        return convertView;
    }

    public class ViewHolder {
        ImageView ivSelected;
        TextView tvName;

        public ViewHolder(View view) {
            ivSelected = (ImageView) view.findViewById(R.id.iv_selected);
            // Every row created here shows the marker, and nothing in this adapter hides it.
            ivSelected.setVisibility(View.VISIBLE);
            tvName = (TextView) view.findViewById(R.id.tv_name);
        }
    }


}
