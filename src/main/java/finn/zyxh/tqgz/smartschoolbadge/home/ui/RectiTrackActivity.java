/*
 * Shows one device's location track for a single day on an AMap map. initView reads the device id
 * from the intent and requests today's points from TrackPresenter, and picking a day in the
 * calendar popup requests that day's points. reponseData is the public entry for a point list: it
 * resets the filter buffers, reverses the list and passes it to rectiData. rectiData parses each
 * point and feeds it to filterPos, a stateful jump filter that shares weight1, weight2, the two
 * buffers and w1Count across calls. The points it accepts, collected in mListPoint, are drawn as a
 * polyline with two markers, and the first one is reverse-geocoded so onRegeocodeSearched can fill
 * the address line.
 */
package finn.zyxh.tqgz.smartschoolbadge.home.ui;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.trace.LBSTraceClient;
import com.amap.api.trace.TraceListener;
import com.othershe.calendarview.bean.DateBean;
import com.othershe.calendarview.listener.OnPagerChangeListener;
import com.othershe.calendarview.listener.OnSingleChooseListener;
import com.othershe.calendarview.utils.CalendarUtil;
import com.othershe.calendarview.weiget.CalendarView;

import finn.sunday.common.activity.view.BaseTitleBar;
import finn.sunday.common.utils.ToastUtils;
import finn.zyxh.tqgz.smartschoolbadge.R;
import finn.zyxh.tqgz.smartschoolbadge.app.BKMVPActivity;
import finn.zyxh.tqgz.smartschoolbadge.home.model.bean.RectiTrackInfo;
import finn.zyxh.tqgz.smartschoolbadge.home.model.bean.TrackInfo;
import finn.zyxh.tqgz.smartschoolbadge.home.presenter.TrackPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the geocode listener to receive the address for the track, and TraceListener, whose
 * callbacks are all left empty.
 */
