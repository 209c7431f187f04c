/*
 * Lists SelectInfo names and marks the chosen ones, in one of two modes set by mSelectCount. When
 * it is 1, a row is marked if its name equals selectedName. For any other value, a row is marked
 * only if its tag is "finish" and its name equals the last non-empty entry of some inner array of
 * selectedNames. A marked row shows the check icon and draws its name in the selected color, and
 * the setters change the selection for the next time rows are drawn.
 */
package finn.zyxh.tqgz.smartschoolbadge.me.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import finn.sunday.common.utils.StringUtils;
import finn.zyxh.tqgz.smartschoolbadge.R;
import finn.zyxh.tqgz.smartschoolbadge.app.SSApplication;
import finn.zyxh.tqgz.smartschoolbadge.base.MyBaseAdapter;
import finn.zyxh.tqgz.smartschoolbadge.me.model.bean.SelectInfo;

public class SelectorAdapter extends MyBaseAdapter {
    /**
     * Starts empty, so in single mode no row is marked until a name is given.
     */
    private String selectedName = "";
    private int mPosition = -1;
    /**
     * The default of 0 sends the no-argument constructor down the multi-select path.
     */
    private int mSelectCount = 0;
    /**
     * Each inner array is one selection, and only its last non-empty entry is compared. It must be
     * set before a row tagged "finish" is drawn in multi mode, because the loop reads its length.
     */
    private String[][] selectedNames;


    public SelectorAdapter() {

    }

    /**
     * @param name        当前需要选中的item名
     * @param mSelectCount 标识单选或多选 1表示单选
     */
    public SelectorAdapter(String name, int mSelectCount) {
        this.selectedName = name;
        this.mSelectCount = mSelectCount;
    }

    public SelectorAdapter(String[][] names, int mPosition, int mSelectCount) {
        this.selectedNames = names;
        this.mPosition = mPosition;
        this.mSelectCount = mSelectCount;

    }

    @Override
    protected View getRealView(int position, View convertView, ViewGroup parent) {
        SelectorAdapter.ViewHolder holder;
        // Reuses the holder kept in the view's tag; a view without one is inflated and given a
        // fresh holder.
        if (convertView != null && convertView.getTag() != null) {
            holder = (SelectorAdapter.ViewHolder) convertView.getTag();
        } else {
            convertView = getLayoutInflater(parent.getContext()).inflate(R.layout.item_selector, null);
            holder = new SelectorAdapter.ViewHolder(convertView);
            convertView.setTag(holder);
        }
        if (_data != null && _data.size() > 0) {
            SelectInfo si = (SelectInfo) _data.get(position);
            if (si != null) {
                String name = si.getName();
                // Every branch sets the icon and the color together, because recycled views would
                // otherwise keep the previous row's state.
                if (mSelectCount == 1) {
                    if (StringUtils.equals(selectedName, name)) {
                        holder.ivSelected.setVisibility(View.VISIBLE);
                        holder.tvName.setTextColor(SSApplication.getInstance().getResources().getColor(R.color.workbench_proj_color_sel));
                    } else {
                        holder.ivSelected.setVisibility(View.GONE);
                        holder.tvName.setTextColor(SSApplication.getInstance().getResources().getColor(R.color.workbench_proj_color_nor));
                    }
                    holder.tvName.setText(name);
                } else {
                    // In multi mode, a row without the "finish" tag is never marked, whatever its
                    // name.
                    if (StringUtils.equals(si.getTag(), "finish")) {
                        int i;
                        // The loop stops at the first match; if nothing breaks it, i ends equal to
                        // selectedNames.length, which the check below relies on. For example, with
                        // {{"A","B",""},{"C",""}} a finish row named "B" or "C" is marked, and one
                        // named "A" is not.
                        for (i = 0; i < selectedNames.length; i++) {
                            String lastName = getLastName(selectedNames[i]);
                            if (StringUtils.equals(lastName, name)) {
                                holder.ivSelected.setVisibility(View.VISIBLE);
                                holder.tvName.setTextColor(SSApplication.getInstance().getResources().getColor(R.color.workbench_proj_color_sel));
                                break;
                            }
                        }
                        // no match found in selectedNames
                        if (i > selectedNames.length - 1) {
                            holder.ivSelected.setVisibility(View.GONE);
                            holder.tvName.setTextColor(SSApplication.getInstance().getResources().getColor(R.color.workbench_proj_color_nor));
                        }
                    } else {
                        holder.ivSelected.setVisibility(View.GONE);
                        holder.tvName.setTextColor(SSApplication.getInstance().getResources().getColor(R.color.workbench_proj_color_nor));
                    }
                    holder.tvName.setText(name);
                }
            }
        }
        return convertView;
    }

    /**
     * 获取数组里最后一个不为空的字符串
     *
     * @param strings
     * @return
     */
    private String getLastName(String[] strings) {
        String last = "";
        // Scans from the end and stops at the first non-empty entry, so {"A","B","",null} gives
        // "B"; an array with no such entry, or of length zero, gives the empty string.
        for (int i = strings.length - 1; i >= 0; i--) {
            if (!TextUtils.isEmpty(strings[i])) {
                last = strings[i];
                break;
            }
        }
        return last;
    }

    /**
     * Affects single mode only; rows already drawn keep their look until they are redrawn.
     */
    public void setselectName(String selectedName) {
        this.selectedName = selectedName;
    }

    /**
     * Used by multi mode; it replaces the held array reference rather than its contents.
     */
    public void setselectNames(String[][] selectedNames) {
        this.selectedNames = selectedNames;
    }

    public class ViewHolder {
        ImageView ivSelected;
        TextView tvName;

        public ViewHolder(View view) {
            ivSelected = (ImageView) view.findViewById(R.id.iv_selected);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            ivSelected.setTag("gone");
        }
    }

}
