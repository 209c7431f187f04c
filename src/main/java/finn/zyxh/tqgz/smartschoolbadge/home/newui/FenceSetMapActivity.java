/*
 * Lets the user draw a geofence on an AMap map and hands it to the alarm-setting screen. Map taps
 * append to latLngs, and every change calls setUpMap, which clears the map and redraws. One point
 * gives a circle of radius mDistance, two give a circle on their midpoint with half their distance
 * as radius, and three or more give a polygon. ShowView then encodes the points into latLngStr and
 * sets enclosureAttribute to 1 for circles or 2 for polygons. Title-bar typing runs a POI text
 * search, while map and marker taps run reverse geocoding that feeds a nearby POI search.
 */
package finn.zyxh.tqgz.smartschoolbadge.home.newui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;

import finn.sunday.common.mvp.PresenterImpl;
import finn.sunday.common.utils.ToastUtils;
import finn.zyxh.tqgz.smartschoolbadge.R;
import finn.zyxh.tqgz.smartschoolbadge.app.BKMVPActivity;
import finn.zyxh.tqgz.smartschoolbadge.home.newui.bean.NewFenceListInfo;
import finn.zyxh.tqgz.smartschoolbadge.home.ui.FenceNewAlarmWayActivity;
import finn.zyxh.tqgz.smartschoolbadge.storage.SharedPreferencesManager;
import finn.zyxh.tqgz.smartschoolbadge.tools.ToolsLog;
import finn.zyxh.tqgz.smartschoolbadge.tools.ToolsSharedPrefer;
import finn.zyxh.tqgz.smartschoolbadge.view.VerticalSeekBar;

import java.util.ArrayList;
import java.util.List;

import overlay.PoiOverlay;

/*
 * 高德 POI搜索
 */
