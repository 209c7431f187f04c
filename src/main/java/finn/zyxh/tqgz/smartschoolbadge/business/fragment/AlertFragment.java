/*
 * Shows a list of SellateqInfo alert entries and opens a map screen for a tapped entry. initView
 * registers for events and attaches an empty adapter. Each ACTION_UPMSG_TWO event rebuilds the
 * list from DeviceHelper's alert entries. A tap pauses music and asks the presenter for the
 * location at that entry's time and device, and reponseData checks the returned coordinates before
 * starting AddressDetail2Activity. onDestroyView unregisters from EventBus and then releases the
 * view bindings.
 */
package finn.zyxh.tqgz.smartschoolbadge.business.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import finn.sunday.common.event.EventAction;
import finn.zyxh.tqgz.smartschoolbadge.R;
import finn.zyxh.tqgz.smartschoolbadge.app.BKMVPFragment;
import finn.zyxh.tqgz.smartschoolbadge.business.adapter.AlertListAdapter;
import finn.zyxh.tqgz.smartschoolbadge.business.bean.AlertLocationInfo;
import finn.zyxh.tqgz.smartschoolbadge.business.bean.SellateqInfo;
import finn.zyxh.tqgz.smartschoolbadge.business.presenter.AlertLocationPresenter;
import finn.zyxh.tqgz.smartschoolbadge.common.action.Action;
import finn.zyxh.tqgz.smartschoolbadge.common.model.DeviceHelper;
import finn.zyxh.tqgz.smartschoolbadge.home.ui.AddressDetail2Activity;
import finn.zyxh.tqgz.smartschoolbadge.media.MusicControl;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implementing the adapter's callback lets row taps reach OnClickAlert.
 */
public class AlertFragment extends BKMVPFragment<AlertLocationPresenter> implements AlertListAdapter.AlertOnclikCallBack {
    @BindView(R.id.rv_message)
    RecyclerView rvMessage;

    private Unbinder unbinder;
    private View view;
    private AlarmFragmentCallBack mainCallBack;
    private AlertListAdapter adapter;
    /**
     * Starts empty. reData replaces this reference with the helper's list instead of filling it.
     */
    private List<SellateqInfo> mList = new ArrayList<>();
    private int sum = 0;
    private Context mcontext;


    public void setRunFourFrag(AlarmFragmentCallBack runFourFrag) {
        this.mainCallBack = runFourFrag;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mcontext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_alert, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public AlertLocationPresenter initPresenter(Context context) {
        return new AlertLocationPresenter(context);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // Paired with the unregister in onDestroyView, so events only arrive while the view
        // exists.
        registerEventBus();
        rvMessage.setLayoutManager(new LinearLayoutManager(getActivity()));
        mList = new ArrayList<>();
        // The adapter first wraps an empty list, so no rows appear until reData runs.
        adapter = new AlertListAdapter(R.layout.item_msg_all, mList, getActivity());
        rvMessage.setAdapter(adapter);
        adapter.setAlertOnclik(this);

    }

    @Override
    public void onMessageEvent(EventAction action) {
        super.onMessageEvent(action);
        // Only this action reloads the list. Every other action gets only the base class handling.
        if (action == Action.ACTION_UPMSG_TWO) {
            reData();
        }
    }


    /**
     * 刷新数据
     */
    private void reData() {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        // Clearing empties the list that the current adapter still holds, just before the field is
        // pointed at the helper's list.
        mList.clear();

        mList = DeviceHelper.instance().getSellateqInfoalert();
        // A new adapter is built over the helper's list, and the click callback must be set on it
        // again, or taps would stop reaching OnClickAlert.
        adapter = new AlertListAdapter(R.layout.item_msg_all, mList, getActivity());
        rvMessage.setAdapter(adapter);
        adapter.setAlertOnclik(this);

        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }


    /**
     * 查看地图
     */
    @Override
    public void OnClickAlert(SellateqInfo position) {
        // Music is paused before the location request is sent.
        MusicControl.getIntance(getActivity()).pause();
        // did is an int, so appending an empty string sends, for example, 42 as "42".
        getPresenter().getAdressLocation(position.getDateTime(), position.getDid() + "");
    }

    /**
     * The checks run in order: null value, empty latitude, empty longitude, then the literal "0.0"
     * for each coordinate, and the first one that fails shows a toast and returns. The "0.0" test
     * is an exact string match, so latitude "0.0" is rejected while "0" or "0.00" passes through.
     */
    public void reponseData(AlertLocationInfo value) {
        if (value == null) {
            toast("没有数据");
            return;
        }
        if (TextUtils.isEmpty(value.getLatitude())) {
            toast("没有定位数据");
            return;
        }
        if (TextUtils.isEmpty(value.getLongitude())) {
            toast("没有定位数据");
            return;
        }

        if (value.getLatitude().equals("0.0")) {
            toast("没有定位数据");
            return;
        }
        if (value.getLongitude().equals("0.0")) {
            toast("没有定位数据");
            return;
        }

        // Latitude, longitude and time go to the map screen as string extras under the keys
        // "latitude", "longitude" and "time".
        String[] params = new String[]{value.getLatitude(), value.getLongitude(), value.getDateTime()};
        Intent intent = new Intent(getActivity(), AddressDetail2Activity.class);
        intent.putExtra("latitude", params[0]);
        intent.putExtra("longitude", params[1]);
        intent.putExtra("time", params[2]);
        getActivity().startActivity(intent);

    }

    /**
     * 发送消息回调
     */
    public interface AlarmFragmentCallBack {
        /**
         * Callback contract with a row position and a text value.
         */
        void OnClickRunFourFrg(int position, String cntent);
    }

}
