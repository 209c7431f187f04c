/*
 * Lists the family members of the current device, fetched by the presenter, in a swipe-menu list
 * whose right-side menu has a single delete item. The row whose user id equals the stored "userid"
 * cannot be swiped. The delete menu listener is attached only if that user's own entry has type 1;
 * otherwise swiping is turned off for the whole list. A delete tap records its row in
 * mAdapterPosition and asks the presenter to delete by member id, and deleteSuccess then removes
 * that row. Tapping the logged-in user's own row opens relationship choice with request code 4098,
 * and a matching result reloads the list.
 */
package finn.zyxh.tqgz.smartschoolbadge.me.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import finn.sunday.common.utils.ToastUtils;
import finn.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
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
import finn.zyxh.tqgz.smartschoolbadge.common.model.UserHelper;
import finn.zyxh.tqgz.smartschoolbadge.home.ui.ChoiceRelationActivity;
import finn.zyxh.tqgz.smartschoolbadge.me.model.bean.MemberInfo;
import finn.zyxh.tqgz.smartschoolbadge.me.presenter.MemberPresenter;
import finn.zyxh.tqgz.smartschoolbadge.me.ui.adapter.MemberListAdatper;
import finn.zyxh.tqgz.smartschoolbadge.storage.SharedPreferencesManager;
import finn.zyxh.tqgz.smartschoolbadge.utils.TDevice;

import java.util.List;

