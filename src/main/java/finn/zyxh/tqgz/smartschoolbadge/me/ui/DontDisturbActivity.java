/*
 * Lets the user view and edit the current device's do-not-disturb periods, each a start time, an
 * end time and a comma-separated week string, and hides the add button once three exist. initView
 * asks the presenter for the stored periods, and SelectSuccess rebuilds the rows and both buttons
 * from the reply. AddSuccess and CelanSuccess repeat that query after a write. Edits stay in
 * memory until saved: child clicks open a time picker or the week selector, and they share
 * mAdapterPosition with the callbacks that apply the result. numData, the count last loaded,
 * decides whether the bottom button saves or deletes everything, and whether a swiped row is
 * removed locally or on the server.
 */
package finn.zyxh.tqgz.smartschoolbadge.me.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;

import finn.yanzhenjie.recyclerview.swipe.SwipeMenu;
import finn.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import finn.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import finn.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import finn.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import finn.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import finn.yanzhenjie.recyclerview.swipe.touch.OnItemMoveListener;
import finn.yanzhenjie.recyclerview.swipe.touch.OnItemStateChangedListener;
import finn.zyxh.tqgz.smartschoolbadge.R;
import finn.zyxh.tqgz.smartschoolbadge.app.BKMVPActivity;
import finn.zyxh.tqgz.smartschoolbadge.base.RecycleViewDivider;
import finn.zyxh.tqgz.smartschoolbadge.common.model.DeviceHelper;
import finn.zyxh.tqgz.smartschoolbadge.me.presenter.DontDisturbPresenter;
import finn.zyxh.tqgz.smartschoolbadge.me.ui.adapter.DontDisturbAdapter;
import finn.zyxh.tqgz.smartschoolbadge.me.ui.bean.DontDisturbInfoItem;
import finn.zyxh.tqgz.smartschoolbadge.me.ui.bean.DontDisturbInfoQes;
import finn.zyxh.tqgz.smartschoolbadge.me.ui.bean.DontDisturbListInfoQes;
import finn.zyxh.tqgz.smartschoolbadge.me.ui.bean.DontDisturbLooperInfo;
import finn.zyxh.tqgz.smartschoolbadge.tools.ToolsSharedPrefer;
import finn.zyxh.tqgz.smartschoolbadge.utils.TDevice;
import finn.zyxh.tqgz.smartschoolbadge.view.CustomDatePicker;

import java.util.ArrayList;
import java.util.List;

public class DontDisturbActivity extends BKMVPActivity<DontDisturbPresenter> {

    @BindView(R.id.recyclerView)
    SwipeMenuRecyclerView recyclerView;
    @BindView(R.id.tv_add_clean)
    TextView tvAddClean;
    @BindView(R.id.tv_add)
    TextView tvAdd;

    private DontDisturbAdapter mDontDisturbAdapter;

    /**
     * Week string read from the "DateNUm" preference, the key that also carries the chosen week
     * back from the week selector.
     */
    String num = "";
    /**
     * Week of the clicked row before the week selector opened; onActivityResult compares the
     * returned week against it to detect a change.
     */
    private String WeekStr = "";
    /**
     * Set once a picked time or a changed week has altered the rows since the last load. With
     * three or more loaded rows it turns the bottom button from delete-all into save.
     */
    private boolean ismodify = false;

    /**
     * Rows shown by the adapter. Rows at index numData and above were added locally and are not
     * yet saved.
     */
    private List<DontDisturbInfoItem> mDontDisturbInfolist = new ArrayList<>();
    /**
     * Reused request buffer of "start-end" time strings with their weeks, cleared and refilled
     * before each insert request.
     */
    List<DontDisturbInfoQes> listDisturbTimeVot3 = new ArrayList<>();

    /**
     * Request code for the week selector, matched in onActivityResult.
     */
    public final int REQUEST_CODE = 1;

