/*
 * Shows a list of public fences near the host activity's coordinates and lets the user join one,
 * open one on a map, or pick a location for a new one. Every list query goes through the presenter
 * with the host's latitude and longitude, the search radius saved under "Fence_MDistance" (default
 * 1000), and an optional label chosen by the tab field. The presenter answers through the
 * onSelect…/onFenceFail/onInsert… callbacks, which replace the adapter data or show a toast. The
 * host must be an ElectronicFenceActivity, because its fields (mCity, mLatitude, mLongitude,
 * isFragment, mdlGetDevice) are read through casts throughout. Queries run on onStart and on
 * visibility changes when the host's isFragment is 1, and again after a tab, radius or successful
 * join changes what should be shown.
 */
package finn.zyxh.tqgz.smartschoolbadge.home.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;

import finn.zyxh.tqgz.smartschoolbadge.R;
import finn.zyxh.tqgz.smartschoolbadge.app.BKMVPFragment;
import finn.zyxh.tqgz.smartschoolbadge.common.constans.RelationConstans;
import finn.zyxh.tqgz.smartschoolbadge.common.model.UserHelper;
import finn.zyxh.tqgz.smartschoolbadge.home.newui.PublicFenceSelectMapActivity;
import finn.zyxh.tqgz.smartschoolbadge.home.newui.PublicFenceSetMapActivity;
import finn.zyxh.tqgz.smartschoolbadge.home.newui.bean.NewPublicFenceListInfo;
import finn.zyxh.tqgz.smartschoolbadge.home.presenter.PublicElectronicFencePresenter;
import finn.zyxh.tqgz.smartschoolbadge.home.ui.ElectronicFenceActivity;
import finn.zyxh.tqgz.smartschoolbadge.home.ui.adapter.FenceTitleSelectAdapter;
import finn.zyxh.tqgz.smartschoolbadge.home.ui.adapter.PublicFenceListAdapter;
import finn.zyxh.tqgz.smartschoolbadge.home.ui.bean.SelectFenceTitleInfo;
import finn.zyxh.tqgz.smartschoolbadge.tools.ToolsSharedPrefer;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 电子围栏-公共
 */
public class PublicElectronicFenceFragment extends BKMVPFragment<PublicElectronicFencePresenter> {


    /**
     * List of fences returned by the last query, laid out vertically and backed by
     * myPublicFenceListAdapter.
     */
    @BindView(R.id.rev_view)
    RecyclerView grvUser;


    /**
     * Shows the current search radius; tapping it opens the radius popup through onClick.
     */
    @BindView(R.id.shang_tv)
    TextView shangTv;
    /**
     * The label tabs come in text/underline pairs: tabelTv with tabelTvBg is the unfiltered tab
     * (tabel == -1), and tabelTvN with tabelTvBgN is tab index N-1, which setTabel recolours.
     */
    @BindView(R.id.tabel_tv)
    TextView tabelTv;
    @BindView(R.id.tabel_tv1)
    TextView tabelTv1;
    @BindView(R.id.tabel_tv2)
    TextView tabelTv2;
    @BindView(R.id.tabel_tv3)
    TextView tabelTv3;
    @BindView(R.id.tabel_tv4)
    TextView tabelTv4;
    @BindView(R.id.tabel_tv5)
    TextView tabelTv5;
    @BindView(R.id.tabel_tv6)
    TextView tabelTv6;
    @BindView(R.id.tabel_tv_bg)
    TextView tabelTvBg;
    @BindView(R.id.tabel_tv_bg1)
    TextView tabelTvBg1;
    @BindView(R.id.tabel_tv_bg2)
    TextView tabelTvBg2;
    @BindView(R.id.tabel_tv_bg3)
    TextView tabelTvBg3;
    @BindView(R.id.tabel_tv_bg4)
    TextView tabelTvBg4;
    @BindView(R.id.tabel_tv_bg5)
    TextView tabelTvBg5;
    @BindView(R.id.tabel_tv_bg6)
    TextView tabelTvBg6;
    //公共围栏列表数据源
    private List<NewPublicFenceListInfo> myPublicFenceListInfo = new ArrayList<>();
    //公共围栏列表适配器
    private PublicFenceListAdapter myPublicFenceListAdapter;

