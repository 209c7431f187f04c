/*
 * Lists dynamic info entries for a device and lets the user accept or delete them. initView reads
 * did and schoolName and requests the list when did is non-empty. showData sets up the swipe-menu
 * RecyclerView on the first non-empty result and replaces the data on later ones. A right-side
 * menu with one delete item removes the entry locally and sends rejectToAdd with its id. The
 * adapter's dynamic callback sends agreeToAdd, and showAgreeSuccess and showRejectSuccess toast
 * the outcome. dynamicInfos and mAdapterPosition are shared between showData and the menu
 * listener.
 */
package finn.zyxh.tqgz.smartschoolbadge.message.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import finn.sunday.common.utils.ToastUtils;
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
import finn.zyxh.tqgz.smartschoolbadge.message.model.bean.DynamicInfo;
import finn.zyxh.tqgz.smartschoolbadge.message.presenter.DynamicInfoPresenter;
import finn.zyxh.tqgz.smartschoolbadge.message.ui.adapter.DynamicInfoAdapter;
import finn.zyxh.tqgz.smartschoolbadge.utils.TDevice;

import java.util.ArrayList;
import java.util.List;

public class DynamicInfoActivity extends BKMVPActivity<DynamicInfoPresenter> {

    @BindView(R.id.recyclerView)
    SwipeMenuRecyclerView recyclerView;

    private DynamicInfoAdapter dynamicInfoAdapter;

    /**
     * Holds the list last passed to showData, which is the same list given to the adapter. The
     * delete handler removes from it by adapter position.
     */
    private List<DynamicInfo> dynamicInfos = new ArrayList<>();

    private String mDid = "";
    private String mSchoolName = "";
    /**
     * Adapter position of the most recent menu click, overwritten on each click.
     */
    private int mAdapterPosition = 0;
    //実現回調方法
    private SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // 退出菜单
            menuBridge.closeMenu();

