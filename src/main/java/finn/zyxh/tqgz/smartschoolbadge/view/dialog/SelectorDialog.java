/*
 * A bottom-anchored cascading picker. It builds one SelectorFragment page per level, plus a
 * leading SelectedFragment page in "multi" mode, shows them in a ViewPager tied to a TabLayout,
 * and steps down a level each time the user picks. The host sets type, level, select count, title,
 * callback and initial list through the setters before the pages are built, because getFragments
 * and init read those fields. Each page reports a pick to the shared handler, which asks ICallback
 * for the next level; the next list reaches the pages only through setNextSelectlist, which
 * records it, relabels the tabs and moves to the next page. The static mSelectName/mSelectId grids
 * outlive any one dialog, are handed to the callback on finish and are blanked on clear.
 */
package finn.zyxh.tqgz.smartschoolbadge.view.dialog;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import finn.zyxh.tqgz.smartschoolbadge.R;
import finn.zyxh.tqgz.smartschoolbadge.app.SSApplication;
import finn.zyxh.tqgz.smartschoolbadge.me.model.bean.SelectInfo;
import finn.zyxh.tqgz.smartschoolbadge.me.ui.fragment.SelectedFragment;
import finn.zyxh.tqgz.smartschoolbadge.me.ui.fragment.SelectorFragment;
import finn.zyxh.tqgz.smartschoolbadge.utils.TDevice;

import java.util.ArrayList;
import java.util.List;

public class SelectorDialog extends DialogFragment {
    private ImageView ivDialogCancel;
    private TextView tvClear, tvNotice, tvFinish, tvTitle;
    private RelativeLayout rlDialogTitle;
    private TabLayout tlTitle;
    private ViewPager viewPager;
    private List<Fragment> fragments;
    private ICallback iCallback;
    private ArrayList<SelectInfo> initSelectList;

