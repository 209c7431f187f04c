/*
 * Shows one device's track for a chosen day on an AMap map. initView reads the device id, sets up
 * the title bar and asks the presenter for today's track. The calendar popup asks again for each
 * picked day. reponseData and showMsg receive a loaded list or a message. reponseData turns the
 * list into latLngs, draws the line and its two markers, and starts a reverse-geocode whose
 * callback fills the address panel. latLngs feeds both the drawing and the play animation. The raw
 * list goes to TrackListActivity.
 */
package finn.zyxh.tqgz.smartschoolbadge.home.ui;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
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
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.utils.SpatialRelationUtil;
import com.amap.api.maps.utils.overlay.SmoothMoveMarker;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.othershe.calendarview.bean.DateBean;
import com.othershe.calendarview.listener.OnPagerChangeListener;
import com.othershe.calendarview.listener.OnSingleChooseListener;
import com.othershe.calendarview.utils.CalendarUtil;
import com.othershe.calendarview.weiget.CalendarView;

import finn.sunday.common.activity.view.BaseTitleBar;
import finn.sunday.common.utils.ToastUtils;
import finn.zyxh.tqgz.smartschoolbadge.R;
import finn.zyxh.tqgz.smartschoolbadge.app.BKMVPActivity;
import finn.zyxh.tqgz.smartschoolbadge.home.model.bean.TrackInfo;
import finn.zyxh.tqgz.smartschoolbadge.home.presenter.TrackPresenter;
import finn.zyxh.tqgz.smartschoolbadge.tools.ToolsLog;

import java.util.ArrayList;
import java.util.List;

