/*
 * Lists public fences near the host activity's current location and lets the user join or leave
 * them, handing the server work to MySetPublicFencePresenter. It only works inside
 * ElectronicFenceActivity, and reads that activity's mCity, mLatitude, mLongitude, isFragment and
 * mdlGetDevice fields directly. A list load starts from onStart, and from setUserVisibleHint,
 * whenever isFragment is 2. The presenter then calls back into the on...Success and on...Fail
 * methods, which swap the list the adapter shows. A successful removal reloads the list, and so
 * does a join unless the server says the fence is already listed; tapping a row opens
 * PublicFenceSetMapActivity with that fence.
 */
package finn.zyxh.tqgz.smartschoolbadge.home.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;

import finn.zyxh.tqgz.smartschoolbadge.R;
import finn.zyxh.tqgz.smartschoolbadge.app.BKMVPFragment;
import finn.zyxh.tqgz.smartschoolbadge.common.model.UserHelper;
import finn.zyxh.tqgz.smartschoolbadge.home.newui.PublicFenceSetMapActivity;
import finn.zyxh.tqgz.smartschoolbadge.home.newui.bean.NewPublicFenceListInfo;
import finn.zyxh.tqgz.smartschoolbadge.home.presenter.MySetPublicFencePresenter;
import finn.zyxh.tqgz.smartschoolbadge.home.ui.ElectronicFenceActivity;
import finn.zyxh.tqgz.smartschoolbadge.home.ui.adapter.SetFencePublicListAdapter;
import finn.zyxh.tqgz.smartschoolbadge.tools.ToolsSharedPrefer;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的公共围栏
 */
public class MySetPublicFenceFragment extends BKMVPFragment<MySetPublicFencePresenter> {

    Bundle savedInstanceState;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView, so grvUser is only
     * usable between those two calls.
     */
    Unbinder unbinder;
    @BindView(R.id.rev_view)
    RecyclerView grvUser;//用户的列表

    /**
     * Backing list for the adapter. The click handlers index it by adapter position, so it has to
     * stay the very list the adapter holds (see onSelectAllEnclosurePublicVotSuccess).
     */
    private List<NewPublicFenceListInfo> myPublicFenceListInfo = new ArrayList<>();
    private SetFencePublicListAdapter mySetPublicFenceListAdapter;
    @Override
    public MySetPublicFencePresenter initPresenter(Context context) {
        return new MySetPublicFencePresenter(context) ;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_myset_publicfence, container, false);
        registerEventBus();
        // Binding fills grvUser from the inflated layout; initView relies on it being set.
        unbinder = ButterKnife.bind(this, view);
        this.savedInstanceState = savedInstanceState;
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        LinearLayoutManager grvUserLayoutManager = new LinearLayoutManager(getContext());
        grvUserLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        grvUser.setLayoutManager(grvUserLayoutManager);

        // The adapter gets the field's current list; later loads replace both through setNewData.
        mySetPublicFenceListAdapter = new SetFencePublicListAdapter(getActivity(), R.layout.item_mysetpubli_list, myPublicFenceListInfo);
        grvUser.setAdapter(mySetPublicFenceListAdapter);
        mySetPublicFenceListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Removal needs only the fence id, sent as text.
                    case R.id.user_item_checkbox://移除公共围栏

                        DelectEnclosureUser(myPublicFenceListInfo.get(position).getEnclosurePublicId()+"");

                        break;

                    case R.id.user_item_join://加入公共围栏

                        // Copies the row's fields into the join request; id, radius and attribute
                        // are turned into strings with +"".
                        InsertUserAddPublicEnclosure(myPublicFenceListInfo.get(position).getEnclosurePublicName(),
                                myPublicFenceListInfo.get(position).getEnclosurePublicLabe(),
                                myPublicFenceListInfo.get(position).getEnclosurePublicCoordinate(),
                                myPublicFenceListInfo.get(position).getEnclosurePublicId()+"",
                                myPublicFenceListInfo.get(position).getEnclosurePublicRadius()+"",
                                myPublicFenceListInfo.get(position).getEnclosurePublicAccount(),
                                myPublicFenceListInfo.get(position).getEnclosurePublicAttribute()+""
                        );