    private final String[] TAB_TITLES = {
            "请选择0",
            "请选择1",
            "请选择2",
            "请选择3",
            "请选择4",
            "请选择5",
            "请选择6"};
    /**
     * Only the exact value "multi" changes behaviour: it adds a SelectedFragment page at index 0,
     * which shifts every selector page and tab one place to the right.
     */
    private String mType = "single";
    /**
     * Row count of the static grids, also passed to each SelectorFragment under the key
     * "selectCount".
     */
    private int mSelectCount = 0;
    /**
     * Number of SelectorFragment pages; it must be set before the fragments are built, because
     * getFragments, setTabs and setTabName all loop up to it.
     */
    private int mLevel = 0;
    /**
     * Sized mSelectCount by fragments.size(); for example, count 2 with level 3 gives 2x3 in
     * single mode and 2x4 in multi mode. Being static, it keeps earlier picks across dialog
     * instances unless its size changes.
     */
    public static String[][] mSelectName;
    public static String[][] mSelectId;
    /**
     * Each level list this dialog accepts is appended here; nothing in this class removes entries.
     */
    List<List<SelectInfo>> selectInfoLists;
    private String title;
    /**
     * Every SelectorFragment receives this handler. Message what 0 means a pick at level arg1;
     * what 1 means an item removal, which matters only in multi mode.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int msg1 = msg.what;
            switch (msg1) {
                case 0:
                    SelectInfo selectInfo = (SelectInfo) msg.obj;
                    // The pick is stored in fields rather than locals because setNextSelectlist,
                    // called later, reads position and selectedName to decide which tab to
                    // relabel.
                    position = msg.arg1;
                    selectedPosition = msg.arg2;
                    // Resetting first means a message with a null obj clears the previous pick
                    // instead of reusing it.
                    selectedName = "";
                    selectedId = "";
                    if (selectInfo != null) {
                        selectedName = selectInfo.getName();
                        selectedId = selectInfo.getId();
                    }
                    iCallback.getNextSelectList(position, selectedName, selectedId);
                    // The deepest level, position mLevel-1, has no further list to wait for, so
                    // its tab is labelled here directly.
                    if (position == mLevel - 1) {
                        setTabName(position, selectedName, false);
                    }
                    break;
                case 1:
                    String name = "";
                    String id = "";
                    SelectInfo selectedInfo = (SelectInfo) msg.obj;
                    // This local shadows the field, so a removal message leaves the stored
                    // position unchanged.
                    int position = msg.arg1;
                    if (selectedInfo != null) {
                        name = selectedInfo.getName();
                        id = selectedInfo.getId();
                    }
                    // Only multi mode has a SelectedFragment at index 0; in single mode the
                    // removal is ignored.
                    if (TextUtils.equals(mType, "multi")) {
                        ((SelectedFragment) fragments.get(0)).removeData(name, id);
                    }
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Last pick reported by the handler; setNextSelectlist relies on these values when it runs.
     */
    int position = 0;
    int selectedPosition = 0;
    String selectedName = "";
    String selectedId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullHeightDialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_selector_dialog, container);

        initData();

        init(view, inflater);
        return view;
    }

    /**
     * 初始化
     *
     * @param view
     * @param inflater
     */
    private void init(View view, LayoutInflater inflater) {
        ivDialogCancel = (ImageView) view.findViewById(R.id.iv_dialog_cancel);
        tvClear = (TextView) view.findViewById(R.id.tv_clear);
        tvNotice = (TextView) view.findViewById(R.id.tv_notice);
        tvFinish = (TextView) view.findViewById(R.id.tv_finish);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        rlDialogTitle = (RelativeLayout) view.findViewById(R.id.rl_dialog_title);
        // A titleHeight of -1 keeps the layout's own height. Otherwise the value is scaled by
        // TDevice.getDensity, so 48 at a factor of 2.0 becomes 96 px.
        if (titleHeight != -1) {
            ViewGroup.LayoutParams params = rlDialogTitle.getLayoutParams();
            params.height = (int) ((float) titleHeight * TDevice.getDensity((AppCompatActivity) getActivity()));
            rlDialogTitle.setLayoutParams(params);
        }
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        // In multi mode the dialog closes through clear or finish, and the cancel icon is hidden.
        if (TextUtils.equals(mType, "multi")) {
            tvClear.setVisibility(View.VISIBLE);
            tvNotice.setVisibility(View.VISIBLE);
            tvFinish.setVisibility(View.VISIBLE);
            ivDialogCancel.setVisibility(View.GONE);
        }
        viewPager = (ViewPager) view.findViewById(R.id.viewpager);
        tlTitle = (TabLayout) view.findViewById(R.id.tl_title);
        setListener();
        // The fragments may already exist if setInitSelecList ran before the view was created;
        // reusing them keeps the data already placed on the pages.
        if (fragments == null) fragments = getFragments();
        SelectorViewpagerAdapter adapter = new SelectorViewpagerAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // This creates one tab per adapter page. setTabs must follow it, because getTabAt only
        // returns the tabs made here.
        tlTitle.setupWithViewPager(viewPager);
        setTabs(tlTitle, inflater);
        // Multi mode opens on the already-selected page when SelectedFragment.mSelectInfos holds
        // entries, and otherwise on the first selector page at index 1.
        if (TextUtils.equals(mType, "multi")) {
            if (SelectedFragment.mSelectInfos != null && SelectedFragment.mSelectInfos.size() > 0) {
                viewPager.setCurrentItem(0, true);
            } else {
                viewPager.setCurrentItem(1, true);
            }

        }
    }

    /**
     * 设置监听
     */
    private void setListener() {
        ivDialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only multi mode has a SelectedFragment at index 0, so in single mode clear just
                // notifies the callback and closes the dialog.
                if (fragments.get(0) instanceof SelectedFragment) {
                    ((SelectedFragment) fragments.get(0)).clearData();
                    SelectorFragment.clearData();
                    // The grids are blanked in place rather than reallocated, so any other holder
                    // of the same array references sees the cleared values.
                    for (int i = 0; i < mSelectName.length; i++) {
                        for (int j = 0; j < mSelectName[i].length; j++) {
                            mSelectName[i][j] = "";
                        }
                        for (int j = 0; j < mSelectId[i].length; j++) {
                            mSelectId[i][j] = "";
                        }
                    }
                    for (int i = 1; i < fragments.size(); i++) {
                        if (fragments.get(i) instanceof SelectorFragment) {
                            ((SelectorFragment) fragments.get(i)).clearDataRefreshView();
                        }
                    }
                }
                iCallback.clearData();
                dismiss();
            }
        });
        tvFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback always receives the 2D grids. In multi mode it then receives a
                // second call with flat arrays built from the SelectedFragment list.
                dismiss();
                iCallback.finish(mSelectName, mSelectId);
                if (TextUtils.equals(mType, "multi")) {
                    if (fragments.get(0) instanceof SelectedFragment) {
                        ArrayList<SelectInfo> selectInfos = ((SelectedFragment) fragments.get(0)).getSelectInfos();
                        // These locals shadow the static grids. An item with an empty name or id
                        // leaves a null slot, so [{A,1},{"",2}] gives names [A,null] and ids
                        // [1,2].
                        String[] mSelectName = new String[selectInfos.size()];
                        String[] mSelectId = new String[selectInfos.size()];
                        for (int i = 0; i < selectInfos.size(); i++) {
                            SelectInfo mSelectInfo = selectInfos.get(i);
                            if (mSelectInfo != null && !TextUtils.isEmpty(mSelectInfo.getName())) {
                                mSelectName[i] = mSelectInfo.getName();
                            }
                            if (mSelectInfo != null && !TextUtils.isEmpty(mSelectInfo.getId())) {
                                mSelectId[i] = mSelectInfo.getId();
                            }
                        }
                        iCallback.finish(mSelectName, mSelectId);
                    }
                }
            }
        });
    }

    /**
     * 设置tabs
     *
     * @param tabLayout
     * @param inflater
     * @param titles
     */
    private void setTabs(TabLayout tabLayout, LayoutInflater inflater, int[] titles) {
        // Labels tab i with the string resource titles[i]; each index must be an existing tab, or
        // getTabAt returns null.
        for (int i = 0; i < titles.length; i++) {
            TabLayout.Tab tabAt = tlTitle.getTabAt(i);
            View view = View.inflate((AppCompatActivity) getActivity(), R.layout.tab_workbench_item, null);
            TextView tvTab = (TextView) view.findViewById(R.id.tv_tab);
            tvTab.setText(SSApplication.getInstance().getResources().getString(titles[i]));
            tabAt.setCustomView(view);
        }
    }

    /**
     * Writes the pick on tab position in single mode. When isData is true, or the name is empty,
     * it shows the "please select" prompt on tab position+1, so that tab must exist. Tabs beyond
     * position+1 are hidden and reset. Example with mLevel 4, position 1, isData true in single
     * mode: tab 1 shows the name, tab 2 shows the prompt, and tab 3 is hidden.
     */
    private void setTabName(int position, String selectedName, boolean isData) {
        for (int i = 0; i < mLevel; i++) {
            if (i == position) {
                TabLayout.Tab tabAt = tlTitle.getTabAt(position);
                // Returning here also skips hiding the deeper tabs for the rest of the loop.
                if (tabAt == null) {
                    return;
                }
                TextView tvTab = (TextView) tabAt.getCustomView().findViewById(R.id.tv_tab);
                // In multi mode the picked name is never written onto the tab on this path.
                if (!TextUtils.equals(mType, "multi") && !TextUtils.isEmpty(selectedName)) {
                    tvTab.setText(selectedName);
                    tvTab.setVisibility(View.VISIBLE);
                }
                if (isData) {
                    if (!TextUtils.isEmpty(selectedName))
                        tvTab.setText(selectedName);
                    TabLayout.Tab NextTabAt = tlTitle.getTabAt(position + 1);
                    TextView tvNextTab = (TextView) NextTabAt.getCustomView().findViewById(R.id.tv_tab);
                    tvNextTab.setText(SSApplication.getInstance().getResources().getString(R.string.please_select));
                    tvNextTab.setVisibility(View.VISIBLE);
                } else {
                    // An empty pick still reveals the next tab with the prompt.
                    if (TextUtils.isEmpty(selectedName)) {
                        if (!TextUtils.isEmpty(selectedName))
                            tvTab.setText(selectedName);
                        TabLayout.Tab NextTabAt = tlTitle.getTabAt(position + 1);
                        TextView tvNextTab = (TextView) NextTabAt.getCustomView().findViewById(R.id.tv_tab);
                        tvNextTab.setText(SSApplication.getInstance().getResources().getString(R.string.please_select));
                        tvNextTab.setVisibility(View.VISIBLE);
                    }
                }
            } else if (i > position + 1) {
                // Tabs two or more levels below the changed one are stale, so visible ones are
                // hidden and their text reset.
                TabLayout.Tab tabAt = tlTitle.getTabAt(i);
                if (tabAt == null) {
                    return;
                }
                TextView tvTab = (TextView) tabAt.getCustomView().findViewById(R.id.tv_tab);
                if (tvTab.getVisibility() == View.VISIBLE) {
                    tvTab.setVisibility(View.INVISIBLE);
                    tvTab.setText(SSApplication.getInstance().getResources().getString(R.string.please_select));
                }
            }
        }
    }

    /**
     * 设置tabs
     *
     * @param tabLayout
     * @param inflater
     */
    private void setTabs(TabLayout tabLayout, LayoutInflater inflater) {
        for (int i = 0; i < mLevel; i++) {
            TabLayout.Tab tabAt = tlTitle.getTabAt(i);
            View view = View.inflate((AppCompatActivity) getActivity(), R.layout.tab_workbench_item, null);
            TextView tvTab = (TextView) view.findViewById(R.id.tv_tab);
            if (!TextUtils.equals(mType, "multi")) {
                tvTab.setText(SSApplication.getInstance().getResources().getString(R.string.please_select));
                if (i != 0) {
                    tvTab.setVisibility(View.INVISIBLE);
                }
            } else {
                if (i == 0 || i == 1) {
                    if (i == 0) {
                        tvTab.setText(SSApplication.getInstance().getResources().getString(R.string.selected));
                    } else if (i == 1) {
                        tvTab.setText(SSApplication.getInstance().getResources().getString(R.string.please_select));
                    }
                } else {
                    tvTab.setVisibility(View.INVISIBLE);
                    tvTab.setText(SSApplication.getInstance().getResources().getString(R.string.please_select));
                }
            }
            tabAt.setCustomView(view);
        }
    }

    /**
     * Must be called after the handler's case 0 has stored position and selectedName. In single
     * mode, a pick at position 0 labels tab 0 and gives the list to page 1; in multi mode the same
     * pick labels tab 1 and fills page 2.
     */
    public void setNextSelectlist(ArrayList<SelectInfo> nextSelectList, boolean isData) {
        if ((nextSelectList == null) || (nextSelectList != null && nextSelectList.size() <= 0)) {
            return;
        }
        // A list whose first entry has a null id is treated as having no deeper level and is
        // ignored.
        if (nextSelectList.get(0).getId() == null) {
            return;
        }
        if (nextSelectList != null && nextSelectList.size() > 0) {
            if (selectInfoLists == null) selectInfoLists = new ArrayList<>();
            selectInfoLists.add(nextSelectList);
            int tabPosition = position;
            if (TextUtils.equals(mType, "multi")) {
                tabPosition = position + 1;
            }
            setTabName(tabPosition, selectedName, isData);
            int nextPosition = tabPosition + 1;

            // When the deepest page is already showing there is nothing to advance to, so the list
            // is only recorded.
            if (nextPosition < fragments.size()) {
                viewPager.setCurrentItem(nextPosition, true);
                ((SelectorFragment) fragments.get(nextPosition)).setData(nextSelectList);
            }
        } else {
            if (TextUtils.equals(mType, "multi")) {
                setTabName(position + 1, selectedName, false);
                ((SelectedFragment) fragments.get(0)).reloadData(selectedName, selectedId);
            } else {
                setTabName(position, selectedName, false);
            }
        }
    }

    /**
     * Builds the pages. Each selector page gets its index, the select count and the shared
     * handler, and only the first selector page receives initSelectList. The static grids are then
     * sized to match.
     */
    private List<Fragment> getFragments() {
        List<Fragment> fragments = new ArrayList<>();
        if (TextUtils.equals(mType, "multi")) {
            SelectedFragment mSelectedFragment = new SelectedFragment();
            fragments.add(mSelectedFragment);
        }
        for (int i = 0; i < mLevel; i++) {
            SelectorFragment mPoliceAreaFragment = new SelectorFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("position", i);
            bundle.putInt("selectCount", mSelectCount);
            if (initSelectList != null && i == 0) {
                if (selectInfoLists == null) selectInfoLists = new ArrayList<>();
                selectInfoLists.add(initSelectList);
                bundle.putParcelableArrayList("selectInfoList", initSelectList);
            }
            mPoliceAreaFragment.setArguments(bundle);
            mPoliceAreaFragment.setHandler(handler);
            fragments.add(mPoliceAreaFragment);
        }
        // The grids are reallocated only when the row or column count differs, so otherwise
        // earlier values survive; for example, count 1 with level 3 in single mode gives a 1x3
        // grid.
        if (mSelectName == null || (mSelectName != null && (mSelectName.length != mSelectCount || mSelectName[0].length != fragments.size()))) {
            mSelectName = new String[mSelectCount][fragments.size()];
        }
        if (mSelectId == null || (mSelectId != null && (mSelectId.length != mSelectCount || mSelectId[0].length != fragments.size()))) {
            mSelectId = new String[mSelectCount][fragments.size()];
        }
        return fragments;
    }

    /**
     * 设置dialog布局
     */
    @Override
    public void onResume() {
        super.onResume();
        // Stretches the dialog to the full screen width, sets it to 70% of the screen height, and
        // anchors it to the bottom; 1920 px tall gives 1344. The explicit height replaces
        // WRAP_CONTENT.
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        DisplayMetrics dm = new DisplayMetrics();
        getDialog().getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;//当前屏幕的宽度
        int height = (int) (dm.heightPixels * 0.7);//当前屏幕高度
        lp.height = height;
        lp.width = width;
        dialogWindow.setAttributes(lp);
    }

    public void setCallBack(ICallback iCallback) {
        this.iCallback = iCallback;
    }

    /**
     * Replaces the static grid shared by all instances; getFragments reallocates it if its size
     * does not match.
     */
    public void setSelectName(String[][] selectName) {
        mSelectName = selectName;
    }

    public void setmType(String mType) {
        this.mType = mType;
    }

    public void setSelectCount(int selectCount) {
        mSelectCount = selectCount;
    }


    /**
     * 已选择数据列表
     *
     * @param initSelectList
     */
    public void setInitSelecList(ArrayList<SelectInfo> initSelectList) {
        this.initSelectList = initSelectList;
        if (selectInfoLists == null) {
            selectInfoLists = new ArrayList<>();
            if (initSelectList != null) selectInfoLists.add(initSelectList);
        }
        int selectIndex = 0;
        if (TextUtils.equals(mType, "multi")) selectIndex = 1;
        if (fragments == null) fragments = getFragments();
        if (fragments != null && fragments.get(selectIndex) != null && initSelectList != null) {
            ((SelectorFragment) fragments.get(selectIndex)).setData(initSelectList);
            if (viewPager != null) {
                // In multi mode with existing selections, the pager shows the selected page
                // instead of the list just loaded.
                if (TextUtils.equals(mType, "multi") && SelectedFragment.mSelectInfos != null && SelectedFragment.mSelectInfos.size() > 0) {
                    selectIndex = 0;
                }
                viewPager.setCurrentItem(selectIndex, true);
            }
        }
    }

    /**
     * 设置level级数
     *
     * @param level
     */
    public void setLevel(int level) {
        this.mLevel = level;
    }

    /**
     * 初始化数据
     */
    private void initData() {

    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * A value of -1 means no override; any other value is in the units scaled by the density
     * factor in init.
     */
    private int titleHeight = -1;

    public void setDialogTitleHeight(int height) {
        this.titleHeight = height;
    }

    /**
     * Only the getNextSelectList(int, String, String) overload is called in this class, but
     * implementers must still provide all six methods.
     */
    public interface ICallback {

        void clearData();

        void finish(String[][] mSelectName, String[][] mSelectId);

        void finish(String[] mSelectName, String[] mSelectId);

        ArrayList<SelectInfo> getNextSelectList(int position, int selectedPosition, String selectedId);


        ArrayList<SelectInfo> getNextSelectList(int position, String id);

        ArrayList<SelectInfo> getNextSelectList(int position, String name, String id);
    }

    /**
     * Pages are kept by the child FragmentManager passed in; getItem and getCount read the list
     * held here.
     */
    public class SelectorViewpagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments;
        private FragmentManager fragmentManager;

        public SelectorViewpagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragmentManager = fm;
            this.fragments = fragments;
        }


        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        public void setFragments(ArrayList<Fragment> fragments) {
            // Old fragments are removed and the removal runs right away, so notifyDataSetChanged
            // does not find stale instances still attached.
            if (this.fragments != null) {
                FragmentTransaction ft = fragmentManager.beginTransaction();
                for (Fragment f : this.fragments) {
                    ft.remove(f);
                }
                ft.commit();
                fragmentManager.executePendingTransactions();
            }
            this.fragments = fragments;
            notifyDataSetChanged();
        }
    }

}