public class MemberActivity extends BKMVPActivity<MemberPresenter> {
	@BindView(R.id.rv_member)
	SwipeMenuRecyclerView rvMember;
	private MemberListAdatper adatper;
	/**
	 * Null until showData first receives a non-empty list, so the row click listener relies on
	 * data having arrived.
	 */
	private List<MemberInfo> mList;
	/**
	 * Row of the last delete tap. deleteSuccess reads it to know which row to remove.
	 */
	private int mAdapterPosition = 0;
	/**
	 * Stays -1 when "userid" is missing, and then no row matches in showData.
	 */
	private long mUserId = -1;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_member);
		ButterKnife.bind(this);
	}

	@Override
	public MemberPresenter initPresenter(Context context) {
		return new MemberPresenter(context);
	}

	@Override
	protected void initView() {
		super.initView();
		mTitleBar.setTitleText("家庭成员");
		rvMember.setSwipeMenuCreator(mSwipeMenuCreator);
		rvMember.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
		rvMember.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL,
				(int) (1 * TDevice.getDensity(this)), getResources().getColor(R.color.color_divider_recyclerview)));
		rvMember.setOnItemMoveListener(getItemMoveListener());
		rvMember.setOnItemStateChangedListener(mOnItemStateChangedListener);
		// Drag and swipe-to-dismiss are both off, so the swipe menu is the only swipe action.
		rvMember.setLongPressDragEnabled(false);
		rvMember.setItemViewSwipeEnabled(false);
		rvMember.setSwipeItemClickListener(new SwipeItemClickListener() {
			@Override
			public void onItemClick(View itemView, int position) {
				// This compares with UserHelper's user id, not mUserId. The own row therefore
				// opens relationship choice.
				if (mList.get(position).getUserId() == UserHelper.instance().getUser().getId()) {
					Bundle bundle = new Bundle();
					bundle.putString("relation", DeviceHelper.instance().getCurrentDev().getRelationship());
					// Request code 4098 must match the check in onActivityResult for the list to
					// reload.
					openActivityForResult(ChoiceRelationActivity.class,bundle,4098);
				}
			}
		});
		mUserId = SharedPreferencesManager.getLong("userid", -1);
		// With a device but an empty id, nothing is loaded and no toast is shown.
		if (DeviceHelper.instance().getCurrentDev() != null) {
			if (!TextUtils.isEmpty(DeviceHelper.instance().getCurrentDev().getDid())) {
				getPresenter().getMember(DeviceHelper.instance().getCurrentDev().getDid());
			}
		} else {
			ToastUtils.showToast(this, getResources().getString(R.string.adddevicefirst));
		}
	}

	/**
	 * An empty or null list shows the no-data view and leaves mList and the adapter unchanged. For
	 * example, if the own entry is at index 2 with type 1, row 2 cannot be swiped and the other
	 * rows get the delete menu. With type 0, swiping is disabled for every row.
	 */
	public void showData(List<MemberInfo> datas) {
		if (datas == null || datas.size() == 0) {
			showNoDataView(getResources().getString(R.string.noleaveinfo));
			return;
		}
		boolean flag = false;
		for (int i = 0; i < datas.size(); i++) {
			MemberInfo info = datas.get(i);
			if (info != null && mUserId == info.getUserId()) {
				rvMember.setSwipeDisable(i);
				if (info.getType() == 1) {
					flag = true;
				}
			}
		}
		if (!flag) {
			rvMember.setSwipeEnable(false);
		} else {
			rvMember.setSwipeMenuItemClickListener(mMenuItemClickListener);
		}

		// The first load creates and attaches the adapter, and later loads replace its data.
		mList = datas;
		if (adatper == null) {
			adatper = new MemberListAdatper(R.layout.item_member, datas, this);
			rvMember.setAdapter(adatper);
		} else {
			adatper.setNewData(datas);
		}
	}

	public void deleteSuccess() {
		// The check skips the remove when the stored row is past the end of mList. The list is
		// refreshed either way.
		if (mAdapterPosition < mList.size()) {
			adatper.remove(mAdapterPosition);
		}
		adatper.notifyDataSetChanged();
		ToastUtils.showToast(this, getResources().getString(R.string.deletesuccess));
	}

	protected OnItemMoveListener getItemMoveListener() {
		// A move is accepted only between rows of the same view type. The computed positions are
		// not used.
		return new OnItemMoveListener() {
			@Override
			public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
				// 此方法在Item拖拽交换位置时被调用。
				// 第一个参数是要交换为之的Item的ViewHolder，第二个参数是目标位置的ViewHolder。
				if (srcHolder.getItemViewType() != targetHolder.getItemViewType()) return false;
				int fromPosition = srcHolder.getAdapterPosition() - rvMember.getHeaderItemCount();
				int toPosition = targetHolder.getAdapterPosition() - rvMember.getHeaderItemCount();
				return true;// 返回true表示处理了并可以换位置，返回false表示你没有处理并不能换位置。
			}

			@Override
			public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {
				// 此方法在Item在侧滑删除时被调用。
				int position = srcHolder.getAdapterPosition() - rvMember.getHeaderItemCount();
				position -= rvMember.getHeaderItemCount();
			}
		};
	}

	private OnItemStateChangedListener mOnItemStateChangedListener = new OnItemStateChangedListener() {

		@Override
		public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
			// Dragging highlights the row, and returning to idle restores the selectable white
			// background.
			if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
				viewHolder.itemView.setBackgroundColor(ContextCompat.getColor(MemberActivity.this, R.color.white_pressed));
			} else if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
			} else if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
				// 在手松开的时候还原背景。
				ViewCompat.setBackground(viewHolder.itemView, ContextCompat.getDrawable(MemberActivity.this, R.drawable.select_white));
			}
		}
	};

	private SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
		@Override
		public void onItemClick(SwipeMenuBridge menuBridge) {
			// The menu is closed before the tap is handled.
			menuBridge.closeMenu();

			int direction = menuBridge.getDirection(); // 左侧还右侧菜单。
			mAdapterPosition = menuBridge.getAdapterPosition(); // RecyclerView的Item的position。
			int menuPosition = menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。
			MemberInfo info = adatper.getData().get(mAdapterPosition);
			// Only direction -1 with menu item 0, the single item added to rightMenu below, sends
			// a delete. The member id is sent as a string.
			if (direction == -1) {
				switch (menuPosition) {
					case 0: {
						getPresenter().deleteMember(info.getId() + "");
						break;
					}
					default:
						break;
				}
			}
		}
	};

	/**
	 * 菜单创建器。
	 */
	private SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {

		@Override
		public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
			// Each delete item is the dp_70 dimension wide and as tall as its row.
			int width = getResources().getDimensionPixelSize(R.dimen.dp_70);
			rightMenu.addMenuItem(new SwipeMenuItem(MemberActivity.this)
					.setBackground(R.drawable.shape_delete)
					.setText(getResources().getString(R.string.delete)) // 文字。
					.setTextColor(Color.WHITE) // 文字颜色。
					.setWidth(width)
					.setHeight(ViewGroup.LayoutParams.MATCH_PARENT));
		}
	};

	public void showFailure(String msg) {
		showFailureView(getResources().getString(R.string.failloadagain), true);
	}

	public void deleteFailure() {
		ToastUtils.showToast(this, getResources().getString(R.string.deletefailure));
	}

	public void dismissDialog() {
		dismissProgressDialog();
	}

	@Override
	public void reloadData() {
		super.reloadData();
		if (DeviceHelper.instance().getCurrentDev() != null && !TextUtils.isEmpty(DeviceHelper.instance().getCurrentDev().getDid())) {
			getPresenter().getMember(DeviceHelper.instance().getCurrentDev().getDid());
		} else {
			ToastUtils.showToast(this, getResources().getString(R.string.adddevicefirst));
		}
	}

	public void showAddLoading() {
		showCustomLoading("正在加载");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		// The list reloads only when both the request code and the result code are 4098 and the
		// result carries an Intent.
		if (requestCode == 4098 && resultCode == 4098) {
			if (data == null) return;
			reloadData();
		}
	}
}