            int direction = menuBridge.getDirection();// 左侧还是右侧菜单。
            mAdapterPosition = menuBridge.getAdapterPosition();// RecyclerView的Item的position。
            int menuPosition = menuBridge.getPosition();// 菜单在RecyclerView的Item中的Position。
            // The entry is read before removal so its id is still available for rejectToAdd after
            // the row is gone.
            DynamicInfo dynamicInfo = dynamicInfoAdapter.getData().get(mAdapterPosition);
            if (direction == -1) {// 右侧菜单
                // menuPosition 0 is the delete item, the only one mSwipeMenuCreator adds to
                // openMenu.
                if (menuPosition == 0) {
                    dynamicInfos.remove(mAdapterPosition);
                    // notifyDataSetChanged redraws the whole list after the removal.
                    dynamicInfoAdapter.notifyDataSetChanged();
                    getPresenter().rejectToAdd(dynamicInfo.getId() + "");//删除
                }
            }
        }
    };

    //侧划菜单
    private SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu closeMenu, SwipeMenu openMenu, int viewType) {
            // The menu width is the dp_70 dimension, converted to pixels for the current screen.
            int width = getResources().getDimensionPixelSize(R.dimen.dp_70);
            // 1. MATCH_PARENT 自适应高度，保持和Item一样高;
            // 2. 指定具体的高，比如80;
            // 3. WRAP_CONTENT，自身高度，不推荐;
            SwipeMenuItem openItem = new SwipeMenuItem(DynamicInfoActivity.this).setBackground(R.drawable.shape_delete)
                    .setText(getResources().getString(R.string.delete)).setTextColor(Color.WHITE).setWidth(width).setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            openMenu.addMenuItem(openItem); // 各种文字和图标属性设置。  // 可以添加多个菜单
        }
    };

    private OnItemStateChangedListener mOnItemStateChangedListener = new OnItemStateChangedListener() {
        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            // Dragging tints the row with white_pressed, and returning to idle restores the
            // select_white drawable. The swipe state changes nothing.
            if (actionState == OnItemStateChangedListener.ACTION_STATE_DRAG) {
                viewHolder.itemView.setBackgroundColor(ContextCompat.getColor(DynamicInfoActivity.this, R.color.white_pressed));
            } else if (actionState == OnItemStateChangedListener.ACTION_STATE_SWIPE) {
            } else if (actionState == OnItemStateChangedListener.ACTION_STATE_IDLE) {
                ViewCompat.setBackground(viewHolder.itemView, ContextCompat.getDrawable(DynamicInfoActivity.this, R.drawable.select_white));
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamicinfo);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();
        mTitleBar.setTitleText(R.string.dynamicinfo);
        mSchoolName = getIntent().getStringExtra("schoolName");
        mDid = getIntent().getStringExtra("did");

        // Without a device id no request is sent; only a toast is shown.
        if (!TextUtils.isEmpty(mDid))
            getPresenter().getDynamicInfo(mDid);
        else
            ToastUtils.showToast(this, getResources().getString(R.string.adddevicefirst));
    }

    @Override
    public DynamicInfoPresenter initPresenter(Context context) {
        return new DynamicInfoPresenter(context);
    }


    public void showData(final List<DynamicInfo> list) {
        // A null or empty list shows the no-data view and leaves any existing adapter untouched.
        if (list == null || list.size() == 0) {
            showNoDataView(getResources().getString(R.string.nodynamicinfo));
        } else {
            dynamicInfos = list;
            if (dynamicInfoAdapter == null) {
                // The first non-empty result wires the adapter, swipe menu, listeners, layout and
                // divider once. Later results only swap the data through setNewData.
                dynamicInfoAdapter = new DynamicInfoAdapter(R.layout.item_dynamicinfo, list, this, getPresenter());
                // The lambda passes the id the adapter supplies straight to agreeToAdd.
                dynamicInfoAdapter.setDynamic(id -> getPresenter().agreeToAdd(id));
                recyclerView.setSwipeMenuItemClickListener(mMenuItemClickListener);
                recyclerView.setSwipeMenuCreator(mSwipeMenuCreator);
                recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                recyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, (int) (TDevice.getDensity(this) * 1), getResources().getColor(R.color.textColor_level3)));
                recyclerView.setAdapter(dynamicInfoAdapter);
                recyclerView.setOnItemMoveListener(getItemMoveListener());// 监听拖拽，更新UI。
                recyclerView.setOnItemStateChangedListener(mOnItemStateChangedListener);// 监听拖拽和侧滑删除，更改状态。
                // Long-press dragging and swipe-to-dismiss are switched off; the side menu is
                // registered separately above.
                recyclerView.setLongPressDragEnabled(false);
                recyclerView.setItemViewSwipeEnabled(false);
            } else {
                dynamicInfoAdapter.setNewData(list);
            }
        }
    }


    public void showAgreeSuccess() {
        Log.d("tag", "AgreeSuccess");
        ToastUtils.showToast(getApplicationContext(), getResources().getString(R.string.agreed));
    }

    public void showRejectSuccess() {
        Log.d("tag", "RejectSuccess");
        ToastUtils.showToast(getApplicationContext(), getResources().getString(R.string.rejected));
    }

    protected OnItemMoveListener getItemMoveListener() {
        // A move is allowed only between holders of the same view type. The header count is
        // subtracted to turn adapter positions into list positions.
        return new OnItemMoveListener() {
            @Override
            public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
                // 不同的ViewType不能拖拽换位置。
                if (srcHolder.getItemViewType() != targetHolder.getItemViewType()) return false;
                // 真实的Position：
                int fromPosition = srcHolder.getAdapterPosition() - recyclerView.getHeaderItemCount();
                int toPosition = targetHolder.getAdapterPosition() - recyclerView.getHeaderItemCount();
                return true;
            }

            @Override
            public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {
                // 真实的Position：
                int adapterPosition = srcHolder.getAdapterPosition() - recyclerView.getHeaderItemCount();
                int position = srcHolder.getAdapterPosition() - recyclerView.getHeaderItemCount();
            }
        };
    }

    /**
     * msg is ignored, and the fixed reload text is always shown.
     */
    public void showFailure(String msg) {
        showFailureView(getResources().getString(R.string.failloadagain), true);
    }

    public void dismissDialog() {
        dismissProgressDialog();
    }

    @Override
    public void reloadData() {
        super.reloadData();
        // Repeats initView's request for the same device id, with the same empty-id toast.
        if (!TextUtils.isEmpty(mDid))
            getPresenter().getDynamicInfo(mDid);
        else
            ToastUtils.showToast(this, getResources().getString(R.string.adddevicefirst));
    }

    public void showAddLoading() {
        showCustomLoading("\u6b63\u5728\u52a0\u8f7d");
    }
}
