/*
 * Shows three location modes for the current device as a single-choice list, asks the presenter
 * for the device's current mode, and submits the chosen mode when the complete button is tapped.
 * List rows and server states are numbered differently. Row 0/1/2 is
 * power-saving/normal/emergency, and the server uses state 3/1/2 for those same modes.
 * showLocationModel and onViewClicked translate between the two. mSelectPosition is the selected
 * row, shared by the row click listener, the server callback and the submit. On success setSuccess
 * caches that row in shared preferences under the device id, and initView reads it back to
 * pre-select a row before the server answers.
 */
package finn.zyxh.tqgz.smartschoolbadge.me.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;

import finn.sunday.common.cache.SharePerferenceHelper;
import finn.sunday.common.utils.ToastUtils;
import finn.zyxh.tqgz.smartschoolbadge.R;
import finn.zyxh.tqgz.smartschoolbadge.app.BKMVPActivity;
import finn.zyxh.tqgz.smartschoolbadge.common.model.DeviceHelper;
import finn.zyxh.tqgz.smartschoolbadge.home.model.bean.LocationModelInfo;
import finn.zyxh.tqgz.smartschoolbadge.me.model.bean.MdlLocationModel;
import finn.zyxh.tqgz.smartschoolbadge.me.presenter.LocationModelPresenter;
import finn.zyxh.tqgz.smartschoolbadge.me.ui.adapter.LocationModelListAdatper;

import java.util.ArrayList;
import java.util.List;

public class LocationModelActivity extends BKMVPActivity<LocationModelPresenter>{
	@BindView(R.id.rv_model)
	RecyclerView rvModel;
	@BindView(R.id.tv_complete)
	TextView tvComplete;
	private LocationModelListAdatper adatper;
	private List<MdlLocationModel> models;
	/**
	 * Selected row index into models, 0 to 2. It is seeded from the cache, then changed by taps or
	 * by the server's reply.
	 */
	private int mSelectPosition;
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_location_model);
		ButterKnife.bind(this);
	}

	@Override
	public LocationModelPresenter initPresenter(Context context) {
		return new LocationModelPresenter(context);
	}

	@Override
	protected void initView() {
		super.initView();
		mTitleBar.setTitleText("定位模式");
		rvModel.setLayoutManager(new LinearLayoutManager(this));
		//初始化的数据
		int selectPosition = 1;
		if (DeviceHelper.instance().getCurrentDev() != null && !TextUtils.isEmpty(DeviceHelper.instance().getCurrentDev().getDid())) {
			selectPosition = SharePerferenceHelper.createSharePerference("childs").getInt("model_selected" + DeviceHelper.instance().getCurrentDev().getDid(), 1);
		}
		mSelectPosition = selectPosition;
		models = new ArrayList<>();
		// Each row's checked flag comes from the cached row, so exactly one row starts checked
		// when the cached value is 0, 1 or 2.
		models.add(new MdlLocationModel("省电模式", "仅打开APP时定位，无通知，待机约7天", selectPosition == 0));
		models.add(new MdlLocationModel("普通模式", "普通频率定位，定时上报位置，待机约4天", selectPosition == 1));
		models.add(new MdlLocationModel("紧急模式", "高频率定位，实时上报位置，待机约2天", selectPosition == 2));
		adatper = new LocationModelListAdatper(R.layout.item_location_model, models);
		rvModel.setAdapter(adatper);
		adatper.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				// One pass checks the tapped row and unchecks the old one, then stops early once
				// both are done. For example, tapping row 2 while row 0 is checked unchecks row 0
				// at i=0, which sets hasUnchecked. At i=2 the row is checked, and because
				// hasUnchecked is already set the list is refreshed and the method returns.
				// Tapping the row that is already checked returns at once with no refresh.
				boolean hasChecked = false;
				boolean hasUnchecked = false;
				for (int i = 0; i < models.size(); i++) {
					MdlLocationModel model = models.get(i);
					if (i == position) {
						if(model.isChecked()){
							return;
						}
						model.setChecked(true);
						mSelectPosition = i;
						models.set(i, model);
						if (hasUnchecked) {
							adapter.notifyDataSetChanged();
							return;
						} else {
							hasChecked = true;
						}
					} else if (model.isChecked()) {
						model.setChecked(false);
						models.set(i, model);
						if (hasChecked) {
							adapter.notifyDataSetChanged();
							return;
						} else {
							hasUnchecked = true;
						}
					}
				}
				adapter.notifyDataSetChanged();
			}
		});
		if (DeviceHelper.instance().getCurrentDev() != null && !TextUtils.isEmpty(DeviceHelper.instance().getCurrentDev().getDid())) {
			try {
				// Long.parseLong throws for a non-numeric id. The catch then leaves the cached
				// selection on screen, and no request is made.
				getPresenter().getLocationModel(Long.parseLong(DeviceHelper.instance().getCurrentDev().getDid()));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public void setSuccess() {
		ToastUtils.showToast(this, getResources().getString(R.string.setsuccess));
		// The row index is cached rather than the server state, because initView uses the cached
		// value directly as a row.
		SharePerferenceHelper.createSharePerference("childs").putInt("model_selected" + DeviceHelper.instance().getCurrentDev().getDid(), mSelectPosition);
		finish();
	}

	/**
	 * Applies the server's mode to the rows and mSelectPosition. For example, state 2 checks row 2
	 * (emergency) and unchecks the others. A state other than 1, 2 or 3 leaves the selection
	 * unchanged but still refreshes the list.
	 */
	public void showLocationModel(LocationModelInfo info) {
		MdlLocationModel model1 = models.get(0);
		MdlLocationModel model2 = models.get(1);
		MdlLocationModel model3 = models.get(2);
		//1普通模式 2紧急模式 3省电模式
		if (info.getState() == 1) {
			model2.setChecked(true);
			model1.setChecked(false);
			model3.setChecked(false);
			mSelectPosition = 1;
		} else if (info.getState() == 2) {
			model3.setChecked(true);
			model1.setChecked(false);
			model2.setChecked(false);
			mSelectPosition = 2;
		} else if (info.getState() == 3) {
			model1.setChecked(true);
			model2.setChecked(false);
			model3.setChecked(false);
			mSelectPosition = 0;
		}
		adatper.notifyDataSetChanged();
	}

	public void showMsg(String msg) {
		ToastUtils.showToast(this, getResources().getString(R.string.setfail));
	}

	public void dismissDialog() {
		dismissProgressDialog();
	}

	public void showAddLoading() {
		showCustomLoading("正在提交");
	}

	@OnClick(R.id.tv_complete)
	public void onViewClicked() {
		// Without a current device, or with a null id, the tap does nothing.
		if(DeviceHelper.instance().getCurrentDev() != null && DeviceHelper.instance().getCurrentDev().getDid() != null) {
			// The initial 3 is kept only if mSelectPosition is outside 0 to 2.
			int state = 3;
			//状态：1普通模式 2紧急模式 3省电模式；位置：0省电模式 1普通模式 2紧急模式
			if (mSelectPosition == 0) {
				state = 3;
			} else if (mSelectPosition == 1) {
				state = 1;
			} else if (mSelectPosition == 2) {
				state = 2;
			}
			getPresenter().updateLocationModel(DeviceHelper.instance().getCurrentDev().getDid(),state);
		}
	}
}
