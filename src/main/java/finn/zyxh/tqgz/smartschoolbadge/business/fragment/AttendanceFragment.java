/*
 * Lists attendance messages in a RecyclerView filled from the list DeviceHelper holds. It
 * registers for events in initView and reloads the adapter from DeviceHelper each time
 * ACTION_UPMSG_ONE arrives. It sends no requests itself, so it has no presenter.
 */
package finn.zyxh.tqgz.smartschoolbadge.business.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import finn.sunday.common.event.EventAction;
import finn.sunday.common.mvp.PresenterImpl;
import finn.zyxh.tqgz.smartschoolbadge.R;
import finn.zyxh.tqgz.smartschoolbadge.app.BKMVPFragment;
import finn.zyxh.tqgz.smartschoolbadge.business.adapter.MsgAllListAdapter;
import finn.zyxh.tqgz.smartschoolbadge.common.action.Action;
import finn.zyxh.tqgz.smartschoolbadge.common.model.DeviceHelper;

/**
 * 考勤消息：进校/离校记录和抓拍照片（HomeActivity 查询 sellateq type 1 后发 ACTION_UPMSG_ONE）
 */
public class AttendanceFragment extends BKMVPFragment {

    private MsgAllListAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_all_msg, container, false);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        registerEventBus();
        RecyclerView rvMessage = view.findViewById(R.id.rv_message);
        rvMessage.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Starts with whatever DeviceHelper holds when the view is built.
        adapter = new MsgAllListAdapter(R.layout.item_msg_all, DeviceHelper.instance().getSellateqInfo(), getActivity());
        rvMessage.setAdapter(adapter);
    }

    @Override
    public void onMessageEvent(EventAction action) {
        super.onMessageEvent(action);
        // Compared by identity, since the Action constants are shared instances.
        if (action == Action.ACTION_UPMSG_ONE) {
            // Swaps in the current DeviceHelper list; adapter exists only after initView has run.
            adapter.setNewData(DeviceHelper.instance().getSellateqInfo());
        }
    }

    @Override
    public PresenterImpl initPresenter(Context context) {
        // No presenter: the data arrives through DeviceHelper and events, not through this
        // fragment.
        return null;
    }
}
