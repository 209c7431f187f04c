/*
 * Runs the screen where a user names a geofence and confirms its settings before it is sent
 * through FenceAlarmWayPresenter. initView reads Intent extras and an optional existing fence,
 * then switches the layout: personal fences (fenceType 0) show start/end time pickers, and public
 * fences show a tag grid instead. It also parses the coordinate string into latLngs. onViewClicked
 * checks the name, times, points, device and tag, then calls the presenter's insert, update or
 * public-upload request. The presenter's success and fail callbacks below dismiss the progress
 * dialog and then either leave the screen or show the error.
 */
package finn.zyxh.tqgz.smartschoolbadge.home.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.model.LatLng;

import finn.sunday.common.utils.ToastUtils;
import finn.zyxh.tqgz.smartschoolbadge.R;
import finn.zyxh.tqgz.smartschoolbadge.app.BKMVPActivity;
import finn.zyxh.tqgz.smartschoolbadge.common.constans.RelationConstans;
import finn.zyxh.tqgz.smartschoolbadge.common.model.DeviceHelper;
import finn.zyxh.tqgz.smartschoolbadge.common.model.UserHelper;
import finn.zyxh.tqgz.smartschoolbadge.home.newui.bean.NewFenceListInfo;
import finn.zyxh.tqgz.smartschoolbadge.home.newui.bean.SelectFenceTabelInfo;
import finn.zyxh.tqgz.smartschoolbadge.home.presenter.FenceAlarmWayPresenter;
import finn.zyxh.tqgz.smartschoolbadge.home.ui.adapter.FenceTabelAdapter;
import finn.zyxh.tqgz.smartschoolbadge.view.CustomDatePicker;

import java.util.ArrayList;
import java.util.List;

/****
 * 选择报警方式
 */
public class FenceNewAlarmWayActivity extends BKMVPActivity<FenceAlarmWayPresenter> implements View.OnClickListener {
    private String mCity = "";
    private String latLngStr = "";
    /**
     * Index into RelationConstans.RELATION_NAME_TABEL of the chosen public-fence tag; -1 means
     * nothing is chosen, and submitting a public fence is refused until a grid click sets it.
     */
    private int mChildType = -1;
    /**
     * Radius sent to the server as a string; 500 is used unless an existing fence supplies its own
     * radius.
     */
    private int mDistance = 500;
    private int enclosureAttribute = 1;//电子围栏属性
    private int enclosureState = 1;
    /**
     * Only sent by the update request, so it matters only when an existing fence was passed in.
     */
    private int enclosureId = 1;
    @BindView(R.id.tv_leave_person)
    EditText etFenceName;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;

    @BindView(R.id.tv_end_date)
    TextView tvEndDate;

    @BindView(R.id.v_start_bg)
    View vStartBg;

    @BindView(R.id.iv_start_date_arrow)
    ImageView ivStartDateArrow;

    @BindView(R.id.v_end_bg)
    View vEndBg;

    @BindView(R.id.iv_end_date_arr)
    ImageView ivEndDateArr;

    @BindView(R.id.tv_title_start)
    TextView tvTitleStart;

    @BindView(R.id.tv_title_end)
    TextView tvTitleEnd;
    @BindView(R.id.tv_tltie)
    LinearLayout tv_tltie;
    @BindView(R.id.gd_tabel)
    GridView gdTabel;
    /**
     * Filled once in initView from latLngStr; submit needs at least one point, and a new public
     * fence uses the first point's coordinates.
     */
    private List<LatLng> latLngs = new ArrayList<LatLng>();
    /**
     * Scratch arrays for parsing: the ";"-separated points, then the ","-separated parts of the
     * current point.
     */
    private String[] latLgnStrsNUm = {};
    private String[] latLgnSum = {};

    /**
     * One entry per tag name; thermom 1 marks the selected entry and 0 the others.
     */
    private List<SelectFenceTabelInfo> tabellist;
    private FenceTabelAdapter mFenceTabelAdapter;
    CustomDatePicker startDatePicker;