                        break;
                }
            }
        });
        mySetPublicFenceListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Passes the host activity's city, coordinates and isFragment value (as
                // newfenceType), so the map page opens at the same place and in the same mode.
                Intent intent=new Intent(getActivity(), PublicFenceSetMapActivity.class);
                intent.putExtra("newmCity",((ElectronicFenceActivity)getActivity()).mCity);
                intent.putExtra("latitude",((ElectronicFenceActivity)getActivity()).mLatitude);
                intent.putExtra("longitude",((ElectronicFenceActivity)getActivity()).mLongitude);
                intent.putExtra("newfenceType",((ElectronicFenceActivity)getActivity()).isFragment);
                intent.putExtra("newupInType",1);//告诉填写 围栏信息页面,加入进来的

                Bundle newbundle=new Bundle();
                //传递回去是数据在围栏设置地图页面
                newbundle.putSerializable("newlatinfo",(Serializable) myPublicFenceListInfo.get(position));
                intent.putExtras(newbundle);

                startActivity(intent);

            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // setUserVisibleHint can run while the fragment is detached, when getActivity() returns
        // null, hence the check; the list loads only while isFragment is 2.
        if((ElectronicFenceActivity) getActivity()!=null&&((ElectronicFenceActivity)getActivity()).isFragment==2){
            SelectAllEnclosurePublicVot();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        if(((ElectronicFenceActivity)getActivity()).isFragment==2){
            SelectAllEnclosurePublicVot();
        }
    }

    public void SelectAllEnclosurePublicVot(){
        // No request is made until a presenter is attached.
        if(getPresenter()==null){
            return;
        }
        // The search radius comes from the Fence_MDistance preference and is 1000 when unset; the
        // last four arguments are always empty.
        getPresenter().SelectAllEnclosurePublicVot(UserHelper.instance().getUser().getId()+"",
                ((ElectronicFenceActivity)getActivity()).mLatitude+"",
                ((ElectronicFenceActivity)getActivity()).mLongitude+"",
                ToolsSharedPrefer.getIntSharedPreferences(getActivity(),"Fence_MDistance",1000)+"","","","","");

    }
    public void InsertUserAddPublicEnclosure(String name, String label,  String coordinate, String enclosurePublicId,String
                                             enclosurePublicRadius, String enclosurePublicAccount, String enclosurePublicAttribute) {

        // The presenter takes coordinate before name, unlike this method's parameters, and every
        // join uses the fixed window 00:00:00 to 23:59:59. Integer.parseInt throws
        // NumberFormatException when the account text is not a whole number, e.g. "12a".
        getPresenter().InsertUserAddPublicEnclosure(UserHelper.instance().getUser().getId()+"",((ElectronicFenceActivity)getActivity()).mdlGetDevice.getDid(),
                coordinate,name,"00:00:00","23:59:59",label,enclosurePublicAttribute,enclosurePublicRadius,
                Integer.parseInt(enclosurePublicAccount),enclosurePublicId);

    }
    public void DelectEnclosureUser(String enclosureId) {
        getPresenter().DelectUserPublicEnclosure(enclosureId);
    }


    public void showLoadingDialog() {
        // Each callback below except onDelectEnclosureUserSuccess dismisses this dialog; that one
        // leaves it to the reload it starts.
        showCustomLoading("请等待");
    }



    public void onSelectAllEnclosurePublicVotSuccess(List<NewPublicFenceListInfo> myPublicFenceListInfo) {
        dismissProgressDialog();
        // The old list is emptied before the field is repointed, so afterwards the click handlers
        // and the adapter both use the returned list.
        this.myPublicFenceListInfo.clear();
        this.myPublicFenceListInfo = myPublicFenceListInfo;
        mySetPublicFenceListAdapter.setNewData(this.myPublicFenceListInfo);
    }

    public void onFenceFail(String error) {
        dismissProgressDialog();
        toast(error);
        // Clearing in place and resetting the adapter leaves the screen empty after any failure.
        myPublicFenceListInfo.clear();
        mySetPublicFenceListAdapter.setNewData(myPublicFenceListInfo);
    }


    public void onInsertUserAddPublicEnclosureSuccess(String msg) {
        dismissProgressDialog();
        toast(msg);
        // On the already-listed message the list has not changed, so no reload is made.
        if (msg.equals("围栏已在列表")) {
            return;
        }
        SelectAllEnclosurePublicVot();
    }
    public void onInsertUserAddPublicEnclosureFail(String errMsg) {
        dismissProgressDialog();
        toast(errMsg);
    }

    public void onDelectEnclosureUserSuccess(String msg) {
        // The reload's own callbacks dismiss the dialog.
        SelectAllEnclosurePublicVot();
    }

    public void onDelectEnclosureUserFail(String error) {
        dismissProgressDialog();
        toast(error);
    }


}