public class RectiTrackActivity extends BKMVPActivity<TrackPresenter> implements GeocodeSearch.OnGeocodeSearchListener, TraceListener {

    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.iv_list)
    ImageView ivList;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;

    @BindView(R.id.tv_trackdetail_time)
    TextView tvTrackTime;
    /**
     * Taken from mapView in initView; drawTrack and showMsg both clear it, so it holds at most one
     * day's drawing.
     */
    private AMap aMap;
    private GeocodeSearch geocoderSearch;
    /**
     * Device id from the "did" intent extra; when empty, no track is requested and a toast asks
     * for a device instead.
     */
    private String did;

    private PopupWindow popClass;
    CalendarView calendarView;
    /**
     * Year, month and day last chosen, starting at today; the calendar popup opens on this month
     * with this day selected.
     */
    private int[] mDate = CalendarUtil.getCurrentDate();
    /**
     * Last selectable day in the calendar, fixed to the date at which the activity was created.
     */
    private int[] mEndDate = CalendarUtil.getCurrentDate();
    TextView tvTitle;
    /**
     * Chosen day as yyyy-MM-dd, sent to TrackListActivity together with list.
     */
    private String mSelectTime;
    /**
     * Reversed raw point list from the latest response, before filtering; null until rectiData has
     * run.
     */
    ArrayList<TrackInfo> list;


    private LBSTraceClient traceClient = null;
    /**
     * Metres per second: a point further from weight1 than 22 metres for each whole elapsed second
     * counts as a jump.
     */
    final int CAR_MAX_SPEED = 22;
    /**
     * True until the first point seeds weight1; reponseData resets it, weight1 and w1Count, so
     * each response starts a fresh filter.
     */
    private Boolean isFirst = true;
    /**
     * weight1 is the smoothed position and time of the trusted run; weight2 is non-null only while
     * points after a jump are being tested as a new run.
     */
    private RectiTrackInfo weight1 = new RectiTrackInfo(), weight2;
    /**
     * Points waiting to be copied into mListPoint: w1TempList for the trusted run, w2TempList for
     * the candidate run after a jump.
     */
    private List<RectiTrackInfo> w1TempList = new ArrayList<>(), w2TempList = new ArrayList<>();
    /**
     * Points added to the trusted run; within a response it is only incremented, so once it passes
     * 2, every later in-range point is copied to mListPoint at once.
     */
    private int w1Count = 0;
    /**
     * Filter output, in the order points were accepted; this is what gets drawn.
     */
    private List<RectiTrackInfo> mListPoint = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_track);
        mapView.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    private void initTrace() {
        if (traceClient == null) {
            traceClient = new LBSTraceClient(getApplicationContext());
        }
    }

    @Override
    protected void initView() {
        super.initView();
        aMap = mapView.getMap();
        geocoderSearch = new GeocodeSearch(getApplicationContext());
        geocoderSearch.setOnGeocodeSearchListener(this);
        did = getIntent().getStringExtra("did");

        // Turns the title bar into a date picker showing today; its time-select click opens the
        // calendar popup.
        mTitleBar.setTimeSelect();
        mTitleBar.setTimeText(finn.zyxh.tqgz.smartschoolbadge.utils.CalendarUtil.getCurrentTime());
        mTitleBar.setRightTextVisibility(View.INVISIBLE);
        mTitleBar.setClickListener(new BaseTitleBar.TitleBarOnClickListener() {
            @Override
            public void onLeftIconClick(View view) {
                finish();
            }

            @Override
            public void onTimeSelectClick(View view) {
                popupWindowProj(view);
            }

            @Override
            public void onLeftTextClick(View view) {
            }

            @Override
            public void onRightIconClick(View view) {
            }

            @Override
            public void onRightTextClick(View view) {
            }
        });

        // Builds a whole-day range from midnight to 23:59:59; note that getTrack receives the end
        // time before the start time.
        String time = finn.zyxh.tqgz.smartschoolbadge.utils.CalendarUtil.getCurrentTime();
        String stime = time + " 00:00:00";
        String etime = time + " 23:59:59";
        mSelectTime = time;
        if (!TextUtils.isEmpty(did)) {
            getPresenter().getTrack(did, etime, stime);
        } else {
            ToastUtils.showToast(getApplicationContext(), getResources().getString(R.string.adddevicefirst));
        }
    }

    /**
     * Inflates a calendar into a drop-down popup under v; choosing a day stores it, closes the
     * popup and requests that day's track. The window is dimmed to 0.8 alpha while the popup
     * shows, and the dismiss listener restores it.
     */
    protected void popupWindowProj(View v) {
        View view = getLayoutInflater().inflate(R.layout.popup_time_select, null);
        //选择器
        calendarView = view.findViewById(R.id.calendar);

        //标题，根据滚动变化
        tvTitle = view.findViewById(R.id.title);

        // The header shows year and month with the Chinese year and month suffixes, and follows
        // paging through onPagerChanged.
        tvTitle.setText(mDate[0] + "年" + mDate[1] + "月");

        //设置日期切换监听
        calendarView.setOnPagerChangeListener(new OnPagerChangeListener() {
            @Override
            public void onPagerChanged(int[] date) {
                tvTitle.setText(date[0] + "年" + date[1] + "月");
            }
        });

        // Zero-pads month and day so mSelectTime is always yyyy-MM-dd, e.g. month 3 and day 7
        // become "03" and "07".
        calendarView.setOnSingleChooseListener(new OnSingleChooseListener() {
            @Override
            public void onSingleChoose(View view, DateBean date) {

                String year = date.getSolar()[0] + "";
                String month = "";
                if (date.getSolar()[1] < 10) {
                    month = "0" + date.getSolar()[1] + "";
                } else {
                    month = date.getSolar()[1] + "";
                }
                String day = "";
                if (date.getSolar()[2] < 10) {
                    day = "0" + date.getSolar()[2] + "";
                } else {
                    day = date.getSolar()[2] + "";
                }
                tvTitle.setText(year + "年" + month + "月");
                mSelectTime = year + "-" + month + "-" + day;


                String stime = mSelectTime + " 00:00:00";
                String etime = mSelectTime + " 23:59:59";
                mTitleBar.setTimeText(mSelectTime);
                // Saved so the next popup opens on the chosen month with this day selected.
                mDate[0] = date.getSolar()[0];
                mDate[1] = date.getSolar()[1];
                mDate[2] = date.getSolar()[2];
                // Dismissing fires the OnDismissListener below, which brings window alpha back to
                // 1.0.
                popClass.dismiss();
                if (!TextUtils.isEmpty(did)) {
                    getPresenter().getTrack(did, etime, stime);
                }

            }
        });
        popClass = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //点击空白处关闭
        popClass.setOutsideTouchable(true);
        //设置背景（透明）
        popClass.setBackgroundDrawable(new BitmapDrawable());

        // Focusable together with outside-touchable lets a tap outside the popup close it.
        popClass.setFocusable(true);
        //在某个控件下
        popClass.showAsDropDown(v, 0, 10);

        //初始化
        calendarView.setStartEndDate("2016.1", "2028.12")
                .setDisableStartEndDate("2016.10.10", mEndDate[0] + "." + mEndDate[1] + "." + mEndDate[2])
                .setInitDate(mDate[0] + "." + mDate[1])
                .setSingleDate(mDate[0] + "." + mDate[1] + "." + mDate[2])
                .init();


        // Runs on every dismiss, whether a day was chosen or the user tapped outside.
        popClass.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1.0f;
                getWindow().setAttributes(lp);
            }
        });
        // Dims the activity behind the popup; only the dismiss listener resets it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.8f;
        getWindow().setAttributes(lp);
    }

    /**
     * calendarView is only set once popupWindowProj has run, so this and nextMonth assume the
     * popup was opened first.
     */
    public void lastMonth(View view) {
        calendarView.lastMonth();
    }

    public void nextMonth(View view) {
        calendarView.nextMonth();
    }

    /**
     * Converts raw points into RectiTrackInfo, runs each through filterPos, then draws what
     * mListPoint holds. Expects reponseData to have reset the buffers and given an ArrayList in
     * oldest-to-newest order.
     */
    public void rectiData(List<TrackInfo> trackList) {
        this.list = (ArrayList<TrackInfo>) trackList;
        List<LatLng> latPoint = new ArrayList<>();
        int length = trackList.size();
        for (int i = 0; i < length; i++) {
            TrackInfo entity = trackList.get(i);
            // Null entries are skipped and never reach the filter.
            if (entity == null) {
                continue;
            }
            // A latitude or longitude that isn't a number makes Double.parseDouble throw, which
            // ends the whole loop.
            double[] pts = {Double.parseDouble(entity.getLatitude()), Double.parseDouble(entity.getLongitude())};
            latPoint.add(new LatLng(pts[0], pts[1]));
            RectiTrackInfo point = new RectiTrackInfo();
            point.setLatitude(pts[0]);
            point.setLongitude(pts[1]);
            String time = entity.getOnline();

            long online = 0;
            // Cuts fractional seconds and the T separator, e.g. "…T08:30:15.123" becomes "…
            // 08:30:15".
            if (time.contains(".")) {
                int point0 = time.indexOf(".");
                time = time.substring(0, point0);
                time = time.replace("T", " ");
            }
            // Strings with neither '-' nor ':' stay at 0, which makes the elapsed time to weight1
            // negative, so the point always counts as a jump.
            if(time.contains("-") || time.contains(":")){
                online = finn.zyxh.tqgz.smartschoolbadge.utils.CalendarUtil.dateToStamp(time, "yyyy-MM-dd HH:mm:ss");
            }
            point.setOnline(online);
            // The returned flag is ignored; acceptance shows only through mListPoint.
            filterPos(point);
        }
        List<LatLng> lastPoint = infoToLatLng(mListPoint);
        if (lastPoint != null && lastPoint.size() != 0) {
            // Must come before the markers because drawTrack clears the map, which would wipe
            // markers added earlier.
            drawTrack(lastPoint);

            // The time label and the address describe the first accepted point.
            String mTime = finn.zyxh.tqgz.smartschoolbadge.utils.CalendarUtil.getTime("yyyy-MM-dd HH:mm:ss", mListPoint.get(0).getOnline());
            tvTrackTime.setText(mTime);
            // Asynchronous; the text appears later in onRegeocodeSearched.
            getAddress(new LatLonPoint(lastPoint.get(0).latitude, lastPoint.get(0).longitude));

            MarkerOptions markerOptions = new MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.track_end))
                    .position(new LatLng(lastPoint.get(0).latitude, lastPoint.get(0).longitude))
                    .draggable(true);
            aMap.addMarker(markerOptions);

            MarkerOptions markerOptions2 = new MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.track_start))
                    .position(new LatLng(lastPoint.get(lastPoint.size() - 1).latitude, lastPoint.get(lastPoint.size() - 1).longitude))
                    .draggable(true);
            aMap.addMarker(markerOptions2);
        }
    }

    /**
     * Clears the shared output and buffers and the candidate anchor so one response's points don't
     * mix with the last one's, then reverses the list.
     */
    public void reponseData(List<TrackInfo> trackList) {
        if (mListPoint != null && mListPoint.size() > 0) {
            mListPoint.clear();
        }
        if (w1TempList != null && w1TempList.size() > 0) {
            w1TempList.clear();
        }
        if (w2TempList != null && w2TempList.size() > 0) {
            w2TempList.clear();
        }
        if (weight2 != null) {
            weight2 = null;
        }
        isFirst = true;
        weight1 = new RectiTrackInfo();
        w1Count = 0;
        // With a null list the buffers are cleared but the map keeps whatever it last showed.
        if (trackList == null) return;
        List<TrackInfo> d = new ArrayList<>();

        //设备返回的数据是最后一个在前，第一个在后，地图轨迹却是相反，所以需要收下列表
        for (int i = trackList.size() - 1; i >= 0; i--) {
            d.add(trackList.get(i));
        }
        rectiData(d);
    }

    //线路
    private void drawTrack(List<LatLng> latPoint) {
        // Removes the previous polyline and markers before drawing.
        aMap.clear();
        aMap.addPolyline(new PolylineOptions().
                addAll(latPoint)
                .width(23)
                .setCustomTexture(BitmapDescriptorFactory.fromResource(R.drawable.line)));

        // Centres on the first accepted point at zoom level 12.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latPoint.get(0),12));
        if(llAddress.getVisibility() != View.VISIBLE){
            llAddress.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Shows the message, then wipes the map and hides the address panel so the previous track no
     * longer shows.
     */
    public void showMsg(String msg) {
        toast(msg);
        aMap.clear();
        if(llAddress.getVisibility() == View.VISIBLE){
            llAddress.setVisibility(View.GONE);
        }

    }

    @Override
    public void onRequestFailed(int lineID, String errorInfo) {
    }

    @Override
    public void onTraceProcessing(int lineID, int index, List<LatLng> segments) {


    }

    /**
     * 根据经纬度坐标获取地址信息
     *
     */
    public void getAddress(final LatLonPoint latLonPoint) {
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);// 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
        geocoderSearch.getFromLocationAsyn(query);// 设置异步逆地理编码请求
    }

    @Override
    public void onFinished(int status, List<LatLng> points, int distance, int waitingtime) {

    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
    }

    @Override
    public TrackPresenter initPresenter(Context context) {
        return new TrackPresenter(context);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }

    /**
     * Opens the point list for the chosen day; list is still null if no response has arrived.
     */
    @OnClick(R.id.iv_list)
    public void onViewClicked() {
        if(TextUtils.isEmpty(did)){
            ToastUtils.showToast(getApplicationContext(), getResources().getString(R.string.adddevicefirst));
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("track", list);
        bundle.putString("date", mSelectTime);
        openActivity(TrackListActivity.class, bundle);
    }

    /**
     * 逆地理编码查询回调
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        if (rCode == 1000) {// 返回成功
            if (result != null && result.getRegeocodeAddress() != null
                    && result.getRegeocodeAddress().getFormatAddress() != null) {
                String city = result.getRegeocodeAddress().getCity();
                String district = result.getRegeocodeAddress().getDistrict();// 区或县或县级市
                // Starts from the formatted address plus the "nearby" text.
                String title = result.getRegeocodeAddress().getFormatAddress() + getResources().getString(R.string.nearby) + " | ";
                // When the R.string.city text appears after index 0, everything up to and
                // including its first character is dropped.
                int n = title.indexOf(getResources().getString(R.string.city));
                if (n > 0) {
                    n++;
                    if (n < title.length()) {
                        title = title.substring(n, title.length());
                    }
                }
                // Appends city, district, street, house number and the distance to that street
                // number in whole metres.
                title += getResources().getString(R.string.apartfrom) + city + district
                        + result.getRegeocodeAddress().getStreetNumber().getStreet()
                        + result.getRegeocodeAddress().getStreetNumber().getNumber()
                        + getResources().getString(R.string.lessthan)
                        + (int) result.getRegeocodeAddress().getStreetNumber().getDistance()
                        + getResources().getString(R.string.meter);
                tvAddress.setText(title);
            }
        }
    }

    /**
     * Keeps order and size, so index 0 here matches mListPoint.get(0).
     */
    private List<LatLng> infoToLatLng(List<RectiTrackInfo> list) {
        int length = list.size();
        List<LatLng> mList = new ArrayList<>();
        for (int i = 0; i < length; i++) {
            RectiTrackInfo info = list.get(i);
            mList.add(new LatLng(info.getLatitude(), info.getLongitude()));
        }
        return mList;
    }

    /**
     * Runs one point through a two-anchor jump filter and returns true when buffered points were
     * just copied into mListPoint. Points within speed range of weight1 build the trusted run. A
     * jump opens a candidate run at weight2, and once that run has three points it is promoted:
     * its points are kept and weight1 moves to it.
     */
    private Boolean filterPos(RectiTrackInfo point) {
        String log = "";
        try {
            // The very first point seeds weight1 and becomes the first buffered trusted point, but
            // it stays buffered until the run has three points.
            if (isFirst) {
                isFirst = false;
                weight1.setLatitude(point.getLatitude());
                weight1.setLongitude(point.getLongitude());
                weight1.setOnline(point.getOnline());
                log += "";
                log += "第一次 : ";
                RectiTrackInfo tmp1 = new RectiTrackInfo();

                tmp1.setLatitude(point.getLatitude());
                tmp1.setLongitude(point.getLongitude());
                tmp1.setOnline(point.getOnline());
                w1TempList.add(tmp1);
                w1Count++;
                return true;
            }
            log += "非第一次 : ";
            if (weight2 == null) {
                log += "weight2=null : ";
                // Allowed distance is 22 metres per whole second; the division truncates, so 1999
                // ms gives 1 second and 22 metres, and 10 s gives 220 metres.
                long temp = CAR_MAX_SPEED * ((point.getOnline() - weight1.getOnline()) / 1000);
                float distance = AMapUtils.calculateLineDistance(new LatLng(weight1.getLatitude(), weight1.getLongitude()), new LatLng(point.getLatitude(), point.getLongitude()));
                log += "distance = " + distance + ",MaxDistance = " + temp + " : ";
                // Too far: the point starts a candidate run instead of joining the trusted one.
                if (distance > temp) {
                    log += "distance > MaxDistance当前点 距离大: 设置w2位新的点，并添加到w2TempList";
                    weight2 = new RectiTrackInfo();
                    weight2.setLatitude(point.getLatitude());
                    weight2.setLongitude(point.getLongitude());
                    weight2.setOnline(point.getOnline());
                    w2TempList.add(point);
                    return false;
                } else {
                    log += "distance < MaxDistance当前点 距离小 : 添加到w1TempList";
                    RectiTrackInfo tmp1 = new RectiTrackInfo();
                    tmp1.setLatitude(point.getLatitude());
                    tmp1.setLongitude(point.getLongitude());
                    tmp1.setOnline(point.getOnline());
                    w1TempList.add(point);
                    w1Count++;
                    // Moves the anchor 80% toward the new point, e.g. latitude 10.0 and a point at
                    // 10.5 give 10.4.
                    weight1.setLatitude(weight1.getLatitude() * 0.2 + point.getLatitude() * 0.8);
                    weight1.setLongitude(weight1.getLongitude() * 0.2 + point.getLongitude() * 0.8);
                    weight1.setOnline(point.getOnline());
                    // Buffered points are copied only after three in-range points; before that,
                    // the buffer grows and false is returned.
                    if (w1Count > 2) {
                        log += " : 更新";
                        mListPoint.addAll(w1TempList);
                        w1TempList.clear();
                        return true;
                    }
                    log += " w1Count<3: 不更新";
                    return false;
                }
            } else {
                log += "weight2 != null : ";
                // A candidate run allows 16 metres per whole elapsed second from weight2, tighter
                // than the trusted run's 22.
                long temp1 = ((point.getOnline() - weight2.getOnline()) / 1000) * 16;
                float distance = AMapUtils.calculateLineDistance(new LatLng(weight2.getLatitude(), weight2.getLongitude()), new LatLng(point.getLatitude(), point.getLongitude()));
                log += "distance = " + distance + ",MaxDistance = " + temp1 + " : ";
                // Too far from the candidate too: the candidate run restarts at this point and its
                // earlier points are dropped.
                if (distance > temp1) {
                    log += "当前点 距离大: weight2 更新";
                    w2TempList.clear();
                    weight2 = new RectiTrackInfo();
                    weight2.setLatitude(point.getLatitude());
                    weight2.setLongitude(point.getLongitude());
                    weight2.setOnline(point.getOnline());
                    w2TempList.add(point);
                    return false;
                } else {
                    log += "当前点 距离小: 添加到w2TempList";
                    RectiTrackInfo tmp1 = new RectiTrackInfo();
                    tmp1.setLatitude(point.getLatitude());
                    tmp1.setLongitude(point.getLongitude());
                    tmp1.setOnline(point.getOnline());
                    w2TempList.add(point);
                    weight2.setLatitude(weight2.getLatitude() * 0.2 + point.getLatitude() * 0.8);
                    weight2.setLongitude(weight2.getLongitude() * 0.2 + point.getLongitude() * 0.8);
                    weight2.setOnline(point.getOnline());
                    // On its third point the candidate run is promoted; the trusted buffer is kept
                    // only if the trusted run already had more than two points.
                    if (w2TempList.size() > 2) {
                        if (w1Count > 2) {
                            log += "w1Count > 4计算增加W1";
                            mListPoint.addAll(w1TempList);
                        } else {
                            log += "w1Count < 4计算丢弃W1";
                            w1TempList.clear();
                        }
                        log += "w2TempList.size() > 4 : 更新到偏移点";
                        mListPoint.addAll(w2TempList);
                        w2TempList.clear();
                        // weight1 and weight2 briefly share one object; setting weight2 to null
                        // right after leaves weight1 as the only anchor.
                        weight1 = weight2;
                        weight2 = null;
                        return true;
                    }
                    log += "w2TempList.size() < 4\r\n";
                    return false;
                }
            }
        } finally {
            // Runs on every return path, so each point's decision is logged under the tag "wsh".
            Log.d("wsh", log);
        }
    }
}
