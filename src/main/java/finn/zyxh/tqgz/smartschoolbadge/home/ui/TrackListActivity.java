/*
 * Lists the track points handed over by TrackActivity for one day, titled with that day. The list
 * and date come from the "track" and "date" intent extras. initView fills a RecyclerView with thin
 * dividers and shows a loading dialog that a delayed handler message closes after one second. No
 * presenter is used.
 */
package finn.zyxh.tqgz.smartschoolbadge.home.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import finn.sunday.common.mvp.PresenterImpl;
import finn.zyxh.tqgz.smartschoolbadge.R;
import finn.zyxh.tqgz.smartschoolbadge.app.BKMVPActivity;
import finn.zyxh.tqgz.smartschoolbadge.base.RecycleViewDivider;
import finn.zyxh.tqgz.smartschoolbadge.home.model.bean.TrackInfo;
import finn.zyxh.tqgz.smartschoolbadge.home.ui.adapter.TrackListAdapter;
import finn.zyxh.tqgz.smartschoolbadge.utils.TDevice;

import java.util.ArrayList;

public class TrackListActivity extends BKMVPActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private String mSelectTime;
    ArrayList<TrackInfo> trackInfos;
    TrackListAdapter trackListAdapter;
    /**
     * A message with what 0 closes the loading dialog. initView posts it with a one-second delay.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0){
                dismissDialog();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_track_list);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();

        // Either extra may be null when TrackActivity had no response yet, and the adapter
        // receives that value unchanged.
        trackInfos = getIntent().getParcelableArrayListExtra("track");
        mSelectTime = getIntent().getStringExtra("date");
        mTitleBar.setTitleText(mSelectTime);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The divider is one density-independent pixel thick, scaled by the screen density, in the
        // level-3 text colour.
        recyclerView.addItemDecoration(new RecycleViewDivider(
                                this, LinearLayoutManager.HORIZONTAL, (int)(1*TDevice.getDensity(this)), getResources().getColor(R.color.textColor_level3)));
        trackListAdapter = new TrackListAdapter(R.layout.item_track, trackInfos,this);
        recyclerView.setAdapter(trackListAdapter);
        showAddLoading();
        handler.sendEmptyMessageDelayed(0,1000);
    }


    public void dismissDialog() {
        dismissProgressDialog();
    }
    public void showAddLoading() {
        showCustomLoading("正在加载");
    }

    /**
     * Returns null because this screen does not load data itself.
     */
    @Override
    public PresenterImpl initPresenter(Context context) {
        return null;
    }
}