public class FenceSetMapActivity extends BKMVPActivity
        implements View.OnClickListener, PoiSearch.OnPoiSearchListener, AMap.OnMarkerClickListener, GeocodeSearch.OnGeocodeSearchListener, AMap.OnMapClickListener {

    public static final LatLng BEIJING = new LatLng(39.90403, 116.407525);// 北京市经纬度
    /**
     * Rebuilt on every redraw; map and marker taps set it to null before the next redraw creates a
     * new one.
     */
    private CircleOptions circleOptions;
    /**
     * Handles to the last polygon and circle added; aMap.clear() in setUpMap removes them from the
     * map before new ones are drawn.
     */
    private Polygon polygon;
    private PolygonOptions pOption;
    private Circle circle;
    /**
     * Last tapped point or marker position, or the start location set in initMap; DrawLine centres
     * its single-point circle here.
     */
    private LatLng latLng;

    private AMap aMap;
    private GeocodeSearch geocoderSearch;
    @BindView(R.id.mapView)
    MapView mapView;

    @BindView(R.id.btn_clean)
    Button btnClean;
    @BindView(R.id.btn_makesure)
    Button btnMakesure;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.iv_titled)
    TextView ivTitled;
    @BindView(R.id.iv_seekbar)
    VerticalSeekBar ivSeekbar;
    @BindView(R.id.lin_seekbar)
    LinearLayout linSeekbar;
    /**
     * Reset to 0 by every search, so only the first page of results is ever requested.
     */
    private int currentPage = 0;// 当前页面，从0开始计数
    private PoiSearch.Query query;// Poi查询条件类
    private PoiSearch poiSearch;// POI搜索
    private PoiResult poiResult; // poi返回的结果
    /**
     * Selects how onPoiSearched treats results: TITLE_SEARCH redraws the map with POI markers,
     * AROUND_SEARCH leaves the map untouched.
     */
    private final String TITLE_SEARCH = "1"; //文本搜索
    private final String AROUND_SEARCH = "2";  //附近搜索
    private String searchType = TITLE_SEARCH;
    private boolean isNewMarker = false;

    private UiSettings mUiSettings;
    /**
     * Fence vertices in tap order; the size picks the shape drawn by setUpMap and the encoding
     * built by ShowView.
     */
    private List<LatLng> latLngs = new ArrayList<>();
    /**
     * Fence radius in metres, 500 by default. The zoom buttons keep it within 100–1000, the seek
     * bar sets it directly, and two-point fences overwrite it with half the distance between the
     * points.
     */
    private int mDistance = 500;
    /**
     * Camera zoom level used whenever the view is centred on a fence point or the start location.
     */
    private int zoomNUm = 15;


    private NewFenceListInfo myNewFenceListInfo;

    /**
     * 1 marks a circular fence (one or two points) and 2 a polygon, as set by ShowView;
     * enclosureState is only carried from the loaded fence to the next screen.
     */
    private int enclosureAttribute = 1, enclosureState = 1;
    /**
     * Fence coordinates as "lat,lng" pairs joined by ';', parsed in initData and built in
     * ShowView.
     */
    private String latLngStr = "";
    private String mCity = "";
    private double mLatitude = 0;
    private double mLongitude = 0;

    /**
     * Scratch arrays for initData's parsing: the ';'-separated pairs and the ','-separated parts
     * of the current pair.
     */
    private String[] latLgnStrsNUm = {};
    private String[] latLgnSum = {};
    /**
     * fenceType and upInType come from the launching intent. In ShowView they only decide whether
     * the radius seek bar shows for a one-point fence; both are passed on by the next button.
     */
    private int fenceType;
    private int upInType;
    /**
     * Non-zero opens the fence read-only: initMap skips the tap listeners and showFenceView hides
     * the editing controls.
     */
    private int fence_modefy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fence_set_map);
        // The MapView must receive the saved state here so the embedded map can restore itself;
        // the lifecycle overrides below forward in the same way.
        mapView.onCreate(savedInstanceState);
    }

    @Override
    @SuppressLint("NewApi")
    protected void initView() {
        super.initView();

        // Every extra is optional. A missing fence object leaves myNewFenceListInfo null, meaning
        // a new fence; missing ints default to 0; and a missing city leaves mCity null, which
        // doSearchQuery treats like empty.
        myNewFenceListInfo = (NewFenceListInfo) getIntent().getSerializableExtra("newlatinfo");
        fenceType = getIntent().getIntExtra("newfenceType", 0);
        upInType = getIntent().getIntExtra("newupInType", 0);
        fence_modefy = getIntent().getIntExtra("NEW_MODEFY_FENCE", 0);
        mCity = getIntent().getStringExtra("newmCity");

        // The start location and radius must be known before initMap, which centres the camera and
        // draws the first circle from mLatitude, mLongitude and mDistance.
        getlocation();
        initMyDistance();
        // The seek bar is set before its listener is attached, so this initial value does not
        // trigger a redraw.
        ivSeekbar.setProgress(mDistance);
        initMap();

        // 设置布局为搜索模式
        mTitleBar.setSearchStatus();
        // 设置输入框的监听
        mTitleBar.getInputContentView().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke starts a new text search; replacing query makes onPoiSearched
                // drop results that belong to earlier input.
                searchType = "1";
                doSearchQuery(mTitleBar.getInputContent());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        ivSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Takes the radius from the seek bar and redraws. With two points, setUpMap
                // recomputes mDistance from their distance, so the bar value is replaced.
                mDistance = Integer.valueOf(seekBar.getProgress());
                initMyDistance();
                setUpMap(latLngs, false);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                toast("sdfsdf" + seekBar.getProgress());
            }
        });

    }

    /**
     * Shows the radius in the title only for one or two points, the cases drawn as circles; zero
     * or three or more points show just the hint text.
     */
    private void initMyDistance() {
        if (latLngs.size() > 0 && latLngs.size() < 3) {
            ivTitled.setText(getResources().getString(R.string.fence_toas_2) + "\n" + "半径：" + mDistance + "米");
        } else {
            ivTitled.setText(getResources().getString(R.string.fence_toas_2));
        }
    }

    /**
     * Read-only counterpart of initMyDistance, used when editing is disabled.
     */
    private void initDistance() {
        if (latLngs.size() > 0 && latLngs.size() < 3) {
            ivTitled.setText("围栏不可编辑修改" + "\n" + "半径：" + mDistance + "米");
        } else {
            ivTitled.setText("围栏不可编辑修改");
        }
    }

    /**
     * Resolves each coordinate separately from three sources in order: SharedPreferencesManager
     * (mLat/mLong), then ToolsSharedPrefer (iphonLatitude/iphonLongitude), then the intent extra
     * with a fixed default. Latitude and longitude can therefore come from different sources, and
     * the fallback toast can show twice. A stored value that is not a number makes
     * Double.parseDouble throw NumberFormatException.
     */
    private void getlocation() {

        String mLat = SharedPreferencesManager.getString("mLat", "");
        String mLong = SharedPreferencesManager.getString("mLong", "");

        String iphonLatitude = ToolsSharedPrefer.getStringSharedPreferences(this, "iphonLatitude", "");
        String iphonLongitude = ToolsSharedPrefer.getStringSharedPreferences(this, "iphonLongitude", "");
        ToolsLog.LogE("经纬度==", mLat + "======" + mLong + "======" + iphonLatitude + "======" + iphonLongitude);

        if (TextUtils.isEmpty(mLat)) {
            if (TextUtils.isEmpty(iphonLatitude)) {
                mLatitude = getIntent().getDoubleExtra("latitude", 39.9065759877);
                toast("未获取位置信息，使用默认位置");
            } else {
                mLatitude = Double.parseDouble(iphonLatitude);
            }
        } else {
            mLatitude = Double.parseDouble(mLat);
        }

        if (TextUtils.isEmpty(mLong)) {
            if (TextUtils.isEmpty(iphonLongitude)) {
                mLongitude = getIntent().getDoubleExtra("longitude", 116.3984298706);
                toast("未获取位置信息，使用默认位置");
            } else {
                mLongitude = Double.parseDouble(iphonLongitude);
            }
        } else {
            mLongitude = Double.parseDouble(mLong);
        }

        ToolsLog.LogE("经纬度==", mLatitude + "======" + mLongitude);

    }


    @Override
    protected void initData() {
        super.initData();
        // Runs only when an existing fence was passed in; otherwise the screen keeps the start
        // circle from initMap.
        if (myNewFenceListInfo != null) {
            mDistance = myNewFenceListInfo.getEnclosureRadius();
            // The stored radius is pushed to the seek bar only for a circular fence (attribute 1).
            if (myNewFenceListInfo.getEnclosureAttribute() == 1) {
                ivSeekbar.setProgress(mDistance);
            }
            enclosureAttribute = myNewFenceListInfo.getEnclosureAttribute();
            enclosureState = myNewFenceListInfo.getEnclosureState();
            if (!TextUtils.isEmpty(myNewFenceListInfo.getEnclosureCoordinate())) {
                latLngStr = myNewFenceListInfo.getEnclosureCoordinate();

                LatLng latLng = null;
                // Worked example: "22.54,114.05;22.55,114.06" splits into two pairs, and each pair
                // with at least two parts yields LatLng(first, second), so latitude comes first.
                // Parts after the second are ignored for the point, and pairs with fewer than two
                // parts are skipped. Any non-numeric part throws NumberFormatException.
                latLgnStrsNUm = latLngStr.split(";");
                ToolsLog.LogE("经纬度集合", latLgnStrsNUm.length + "=====总个数");
                for (int i = 0; i < latLgnStrsNUm.length; i++) {
                    ToolsLog.LogE("经纬度集合", i + "====%%%%%%====" + latLgnStrsNUm[i]);
                    latLgnSum = latLgnStrsNUm[i].split(",");
                    if (latLgnSum.length >= 2) {
                        for (int j = 0; j < latLgnSum.length; j++) {
                            ToolsLog.LogE("经纬度集合", j + "=====" + Double.parseDouble(latLgnSum[j]));
                            if (j == 1) {
                                latLng = new LatLng(Double.parseDouble(latLgnSum[j - 1]), Double.parseDouble(latLgnSum[j]));
                                latLngs.add(latLng);
                            }
                        }
                    }
                }
                // isFist moves the camera to a fence point. ShowView then re-encodes latLngStr
                // from the parsed points with truncated digits, resets enclosureAttribute from the
                // point count and picks the seek bar visibility.
                setUpMap(latLngs, true);
                ShowView();
            }
            // Runs even when the loaded fence has no coordinates, so the view-only rules still
            // apply.
            showFenceView(myNewFenceListInfo.getEnclosureType());
        }
    }


    /**
     * Type 2 or a non-zero fence_modefy makes the screen view-only: the seek bar and all three
     * buttons are hidden, and the title says the fence cannot be edited. Otherwise the buttons
     * show, while the seek bar keeps the visibility ShowView gave it.
     */
    private void showFenceView(int enclosureType) {
        if (enclosureType == 2) {
            linSeekbar.setVisibility(View.GONE);
            btnClean.setVisibility(View.GONE);
            btnMakesure.setVisibility(View.GONE);
            btnNext.setVisibility(View.GONE);
            initDistance();
        } else {
            btnClean.setVisibility(View.VISIBLE);
            btnMakesure.setVisibility(View.VISIBLE);
            btnNext.setVisibility(View.VISIBLE);
        }

        if (fence_modefy != 0) {
            linSeekbar.setVisibility(View.GONE);
            btnClean.setVisibility(View.GONE);
            btnMakesure.setVisibility(View.GONE);
            btnNext.setVisibility(View.GONE);
            initDistance();
        }
    }


    /**
     * 初始化AMap对象
     */
    private void initMap() {
        // The null check makes the body run once, so the listeners and geocoder are wired a single
        // time.
        if (aMap == null) {
            aMap = mapView.getMap();
            mUiSettings = aMap.getUiSettings();// 获取UiSettings对象
            // In view-only mode no tap listeners are set, so latLngs cannot change from the map.
            if (fence_modefy == 0) {
                aMap.setOnMarkerClickListener(this);
                aMap.setOnMapClickListener(this);
            }

            geocoderSearch = new GeocodeSearch(getApplicationContext());
            geocoderSearch.setOnGeocodeSearchListener(this);


            mUiSettings.setZoomControlsEnabled(false);// 设置缩放控件是否在地图上显示。
            // The start marker and default circle are drawn only when no points are loaded. They
            // are not added to latLngs, so the next button still requires a tapped point.
            if (latLngs.size() <= 0) {
                latLng = new LatLng(mLatitude, mLongitude);
                SetaddMarker(latLng);
                circleOptions = new CircleOptions();
                circleOptions.center(latLng)
                        .radius(mDistance)
                        .fillColor(Color.argb(136, 174, 221, 243))
                        .strokeWidth(1);
                circle = aMap.addCircle(circleOptions);
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoomNUm));
                ivTitled.setText("半径：" + mDistance + "米");
            }

        }

    }


    /**
     * 点击搜索按钮开始进行poi搜索
     */
    protected void doSearchQuery(String name) {
        currentPage = 0;
        // An empty or missing mCity falls back to the R.string.shenzhen resource as the search
        // city.
        query = new PoiSearch.Query(name, "",
                TextUtils.isEmpty(mCity) ? getResources().getString(R.string.shenzhen) : mCity);// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        query.setPageSize(10);// 设置每页最多返回多少条poiitem
        query.setPageNum(currentPage);// 设置查第一页

        poiSearch = new PoiSearch(getApplicationContext(), query);
        poiSearch.setOnPoiSearchListener(this);
        // Results arrive asynchronously in onPoiSearched.
        poiSearch.searchPOIAsyn();//异步搜索
    }

    /**
     * poi数据返回
     *
     * @param result
     * @param rCode
     */
    @Override
    public void onPoiSearched(PoiResult result, int rCode) {

        // Only result code 1000 is handled, and only for the most recently issued query, so
        // replies to older keystrokes or taps are dropped.
        if (rCode == 1000) {
            if (result != null && result.getQuery() != null) {
                if (result.getQuery().equals(query)) { // 是否是同一条
                    poiResult = result;
                    List<PoiItem> poiItems = poiResult.getPois(); // 取得第一页的poiitem数据，页数从数字0开始

                    List<SuggestionCity> suggestionCities = poiResult.getSearchSuggestionCitys(); // 当搜索不到poiitem数据时，会返回含有搜索关键字的城市信息
                    // A text search clears everything on the map, including the fence drawing,
                    // then shows the POI markers zoomed to fit; the fence reappears at the next
                    // setUpMap.
                    if (TextUtils.equals(searchType, TITLE_SEARCH)) {  //文本搜索
                        if (poiItems != null && poiItems.size() > 0) {
                            aMap.clear();// 清理之前的图标
                            PoiOverlay poiOverlay = new PoiOverlay(aMap, poiItems);
                            poiOverlay.removeFromMap();
                            poiOverlay.addToMap();
                            poiOverlay.zoomToSpan();
                        } else if (suggestionCities != null) {
                            int size = suggestionCities.size();
                        }

                    } else {  //附近搜索
                        // Nearby searches started from map taps draw nothing, so the fence just
                        // redrawn by onMapClick stays visible.
                        if (poiItems != null) {
                            int size = poiItems.size();
                        }
                    }
                }
            }
        }
    }

    /**
     * Required by the listener interface; single-item POI results are not used here.
     */
    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    // 逆地理编码查询
    public void getAddress(final LatLonPoint latLonPoint) {
        // 200 is the search radius in metres around the point; the answer comes back in
        // onRegeocodeSearched.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);// 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
        geocoderSearch.getFromLocationAsyn(query);// 设置异步逆地理编码请求
    }

    /**
     * Tapping a marker only looks up its address and, unlike onMapClick, adds no point. Returning
     * false leaves the event to the map's default marker handling.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        latLng = marker.getPosition();
        getAddress(new LatLonPoint(latLng.latitude, latLng.longitude));
        //清除
        circleOptions = null;
        isNewMarker = true;
        return false;
    }

    /**
     * Required by the listener interface; forward geocoding results are not used here.
     */
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
        // A found address becomes a nearby POI search; switching searchType makes onPoiSearched
        // leave the map alone.
        if (rCode == 1000) {
            if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null && regeocodeResult.getRegeocodeAddress().getFormatAddress() != null) {
                String address = regeocodeResult.getRegeocodeAddress().getFormatAddress();
                searchType = AROUND_SEARCH;
                doSearchQuery(address); // 查找地址对应的poi数据
            }
        }
    }


    /**
     * Each tap appends a vertex and redraws at once, while the reverse-geocode lookup runs in
     * parallel without affecting the fence. Points are not checked for duplicates: two taps on one
     * spot give two equal points, which setUpMap turns into radius 0.
     */
    @Override
    public void onMapClick(LatLng latLng) {
        this.latLng = latLng;
        getAddress(new LatLonPoint(latLng.latitude, latLng.longitude));
        //清除
        circleOptions = null;
        isNewMarker = true;

        latLngs.add(new LatLng(latLng.latitude, latLng.longitude));
        setUpMap(latLngs, false);
        ShowView();
    }


    //画两点连线
    private void DrawLine(List<LatLng> latLngs) {
        if (latLngs.size() <= 1) {
            circleOptions = new CircleOptions();
            circleOptions.center(latLng)
                    .radius(mDistance)
                    .fillColor(Color.argb(136, 174, 221, 243))
                    .strokeWidth(0);
            circle = aMap.addCircle(circleOptions);
        } else if (latLngs.size() == 2) {
            aMap.addPolyline(new PolylineOptions().
                    addAll(latLngs).width(10).color(Color.argb(255, 1, 1, 1)));
        } else {
            aMap.addPolyline(new PolylineOptions().
                    addAll(latLngs).width(10).color(Color.argb(255, 1, 1, 1)));
        }
    }

    /**
     * Rebuilds the whole fence from latLngs after clearing the map, so only the latest state stays
     * visible. isFist moves the camera only on the first draw: to the single point, to the first
     * of two points, or to the last polygon vertex. An empty list leaves the map blank.
     */
    private void setUpMap(List<LatLng> latLngs, boolean isFist) {
        aMap.clear();
        if (latLngs.size() == 1) {
            SetaddMarker(latLngs.get(0));
            circleOptions = new CircleOptions();
            circleOptions.center(latLngs.get(0))
                    .radius(mDistance)
                    .fillColor(Color.argb(136, 174, 221, 243))
                    .strokeWidth(1);
            circle = aMap.addCircle(circleOptions);
            if (isFist) {
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLngs.get(0), zoomNUm));
            }
        }

        if (latLngs.size() == 2) {
            // Worked example: points 1001.7 m apart give (int)1001.7 = 1001, then integer division
            // 1001 / 2 = 500. The cast applies before the division, so points under 2 m apart give
            // a radius of 0.
            float minsit = AMapUtils.calculateLineDistance(latLngs.get(0), latLngs.get(1));
            mDistance = (int) minsit / 2;
            SetaddMarker(latLngs.get(0));
            SetaddMarker(latLngs.get(1));
            circleOptions = new CircleOptions();

            // Two points become a circle whose diameter spans them, centred on their coordinate
            // midpoint.
            circleOptions.center(getMidLatLng(latLngs.get(0), latLngs.get(1)))
                    .radius(mDistance)
                    .fillColor(Color.argb(136, 174, 221, 243))
                    .strokeWidth(1);
            circle = aMap.addCircle(circleOptions);
            if (isFist) {
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLngs.get(0), zoomNUm));
            }
        } else if (latLngs.size() > 2) {
            pOption = new PolygonOptions();
            for (int i = 0; i < latLngs.size(); i++) {
                pOption.add(latLngs.get(i));
                SetaddMarker(latLngs.get(i));
                if (isFist) {
                    if (i == latLngs.size() - 1) {
                        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLngs.get(i), zoomNUm));
                    }
                }
            }
            polygon = aMap.addPolygon(pOption.strokeWidth(4).strokeColor(Color.argb(50, 1, 1, 1)).fillColor(Color.argb(50, 3, 166, 255)));
        }
        // Refreshed last so the title shows the radius just computed for two points.
        initMyDistance();
    }


    /**
     * Every fence vertex and the start location get the same marker icon.
     */
    private void SetaddMarker(LatLng ll) {
        MarkerOptions options = new MarkerOptions();
        options.position(ll);
        options.icon(BitmapDescriptorFactory.fromResource(R.drawable.poi_marker_pressed));
        aMap.addMarker(options);
    }


    //计算两点中间坐标
    private LatLng getMidLatLng(LatLng p1, LatLng p2) {
        // Plain average of the coordinates, e.g. (22.54, 114.05) and (22.56, 114.07) give (22.55,
        // 114.06).
        return new LatLng((p1.latitude + p2.latitude) / 2, (p1.longitude + p2.longitude) / 2);
    }


    /**
     * Encodes latLngs into latLngStr and sets the shape type and seek bar visibility. Each
     * coordinate's decimal text is cut, not rounded, to 9 characters for latitude and 10 for
     * longitude: 22.5430991234 becomes "22.543099" and 114.0579451234 becomes "114.057945", while
     * shorter strings are kept.
     */
    private void ShowView() {

        if (latLngs.size() == 1) {
            String latitude = latLngs.get(0).latitude + "";
            String longitude = latLngs.get(0).longitude + "";
            if (latitude.length() >= 9) {
                latitude = latitude.substring(0, 9);
            }
            if (longitude.length() >= 10) {
                longitude = longitude.substring(0, 10);
            }
            latLngStr = latitude + "," + longitude;
            enclosureAttribute = 1;
        } else if (latLngs.size() == 2) {
            String latitude = getMidLatLng(latLngs.get(0), latLngs.get(1)).latitude + "";
            String longitude = getMidLatLng(latLngs.get(0), latLngs.get(1)).longitude + "";
            if (latitude.length() >= 9) {
                latitude = latitude.substring(0, 9);
            }
            if (longitude.length() >= 10) {
                longitude = longitude.substring(0, 10);
            }
            latLngStr = latitude + "," + longitude;
            enclosureAttribute = 1;
        } else {
            for (int i = 0; i < latLngs.size(); i++) {
                if (i == 0) {
                    String latitude = latLngs.get(i).latitude + "";
                    String longitude = latLngs.get(i).longitude + "";
                    if (latitude.length() >= 9) {
                        latitude = latitude.substring(0, 9);
                    }
                    if (longitude.length() >= 10) {
                        longitude = longitude.substring(0, 10);
                    }
                    latLngStr = latitude + "," + longitude;
                } else {
                    String latitude = latLngs.get(i).latitude + "";
                    String longitude = latLngs.get(i).longitude + "";
                    if (latitude.length() >= 9) {
                        latitude = latitude.substring(0, 9);
                    }
                    if (longitude.length() >= 10) {
                        longitude = longitude.substring(0, 10);
                    }
                    latLngStr = latLngStr + ";" + latitude + "," + longitude;
                }
            }
            enclosureAttribute = 2;
        }


        // The seek bar shows only for one point, and then only when fenceType is 0 or upInType is
        // 0. Two or more points hide it, since their radius or shape comes from the points
        // themselves.
        if (latLngs.size() == 1) {
            if (fenceType == 0) {
                setFunNormal();
            } else {
                if (upInType == 0) {
                    setFunNormal();
                } else {
                    setFunNormal1();
                }
            }
        } else {
            setFunNormal1();
        }

    }


    public void setFunNormal() {
        Log.e("经纬度==", fenceType + "===5555===" + upInType);
        linSeekbar.setVisibility(View.VISIBLE);
    }


    public void setFunNormal1() {
        linSeekbar.setVisibility(View.GONE);
    }

    @Override
    @OnClick({R.id.btn_next, R.id.btn_clean, R.id.btn_makesure, R.id.zoom_j, R.id.zoom_add})
    public void onClick(View view) {
        switch (view.getId()) {
            // Clearing empties latLngs and restores radius 500; setUpMap then leaves the map blank
            // and ShowView hides the seek bar.
            case R.id.btn_clean: //清除
                aMap.clear();
                this.latLngs.clear();
                latLngStr = "";
                mDistance = 500;
                setUpMap(latLngs, false);
                ShowView();
                break;
            // Undo drops the last point and redraws; with no points it resets the same state as
            // clear. Going from three points to two turns the polygon back into a midpoint circle
            // and recomputes mDistance.
            case R.id.btn_makesure: //撤回
                if (latLngs.size() == 0) {
                    aMap.clear();
                    this.latLngs.clear();
                    latLngStr = "";
                    mDistance = 500;
                } else if (latLngs.size() == 1) {
                    latLngs.remove(latLngs.size() - 1);
                } else {
                    latLngs.remove(latLngs.size() - 1);
                }
                setUpMap(latLngs, false);
                ShowView();
                break;
            case R.id.btn_next:        // 下一步
                // Refuses an empty fence, and also a two-point fence whose points lie under 2 m
                // apart, because its radius rounds to 0.
                if (latLngs == null || mDistance == 0 || latLngs.size() <= 0) {
                    ToastUtils.showToast(getApplicationContext(), getString(R.string.plssetfence));
                    return;
                }
                // A new fence gets a fresh info object, while an edited one is updated in place.
                // Both are sent on under the same extra keys this screen reads at start.
                if (myNewFenceListInfo == null) {
                    myNewFenceListInfo = new NewFenceListInfo();
                }
                if (myNewFenceListInfo != null) {
                    myNewFenceListInfo.setEnclosureAttribute(enclosureAttribute);
                    myNewFenceListInfo.setEnclosureState(enclosureState);
                    myNewFenceListInfo.setEnclosureCoordinate(latLngStr);
                    myNewFenceListInfo.setEnclosureRadius(mDistance);
                }
                ToolsLog.LogE("经纬度集合", enclosureAttribute + "====88888=围栏类型");
                Intent intent = new Intent(this, FenceNewAlarmWayActivity.class);
                intent.putExtra("newmCity", mCity);
                intent.putExtra("newlatLngStr", latLngStr);
                intent.putExtra("newfenceType", fenceType);
                intent.putExtra("newupInType", upInType);
                intent.putExtra("fence_dan_duo", enclosureAttribute);
                intent.putExtra("fence_State_qid", enclosureState);
                Bundle bundle = new Bundle();
                bundle.putSerializable("newlatinfo", myNewFenceListInfo);
                intent.putExtras(bundle);
                startActivity(intent);
                // This screen closes after launching the next one.
                back();
                break;
            case R.id.zoom_j:
                // The radius moves in 100 m steps clamped to 100–1000, e.g. 150 - 100 = 50 becomes
                // 100. With two points the redraw recomputes mDistance from the points, so the
                // step has no lasting effect.
                mDistance = mDistance - 100;
                if (mDistance <= 100) {
                    mDistance = 100;
                }
                setUpMap(latLngs, false);
                break;
            case R.id.zoom_add:
                // Same stepping upward: 950 + 100 = 1050 becomes 1000.
                mDistance = mDistance + 100;
                if (mDistance >= 1000) {
                    mDistance = 1000;
                }
                setUpMap(latLngs, false);
                break;
        }
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    public PresenterImpl initPresenter(Context context) {
        return null;
    }


}
