/*
 * Shows one level of a cascading selection list and records choices in the static two-dimensional
 * name and id arrays of SelectorDialog, where the first index is a selection slot and the second
 * is the level this fragment shows. Arguments give the level, the number of slots that may be
 * filled and, optionally, the items; items can also arrive later through setData. With one slot, a
 * tap replaces slot 0's choice at this level and clears deeper levels. With several slots, tapping
 * an item tagged "finish" toggles it in or out of the slots. Handled taps report to the handler
 * given by setHandler, which must be set before any tap.
 */
package finn.zyxh.tqgz.smartschoolbadge.me.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import finn.sunday.common.utils.ToastUtils;
import finn.zyxh.tqgz.smartschoolbadge.R;
import finn.zyxh.tqgz.smartschoolbadge.app.SSApplication;
import finn.zyxh.tqgz.smartschoolbadge.base.BaseFragment;
import finn.zyxh.tqgz.smartschoolbadge.me.model.bean.SelectInfo;
import finn.zyxh.tqgz.smartschoolbadge.me.ui.adapter.SelectorAdapter;
import finn.zyxh.tqgz.smartschoolbadge.view.dialog.SelectorDialog;

import java.util.ArrayList;

public class SelectorFragment extends BaseFragment {
	private ListView lvContent;
	/**
	 * Level index, used as the second index into the SelectorDialog arrays.
	 */
	private int mPosition;
	private ArrayList<SelectInfo> mSelectInfoList;
	private Handler handler;
	private boolean mHasLoadedOnce = false;
	/**
	 * Maximum number of slots; a value of 1 selects single-choice mode.
	 */
	private int mSelectCount = 0;
	/**
	 * Number of filled slots, static so it is shared by every instance until clearData resets it.
	 */
	private static int count = 0;
	/**
	 * Slot that the tapped finish item's name and id are written into.
	 */
	private static int currentPosition = 0;
	private SelectorAdapter adapter;
	
	@Override
	protected int getLayoutRes() {
		return R.layout.fragment_selector;
	}
	
	@Override
	protected boolean hasLoading() {
		return true;
	}
	
	public void setHandler(Handler handler) {
		this.handler = handler;
	}
	
	@Override
	protected void initView(View v) {
		lvContent = (ListView) v.findViewById(R.id.lv_content);
		Bundle bundle = getArguments();
		// getArguments returns null when no arguments were set, so this would throw.
		mPosition = bundle.getInt("position");
		mSelectCount = bundle.getInt("selectCount");
		// Keeps a list that setData delivered before the view was created.
		if (mSelectInfoList == null) {
			mSelectInfoList = bundle.getParcelableArrayList("selectInfoList");
		}
		refreshView(v);
	}
	
