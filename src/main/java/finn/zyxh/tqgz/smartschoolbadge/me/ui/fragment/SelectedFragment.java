/*
 * Keeps the items picked in a multi-select flow in one static list and shows that list in a
 * ListView. reloadData adds an item unless an equal name-id pair is already present. removeData
 * drops every match, and clearData empties the list. Each change refreshes the adapter if the view
 * has been built.
 */
package finn.zyxh.tqgz.smartschoolbadge.me.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import finn.zyxh.tqgz.smartschoolbadge.R;
import finn.zyxh.tqgz.smartschoolbadge.base.BaseFragment;
import finn.zyxh.tqgz.smartschoolbadge.me.model.bean.SelectInfo;
import finn.zyxh.tqgz.smartschoolbadge.me.ui.adapter.SelectedAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 多选时的“已选择”页：列出已选的项（选择框关闭后仍保留）
 */
public class SelectedFragment extends BaseFragment {
    /**
     * Static, so every instance of this fragment shares the same selections and they outlive it.
     * getList creates the list on first use.
     */
    public static List<SelectInfo> mSelectInfos;

    private ListView lvContent;
    private SelectedAdapter adapter;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_selector;
    }

    @Override
    protected void initView(View v) {
        lvContent = (ListView) v.findViewById(R.id.lv_content);
        adapter = new SelectedAdapter();
        // The adapter gets the shared list itself, so later edits appear after a notify.
        adapter.setData(getList());
        lvContent.setAdapter(adapter);
    }

    private static List<SelectInfo> getList() {
        if (mSelectInfos == null) {
            mSelectInfos = new ArrayList<>();
        }
        return mSelectInfos;
    }

    public ArrayList<SelectInfo> getSelectInfos() {
        // Returns a copy, so a caller can change the result without altering the stored
        // selections.
        return new ArrayList<>(getList());
    }

    public void clearData() {
        getList().clear();
        refresh();
    }

    /**
     * 加入一个已选项（已有同名同 id 的项时不重复加入）
     */
    public void reloadData(String name, String id) {
        for (SelectInfo info : getList()) {
            if (TextUtils.equals(info.getName(), name) && TextUtils.equals(info.getId(), id)) {
                return;
            }
        }
        SelectInfo info = new SelectInfo();
        info.setName(name);
        info.setId(id);
        getList().add(info);
        refresh();
    }

    public void removeData(String name, String id) {
        Iterator<SelectInfo> iterator = getList().iterator();
        while (iterator.hasNext()) {
            SelectInfo info = iterator.next();
            if (TextUtils.equals(info.getName(), name) && TextUtils.equals(info.getId(), id)) {
                iterator.remove();
            }
        }
        refresh();
    }

    private void refresh() {
        // Before initView runs there is no adapter. The list still changes and is shown once the
        // view is built.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
