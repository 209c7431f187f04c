/*
 * Lets the user pick a circular geofence on an AMap view and passes it on to
 * FenceAlarmWayActivity. Tapping the map or a POI marker sets the shared center latLng and starts
 * a reverse geocode. The geocode callback shows the address, switches searchType to nearby mode
 * and runs a POI keyword search on that address; the first two hits fill the nearby rows with
 * their distances from the center. Typing in the title bar runs a title-mode search instead, and
 * its hits are drawn as tappable markers. The seek bar resizes the circle and is blocked until a
 * center exists, and the confirm button sends the center and radius on as string extras.
 */
package finn.zyxh.tqgz.smartschoolbadge.home.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polygon;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;

import finn.sunday.common.utils.ToastUtils;
import finn.zyxh.tqgz.smartschoolbadge.R;
import finn.zyxh.tqgz.smartschoolbadge.app.BKMVPActivity;
import finn.zyxh.tqgz.smartschoolbadge.home.presenter.FenceSettingPresenter;

import java.util.List;

import overlay.PoiOverlay;

/**
 * Registers as the map's marker and click listener and as the listener for both POI and geocode
 * searches, so every asynchronous result arrives on the callbacks overridden below.
 */
public class FenceSettingActivity extends BKMVPActivity<FenceSettingPresenter> implements View.OnClickListener
        , PoiSearch.OnPoiSearchListener, AMap.OnMarkerClickListener, GeocodeSearch.OnGeocodeSearchListener
        , AMap.OnMapClickListener {

    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.tv_scurescope)
    TextView tvScurescope;
    @BindView(R.id.sb_distance)
    SeekBar sbDistance;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.iv_address)
    ImageView ivAddress;
    @BindView(R.id.tv_address1)
    TextView tvAddress1;
    @BindView(R.id.tv_distance1)
    TextView tvDistance1;
    @BindView(R.id.tv_address2)
    TextView tvAddress2;
    @BindView(R.id.tv_distance2)
    TextView tvDistance2;
    @BindView(R.id.btn_makesure)
    Button btnMakesure;

    private AMap aMap;
    /**
     * Most recent POI query; onPoiSearched compares each result's query to it, so responses to
     * earlier keystrokes or earlier addresses are dropped.
     */
    private PoiSearch.Query query;
    private GeocodeSearch geocoderSearch;
    private PoiSearch poiSearch;
    private int currentPage = 0;
    private PoiResult poiResult;
    private Circle circle;
    private Polygon polygon;
    /**
     * Null means no circle is drawn yet for the current center; the seek bar listener then clears
     * the map and redraws marker and circle, otherwise it only resizes the existing circle.
     */
    private CircleOptions circleOptions;
    public static final LatLng BEIJING = new LatLng(39.90403, 116.407525);// 北京市经纬度

    private final String TITLE_SEARCH = "1";
    private final String AROUND_SEARCH = "2";
    /**
     * Decides how onPoiSearched uses results: TITLE_SEARCH draws them as markers, AROUND_SEARCH
     * fills the two nearby address rows. Typing sets the first, a finished reverse geocode the
     * second.
     */
    private String searchType = TITLE_SEARCH;
    /**
     * Chosen fence center; stays null until the user taps the map or a marker, and while it is
     * null the seek bar and confirm button refuse to act.
     */
    private LatLng latLng;
    private boolean isNewMarker = false;
    /**
     * Fence radius in meters, set from the seek bar as progress + 100, so moving the bar never
     * gives less than 100.
     */
    private int mDistance = 100;
    private String mChildType;
    private String mType;
    /**
     * City for POI searches, read from the intent; when it is empty doSearchQuery falls back to
     * the R.string.shenzhen resource.
     */
    private String mCity = "";
    private double mLatitude = 0;
    private double mLongitude = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fencesetting);
        ButterKnife.bind(this);
        // MapView needs the host's lifecycle calls forwarded to it; onResume and onPause below do
        // the same.
        mapView.onCreate(savedInstanceState);
        mTitleBar.setSearchStatus();
        initMap();
    }

    private void setScureScopeInvisble() {
        tvScurescope.setVisibility(View.GONE);
        sbDistance.setVisibility(View.GONE);
        tvDistance.setVisibility(View.GONE);
    }

    @SuppressLint("NewApi")
    @Override
    protected void initView() {
        super.initView();
        mChildType = getIntent().getStringExtra("childType");
        mType = getIntent().getStringExtra("type");
        mCity = getIntent().getStringExtra("city");
        // These defaults apply only when the caller passes no coordinates; initMap centers the
        // camera on mLatitude and mLongitude.
        mLatitude = getIntent().getDoubleExtra("latitude", 39.9065759877);
        mLongitude = getIntent().getDoubleExtra("longitude", 116.3984298706);
        btnMakesure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (latLng == null || mDistance == 0) {
                    ToastUtils.showToast(getApplicationContext(), getString(R.string.plssetfence));

                } else {
                    Intent intent = new Intent(FenceSettingActivity.this, FenceAlarmWayActivity.class);
                    intent.putExtra("type", mType);
                    // When no childType extra was given, the type value is reused for it.
                    if (TextUtils.isEmpty(mChildType)) {
                        intent.putExtra("childType", mType);
                    } else {
                        intent.putExtra("childType", mChildType);
                    }
                    // Coordinates and radius go out as strings by appending an empty string, e.g.
                    // a 250 m radius is sent as "250".
                    intent.putExtra("latitude", latLng.latitude + "");
                    intent.putExtra("longitude", latLng.longitude + "");
                    intent.putExtra("distance", mDistance + "");
                    startActivity(intent);
                    FenceSettingActivity.this.finish();
                }
            }
        });
        mTitleBar.getInputContentView().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Every keystroke starts a new title-mode search; stale answers are filtered out
                // in onPoiSearched by comparing them against the latest query.
                searchType = TITLE_SEARCH;
                doSearchQuery(mTitleBar.getInputContent());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        sbDistance.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the touch, so the bar cannot be dragged before a center
                // exists; false lets the SeekBar handle it normally.
                if (latLng == null) {
                    ToastUtils.showToast(FenceSettingActivity.this.getApplicationContext(), getString(R.string.plssetcenterfenceaddress));
                    return true;
                } else {
                    return false;
                }
            }
        });

        sbDistance.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (latLng == null) {
                    return;
                }
                // Example: progress 0 gives 100 m, progress 150 gives 250 m.
                mDistance = progress + 100;
                // After a marker tap circleOptions is null, so the first move redraws marker and
                // circle at the new center; later moves only change that circle's radius.
                if (circleOptions == null) {
                    aMap.clear();
                    aMap.addMarker(new MarkerOptions().position(new LatLng(latLng.latitude, latLng.longitude))
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.positioning2)));
                    circleOptions = new CircleOptions();
                    circleOptions.center(latLng).radius(mDistance).fillColor(Color.argb(136, 174, 221, 243)).strokeWidth(0.0f);
                    circle = aMap.addCircle(circleOptions);
                } else {
                    circle.setRadius(mDistance);
                }
                tvDistance.setText(mDistance + "米");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    private void initMap() {
        // The null check makes the setup run once. It registers the listeners and creates the
        // geocoder that getAddress uses. The camera then jumps to the intent coordinates at zoom
        // 15, which overrides the zoom 14 set first.
        if (aMap == null) {
            aMap = mapView.getMap();
            aMap.moveCamera(CameraUpdateFactory.zoomTo(14));// 设置放大级别
            aMap.setOnMarkerClickListener(this);
            aMap.setOnMapClickListener(this);
            geocoderSearch = new GeocodeSearch(getApplicationContext());
            geocoderSearch.setOnGeocodeSearchListener(FenceSettingActivity.this);
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(mLatitude, mLongitude), 15));
        }
    }

    protected void doSearchQuery(String string) {
        // Each call restarts at page 0 with at most 10 items and replaces both poiSearch and
        // query.
        currentPage = 0;
        query = new PoiSearch.Query(string, "", TextUtils.isEmpty(mCity) ? getResources().getString(R.string.shenzhen) : mCity);
        query.setPageSize(10);// 设置每页最多返回多少条poiitem
        query.setPageNum(currentPage);// 设置查第一页
        poiSearch = new PoiSearch(getApplicationContext(), query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public FenceSettingPresenter initPresenter(Context context) {
        return new FenceSettingPresenter(context);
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

    @Override
    public void onPoiSearched(PoiResult result, int i) {
        // Only callbacks with code 1000 are processed; any other code, a null result or a result
        // for an older query is ignored without feedback.
        if (i == 1000) {
            if (result != null && result.getQuery() != null) {// 搜索poi的结果
                if (result.getQuery().equals(query)) {// 是否是同一条
                    poiResult = result;
                    List<PoiItem> poiItems = poiResult.getPois();// 取得第一页的poiitem数据，页数从数字0开始
                    List<SuggestionCity> suggestionCities = poiResult
                            .getSearchSuggestionCitys();// 当搜索不到poiitem数据时，会有搜索关键字相关的建议城市
                    // Title mode replaces everything on the map with markers for the hits and
                    // zooms to fit them; aMap.clear also removes any fence marker and circle
                    // already drawn.
                    if (TextUtils.equals(searchType, TITLE_SEARCH)) {
                        if (poiItems != null && poiItems.size() > 0) {
                            aMap.clear();
                            circleOptions = null;
                            PoiOverlay poiOverlay = new PoiOverlay(aMap, poiItems);
                            poiOverlay.removeFromMap();
                            poiOverlay.addToMap();
                            poiOverlay.zoomToSpan();
                        } else if (suggestionCities != null) {
                            suggestionCities.size();
                        }
                    } else {
                        // Nearby mode shows the first one or two hits with their straight-line
                        // distance from the fence center, truncated to whole meters by the int
                        // cast (e.g. 152.8 becomes 152).
                        tvAddress1.setText("");
                        tvDistance1.setText("");
                        tvAddress2.setText("");
                        tvDistance2.setText("");
                        if (poiItems != null && poiItems.size() > 0) {
                            String addressTitle1 = poiItems.get(0).getTitle();
                            LatLonPoint latLonPoint1 = poiItems.get(0).getLatLonPoint();
                            LatLng latLng1 = new LatLng(latLonPoint1.getLatitude(), latLonPoint1.getLongitude());
                            int distance1 = (int) AMapUtils.calculateLineDistance(latLng1, latLng);
                            tvAddress1.setText(addressTitle1);
                            tvDistance1.setText(distance1 + "米");
                            if (poiItems.size() > 1) {
                                String addressTitle2 = poiItems.get(1).getTitle();
                                LatLonPoint latLonPoint2 = poiItems.get(1).getLatLonPoint();
                                LatLng latLng2 = new LatLng(latLonPoint2.getLatitude(), latLonPoint2.getLongitude());
                                int distance2 = (int) AMapUtils.calculateLineDistance(latLng2, latLng);
                                tvAddress2.setText(addressTitle2);
                                tvDistance2.setText(distance2 + "米");
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    /**
     * 请求逆地理编码
     */
    public void getAddress(final LatLonPoint latLonPoint) {

        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, "autonavi");// 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
        geocoderSearch.getFromLocationAsyn(query);// 设置异步逆地理编码请求
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // The tapped marker's position becomes the fence center and is reverse geocoded, which in
        // turn leads to the nearby search.
        latLng = marker.getPosition();
        getAddress(new LatLonPoint(latLng.latitude, latLng.longitude));
        // Clearing circleOptions makes the next seek bar move redraw the marker and circle at this
        // center; until then the map keeps the POI markers.
        circleOptions = null;
        isNewMarker = true;
        // Returning false leaves the map's default marker handling in place.
        return false;
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        if (i == 1000) {
            // The formatted address is displayed and then used as the keyword for a nearby-mode
            // POI search that fills the two nearby rows.
            if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null
                    && regeocodeResult.getRegeocodeAddress().getFormatAddress()
                    != null) {
                String addressName = regeocodeResult.getRegeocodeAddress().getFormatAddress();
                tvAddress.setText(addressName);
                ivAddress.setVisibility(View.VISIBLE);
                searchType = AROUND_SEARCH;
                doSearchQuery(addressName);
            }
        } else {
            tvAddress.setText("");
        }
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // Unlike a marker tap, a map tap draws the marker and a circle at the current mDistance at
        // once, so the seek bar afterwards only resizes that circle.
        this.latLng = latLng;
        getAddress(new LatLonPoint(latLng.latitude, latLng.longitude));
        circleOptions = null;
        isNewMarker = true;
        // Clearing first removes any POI overlay and the previous fence, so only one center is
        // shown.
        aMap.clear();
        aMap.addMarker(new MarkerOptions().position(new LatLng(latLng.latitude, latLng.longitude))
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.positioning2)));
        circleOptions = new CircleOptions();
        circleOptions.center(latLng).radius(mDistance).fillColor(Color.argb(136, 174, 221, 243)).strokeWidth(0.0f);
        circle = aMap.addCircle(circleOptions);
    }
}