	@Override
	protected void setListener() {
		super.setListener();
		lvContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (mSelectInfoList.get(position) == null) {
					return;
				}
				if (mSelectCount > 1) {
					if (TextUtils.equals(mSelectInfoList.get(position).getTag(), "finish")) {
						//末级项：切换选中状态
						boolean isContains = false;
						// A slot whose entry at this level equals the tapped name means the tap
						// deselects it.
						for (int i = 0; i < SelectorDialog.mSelectName.length; i++) {//判断是否改项已经选中
							if (TextUtils.equals(SelectorDialog.mSelectName[i][mPosition], mSelectInfoList.get(position).getName())) {
								count--;//删除后刷新状态
								currentPosition = i;//选到几号位置，刷新结束后重新确定位置
								isContains = true;
								
								// getChildAt counts only the rows on screen, so the first visible
								// position is subtracted.
								View v = lvContent.getChildAt(position - lvContent.getFirstVisiblePosition());
								if (v != null) {
									ImageView ivSelect = (ImageView) v.findViewById(R.id.iv_selected);
									if (ivSelect == null) {
										return;
									}
									ivSelect.setVisibility(View.GONE);
									ivSelect.setTag("gone");
									// The matched slot is emptied and then rotated to the end, so
									// filled slots stay in front and match the decremented count.
									// For example, with three slots [A,B,C] and i = 0, the result
									// is [B,C,empty].
									for (int j = 0; j < SelectorDialog.mSelectName[i].length; j++) {
										SelectorDialog.mSelectName[i][j] = "";
									}
									for (int j = 0; j < SelectorDialog.mSelectId[i].length; j++) {
										SelectorDialog.mSelectId[i][j] = "";
									}
									String[] removedName = SelectorDialog.mSelectName[i];
									String[] removedId = SelectorDialog.mSelectId[i];
									//后面的选中项前移
									for (int j = i; j < mSelectCount - 1; j++) {
										SelectorDialog.mSelectName[j] = SelectorDialog.mSelectName[j + 1];
									}
									for (int j = i; j < mSelectCount - 1; j++) {
										SelectorDialog.mSelectId[j] = SelectorDialog.mSelectId[j + 1];
									}
									SelectorDialog.mSelectName[mSelectCount - 1] = removedName;
									SelectorDialog.mSelectId[mSelectCount - 1] = removedId;
									adapter.setselectNames(SelectorDialog.mSelectName);
									adapter.notifyDataSetChanged();
									sendMsg(1, position);
									return;
								}
								break;
							}
						}
						if (!isContains) {//未选中该项
							// For example, with three slots and count at 3, a new pick only shows
							// a toast.
							if (count >= mSelectCount) {//达到可选数量后不能再选择
								ToastUtils.showToast(SSApplication.getInstance(), R.string.dontselectprocedure_overseven);
								return;
							}
							View v = lvContent.getChildAt(position);
							if (v != null) {
								ImageView ivSelect = (ImageView) v.findViewById(R.id.iv_selected);
								if (ivSelect != null) {
									ivSelect.setVisibility(View.VISIBLE);
									ivSelect.setTag("visible");
								}
							}
							// A new pick fills the first empty slot: with count 2 it goes to slot
							// 2 and count becomes 3.
							currentPosition = count;
							count++;
						}
						SelectorDialog.mSelectName[currentPosition][mPosition] = mSelectInfoList.get(position).getName();
						SelectorDialog.mSelectId[currentPosition][mPosition] = mSelectInfoList.get(position).getId();
						sendMsg(0, position);
					} else {
						// Non-finish items in multi mode only report the tap; no slot changes.
						sendMsg(0, position);
					}
				} else {
					// Walks the rows on screen and stops at the first index with no child view.
					for (int i = 0; i < mSelectInfoList.size(); i++) {
						View v = lvContent.getChildAt(i);
						if (v == null) {
							break;
						}
						ImageView ivSelect = (ImageView) v.findViewById(R.id.iv_selected);
						if (ivSelect == null) {
							return;
						}
						if (i == position) {
							ivSelect.setVisibility(View.VISIBLE);
							ivSelect.setTag("visible");
						} else {
							// Other rows lose their mark only when the tapped item is not a finish
							// item.
							if (!TextUtils.equals(mSelectInfoList.get(position).getTag(), "finish") && TextUtils.equals((String) ivSelect.getTag(), "visible")) {
								ivSelect.setVisibility(View.GONE);
								ivSelect.setTag("gone");
							}
						}
					}
					// For example, if level 1 changes from X to Y, entries from level 1 onward in
					// slot 0 are cleared, dropping deeper choices made under X.
					if (!TextUtils.equals(SelectorDialog.mSelectName[0][mPosition], mSelectInfoList.get(position).getName())) {//选中项变化时，重置当前及之后各级的选择
						for (int i = mPosition; i < SelectorDialog.mSelectName[0].length; i++) {
							SelectorDialog.mSelectName[0][i] = "";
							SelectorDialog.mSelectId[0][i] = "";
						}
					}
					SelectorDialog.mSelectName[0][mPosition] = mSelectInfoList.get(position).getName();
					SelectorDialog.mSelectId[0][mPosition] = mSelectInfoList.get(position).getId();
					
					sendMsg(0, position);
					adapter.setselectName(mSelectInfoList.get(position).getName());
					adapter.notifyDataSetChanged();
				}
			}
		});
	}
	
	/**
	 * The message carries the level in arg1 and the row in arg2, with a new SelectInfo that copies
	 * only a non-empty name and id.
	 */
	private void sendMsg(int type, int position) {
		Message msg = new Message();
		msg.what = 0;
		msg.arg1 = mPosition;
		msg.arg2 = position;
		SelectInfo info = new SelectInfo();
		if (!TextUtils.isEmpty(mSelectInfoList.get(position).getName())) {
			info.setName(mSelectInfoList.get(position).getName());
		}
		if (!TextUtils.isEmpty(mSelectInfoList.get(position).getId())) {
			info.setId(mSelectInfoList.get(position).getId());
		}
		msg.obj = info;
		handler.sendMessage(msg);
	}
	
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser && isVisible()) {
			if (isVisibleToUser && !mHasLoadedOnce) {
				mHasLoadedOnce = true;
			}
		}
	}
	
	private void refreshView(View v) {
		// Single mode gives the adapter only slot 0's name at this level; multi mode gives it the
		// whole name array so it can mark every slot.
		if (mSelectCount == 1) {//检查步骤选中一个检查项
			adapter = new SelectorAdapter(SelectorDialog.mSelectName[0][mPosition], mSelectCount);
		} else {//检查步骤选中多个
			adapter = new SelectorAdapter(SelectorDialog.mSelectName, mPosition, mSelectCount);
		}
		if (mSelectInfoList != null) {
			adapter.setData(mSelectInfoList);
			lvContent.setAdapter(adapter);
		} else {
			// Only level 0 shows a loading view while it has no items; other levels stay blank
			// until setData.
			if (mPosition == 0) {
				initLoading(SSApplication.getInstance().getResources().getString(R.string.loading_view_loading), v);
			}
		}
	}
	
	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		// Sets the visibility hint before the base class handles activity creation.
		setUserVisibleHint(true);
		super.onActivityCreated(savedInstanceState);
	}
	
	public void setData(ArrayList<SelectInfo> mSelectInfoList) {
		//刷新检查步骤
		this.mSelectInfoList = mSelectInfoList;
		// A null or empty list shows the no-data message. A non-empty list that arrives before the
		// adapter exists is only stored, and initView uses it later.
		if (this.mSelectInfoList != null && this.mSelectInfoList.size() > 0) {
			if (adapter != null) {
				adapter.setData(this.mSelectInfoList);
				// The first data attaches the adapter; later calls only notify it.
				if (lvContent.getAdapter() == null) {
					lvContent.setAdapter(adapter);
				} else {
					adapter.notifyDataSetChanged();
				}
				hideLoading();
			}
		} else {
			loadError(SSApplication.getInstance().getResources().getString(R.string.loading_view_no_data), false);
		}
	}
	
	/**
	 * The static counters outlive instances, so they need a reset before a fresh selection starts.
	 */
	public static void clearData() {
		count = 0;
		currentPosition = 0;
	}
	
	/**
	 * Redraws rows from the shared arrays; this does nothing before both the adapter and the items
	 * exist.
	 */
	public void clearDataRefreshView() {
		if (adapter == null) {
			return;
		}
		if (mSelectInfoList == null) {
			return;
		}
		adapter.notifyDataSetChanged();
	}
}
