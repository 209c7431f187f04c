/*
 * Shows a user's electronic fences in two vertical lists, a personal one and a public one, and
 * lets the user toggle, delete or open a fence for editing. Data flows from the presenter's
 * SelectAllEnclosureUser request into onSelectAllEnclosureUserSuccess, which splits the records by
 * enclosure type into two lists that the adapters share. Toggles and deletes go to the presenter,
 * and their success callbacks, plus the toggle failure callback, trigger a fresh load without a
 * dialog. The host activity must be an ElectronicFenceActivity, because the fragment reads its
 * city, coordinates, mode flag and device through casts.
 */
package finn.zyxh.tqgz.smartschoolbadge.home.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;

import finn.zyxh.tqgz.smartschoolbadge.R;
import finn.zyxh.tqgz.smartschoolbadge.app.BKMVPFragment;
import finn.zyxh.tqgz.smartschoolbadge.common.model.UserHelper;
import finn.zyxh.tqgz.smartschoolbadge.home.newui.FenceSetMapActivity;
import finn.zyxh.tqgz.smartschoolbadge.home.newui.bean.NewFenceListInfo;
import finn.zyxh.tqgz.smartschoolbadge.home.presenter.MyElectronicFencePresenter;
import finn.zyxh.tqgz.smartschoolbadge.home.ui.ElectronicFenceActivity;
import finn.zyxh.tqgz.smartschoolbadge.home.ui.adapter.ElectronicFenceListAdapter;
import finn.zyxh.tqgz.smartschoolbadge.home.ui.adapter.ElectronicFencePublicListAdapter;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyElectronicFenceFragment extends BKMVPFragment<MyElectronicFencePresenter> {
    Bundle savedInstanceState;
    Unbinder unbinder;
    @BindView(R.id.rev_view)
    RecyclerView grvUser;
    @BindView(R.id.rev_view_public)
    RecyclerView grvUserPublic;

    /**
     * These list instances are handed to the adapters and are cleared and refilled in place by the
     * callbacks, so they must never be reassigned.
     */
    private List<NewFenceListInfo> myElectronicFenceListInfo = new ArrayList<>();
    private List<NewFenceListInfo> myPublicFenceListInfo = new ArrayList<>();
    private ElectronicFenceListAdapter myElecFenceListAdapter;
    private ElectronicFencePublicListAdapter myElectronicFencePublicListAdapter;
    private Context mcontext;
    private PopupWindow DistancepupWindow;

    private int MaxFenceNum = 5;

    /*-    -=MVP区域=-    -*/
    @Override
    public MyElectronicFencePresenter initPresenter(Context mContext) {
        return new MyElectronicFencePresenter(mContext);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mcontext = context;
    }

    /*-    -=View区域=-    -*/
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_myelectronicfence, container, false);
        // This assigns grvUser and grvUserPublic through the generated binding, so nothing may
        // touch those fields before this call runs.
        unbinder = ButterKnife.bind(this, view);
        registerEventBus();
        this.savedInstanceState = savedInstanceState;
        return view;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        //电子围栏
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        //设置为垂直布局
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        //给RecyclerView设置LayoutManager
        grvUser.setLayoutManager(layoutManager);
        // Clicks use the position to index into myElectronicFenceListInfo, so this list and the
        // adapter's data must stay the same size and order.
        myElecFenceListAdapter = new ElectronicFenceListAdapter(getActivity(), R.layout.item_electronicfence_list, myElectronicFenceListInfo);
        grvUser.setAdapter(myElecFenceListAdapter);
        myElecFenceListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.user_item_checkbox:
                        // Flips the state: 1 becomes 2, and any other value becomes 1. The local
                        // item is changed before the server call, and the full record, with the
                        // new state, is then sent.
                        if (myElectronicFenceListInfo.get(position).getEnclosureState() == 1) {
                            myElectronicFenceListInfo.get(position).setEnclosureState(2);
                        } else {
                            myElectronicFenceListInfo.get(position).setEnclosureState(1);
                        }
                        UpdateEnclosureUser(myElectronicFenceListInfo.get(position));
                        break;
                    case R.id.user_item_join:
                        // The numeric enclosure id is turned into a string by concatenation,
                        // because the presenter takes it as text.
                        DelectEnclosureUser(myElectronicFenceListInfo.get(position).getEnclosureId() + "");
                        break;
                }
            }
        });
        myElecFenceListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each cast of getActivity throws ClassCastException if the fragment is hosted by
                // any activity other than ElectronicFenceActivity.
                Intent intent = new Intent(getActivity(), FenceSetMapActivity.class);
                intent.putExtra("newmCity", ((ElectronicFenceActivity) getActivity()).mCity);
                intent.putExtra("latitude", ((ElectronicFenceActivity) getActivity()).mLatitude);
                intent.putExtra("longitude", ((ElectronicFenceActivity) getActivity()).mLongitude);
                intent.putExtra("newfenceType", ((ElectronicFenceActivity) getActivity()).isFragment);
                // Both extras are fixed at 1 for every item click, so the map screen always opens
                // an existing fence rather than a new one.
                intent.putExtra("newupInType", 1);
                intent.putExtra("NEW_MODEFY_FENCE", 1);

                Bundle bundle = new Bundle();
                // The cast requires NewFenceListInfo to be Serializable; otherwise the click
                // throws before the activity starts.
                bundle.putSerializable("newlatinfo", (Serializable) myElectronicFenceListInfo.get(position));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        //公共围栏
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(getContext());
        //设置为垂直布局
        layoutManager1.setOrientation(OrientationHelper.VERTICAL);
        //给RecyclerView设置LayoutManager
        grvUserPublic.setLayoutManager(layoutManager1);
        // The public list uses its own adapter and item layout, but it shares the same click logic
        // with the personal list.
        myElectronicFencePublicListAdapter = new ElectronicFencePublicListAdapter(getActivity(), R.layout.item_myelectronicfence_list, myPublicFenceListInfo);
        grvUserPublic.setAdapter(myElectronicFencePublicListAdapter);
        myElectronicFencePublicListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.user_item_checkbox:
                        if (myPublicFenceListInfo.get(position).getEnclosureState() == 1) {
                            myPublicFenceListInfo.get(position).setEnclosureState(2);
                        } else {
                            myPublicFenceListInfo.get(position).setEnclosureState(1);
                        }
                        UpdateEnclosureUser(myPublicFenceListInfo.get(position));
                        break;
                    case R.id.user_item_join:
                        DelectEnclosureUser(myPublicFenceListInfo.get(position).getEnclosureId() + "");
                        break;
                }
            }
        });
        myElectronicFencePublicListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), FenceSetMapActivity.class);
                intent.putExtra("newmCity", ((ElectronicFenceActivity) getActivity()).mCity);
                intent.putExtra("latitude", ((ElectronicFenceActivity) getActivity()).mLatitude);
                intent.putExtra("longitude", ((ElectronicFenceActivity) getActivity()).mLongitude);
                intent.putExtra("newfenceType", ((ElectronicFenceActivity) getActivity()).isFragment);
                intent.putExtra("newupInType", 1);
                intent.putExtra("NEW_MODEFY_FENCE", 1);

                Bundle bundle = new Bundle();
                bundle.putSerializable("newlatinfo", (Serializable) myPublicFenceListInfo.get(position));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    /**
     * Only opens the distance popup anchored under the given view.
     */
    public void InitTitleView(View view) {
        showDistancePop(view);
    }


    public void showDistancePop(View view) {
        //设置contentView
        View mMenuView = LayoutInflater.from(getContext()).inflate(R.layout.fence_select_distance, null);
        // Width matches the parent, so the popup spans the screen below the anchor. It is
        // focusable so it takes touches away from the page.
        DistancepupWindow = new PopupWindow(mMenuView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background drawable is set so that touches outside the popup can dismiss it, together
        // with setOutsideTouchable.
        DistancepupWindow.setBackgroundDrawable(new BitmapDrawable());
        DistancepupWindow.setFocusable(true);
        DistancepupWindow.setOutsideTouchable(true);
        DistancepupWindow.showAsDropDown(view, 0, 0);
        // Each of the five distance options only dismisses the popup; none of them stores or sends
        // a distance.
        mMenuView.findViewById(R.id.all_distance).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DistancepupWindow.dismiss();
            }
        });
        mMenuView.findViewById(R.id.all_distance_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DistancepupWindow.dismiss();
            }
        });
        mMenuView.findViewById(R.id.all_distance_3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DistancepupWindow.dismiss();
            }
        });
        mMenuView.findViewById(R.id.all_distance_4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DistancepupWindow.dismiss();
            }
        });
        mMenuView.findViewById(R.id.all_distance_5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DistancepupWindow.dismiss();
            }
        });

        // Restoring full opacity on dismiss undoes the 0.8 dimming. This covers both option clicks
        // and outside touches.
        DistancepupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        // The window is dimmed after the popup is shown and is restored only through the dismiss
        // listener above.
        backgroundAlpha(0.8f);
    }

    /**
     * 设置屏幕透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window. Valid values run from 0.0 (transparent)
        // to 1.0 (opaque).
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getActivity().getWindow().setAttributes(lp);
    }

    /*-    -=逻辑区域=-    -*/
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The ViewPager can call this before the fragment is attached, when getActivity is still
        // null, so the load is skipped then.
        if (((ElectronicFenceActivity) this.getActivity()) == null) {
            return;
        }
        // The list loads only while the host's isFragment is 0, so switching tabs and starting the
        // fragment can both request the same data.
        if (((ElectronicFenceActivity) this.getActivity()).isFragment == 0) {
            SelectAllEnclosureUser(1, true);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // No null check is needed here because an attached fragment always has its activity during
        // onStart.
        if (((ElectronicFenceActivity) this.getActivity()).isFragment == 0) {
            SelectAllEnclosureUser(1, true);
        }
    }

    /**
     * Returns without any request or callback if the presenter is not ready or the host has no
     * device yet, so the lists keep their old contents.
     */
    public void SelectAllEnclosureUser(int type, boolean isDialog) {
        if (getPresenter() == null) {
            return;
        }
        if (((ElectronicFenceActivity) MyElectronicFenceFragment.this.getActivity()).mdlGetDevice == null) {
            return;
        }
        // The user id and the device id are both sent as strings; type and isDialog are passed
        // through unchanged.
        getPresenter().SelectAllEnclosureUser(UserHelper.instance().getUser().getId() + "", ((ElectronicFenceActivity) MyElectronicFenceFragment.this.getActivity()).mdlGetDevice.getDid(), type, isDialog);
    }

    public void DelectEnclosureUser(String ID) {
        getPresenter().DelectEnclosureUser(ID);
    }

    public void UpdateEnclosureUser(NewFenceListInfo fenceListInfo) {
        // Every fence field is sent back as it now stands, with numbers turned into strings, so
        // the state set by the toggle is the one saved.
        getPresenter().UpdateEnclosureUser(fenceListInfo.getEnclosureId() + "", fenceListInfo.getEnclosureAttribute() + "", fenceListInfo.getEnclosureStarTime(), fenceListInfo.getEnclosureEndTime(), fenceListInfo.getEnclosureCoordinate(), fenceListInfo.getEnclosureRadius() + "", fenceListInfo.getEnclosureState() + "");
    }

    public void showLoadingDialog() {
        showCustomLoading("请等待");
    }

    // -=MVP领域=-  回调区
    public void onSelectAllEnclosureUserSuccess(List<NewFenceListInfo> fenceListInfo) {
        // Closes any dialog shown for the request before the lists are rebuilt.
        dismissProgressDialog();
        myPublicFenceListInfo.clear();
        myElectronicFenceListInfo.clear();
        // A null result leaves both lists empty. For example, records with types [1, 2, 1] give
        // two personal fences and one public fence, since any type other than 1 counts as public.
        if (fenceListInfo != null) {
            for (int i = 0; i < fenceListInfo.size(); i++) {
                if (fenceListInfo.get(i).getEnclosureType() == 1) {
                    myElectronicFenceListInfo.add(fenceListInfo.get(i));
                } else {
                    myPublicFenceListInfo.add(fenceListInfo.get(i));
                }
            }
        }
        // The adapters get the same list instances they already hold, which refreshes their
        // display.
        myElecFenceListAdapter.setNewData(myElectronicFenceListInfo);
        myElectronicFencePublicListAdapter.setNewData(myPublicFenceListInfo);
    }

    public void onFenceFail(String errString) {
        dismissProgressDialog();
        toast(errString);
        // On failure both lists are emptied, so stale fences are not shown beside the error toast.
        myPublicFenceListInfo.clear();
        myElectronicFenceListInfo.clear();
        myElecFenceListAdapter.setNewData(myElectronicFenceListInfo);
        myElectronicFencePublicListAdapter.setNewData(myPublicFenceListInfo);
    }

    public void onDelectEnclosureUserSuccess(String Info) {
        // A successful delete reloads the lists without a dialog.
        SelectAllEnclosureUser(1, false);
    }

    public void onDelectEnclosureUserFail(String errString) {
        dismissProgressDialog();
        toast(errString);
    }

    public void onUpdateEnclosureUserSuccess(String Info) {
        SelectAllEnclosureUser(1, false);
    }

    public void onUpdateEnclosureUserFail(String errString) {
        dismissProgressDialog();
        toast(errString);
        // The reload also runs on failure, so the state toggled locally before the request goes
        // back to what the server holds.
        SelectAllEnclosureUser(1, false);
    }

}