    /**
     * Last picked time in "HH:mm" form.
     */
    String timerStr = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dont_disturb);

    }

    @Override
    public DontDisturbPresenter initPresenter(Context context) {
        return new DontDisturbPresenter(this);
    }

    /**
     * Number of periods in the last query reply, or 0 when the reply was null or empty.
     */
    private int numData = 0;

    @Override
    protected void initView() {
        super.initView();
        mTitleBar.setTitleText("免打扰");
        num = ToolsSharedPrefer.getStringSharedPreferences(this, "DateNUm", "");
        // The query runs only when a device id exists; without one the list stays empty.
        if(!TextUtils.isEmpty(DeviceHelper.instance().getCurrentDev().getDid())){
            getPresenter().SelctDisturbTime(DeviceHelper.instance().getCurrentDev().getDid(), true);
        }
        // Sets up the list at once with no rows, so the query reply has an adapter to fill.
        reData();
    }

    /**
     * Clears the rows and wires the recycler view with the swipe delete menu, a vertical layout, a
     * divider and the adapter. The adapter is created only when none exists yet, over the same
     * backing list.
     */
    @SuppressLint("WrongConstant")
    public void reData() {

        if (mDontDisturbInfolist == null)
            mDontDisturbInfolist = new ArrayList<>();
        mDontDisturbInfolist.clear();

        if (mDontDisturbAdapter == null)
            mDontDisturbAdapter = new DontDisturbAdapter(R.layout.item_dont_disturb, mDontDisturbInfolist, this);
        // 添加滑动删除
        recyclerView.setSwipeMenuItemClickListener(mMenuItemClickListener);
        // The creator gives each row one right-side delete item, which mMenuItemClickListener
        // handles.
        recyclerView.setSwipeMenuCreator(mSwipeMenuCreator);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Divider thickness is 1dp in pixels, truncated by the int cast; for example, density 3.0
        // gives 3 px.
        recyclerView.addItemDecoration(new RecycleViewDivider(DontDisturbActivity.this, LinearLayoutManager.HORIZONTAL, (int) (1.0f * TDevice.getDensity(DontDisturbActivity.this)), getResources().getColor(R.color.textColor_level3)));
        recyclerView.setAdapter(mDontDisturbAdapter);

        recyclerView.setOnItemMoveListener(getItemMoveListener());
        recyclerView.setOnItemStateChangedListener(mOnItemStateChangedListener);
        // 关闭长按拖拽。
        recyclerView.setLongPressDragEnabled(false);
        // 关闭侧滑。
        recyclerView.setItemViewSwipeEnabled(false);

        // Each tap first records the row in mAdapterPosition, which the picker handler and
        // onActivityResult later use to find the row to update.
        mDontDisturbAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                mAdapterPosition = position;
                switch (view.getId()) {
                    case R.id.lin_start_timer:
                        // Mode 1 makes the picker write the start time; mode 2 below writes the
                        // end time.
                        initDatePicker(customDatePickerStartIn, 1);
                        break;
                    case R.id.lin_end_timer:
                        initDatePicker(customDatePickerendIn, 2);
                        break;
                    case R.id.view_3:
                        WeekStr = mDontDisturbInfolist.get(position).getDisturbWeek();
                        // Stores this row's week under "DateNUm", the key onActivityResult reads
                        // back after the selector returns.
                        ToolsSharedPrefer.setSharedPreferencesAll(DontDisturbActivity.this, "DateNUm", mDontDisturbInfolist.get(position).getDisturbWeek());
                        final Intent intent = new Intent(DontDisturbActivity.this, DateSelectActivity.class);
                        startActivityForResult(intent, REQUEST_CODE);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * The add button appends a default period chosen by the current row count: 08:00-12:00 for the
     * first row, 14:00-18:00 for the second and 22:00-06:00 after that, each with week
     * "1,2,3,4,5". The bottom button either saves or deletes all.
     */
    @OnClick({R.id.tv_add, R.id.tv_add_clean})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_add:
                if (TextUtils.isEmpty(DeviceHelper.instance().getCurrentDev().getDid())) {
                    break;
                }

                if (mDontDisturbInfolist.size() == 0) {
                    mDontDisturbInfolist.add(new DontDisturbInfoItem(Integer.parseInt(DeviceHelper.instance().getCurrentDev().getDid()), "08:00", "12:00", "1,2,3,4,5"));
                } else if (mDontDisturbInfolist.size() == 1) {
                    mDontDisturbInfolist.add(new DontDisturbInfoItem(Integer.parseInt(DeviceHelper.instance().getCurrentDev().getDid()), "14:00", "18:00", "1,2,3,4,5"));
                } else {
                    mDontDisturbInfolist.add(new DontDisturbInfoItem(Integer.parseInt(DeviceHelper.instance().getCurrentDev().getDid()), "22:00", "06:00", "1,2,3,4,5"));
                }

                mDontDisturbAdapter.setNewData(mDontDisturbInfolist);
                // Hiding the add button at three rows stops the list from growing past three by
                // tapping.
                if(mDontDisturbInfolist.size()>=3){
                    tvAdd.setVisibility(View.GONE);
                }else{
                    tvAdd.setVisibility(View.VISIBLE);
                }
                // Uses numData, the loaded count, rather than the list size, because an added row
                // still has to be saved.
                if (numData >= 3) {
                    tvAddClean.setText("全部删除");
                } else {
                    tvAddClean.setText("保存设置");
                }
                break;
            case R.id.tv_add_clean:

                // With three or more loaded periods, the button deletes all unless ismodify is
                // set; if it is set, the button saves the edits instead. Below three loaded
                // periods it always saves.
                if (numData >= 3) {
                    if (ismodify) {
                        saveDisturbTimes();
                    } else {
                        if(!TextUtils.isEmpty(DeviceHelper.instance().getCurrentDev().getDid())){
                            getPresenter().DelctDisturbTime(DeviceHelper.instance().getCurrentDev().getDid(), true);
                        }
                    }
                } else {
                    saveDisturbTimes();
                }
                break;
        }
    }

    /**
     * Turns every row into a "start-end" string plus its week and sends the whole list in one
     * insert request. For example, start 08:00 and end 12:00 become "08:00-12:00".
     */
    private void saveDisturbTimes() {
        listDisturbTimeVot3.clear();
        for (int i = 0; i < mDontDisturbInfolist.size(); i++) {
            listDisturbTimeVot3.add(new DontDisturbInfoQes(mDontDisturbInfolist.get(i).getDisturbStartTime() + "-" + mDontDisturbInfolist.get(i).getDisturbEndTime(), mDontDisturbInfolist.get(i).getDisturbWeek()));
        }

        // An empty list is not sent; the user is asked to add a period instead.
        if (listDisturbTimeVot3.size() == 0) {
            toast("请添加免打扰时间段");
        } else {
            if(!TextUtils.isEmpty(DeviceHelper.instance().getCurrentDev().getDid())){
                // The device id is parsed as an int for the request.
                getPresenter().InsertDisturbTime(new DontDisturbListInfoQes(Integer.parseInt(DeviceHelper.instance().getCurrentDev().getDid()), listDisturbTimeVot3), true);
            }
        }
    }

    private CustomDatePicker customDatePickerStartIn, customDatePickerendIn;
    /**
     * Row index of the last child click or swipe-menu click, shared by the picker handler and
     * onActivityResult.
     */
    private int mAdapterPosition;

    /**
     * Opens a time-only picker. Its handler keeps the text from index 11 of the "yyyy-MM-dd HH:mm"
     * result; for example, "2010-01-01 09:00" gives "09:00". It writes that time to the start time
     * (num 1) or end time of row mAdapterPosition, sets ismodify and sets the label to save.
     */
    private String initDatePicker(CustomDatePicker customDatePicker, final int num) {
        if (customDatePicker == null) {
            customDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
                @Override
                public void handle(String time) { // 回调接口，获得选中的时间
                    timerStr = time.substring(11);
                    ismodify = true;
                    if (num == 1) {
                        mDontDisturbInfolist.get(mAdapterPosition).setDisturbStartTime(timerStr);
                    } else {
                        mDontDisturbInfolist.get(mAdapterPosition).setDisturbEndTime(timerStr);
                    }
                    mDontDisturbAdapter.setData(mAdapterPosition, mDontDisturbInfolist.get(mAdapterPosition));
                    // Any picked time counts as an edit, so the bottom button switches to save
                    // even when three rows are loaded.
                    tvAddClean.setText("保存设置");
                }
            }, "2010-01-01 00:00", "2030-01-01 09:00"); // 日期格式：yyyy-MM-dd HH:mm
            customDatePicker.showSpecificTime(true); // 显示时和分
            customDatePicker.setIsLoop(false); // 不允许循环滚动
        }
        // 日期格式为yyyy-MM-dd HH:mm
        customDatePicker.show("2010-01-01 09:00");
        return timerStr;
    }

    /**
     * Replaces the rows with the query reply and resets ismodify, since the list now matches what
     * was loaded. Each disturbTime is split at fixed offsets: "08:00-12:00" gives start "08:00"
     * (characters 0-4) and end "12:00" (from index 6). Three or more periods hide the add button
     * and make the bottom button delete-all.
     */
    public void SelectSuccess(List<DontDisturbLooperInfo> dontDisturbLooperInfos) {
        dismissProgressDialog();

        mDontDisturbInfolist.clear();
        ismodify = false;
        if (dontDisturbLooperInfos == null) {
            numData = 0;
            tvAdd.setVisibility(View.VISIBLE);
            // A null reply resets the "DateNUm" week preference to "1".
            ToolsSharedPrefer.setSharedPreferencesAll(this, "DateNUm", "1");
            mDontDisturbAdapter.notifyDataSetChanged();
        } else {
            // Rows appended later therefore sit at indexes numData and above, which the
            // swipe-delete handler relies on.
            numData = dontDisturbLooperInfos.size();
            if (dontDisturbLooperInfos.size() != 0) {
                for (int i = 0; i < dontDisturbLooperInfos.size(); i++) {
                    mDontDisturbInfolist.add(new DontDisturbInfoItem(dontDisturbLooperInfos.get(i).getDid(), dontDisturbLooperInfos.get(i).getDisturbTime().substring(0, 5),
                            dontDisturbLooperInfos.get(i).getDisturbTime().substring(6), dontDisturbLooperInfos.get(i).getDisturbWeek()));
                }

                if (mDontDisturbInfolist.size() >= 3) {
                    tvAdd.setVisibility(View.GONE);
                    tvAddClean.setText("全部删除");
                } else {
                    tvAdd.setVisibility(View.VISIBLE);
                    tvAddClean.setText("保存设置");
                }
                mDontDisturbAdapter.setNewData(mDontDisturbInfolist);


            } else {
                tvAdd.setVisibility(View.VISIBLE);
                tvAddClean.setText("保存设置");
                mDontDisturbAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * When the week selector returns OK, this reads the week from "DateNUm" into the clicked row.
     * It sets ismodify if that week differs from WeekStr, e.g. "1,2,3,4,5" becoming "1,3", and an
     * already-set ismodify stays set. A result other than OK changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            num = ToolsSharedPrefer.getStringSharedPreferences(this, "DateNUm", "1");
            ismodify = ismodify || !WeekStr.equals(num);
            mDontDisturbInfolist.get(mAdapterPosition).setDisturbWeek(num);
            mDontDisturbAdapter.setData(mAdapterPosition, mDontDisturbInfolist.get(mAdapterPosition));
            // The label can go back to delete-all only when three or more rows are loaded and
            // nothing has been edited.
            if (numData >= 3) {
                if (!ismodify) {
                    tvAddClean.setText("全部删除");

                } else {
                    tvAddClean.setText("保存设置");

                }
            } else {
                tvAddClean.setText("保存设置");

            }
        }
    }

    /**
     * After a save succeeds, this queries again without the loading flag, so SelectSuccess reloads
     * the periods and resets numData and ismodify.
     */
    public void AddSuccess(String addCmdBean) {
        dismissProgressDialog();
        if(!TextUtils.isEmpty(DeviceHelper.instance().getCurrentDev().getDid())){
            getPresenter().SelctDisturbTime(DeviceHelper.instance().getCurrentDev().getDid(), false);
        }

    }

    /**
     * After a delete succeeds, this reloads from the server in the same way as AddSuccess.
     */
    public void CelanSuccess(String delCmdBean) {
        dismissProgressDialog();
        if(!TextUtils.isEmpty(DeviceHelper.instance().getCurrentDev().getDid())){
            getPresenter().SelctDisturbTime(DeviceHelper.instance().getCurrentDev().getDid(), false);
        }

    }

    /**
     * Error path: closes the progress dialog, then shows the message.
     */
    public void showMsg(String msg) {
        dismissProgressDialog();
        toast(msg);
    }

    /**
     * Shows the loading dialog only when flag is true; each result callback here dismisses it.
     */
    public void showAddLoading(boolean flag) {
        if(flag){
            showLoading();
        }
    }

    // RecyclerView的Item的Menu点击监听。
    private SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        // Only the right-side menu (direction -1) at menu position 0 acts. Rows at index numData
        // or later were never saved, so they are removed locally; e.g. with numData 2, swiping
        // index 2 gives 3 > 2. For a loaded row, one loaded period triggers a delete-all request;
        // otherwise the other rows are sent again as the full list.
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // The menu closes before any branch runs, so the row slides back even when nothing is
            // removed.
            menuBridge.closeMenu();

            int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
            mAdapterPosition = menuBridge.getAdapterPosition(); // RecyclerView的Item的Position。
            int menuPosition = menuBridge.getPosition(); // 菜单的Position。

            DontDisturbInfoItem item = mDontDisturbAdapter.getData().get(mAdapterPosition);

            // 右侧菜单
            if (direction == -1) {
                if (menuPosition == 0) {
                    // Built before the branch; only the server path sends it, and it leaves out
                    // the swiped row.
                    listDisturbTimeVot3.clear();
                    for (int i = 0; i < mDontDisturbInfolist.size(); i++) {
                        if (i != mAdapterPosition) {
                            listDisturbTimeVot3.add(new DontDisturbInfoQes(mDontDisturbInfolist.get(i).getDisturbStartTime() + "-" + mDontDisturbInfolist.get(i).getDisturbEndTime(), mDontDisturbInfolist.get(i).getDisturbWeek()));
                        }
                    }
                    if (mAdapterPosition + 1 > numData) {//直接删除
                        mDontDisturbAdapter.remove(mAdapterPosition);
                        if (numData >= 3) {
                            tvAddClean.setText("全部删除");
                        } else {
                            tvAddClean.setText("保存设置");
                        }
                        if (mDontDisturbInfolist.size() >= 3) {
                            tvAdd.setVisibility(View.GONE);
                        } else {
                            tvAdd.setVisibility(View.VISIBLE);
                        }
                    } else {

                        // With only one loaded period, the delete-all request is used instead of
                        // sending a list without that row.
                        if (numData == 1) {
                            if(!TextUtils.isEmpty(DeviceHelper.instance().getCurrentDev().getDid())){
                                getPresenter().DelctDisturbTime(DeviceHelper.instance().getCurrentDev().getDid(), true);
                            }
                        } else {
                            if(!TextUtils.isEmpty(DeviceHelper.instance().getCurrentDev().getDid())){
                                getPresenter().InsertDisturbTime(new DontDisturbListInfoQes(Integer.parseInt(DeviceHelper.instance().getCurrentDev().getDid()), listDisturbTimeVot3), true);
                            }
                        }
                    }
                }
            }
        }
    };

    // 菜单创建器。
    private SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        // Adds one delete item, 70dp wide and full height, to the right menu of each row; the left
        // menu stays empty.
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            int width = getResources().getDimensionPixelSize(R.dimen.dp_70);

            // 右侧添加一个删除。
            SwipeMenuItem deleteItem = new SwipeMenuItem(DontDisturbActivity.this)
                    .setBackground(R.drawable.shape_delete)
                    .setText(getResources().getString(R.string.delete))
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            rightMenu.addMenuItem(deleteItem);// 在Item右侧添加一个菜单。
        }
    };
    // RecyclerView长按拖拽和滑动状态改变的监听。
    private OnItemStateChangedListener mOnItemStateChangedListener = new OnItemStateChangedListener() {
        // A dragged row gets the pressed colour, and an idle row gets its selector drawable back;
        // the swipe state changes nothing.
        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            if (actionState == OnItemStateChangedListener.ACTION_STATE_DRAG) {
                viewHolder.itemView.setBackgroundColor(ContextCompat.getColor(DontDisturbActivity.this, R.color.white_pressed));
            } else if (actionState == OnItemStateChangedListener.ACTION_STATE_SWIPE) {
            } else if (actionState == OnItemStateChangedListener.ACTION_STATE_IDLE) {
                ViewCompat.setBackground(viewHolder.itemView, ContextCompat.getDrawable(DontDisturbActivity.this, R.drawable.select_white));
            }
        }
    };

    /**
     * Accepts a move only between rows of the same view type, then subtracts the header count from
     * both positions. reData switches long-press drag and item swipe off.
     */
    protected OnItemMoveListener getItemMoveListener() {
        return new OnItemMoveListener() {
            @Override
            public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
                int fromPosition = srcHolder.getAdapterPosition();
                int toPosition = targetHolder.getAdapterPosition();

                // 不同的ViewHolder，不能拖拽。
                if (srcHolder.getItemViewType() != targetHolder.getItemViewType()) {
                    return false;
                }

                // 真实的Position：需要去掉头部。
                fromPosition = fromPosition - recyclerView.getHeaderItemCount();
                toPosition = toPosition - recyclerView.getHeaderItemCount();

                return true;// 返回true表示处理了。
            }

            @Override
            public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {
                int adapterPosition = srcHolder.getAdapterPosition();
                int position = adapterPosition - recyclerView.getHeaderItemCount();
            }
        };
    }
}