    /**
     * Created lazily in popupWindowProj and set back to null after a choice, so each later opening
     * builds a new window around the reused UserView.
     */
    private PopupWindow popClass;
    private FenceTitleSelectAdapter mPopupWindowFirAdapter;
    //搜索范围选项数据源
    private List<SelectFenceTitleInfo> se = new ArrayList<>();
    /**
     * Popup content view, inflated once and kept across popup instances together with mylvRes and
     * the adapter.
     */
    private View UserView;
    private RecyclerView mylvRes;

    /**
     * Label filter: -1 sends an empty label, and 0..5 index RelationConstans.RELATION_NAME_TABEL
     * in SelectAllEnclosurePublicVot.
     */
    private int tabel = -1;


    @Override
    public PublicElectronicFencePresenter initPresenter(Context context) {
        return new PublicElectronicFencePresenter(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_publicelectronicfence, container, false);
        // The view binding is kept in the unbinder field, and the saved state goes into the field
        // declared at the end of the class.
        registerEventBus();
        unbinder = ButterKnife.bind(this, view);
        this.savedInstanceState = savedInstanceState;
        return view;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        grvUser.setLayoutManager(linearLayoutManager);
        //公共围栏列表
        myPublicFenceListAdapter = new PublicFenceListAdapter(getActivity(), R.layout.item_publicfence_list, myPublicFenceListInfo);
        grvUser.setAdapter(myPublicFenceListAdapter);

        // The saved radius falls back to 1000 when nothing is stored, the same default used by the
        // query and the popup.
        shangTv.setText("搜索附近：" + ToolsSharedPrefer.getIntSharedPreferences(getActivity(), "Fence_MDistance", 1000) + " m");

        //绑定
        myPublicFenceListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {

                switch (view.getId()) {
                    case R.id.user_item_join:
                        // Joining sends the tapped row's fields to the presenter; numeric id,
                        // radius and attribute become strings by concatenation with "".
                        InsertUserAddPublicEnclosure(myPublicFenceListInfo.get(i).getEnclosurePublicName(), myPublicFenceListInfo.get(i).getEnclosurePublicLabe(), myPublicFenceListInfo.get(i).getEnclosurePublicCoordinate(),
                                myPublicFenceListInfo.get(i).getEnclosurePublicId() + "", myPublicFenceListInfo.get(i).getEnclosurePublicRadius() + "",
                                myPublicFenceListInfo.get(i).getEnclosurePublicAccount(), myPublicFenceListInfo.get(i).getEnclosurePublicAttribute() + "");
                        break;
                }
            }
        });

        //跳转围栏详情
        myPublicFenceListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {

                // The detail map receives the host's city, coordinates and isFragment, an upInType
                // of 1, and the whole row as a Serializable under "newlatinfo".
                Intent intent = new Intent(getActivity(), PublicFenceSetMapActivity.class);
                intent.putExtra("newmCity", ((ElectronicFenceActivity) getActivity()).mCity);
                intent.putExtra("latitude", ((ElectronicFenceActivity) getActivity()).mLatitude);
                intent.putExtra("longitude", ((ElectronicFenceActivity) getActivity()).mLongitude);
                intent.putExtra("newfenceType", ((ElectronicFenceActivity) getActivity()).isFragment);
                intent.putExtra("newupInType", 1);
                Bundle bundle = new Bundle();
                bundle.putSerializable("newlatinfo", (Serializable) myPublicFenceListInfo.get(i));
                intent.putExtras(bundle);
                startActivity(intent);


            }
        });


    }

    /**
     * 搜索范围
     */
    public void SetSous() {
        // Reapplies the radius label from preferences, so the text follows a value saved outside
        // this fragment.
        shangTv.setText("搜索附近：" + ToolsSharedPrefer.getIntSharedPreferences(getActivity(), "Fence_MDistance", 1000) + " m");
    }

    /**
     * 选择范围
     */
    int postion;

    /**
     * Builds the five radius options 1000..5000 and flags the one matching the saved radius by
     * integer division: a saved 3000 gives 3, so the option "3000" gets 1; a saved 1500 gives 1
     * and marks "1000"; a saved 500 gives 0 and marks none.
     */
    protected void popupWindowProj(View view) {
        se.clear();
        for (int i = 1; i < 6; i++) {

            int sb = 0;
            if ((ToolsSharedPrefer.getIntSharedPreferences(getActivity(), "Fence_MDistance", 1000) / 1000) == i) {
                sb = 1;
            }
            // Each option's address is its radius in metres as a string; the popup listener later
            // parses it back with Integer.parseInt.
            se.add(new SelectFenceTitleInfo(i * 1000 + "", sb));
        }

        if (UserView == null) {
            UserView = getLayoutInflater().inflate(R.layout.popup_fencetitle_select, null);
        }
        if (popClass == null) {
            popClass = new PopupWindow(UserView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Outside touch, a background drawable and focus together let taps outside the popup close
        // it.
        popClass.setOutsideTouchable(true);
        popClass.setBackgroundDrawable(new BitmapDrawable());
        popClass.setFocusable(true);
        // Drops the popup full width below the radius label, offset 30 pixels down.
        popClass.showAsDropDown(view, 0, 30);
        if (mylvRes == null) {
            mylvRes = (RecyclerView) UserView.findViewById(R.id.lv_content);
        }
        // A new layout manager is attached on every opening while the RecyclerView itself is
        // reused.
        mylvRes.setLayoutManager(new LinearLayoutManager(getActivity()));
        if (mPopupWindowFirAdapter == null) {
            mPopupWindowFirAdapter = new FenceTitleSelectAdapter(R.layout.item_select_fencetitle, se, getActivity());
        }
        mylvRes.setAdapter(mPopupWindowFirAdapter);

        // The listener is set again on each opening and captures the se list, which the code at
        // the top of this method rebuilds each time.
        mPopupWindowFirAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {


                // Keeps exactly one option flagged: the tapped index gets 1 and every other option
                // gets 0.
                for (int j = 0; j < se.size(); j++) {

                    if (j == i) {
                        se.get(j).setThermom(1);
                    } else {

                        se.get(j).setThermom(0);
                    }
                }

                postion = i;
                mPopupWindowFirAdapter.setNewData(se);

                // Dismissing and clearing the reference here makes the next popupWindowProj call
                // create a fresh PopupWindow.
                if (popClass != null && popClass.isShowing()) {
                    popClass.dismiss();
                    popClass = null;
                }

                shangTv.setText("搜索附近：" + se.get(i).getAddress() + "m");


                // The chosen radius is saved before the query so SelectAllEnclosurePublicVot reads
                // it back; tapping "2000" stores 2000.
                ToolsSharedPrefer.setSharedPreferencesAll(getActivity(), "Fence_MDistance", Integer.parseInt(se.get(i).getAddress()));

                //按新范围重新查询
                SelectAllEnclosurePublicVot();

            }
        });

        // The window alpha is set to 1 both here and right after showing, so this flow leaves the
        // background undimmed.
        popClass.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        backgroundAlpha(1f);
    }

    /**
     * Writes bgAlpha into the host window's attributes; the window needs an attached activity.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        //0.0-1.0
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);

    }


    /**
     * May be called before the fragment is attached, so getActivity() is checked for null first;
     * the reload runs whether the fragment becomes visible or hidden, as long as isFragment is 1.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (((ElectronicFenceActivity) getActivity()) != null && ((ElectronicFenceActivity) getActivity()).isFragment == 1) {
            SelectAllEnclosurePublicVot();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Unlike setUserVisibleHint there is no null check here; the cast assumes the host is
        // attached at onStart.
        if (((ElectronicFenceActivity) getActivity()).isFragment == 1) {
            SelectAllEnclosurePublicVot();
        }
    }

    /**
     * 查询公共围栏列表数据
     */
    public void SelectAllEnclosurePublicVot() {

        // Skips the request when no presenter exists yet.
        if (getPresenter() == null) {
            return;
        }
        //查询公共列表
        if (tabel == -1) {
            getPresenter().SelectAllEnclosurePublicVot(((ElectronicFenceActivity) getActivity()).mLatitude + "", ((ElectronicFenceActivity) getActivity()).mLongitude + "",
                    ToolsSharedPrefer.getIntSharedPreferences(getActivity(), "Fence_MDistance", 1000) + "", "", "", "", "");

        } else {
            getPresenter().SelectAllEnclosurePublicVot(((ElectronicFenceActivity) getActivity()).mLatitude + "", ((ElectronicFenceActivity) getActivity()).mLongitude + "",
                    ToolsSharedPrefer.getIntSharedPreferences(getActivity(), "Fence_MDistance", 1000) + "", "", RelationConstans.RELATION_NAME_TABEL[tabel], "", "");

        }
    }

    /**
     * 添加围栏
     */
    public void InsertUserAddPublicEnclosure(String name, String label, String coordinate, String id,
                                             String Radius, String mAccount, String mAttribute) {

        // Requests a fence covering the whole day, 00:00:00 to 23:59:59, for the logged-in user
        // and the host's device; mAccount must be a decimal integer string or parseInt throws.
        getPresenter().InsertUserAddPublicEnclosure(UserHelper.instance().getUser().getId() + "", ((ElectronicFenceActivity) getActivity()).mdlGetDevice.getDid(), coordinate
                , name, "00:00:00", "23:59:59", label, mAttribute, Radius, Integer.parseInt(mAccount), id);
    }

    public void showLoadingDialog() {
        // Shows the shared loading dialog; each success and failure callback closes it with
        // dismissProgressDialog.
        showCustomLoading("请等待");
    }

    /**
     * 查询成功返回列表
     */
    public void onSelectAllEnclosurePublicVotSuccess(List<NewPublicFenceListInfo> myPublicFenceListInfo) {

        dismissProgressDialog();

        // The old list, still held by the adapter, is emptied before the field is pointed at the
        // presenter's list, so item clicks then index the new list.
        this.myPublicFenceListInfo.clear();

        this.myPublicFenceListInfo = myPublicFenceListInfo;
        myPublicFenceListAdapter.setNewData(this.myPublicFenceListInfo);

    }

    /**
     * 查询失败
     */
    public void onFenceFail(String msg) {

        dismissProgressDialog();

        toast(msg);

        // On failure the current list is emptied so stale fences are not shown next to the error
        // toast.
        myPublicFenceListInfo.clear();
        myPublicFenceListAdapter.setNewData(myPublicFenceListInfo);

    }

    /**
     * 添加关系返回
     *
     * @param msg
     */
    public void onInsertUserAddPublicEnclosureSuccess(String msg) {

        dismissProgressDialog();

        // Only this exact reply text, meaning the fence is already joined, is shown as a toast;
        // any other reply triggers a reload, and msg must not be null.
        if (msg.equals("围栏已在列表")) {
            toast(msg);
        } else {
            SelectAllEnclosurePublicVot();
        }

    }

    /**
     * 添加关系失败
     *
     * @param msg
     */
    public void onInsertUserAddPublicEnclosureFail(String msg) {

        dismissProgressDialog();

        // A failed join only reports the message; the list is left as it is.
        toast(msg);


    }

    @OnClick({R.id.loca_fence, R.id.shang_tv, R.id.lin_li_tabel, R.id.tabel_tv_bg,
            R.id.tabel_tv, R.id.lin_li_tabel1, R.id.lin_li_tabel2,
            R.id.lin_li_tabel3, R.id.lin_li_tabel4, R.id.lin_li_tabel5,
            R.id.lin_li_tabel6, R.id.tabel_tv1, R.id.tabel_tv_bg1, R.id.tabel_tv2, R.id.tabel_tv_bg2,
            R.id.tabel_tv3, R.id.tabel_tv_bg3, R.id.tabel_tv4, R.id.tabel_tv_bg4, R.id.tabel_tv5,
            R.id.tabel_tv_bg5, R.id.tabel_tv6, R.id.tabel_tv_bg6})
    public void onClick(View view) {
        // Each tab's container, text and underline map to the same index, for example
        // lin_li_tabel3, tabel_tv3 and tabel_tv_bg3 all select index 2; the field is set before
        // setTabel because the query reads the field.
        switch (view.getId()) {
            case R.id.lin_li_tabel1:
            case R.id.tabel_tv1:
            case R.id.tabel_tv_bg1:
                tabel = 0;
                setTabel(tabel);
                break;
            case R.id.lin_li_tabel2:
            case R.id.tabel_tv2:
            case R.id.tabel_tv_bg2:
                tabel = 1;
                setTabel(tabel);
                break;
            case R.id.lin_li_tabel3:
            case R.id.tabel_tv3:
            case R.id.tabel_tv_bg3:
                tabel = 2;
                setTabel(tabel);
                break;
            case R.id.lin_li_tabel4:
            case R.id.tabel_tv4:
            case R.id.tabel_tv_bg4:
                tabel = 3;
                setTabel(tabel);
                break;
            case R.id.lin_li_tabel5:
            case R.id.tabel_tv5:
            case R.id.tabel_tv_bg5:
                tabel = 4;
                setTabel(tabel);
                break;
            case R.id.lin_li_tabel6:
            case R.id.tabel_tv6:
            case R.id.tabel_tv_bg6:
                tabel = 5;
                setTabel(tabel);
                break;
            case R.id.lin_li_tabel:
            case R.id.tabel_tv:
            case R.id.tabel_tv_bg:
                tabel = -1;
                setTabel(tabel);
                break;
            //选地址
            case R.id.loca_fence:
                Intent intent = new Intent(getActivity(), PublicFenceSelectMapActivity.class);
                intent.putExtra("newmCity", ((ElectronicFenceActivity) getActivity()).mCity);
                intent.putExtra("latitude", ((ElectronicFenceActivity) getActivity()).mLatitude);
                intent.putExtra("longitude", ((ElectronicFenceActivity) getActivity()).mLongitude);
                // Opens the location picker for a result with request code 100, passing the host's
                // city and coordinates.
                startActivityForResult(intent, 100);

                break;
            case R.id.shang_tv:
                popupWindowProj(view);
                break;

        }
    }

    /**
     * The query starts first and reads the tabel field, not this parameter; onClick sets both to
     * the same value. All seven tabs are then reset to black text on a white underline, and the
     * chosen one is recoloured with colorPrimary.
     */
    public void setTabel(int tabel) {


        SelectAllEnclosurePublicVot();

        tabelTv.setTextColor(getResources().getColor(R.color.black));
        tabelTvBg.setBackgroundColor(getResources().getColor(R.color.white));
        tabelTv1.setTextColor(getResources().getColor(R.color.black));
        tabelTvBg1.setBackgroundColor(getResources().getColor(R.color.white));
        tabelTv2.setTextColor(getResources().getColor(R.color.black));
        tabelTvBg2.setBackgroundColor(getResources().getColor(R.color.white));
        tabelTv3.setTextColor(getResources().getColor(R.color.black));
        tabelTvBg3.setBackgroundColor(getResources().getColor(R.color.white));
        tabelTv4.setTextColor(getResources().getColor(R.color.black));
        tabelTvBg4.setBackgroundColor(getResources().getColor(R.color.white));
        tabelTv5.setTextColor(getResources().getColor(R.color.black));
        tabelTvBg5.setBackgroundColor(getResources().getColor(R.color.white));
        tabelTv6.setTextColor(getResources().getColor(R.color.black));
        tabelTvBg6.setBackgroundColor(getResources().getColor(R.color.white));

        switch (tabel) {
            case -1:
                tabelTv.setTextColor(getResources().getColor(R.color.colorPrimary));
                tabelTvBg.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                break;
            case 0:
                tabelTv1.setTextColor(getResources().getColor(R.color.colorPrimary));
                tabelTvBg1.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                break;
            case 1:
                tabelTv2.setTextColor(getResources().getColor(R.color.colorPrimary));
                tabelTvBg2.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                break;
            case 2:
                tabelTv3.setTextColor(getResources().getColor(R.color.colorPrimary));
                tabelTvBg3.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                break;
            case 3:
                tabelTv4.setTextColor(getResources().getColor(R.color.colorPrimary));
                tabelTvBg4.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                break;
            case 4:
                tabelTv5.setTextColor(getResources().getColor(R.color.colorPrimary));
                tabelTvBg5.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                break;
            case 5:
                tabelTv6.setTextColor(getResources().getColor(R.color.colorPrimary));
                tabelTvBg6.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                break;


        }
    }

    /**
     * Set by ButterKnife.bind in onCreateView; the savedInstanceState field also receives its
     * value there.
     */
    Unbinder unbinder;
    Bundle savedInstanceState;


}