public class TrackActivity extends BKMVPActivity<TrackPresenter> implements GeocodeSearch.OnGeocodeSearchListener{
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
    private AMap aMap;
    private GeocodeSearch geocoderSearch;
    /**
     * Device id from the "did" intent extra. When it is empty, nothing is loaded and the list
     * screen is refused.
     */
    private String did;
    private PopupWindow popClass;
    TextView tvTitle;
    CalendarView calendarView;
    /**
     * The chosen day as year-MM-dd. It sets the title bar text and is passed to the list screen.
     */
    private String mSelectTime;
    /**
     * Year, month and day at indexes 0 to 2. Each pick updates it, so reopening the popup shows
     * and preselects the last chosen day.
     */
    private int[] mDate = CalendarUtil.getCurrentDate();
    /**
     * Set once at construction and never updated. It supplies the date that ends the calendar's
     * disable-range call.
     */
    private int[] mEndDate = CalendarUtil.getCurrentDate();
    /**
     * The last list received, kept for the list screen. It is null until the first non-null
     * response.
     */
    ArrayList<TrackInfo> list;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_track);
        // The MapView needs the activity lifecycle forwarded to it. onResume, onPause and
        // onDestroy below do the same.
        mapView.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    protected void initView() {
        super.initView();
        aMap = mapView.getMap();
        geocoderSearch = new GeocodeSearch(getApplicationContext());
        geocoderSearch.setOnGeocodeSearchListener(this);
        did = getIntent().getStringExtra("did");
        // Turns the title bar into a date selector showing today. Its right text becomes the play
        // button, which runs startSmoothMove.
        mTitleBar.setTimeSelect();
        mTitleBar.setTimeText(finn.zyxh.tqgz.smartschoolbadge.utils.CalendarUtil.getCurrentTime());
        mTitleBar.setRightTextVisibility(View.INVISIBLE);
        mTitleBar.setRightTextVisibility(View.VISIBLE);
        mTitleBar.setRightText("播放");
        mTitleBar.setClickListener(new BaseTitleBar.TitleBarOnClickListener() {
            @Override
            public void onLeftIconClick(View v) {
                finish();
            }

            @Override
            public void onLeftTextClick(View v) {

            }

            @Override
            public void onRightTextClick(View v) {
                startSmoothMove();
            }

            @Override
            public void onRightIconClick(View v) {

            }

            @Override
            public void onTimeSelectClick(View v) {
                popupWindowProj(v);
            }
        });
        String currentTime = finn.zyxh.tqgz.smartschoolbadge.utils.CalendarUtil.getCurrentTime();

        // A request covers one whole day, from 00:00:00 to 23:59:59 of the chosen date.
        String startTime = currentTime + " 00:00:00";
        String endTime = currentTime + " 23:59:59";
        mSelectTime = currentTime;
        if (!TextUtils.isEmpty(did)){
            getPresenter().getTrack(did,endTime,startTime);
        }else {
            ToastUtils.showToast(getApplicationContext(), getResources().getString(R.string.adddevicefirst));
        }

    }
    /**
     * Builds a fresh popup and calendar on every open. It dims the window to 0.8 alpha while the
     * popup shows. The dismiss listener restores full alpha.
     */
    protected void popupWindowProj(View v) {
        final View popView = getLayoutInflater().inflate(R.layout.popup_time_select, null);
        calendarView = (CalendarView) popView.findViewById(R.id.calendar);
        tvTitle = (TextView) popView.findViewById(R.id.title);
        tvTitle.setText(mDate[0] + "年" + mDate[1] + "月");
        calendarView.setOnPagerChangeListener(new OnPagerChangeListener() {
            @Override
            public void onPagerChanged(int[] date) {
                tvTitle.setText(date[0] + "年" + date[1] + "月");
            }
        });

        calendarView.setOnSingleChooseListener(new OnSingleChooseListener() {
            @Override
            public void onSingleChoose(View view, DateBean date) {
               // Pads month and day to two digits, for example 3 becomes "03" and 15 stays "15".
               // The result keeps the year-MM-dd form used by the start and end times.
               String year = date.getSolar()[0] + "";
                String month;
                if (date.getSolar()[1] < 10){
                    month = "0"+date.getSolar()[1];
                }else {
                    month = date.getSolar()[1] + "";
                }
                String day ;
                if (date.getSolar()[2] < 10){
                    day = "0"+date.getSolar()[2];
                }else {
                    day = date.getSolar()[2] + "";
                }

                tvTitle.setText(year + "年" + month + "月");
                mSelectTime = year + "-" + month + "-" + day;
                String startTime = mSelectTime + " 00:00:00";
                String endTime = mSelectTime + " 23:59:59";
                mTitleBar.setTimeText(mSelectTime);
                mDate[0] = date.getSolar()[0];
                mDate[1] = date.getSolar()[1];
                mDate[2] = date.getSolar()[2];
                // Closes the popup before the request. A new track is only requested when a device
                // id exists, otherwise only the labels change.
                popClass.dismiss();
                if (!TextUtils.isEmpty(did)){
                    getPresenter().getTrack(did,endTime,startTime);

                }


            }
        });

        popClass = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popClass.setOutsideTouchable(true);
        // A background drawable together with outside-touchable and focusable lets a tap outside
        // or the back key dismiss the popup.
        popClass.setBackgroundDrawable(new BitmapDrawable());
        popClass.setFocusable(true);
        popClass.showAsDropDown(v, 0, 10);

        // The calendar is configured after the popup is shown, using mDate for the page and the
        // preselected day.
        calendarView.setStartEndDate("2016.1", "2028.12")
                .setDisableStartEndDate("2016.10.10", mEndDate[0] + "." + mEndDate[1] + "." + mEndDate[2])
                .setInitDate(mDate[0] + "." + mDate[1])
                .setSingleDate(mDate[0] + "." + mDate[1] + "." + mDate[2]).init();


        popClass.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.8f;
        getWindow().setAttributes(lp);
    }

    /**
     * Month paging handlers. They act on the calendar of the most recently opened popup, so
     * calendarView is null before the first open.
     */
    public void lastMonth(View view) {
        calendarView.lastMonth();
    }

    public void nextMonth(View view) {
        calendarView.nextMonth();
    }

    /**
     * latLngs is cleared first so a new day replaces the old points. A null list or zero usable
     * points returns without touching the map.
     */
    public void reponseData(List<TrackInfo> list) {
        latLngs.clear();
        Log.d("track","");
        if (list == null){
            return;
        }
        // The cast is needed because the list is later passed with putParcelableArrayList, which
        // requires an ArrayList.
        this.list = (ArrayList<TrackInfo>) list;
        for (int i = 0; i < list.size(); i++) {
            TrackInfo trackInfo = list.get(i);
            if (trackInfo != null) {
                // Null entries are skipped. Latitude and longitude come as strings, and a
                // non-numeric value makes parseDouble throw.
                double[] lngLat = {Double.parseDouble(trackInfo.getLatitude()), Double.parseDouble(trackInfo.getLongitude())};
                LatLng latLng = new LatLng(lngLat[0], lngLat[1]);
                latLngs.add(latLng);
            }
        }


        ToolsLog.LogE("latLngs", latLngs.size() + "===========");
        if (latLngs.size() <= 0) {
            return;
        }
        drawTrack(latLngs);
        // The first entry's online time is shown. For a value like "…THH:mm:ss.SSS", the text from
        // the first dot on is cut and "T" becomes a space, leaving "… HH:mm:ss". A value without a
        // dot is shown as is.
        String online = list.get(0).getOnline();
        String endTime;
        if (online.contains(".")){
             endTime = online.substring(0,online.indexOf(".")).replace("T"," ");
        }else {
            endTime = online;
        }
        tvTrackTime.setText(endTime);
        // Index 0 is treated as the end of the track. It gets the end marker and the address
        // lookup, while the last index gets the start marker.
        getAddress(new LatLonPoint(latLngs.get(0).latitude, latLngs.get(0).longitude));
        //绘制终点
        MarkerOptions markerOption3 = new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.track_end)).position(new LatLng(latLngs.get(0).latitude, latLngs.get(0).longitude)).draggable(true);
        aMap.addMarker(markerOption3);
        //绘制起点
        MarkerOptions markerOption = new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.track_start)).position(new LatLng(latLngs.get(latLngs.size() - 1).latitude, latLngs.get(latLngs.size() - 1).longitude)).draggable(true);
        aMap.addMarker(markerOption);
    }

    /**
     * Points of the current day, in the order the list gave them.
     */
    private List<LatLng> latLngs = new ArrayList<LatLng>();


    private void drawTrack(List<LatLng> latLngs) {
        // Clearing first removes the previous day's line and markers. The camera then centres on
        // the last point at zoom 12, and the address panel is shown.
        aMap.clear();
        aMap.addPolyline(new PolylineOptions().
                addAll(latLngs).
                width(23)
                .setCustomTexture(BitmapDescriptorFactory.fromResource(R.drawable.line)));

        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLngs.get(latLngs.size() - 1),12));
        if (llAddress.getVisibility()!=View.VISIBLE){
            llAddress.setVisibility(View.VISIBLE);
        }
    }

    /**
     * On a message, the map is wiped and the address panel hidden, so no stale track remains.
     */
    public void showMsg(String msg) {
        toast(msg);
        aMap.clear();
        if (llAddress.getVisibility() == View.VISIBLE){
            llAddress.setVisibility(View.GONE);
        }
    }

    /**
     * Kept so a new play removes the previous moving marker before starting again.
     */
    private SmoothMoveMarker smoothMarker;

    public void getAddress(final LatLonPoint latLonPoint) {
        // Asks for the address within 200 metres of the point in AMap coordinates. The answer
        // arrives asynchronously in onRegeocodeSearched.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);//第一个参数表示一个Latlng(传入地图画点函数得到的坐标)，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
        geocoderSearch.getFromLocationAsyn(query);
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    /**
     * 逆地理编码回调
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // 1000 is AMap's success code. Any other code or a missing formatted address leaves the
        // panel text unchanged.
        if (rCode == 1000) {
          if (result != null && result.getRegeocodeAddress() != null && result.getRegeocodeAddress().getFormatAddress() != null) {
                String city = result.getRegeocodeAddress().getCity();
                String district = result.getRegeocodeAddress().getDistrict();
                String address = result.getRegeocodeAddress().getFormatAddress() + getResources().getString(R.string.nearby) + " | ";
                // If the city string occurs after position 0, everything up to and including the
                // character at that index is dropped. For example, index 5 keeps the text from
                // index 6 on.
                int city1 = address.indexOf(getResources().getString(R.string.city));
                if (city1 > 0 && city1 + 1 < address.length()) {
                    city1 = city1 + 1;
                    address = address.substring(city1, address.length());
                }
                // Appends city, district, street, street number and the distance, truncated to
                // whole metres, between the localized separators.
                address += getResources().getString(R.string.apartfrom) + city +
                        district + result.getRegeocodeAddress().getStreetNumber().getStreet() + result.getRegeocodeAddress().getStreetNumber().getNumber()
                        +getResources().getString(R.string.lessthan)+(int)result.getRegeocodeAddress().getStreetNumber().getDistance()+getResources().getString(R.string.meter);
                tvAddress.setText(address);
            }
        }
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
        super.onDestroy();
        mapView.onDestroy();
    }

    @OnClick(R.id.iv_list)
    public void onViewClicked() {
        // Without a device id, the user is told to add a device and nothing opens.
        if (TextUtils.isEmpty(did)){
            ToastUtils.showToast(getApplicationContext(), getResources().getString(R.string.adddevicefirst));
            return;
        }
        Bundle bundle = new Bundle();
        // Passes the last received list, which may be null, and the chosen date to the list
        // screen.
        bundle.putParcelableArrayList("track", list);
        bundle.putString("date", mSelectTime);
        openActivity(TrackListActivity.class, bundle);
    }
    private void startSmoothMove() {
        if (smoothMarker != null){
            smoothMarker.removeMarker();
        }
        // Playback needs at least two points.
        if (latLngs==null){
            return;
        }
        if (latLngs.size()<2){
            return;
        }
        // The points are reversed so playback runs from the start marker, the last index, to the
        // end marker, index 0. The bounds built from them let the camera animate to fit the whole
        // track with 50 px padding.
        List<LatLng> latList = new ArrayList<>();
        for (int i = latLngs.size() - 1; i >= 0; i--) {
            latList.add(latLngs.get(i));
        }
        LatLngBounds.Builder boundsBuilder = LatLngBounds.builder();
        for (LatLng point : latList) {
            boundsBuilder.include(point);
        }
        LatLngBounds bounds = boundsBuilder.build();
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLngs.get(latLngs.size()-1),12));
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds,50));
        smoothMarker = new SmoothMoveMarker(aMap);
// 设置滑动的图标
        smoothMarker.setDescriptor(BitmapDescriptorFactory.fromResource(R.drawable.equ01));

        // Finds the index of the point on the reversed line closest to its first point. That
        // element is replaced by the first point, and only the part from that index onward is
        // played.
        Pair<Integer, LatLng> pair = SpatialRelationUtil.calShortestDistancePoint(latList, latList.get(0));
        latList.set(pair.first, latList.get(0));
        List<LatLng> subList = latList.subList(pair.first, latList.size());
// 设置滑动的轨迹左边点
        smoothMarker.setPoints(subList);
// 设置滑动的总时间
        int total = latList.size();
        if (total>10){
            total = 10;
        }

        smoothMarker.setTotalDuration(total);

// 开始滑动
        smoothMarker.startSmoothMove();
    }

}
