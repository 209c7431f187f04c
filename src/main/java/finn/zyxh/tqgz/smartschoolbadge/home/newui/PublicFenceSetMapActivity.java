/*
 * Shows a public fence on an AMap map and draws any points added to it. The fence record and the
 * fallback centre come from the intent, and the stored "lat,lng;lat,lng" string is parsed into
 * latLngs. setUpMap draws that list: one point is a circle with the stored radius, two points are
 * a circle around their midpoint, and three or more are a polygon. ShowView turns the list back
 * into latLngStr and enclosureAttribute. Typing in the title bar runs a city-scoped POI search
 * whose results are drawn over the fence, and map or marker clicks start reverse geocoding whose
 * address feeds a second POI search.
 */
package finn.zyxh.tqgz.smartschoolbadge.home.newui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;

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
import finn.zyxh.tqgz.smartschoolbadge.R;
import finn.zyxh.tqgz.smartschoolbadge.app.BKMVPActivity;
import finn.zyxh.tqgz.smartschoolbadge.home.newui.bean.NewPublicFenceListInfo;

import java.util.ArrayList;
import java.util.List;

import overlay.PoiOverlay;

/**
 * 公共围栏在地图设置围栏
 */

public class PublicFenceSetMapActivity extends BKMVPActivity implements PoiSearch.OnPoiSearchListener, AMap.OnMarkerClickListener, GeocodeSearch.OnGeocodeSearchListener, AMap.OnMapClickListener {

    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.iv_titled)
    TextView ivTitled;
    private AMap aMap;
    private UiSettings mUiSettings;//定义一个UiSettings对象
    private PoiResult poiResult; // poi返回的结果
    private int currentPage = 0;// 当前页面，从0开始计数
    private PoiSearch.Query query;// Poi查询条件类
    private PoiSearch poiSearch;// POI搜索
    private final String TITLE_SEARCH = "1";
    private final String AROUND_SEARCH = "2";
    private String searchType = TITLE_SEARCH;
    private LatLng latLng;
    private GeocodeSearch geocoderSearch;
    public static final LatLng BEIJING = new LatLng(39.90403, 116.407525);// 北京市经纬度
    private boolean isNewMarker = false;
    private Circle circle;//定义圆形覆盖物
    private CircleOptions circleOptions;//圆形覆盖物
    private NewPublicFenceListInfo myNewPublicFenceListInfo;
    private int mDistance = 500;//半径
    private int enclosureAttribute = 1;//围栏类型
    private int enclosureState = 1;//围栏状态
    private String mCity = "";//城市
    private double mLatitude = 0;//纬度
    private double mLongitude = 0;//经度
    private String[] latLgnStrsNUm = new String[0];
    private String[] latLgnSum = new String[0];
    private List<LatLng> latLngs = new ArrayList<>();
    private String latLngStr = "";
    private PolygonOptions pOption;
    private Polygon polygon;
    private int fenceType;
    private int upInType;
    private int zoomNUm = 15;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publicfence_set_map);
        // The MapView must get each activity lifecycle call, so onResume, onPause,
        // onSaveInstanceState and onDestroy below pass theirs on as well.
        mapView.onCreate(savedInstanceState);// 此方法必须重写
    }

    @SuppressLint("NewApi")
    @Override
    protected void initView() {
        super.initView();
        // The fence record is null when the extra is absent; initData then skips parsing and only
        // sets the title text.
        myNewPublicFenceListInfo = (NewPublicFenceListInfo) getIntent().getSerializableExtra("newlatinfo");
        fenceType = getIntent().getIntExtra("newfenceType", 0);
        upInType = getIntent().getIntExtra("newupInType", 0);

        mCity = getIntent().getStringExtra("newmCity");
        // These default coordinates are used only when the caller sends no latitude or longitude
        // extra.
        mLatitude = getIntent().getDoubleExtra("latitude", 39.9065759877);
        mLongitude = getIntent().getDoubleExtra("longitude", 116.3984298706);
        // initMap moves the camera to the intent coordinates only while latLngs is still empty.
        initMap();
        mTitleBar.setSearchStatus();
        mTitleBar.getInputContentView().addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i2, int i3) {
                // Each keystroke starts a new title search and replaces the query field, so
                // onPoiSearched drops results that arrive for older keywords.
                searchType = TITLE_SEARCH;
                doSearchQuery(mTitleBar.getInputContent());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    protected void initData() {
        super.initData();

        if (myNewPublicFenceListInfo != null) {
            // This radius is kept for a one-point fence, but setUpMap recomputes it when two
            // points are parsed.
            mDistance = myNewPublicFenceListInfo.getEnclosurePublicRadius();
            enclosureAttribute = myNewPublicFenceListInfo.getEnclosurePublicAttribute();
            if (!TextUtils.isEmpty(myNewPublicFenceListInfo.getEnclosurePublicCoordinate())) {
                latLngStr = myNewPublicFenceListInfo.getEnclosurePublicCoordinate();
                // Example: "22.5,113.9;22.6,114.0" gives two entries and so two points, which are
                // drawn as a circle between them. Double.parseDouble throws NumberFormatException
                // on any part that is not a number.
                latLgnStrsNUm = latLngStr.split(";");

                Log.e("经纬度集合", latLgnStrsNUm.length + "=====总个数" + mDistance);
                for (int i = 0; i < latLgnStrsNUm.length; i++) {
                    Log.e("经纬度集合", i + "====%%%%%%====" + latLgnStrsNUm[i]);
                    latLgnSum = latLgnStrsNUm[i].split(",");

                    // Entries with fewer than two comma parts are skipped, and only parts 0 and 1
                    // (latitude, longitude) make a point, when c reaches 1.
                    if (latLgnSum.length >= 2) {
                        for (int c = 0; c < latLgnSum.length; c++) {
                            Log.e("经纬度集合", c + "=====" + Double.parseDouble(latLgnSum[c]));
                            if (c == 1) {
                                latLngs.add(new LatLng(Double.parseDouble(latLgnSum[c - 1]), Double.parseDouble(latLgnSum[c])));
                            }
                        }
                    }


                }
                // Draws the parsed fence, then ShowView rebuilds latLngStr and enclosureAttribute
                // from the same list.
                setUpMap(latLngs);
                ShowView();
            }
        }
        showFenceView();
    }

    private void showFenceView() {
        // The radius is shown only for circle fences, meaning one or two points. An empty list or
        // a polygon shows the plain text.
        if (latLngs.size() > 0 && latLngs.size() < 3) {
            ivTitled.setText("围栏不可编辑修改\n半径：" + mDistance + "米");
        } else {
            ivTitled.setText("围栏不可编辑修改");
        }
    }

    /**
     * 初始化AMap对象
     */
    private void initMap() {
        // This guard makes setup run once, so the geocoder and its listener are created only the
        // first time.
        if (aMap == null) {
            aMap = mapView.getMap();
            mUiSettings = aMap.getUiSettings();//实例化UiSettings类对象
            geocoderSearch = new GeocodeSearch(getApplicationContext());
            geocoderSearch.setOnGeocodeSearchListener(this);

            if (latLngs.size() <= 0) {
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(mLatitude, mLongitude), zoomNUm));
            }
            // Hides the on-screen zoom buttons.
            mUiSettings.setZoomControlsEnabled(false);
        }
    }


    /**
     * 开始进行poi搜索
     */
    protected void doSearchQuery(String keyWord) {
        currentPage = 0;
        // An empty or null city falls back to the shenzhen string resource as the search area.
        query = new PoiSearch.Query(keyWord, "", TextUtils.isEmpty(mCity) ?
                getResources().getString(R.string.shenzhen) : mCity);// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域
        query.setPageSize(10);// 设置每页最多返回多少条poiitem
        query.setPageNum(currentPage);// 设置查第一页

        poiSearch = new PoiSearch(getApplicationContext(), query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // Only rCode 1000 is handled, and any other code is ignored without notice.
        if (rCode == 1000) {
            if (result != null && result.getQuery() != null) {// 搜索poi的结果
                // Drops results whose query is not the latest one sent by doSearchQuery.
                if (result.getQuery().equals(query)) {// 是否是同一条
                    poiResult = result;
                    List<PoiItem> poiItems = poiResult.getPois();// 取得第一页的poiitem数据，页数从数字0开始
                    List<SuggestionCity> suggestionCities = poiResult
                            .getSearchSuggestionCitys();// 当搜索不到poiitem数据时，会返回含有搜索关键字的城市信息
                    if (TextUtils.equals(searchType, TITLE_SEARCH)) {
                        if (poiItems != null && poiItems.size() > 0) {
                            // clear also removes the fence overlays, so the fence is redrawn
                            // before the POI markers are added on top.
                            aMap.clear(); // 清理之前的图标
                            if (latLngs.size() > 0) {
                                setUpMap(latLngs);
                            }
                            PoiOverlay poiOverlay = new PoiOverlay(aMap, poiItems);
                            poiOverlay.removeFromMap();
                            poiOverlay.addToMap();
                            poiOverlay.zoomToSpan();
                        } else if (suggestionCities != null
                                && suggestionCities.size() > 0) {
                        } else {
                            //没有搜到
                        }
                    } else {
                        // Results from the address-based search are only counted here; nothing is
                        // drawn for them.
                        if (poiItems != null) {
                            int size = poiItems.size();
                        } else {
                            //title地址错误
                        }
                    }
                }
            }
        }
    }

    /**
     * POI信息查询回调方法
     */
    @Override
    public void onPoiItemSearched(PoiItem poiItem, int rCode) {
    }

    /**
     * 响应逆地理编码
     */
    public void getAddress(final LatLonPoint latLonPoint) {
        // 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示坐标系
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200,
                GeocodeSearch.AMAP);
        // The result arrives later in onRegeocodeSearched, which turns the address into an
        // AROUND_SEARCH.
        geocoderSearch.getFromLocationAsyn(query);// 设置异步逆地理编码请求
    }

    /**
     * 点击marker时的回调函数
     */
    @Override
    public boolean onMarkerClick(Marker clickedMarker) {
        latLng = clickedMarker.getPosition();
        getAddress(new LatLonPoint(latLng.latitude, latLng.longitude));
        circleOptions = null;
        isNewMarker = true;

        // Returning false leaves the click to the map's default marker handling.
        return false;
    }


    /**
     * 逆地理编码回调
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        if (rCode == 1000) {
            if (result != null && result.getRegeocodeAddress() != null
                    && result.getRegeocodeAddress().getFormatAddress() != null) {
                String address = result.getRegeocodeAddress().getFormatAddress();

                // The address found for a clicked point becomes the keyword for a new POI search.
                searchType = AROUND_SEARCH;
                doSearchQuery(address);
            } else {
                //地址错误
            }
        } else {
            //地址错误
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    @Override
    public void onMapClick(LatLng latLng) {
        this.latLng = latLng;
        getAddress(new LatLonPoint(latLng.latitude, latLng.longitude));
        circleOptions = null;
        isNewMarker = true;
        // Each click adds a point, so the fence grows in steps: one click gives a circle, two give
        // a circle between them, and a third turns it into a polygon.
        latLngs.add(new LatLng(latLng.latitude, latLng.longitude));
        setUpMap(latLngs);
        ShowView();
    }

    private void setUpMap(List<LatLng> latLngs) {
        // Every call wipes all overlays, POI markers included, and redraws the whole fence from
        // the list.
        aMap.clear();
        if (latLngs.size() == 1) {
            SetaddMarker(latLngs.get(0));
            circleOptions = new CircleOptions();
            circleOptions.center(latLngs.get(0)).radius(mDistance).fillColor(Color.argb(0x88, 0xAE, 0xDD, 0xF3)).strokeWidth(1f);
            circle = aMap.addCircle(circleOptions);
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLngs.get(0), zoomNUm));
        } else if (latLngs.size() == 2) {
            // The radius is half the distance between the two points, and the int cast truncates
            // before halving. Example: 1001.7 m becomes 1001, then 500.
            mDistance = ((int) AMapUtils.calculateLineDistance(latLngs.get(0), latLngs.get(1))) / 2;
            SetaddMarker(latLngs.get(0));
            SetaddMarker(latLngs.get(1));
            circleOptions = new CircleOptions();
            circleOptions.center(getMidLatLng(latLngs.get(0), latLngs.get(1))).radius(mDistance).fillColor(Color.argb(0x88, 0xAE, 0xDD, 0xF3)).strokeWidth(1f);
            circle = aMap.addCircle(circleOptions);
            // The camera centres on the first point, not on the circle's midpoint.
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLngs.get(0), zoomNUm));
        } else {
            // Any other count builds a polygon through the points in list order, marks each vertex
            // and centres the camera on the last one.
            pOption = new PolygonOptions();
            for (int i = 0; i < latLngs.size(); i++) {
                pOption.add(latLngs.get(i));
                SetaddMarker(latLngs.get(i));
                if (i == latLngs.size() - 1) {
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLngs.get(i), zoomNUm));
                }
            }
            polygon = aMap.addPolygon(pOption.strokeWidth(4)// 多边形的边框
                    .strokeColor(Color.argb(0x32, 0X01, 0X01, 0X01))// 边框颜色
                    .fillColor(Color.argb(0x32, 0X03, 0xA6, 0xFF)));// 多边形的填充色
        }
    }

    private void SetaddMarker(LatLng mmmmLatLng) {
        aMap.addMarker(new MarkerOptions()
                .position(mmmmLatLng)
                .icon(BitmapDescriptorFactory
                        .fromResource(R.drawable.poi_marker_pressed)));
    }

    //计算中点经纬度
    private LatLng getMidLatLng(LatLng latLng1, LatLng latLng2) {
        // Plain mean of each coordinate. Example: (22.0, 114.0) and (22.2, 114.4) give (22.1,
        // 114.2).
        LatLng middLatLng = new LatLng((latLng1.latitude + latLng2.latitude) / 2.0,
                (latLng1.longitude + latLng2.longitude) / 2.0);
        return middLatLng;
    }

    private void ShowView() {
        // A circle fence stores only its centre: the single point, or the midpoint of two points.
        // Its radius is kept separately in mDistance.
        if (latLngs.size() == 1) {
            latLngStr = latLngs.get(0).latitude + "," + latLngs.get(0).longitude;
            enclosureAttribute = 1;
        } else if (latLngs.size() == 2) {
            latLngStr = getMidLatLng(latLngs.get(0), latLngs.get(1)).latitude + "," + getMidLatLng(latLngs.get(0), latLngs.get(1)).longitude;
            enclosureAttribute = 1;
        } else {
            // Polygons store all points joined by ";", for example "a,b;c,d;e,f". With an empty
            // list, latLngStr is left unchanged but the attribute still becomes 2.
            enclosureAttribute = 2;
            for (int i = 0; i < latLngs.size(); i++) {
                if (i == 0) {
                    latLngStr = latLngs.get(i).latitude + "," + latLngs.get(i).longitude;
                } else {
                    latLngStr = latLngStr + ";" + latLngs.get(i).latitude + "," + latLngs.get(i).longitude;
                }
            }
        }
        Log.e("经纬度==", fenceType + "===5555===" + upInType);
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

    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        mapView.onSaveInstanceState(outState);

    }

    @Override

    protected void onDestroy() {

        super.onDestroy();

        mapView.onDestroy();

    }

    @Override
    public PresenterImpl initPresenter(Context view) {
        // No presenter is created for this screen.
        return null;
    }


}