    //0、我的围栏  其他、公共围栏
    private int fenceType;
    /**
     * 0 means creating a new fence; any other value means editing and changes the title and the
     * request sent.
     */
    private int upInType;
    private NewFenceListInfo myNewFenceListInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_fencealarmway);
        // Fills the @BindView fields; until this runs those view fields are null.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();
        registerEventBus();//注册
        myNewFenceListInfo = (NewFenceListInfo) this.getIntent().getSerializableExtra("newlatinfo");
        fenceType = this.getIntent().getIntExtra("newfenceType", 0);
        upInType = this.getIntent().getIntExtra("newupInType", 0);
        mCity = this.getIntent().getStringExtra("newmCity");
        latLngStr = this.getIntent().getStringExtra("newlatLngStr");
        // Attribute and state from extras are defaults; an existing fence passed as "newlatinfo"
        // overwrites them below.
        enclosureAttribute = this.getIntent().getIntExtra("fence_dan_duo", 1);
        enclosureState = this.getIntent().getIntExtra("fence_State_qid", 1);
        // Only warns here; the screen still opens, and submit checks the device again before
        // sending.
        if (DeviceHelper.instance().getCurrentDev() == null) {
            ToastUtils.showToast(this, getResources().getString(R.string.adddevicefirst));
        }
        if (fenceType == 0) {
            if (upInType == 0) {
                mTitleBar.setTitleText("我的围栏");
            } else {
                mTitleBar.setTitleText("修改我的围栏");
            }
            tvStartDate.setVisibility(View.VISIBLE);
            vStartBg.setVisibility(View.VISIBLE);
            ivStartDateArrow.setVisibility(View.VISIBLE);

            tvEndDate.setVisibility(View.VISIBLE);
            vEndBg.setVisibility(View.VISIBLE);
            ivEndDateArr.setVisibility(View.VISIBLE);

            tvTitleStart.setVisibility(View.VISIBLE);
            tvTitleEnd.setVisibility(View.VISIBLE);
            gdTabel.setVisibility(View.GONE);
            tv_tltie.setVisibility(View.GONE);
        } else {
            if (upInType == 0) {
                mTitleBar.setTitleText("公共围栏");
                // The tag grid is built only when creating a public fence; in edit mode it keeps
                // the layout's own visibility.
                initViewGrid();
            } else {
                mTitleBar.setTitleText("修改公共围栏");
            }
            tvStartDate.setVisibility(View.GONE);
            vStartBg.setVisibility(View.GONE);
            ivStartDateArrow.setVisibility(View.GONE);

            tvEndDate.setVisibility(View.GONE);
            vEndBg.setVisibility(View.GONE);
            ivEndDateArr.setVisibility(View.GONE);

            tvTitleStart.setVisibility(View.GONE);
            tvTitleEnd.setVisibility(View.GONE);
        }
        // Prefills the form from the fence being edited and takes its id, attribute, state, radius
        // and, if non-empty, its coordinate string.
        if (myNewFenceListInfo != null) {
            if (!TextUtils.isEmpty(myNewFenceListInfo.getEnclosureStarTime())) {
                tvStartDate.setText(myNewFenceListInfo.getEnclosureStarTime());
            }
            if (!TextUtils.isEmpty(myNewFenceListInfo.getEnclosureEndTime())) {
                tvEndDate.setText(myNewFenceListInfo.getEnclosureEndTime());
            }
            if (!TextUtils.isEmpty(myNewFenceListInfo.getEnclosureName())) {
                etFenceName.setText(myNewFenceListInfo.getEnclosureName());
            }
            enclosureAttribute = myNewFenceListInfo.getEnclosureAttribute();//电子围栏属性
            enclosureState = myNewFenceListInfo.getEnclosureState();//电子围栏状态
            enclosureId = myNewFenceListInfo.getEnclosureId();
            if (!TextUtils.isEmpty(myNewFenceListInfo.getEnclosureCoordinate())) {
                latLngStr = myNewFenceListInfo.getEnclosureCoordinate();
            }
            mDistance = myNewFenceListInfo.getEnclosureRadius();
        }
        //解析坐标串 "纬度,经度;纬度,经度..."
        latLgnStrsNUm = latLngStr.split(";");
        for (int i = 0; i < latLgnStrsNUm.length; i++) {
            latLgnSum = latLgnStrsNUm[i].split(",");
            if (latLgnSum.length >= 2) {
                for (int j = 0; j < latLgnSum.length; j++) {
                    if (j == 1) {
                        latLngs.add(new LatLng(Double.parseDouble(latLgnSum[j - 1]), Double.parseDouble(latLgnSum[j])));

                    }
                }

            }

        }
    }

    //初始化公共围栏
    private void initViewGrid() {
        // Builds one selectable tab per tag name, marking the one at mChildType (none while it is
        // still -1).
        tabellist = new ArrayList<SelectFenceTabelInfo>();
        for (int i = 0; i < RelationConstans.RELATION_NAME_TABEL.length; i++) {
            SelectFenceTabelInfo tabelall = new SelectFenceTabelInfo();
            tabelall.setAddress(RelationConstans.RELATION_NAME_TABEL[i]);
            if (i == mChildType) {//设置选择
                tabelall.setThermom(1);
            } else {
                tabelall.setThermom(0);
            }
            tabellist.add(tabelall);
        }
        gdTabel.setVisibility(View.VISIBLE);
        tv_tltie.setVisibility(View.VISIBLE);
        mFenceTabelAdapter = new FenceTabelAdapter(FenceNewAlarmWayActivity.this, tabellist);
        gdTabel.setAdapter(mFenceTabelAdapter);
        gdTabel.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Marks only the tapped tab as selected and redraws the grid, then remembers the
                // position for submit.
                for (int i = 0; i < tabellist.size(); i++) {
                    if (i == position) {
                        tabellist.get(i).setThermom(1);

                    } else {

                        tabellist.get(i).setThermom(0);
                    }
                    mFenceTabelAdapter.notifyDataSetChanged();
                }
                mChildType = position;

            }
        });
    }

    @Override
    public FenceAlarmWayPresenter initPresenter(Context context) {
        return new FenceAlarmWayPresenter(context);
    }


    @OnClick({R.id.btn_makesure, R.id.tv_start_date, R.id.tv_end_date,
            R.id.v_start_bg, R.id.v_end_bg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both the text and its background open the picker; the chosen time is written into
            // the matching TextView.
            case R.id.tv_start_date:
            case R.id.v_start_bg:
                initDatePicker(startDatePicker, tvStartDate);
                break;
            case R.id.tv_end_date:
            case R.id.v_end_bg:
                initDatePicker(startDatePicker, tvEndDate);
                break;
            case R.id.btn_makesure:
                // Validation runs in order (name, time range, points, device id, tag), and the
                // first failure shows a message and sends nothing.
                String name = etFenceName.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showToast(this, "请输入围栏名称");
                    return;
                }
                //点击确定发送数据
                if (tvStartDate.getText().toString().equals(tvEndDate.getText().toString())) {
                    toast("请设置准确时间段");
                    return;
                }
                if (latLngs != null && latLngs.size() > 0) {
                    if (DeviceHelper.instance().getCurrentDev() == null
                            || TextUtils.isEmpty(DeviceHelper.instance().getCurrentDev().getDid())) {
                        ToastUtils.showToast(this, "did为空");
                        return;
                    }
                    // A new personal fence is keyed by user id and device did; an edit is keyed by
                    // enclosureId and also sends the current enclosureState.
                    if (fenceType == 0) {//我的围栏
                        if (upInType == 0) {
                            //上传服务器
                            getPresenter().InsertEnclosureUser(UserHelper.instance().getUser().getId() + ""
                                    , DeviceHelper.instance().getCurrentDev().getDid()
                                    , latLngStr
                                    , name
                                    , tvStartDate.getText().toString()
                                    , tvEndDate.getText().toString()
                                    , "", enclosureAttribute + "", mDistance + "");

                        } else {
                            getPresenter().UpdateEnclosureUser(enclosureId + ""
                                    , enclosureAttribute + ""
                                    , tvStartDate.getText().toString()
                                    , tvEndDate.getText().toString()
                                    , latLngStr, mDistance + ""
                                    , enclosureState + ""
                                    , name);

                        }
                    } else {//公共围栏
                        if (mChildType == -1) {
                            toast("请选取围栏标签");
                            return;
                        }
                        if (upInType == 0) {
                            //上传服务器
                            getPresenter().UploadEnclosurePublicVot(UserHelper.instance().getUser().getId() + ""
                                    , name
                                    , latLngs.get(0).longitude + ""
                                    , latLngs.get(0).latitude + ""//第一个点
                                    , latLngStr
                                    , RelationConstans.RELATION_NAME_TABEL[mChildType]
                                    , mDistance + ""
                                    , enclosureAttribute + ""
                                    , ""
                                    , "");
                        }
                    }


                } else {
                    toast("请选取围栏定位点");

                }
                break;
        }
    }


    /**
     * Takes the TextView's current time, falling back to "09:00" if it is shorter than five
     * characters. It opens the picker at 2010-01-01 with that time, within a range of 2010 to
     * 2045. The handler keeps only the text after the space, so "2010-01-01 13:30" becomes "13:30"
     * and the date is dropped.
     */
    private void initDatePicker(CustomDatePicker datePicker, final TextView tv) {
        String timeStr = tv.getText().toString();
        if (timeStr.length() < 5) {
            timeStr = "09:00";
        }
        if (datePicker == null) {
            String beginTime = "2010-01-01 01:00";
            String endTime = "2045-01-01 01:00";
            datePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
                @Override
                public void handle(String time) {
                    String[] times = time.split(" ");
                    tv.setText(times[1]);
                }
            }, beginTime, endTime);
            datePicker.showSpecificTime(true);
            datePicker.setIsLoop(false);
        }
        datePicker.show("2010-01-01 " + timeStr);
    }

    /**
     * Left empty because the clicks on this screen are routed to onViewClicked by the view
     * bindings.
     */
    @Override
    public void onClick(View v) {

    }

    public void showLoadingDialog() {
        showCustomLoading("请等待");
    }


    /**
     * After a create succeeds the screen just closes; after an update or public upload succeeds,
     * ElectronicFenceActivity is opened before closing.
     */
    public void onInsertEnclosureUserSuccess(String msg) {
        dismissProgressDialog();
        back();
    }

    /**
     * On failure the screen stays open with its input, so the user can correct it and press
     * confirm again.
     */
    public void onInsertEnclosureUserFail(String msg) {
        dismissProgressDialog();
        toast(msg);
    }

    public void onUpdateEnclosureUserSuccess(String msg) {
        dismissProgressDialog();
        this.openActivity(ElectronicFenceActivity.class);
        back();
    }

    public void onUpdateEnclosureUserFail(String msg) {
        dismissProgressDialog();
        toast(msg);
    }

    public void onUploadEnclosurePublicVotSuccess(String msg) {
        dismissProgressDialog();
        this.openActivity(ElectronicFenceActivity.class);
        back();
    }

    public void onUploadEnclosurePublicVotFail(String msg) {
        dismissProgressDialog();
        toast(msg);
    }


}
