/*
 * Lets the user pick a point on a map. The screen opens centred on coordinates from the intent,
 * each map tap moves the marker and the stored centre, and the label shows the coordinates and
 * then the reverse-geocoded address. Confirming saves the centre to shared preferences and returns
 * it to the caller. Every lifecycle callback is forwarded to the map view, which the map needs in
 * order to draw and release its resources.
 */
package finn.zyxh.tqgz.smartschoolbadge.home.newui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;

import finn.sunday.common.mvp.PresenterImpl;
import finn.zyxh.tqgz.smartschoolbadge.R;
import finn.zyxh.tqgz.smartschoolbadge.app.BKMVPActivity;
import finn.zyxh.tqgz.smartschoolbadge.home.ui.ElectronicFenceActivity;
import finn.zyxh.tqgz.smartschoolbadge.storage.SharedPreferencesManager;

/**
 * 在地图上选公共围栏的搜索中心。确定后中心点存入 "mLat"/"mLong"（围栏页 getlocation 先读它们），
 * 并以结果码 ElectronicFenceActivity.SELECT_MAP_LOAC 返回，extras：latitude、longitude
 */
public class PublicFenceSelectMapActivity extends BKMVPActivity implements AMap.OnMapClickListener, GeocodeSearch.OnGeocodeSearchListener {

    private MapView mapView;
    private TextView tvCenter;
    private AMap aMap;
    private Marker marker;
    private GeocodeSearch geocoderSearch;
    /**
     * The point currently chosen; the marker, the label and the confirm button all use it.
     */
    private LatLng center;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_public_fence_select_map);
        mapView = (MapView) findViewById(R.id.mapView);
        // The map view must receive onCreate with the saved state before its map is used in
        // initView.
        mapView.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
        mTitleBar.setTitleText("选择位置");
        tvCenter = (TextView) findViewById(R.id.tv_center);
        aMap = mapView.getMap();
        aMap.setOnMapClickListener(this);
        geocoderSearch = new GeocodeSearch(getApplicationContext());
        geocoderSearch.setOnGeocodeSearchListener(this);

        // Without extras the fixed fallback coordinates are used, and the camera opens on the
        // point at zoom level 15.
        center = new LatLng(getIntent().getDoubleExtra("latitude", 39.9065759877),
                getIntent().getDoubleExtra("longitude", 116.3984298706));
        marker = aMap.addMarker(new MarkerOptions().position(center));
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(center, 15));
        showCenter();
    }

    @Override
    protected void initListener() {
        super.initListener();
        findViewById(R.id.btn_makesure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The centre goes to preferences as text built by string concatenation, so a
                // latitude of 30.5 is stored as "30.5", while the intent carries the same values
                // as doubles.
                SharedPreferencesManager.putString("mLat", center.latitude + "");
                SharedPreferencesManager.putString("mLong", center.longitude + "");
                Intent intent = new Intent();
                intent.putExtra("latitude", center.latitude);
                intent.putExtra("longitude", center.longitude);
                // The result code is SELECT_MAP_LOAC rather than RESULT_OK, so the caller must
                // check for that code. Pressing back returns without it and saves nothing.
                setResult(ElectronicFenceActivity.SELECT_MAP_LOAC, intent);
                finish();
            }
        });
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // A tap replaces the centre and moves the existing marker rather than adding another.
        center = latLng;
        marker.setPosition(latLng);
        showCenter();
    }

    /**
     * 先显示坐标，地址查到后再换成地址
     */
    private void showCenter() {
        // With a centre of (30.5, 114.3) the label reads "30.5, 114.3" until a lookup succeeds.
        tvCenter.setText(center.latitude + ", " + center.longitude);
        // The reverse lookup uses a 200-metre search radius and AMap coordinates, and its answer
        // arrives in onRegeocodeSearched.
        geocoderSearch.getFromLocationAsyn(new RegeocodeQuery(
                new LatLonPoint(center.latitude, center.longitude), 200, GeocodeSearch.AMAP));
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // Any failed code or missing address leaves the coordinate text in place.
        if (rCode == AMapException.CODE_AMAP_SUCCESS && result != null && result.getRegeocodeAddress() != null
                && result.getRegeocodeAddress().getFormatAddress() != null) {
            tvCenter.setText(result.getRegeocodeAddress().getFormatAddress());
        }
    }

    /**
     * Only reverse lookups are started here, so forward geocode results are ignored.
     */
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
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
    public PresenterImpl initPresenter(Context context) {
        // This screen has no presenter, so it returns null.
        return null;
    }
}
