/*
 * Shows an alarm's geofence and the device's location on an AMap map. onCreate inflates the layout
 * and binds views, then passes the saved state to the MapView before taking its AMap. Drawing
 * relies on aMap, so that order matters. initView reads the fence and device ids from the intent
 * and asks the presenter for both. Results come in through showFence, showGetLocationResult and
 * showMsg, which draw circles, add a marker, or clear the map. The MapView's onResume, onPause and
 * onDestroy are forwarded from the matching activity callbacks.
 */
package finn.zyxh.tqgz.smartschoolbadge.message.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;

import finn.zyxh.tqgz.smartschoolbadge.R;
import finn.zyxh.tqgz.smartschoolbadge.app.BKMVPActivity;
import finn.zyxh.tqgz.smartschoolbadge.home.model.bean.FenceInfo;
import finn.zyxh.tqgz.smartschoolbadge.home.model.bean.MdlLocation;
import finn.zyxh.tqgz.smartschoolbadge.home.ui.util.MapUtils;
import finn.zyxh.tqgz.smartschoolbadge.message.presenter.AlarmDetailPresenter;
import finn.zyxh.tqgz.smartschoolbadge.utils.EvilTransform;

import java.util.List;

public class AlarmDetailActivity extends BKMVPActivity<AlarmDetailPresenter> {
    /**
     * Both ids default to 0 when the intent has no such extra. They are sent to the presenter as
     * decimal strings, so a missing fenceId is requested as "0".
     */
    private long mFenceId = 0;
    private long did = 0;
    private AMap aMap;

    @BindView(R.id.mapView)
    MapView mapView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alarmdetail);
        ButterKnife.bind(this);
        mapView.onCreate(savedInstanceState);// 此方法必须重写
        // getMap must come after mapView.onCreate; every drawing call below goes through this
        // aMap.
        aMap = mapView.getMap();

    }

    @Override
    public AlarmDetailPresenter initPresenter(Context context) {
        return new AlarmDetailPresenter(context);
    }

    @Override
    protected void initView() {
        super.initView();
        mTitleBar.setTitleText(getResources().getString(R.string.alarmdetail));
        mFenceId = getIntent().getLongExtra("fenceId", 0L);
        did = getIntent().getLongExtra("did", 0L);
        getPresenter().getFence("" + mFenceId);
        getPresenter().getLocation("" + did);
    }

    @Override
    protected void onResume() {
        super.onResume();

        //在activity执行onResume时执行mMapView.onResume ()，实现地图生命周期管理
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();

        //在activity执行onPause时执行mMapView.onPause ()，实现地图生命周期管理
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时执行mMapView.onDestroy()，销毁地图
        mapView.onDestroy();
    }


    public void showMsg(String msg, boolean checkedFail) {
        toast(msg);
        dismissProgressDialog();
        // When checkedFail is true, aMap.clear() removes every circle and marker added by
        // showFence and showLocationIcon.
        if (checkedFail) {
            aMap.clear();
        }
    }

    public void showGetLocationResult(MdlLocation mdlLocation) {
        dismissProgressDialog();
        showLocationIcon(mdlLocation);
    }

    private void showLocationIcon(MdlLocation location) {
        //做偏移
        try {
            // Any exception here is swallowed, such as a null location or a non-numeric string,
            // and the map is left without a marker or camera move. On success, the first two
            // values from EvilTransform.transform place the marker and centre the camera at zoom
            // 15.
            double lon = 0;
            double lat = 0;
            lon = Double.parseDouble(location.getLatitude());
            lat = Double.parseDouble(location.getLongitude());
            double transform[] = EvilTransform.transform(lon, lat);
            MapUtils.addMarker(aMap, transform[0], transform[1]);
            CameraUpdate mCameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(transform[0], transform[1]), 15);
            aMap.moveCamera(mCameraUpdate);

        } catch (Exception e) {
        }
    }

    /**
     * 显示围栏
     */
    public void showFence(List<FenceInfo> obj) {
        // A null list draws nothing, and null entries inside it are skipped.
        if (obj == null) {
            return;
        } else {
            int num = obj.size();
            for (int i = 0; i < num; i++) {
                FenceInfo info = obj.get(i);
                if (info != null) {
                    String coordinate[] = {info.getLatitudes(), info.getLongitudes(), info.getRadius(), info.getAtive()};
                    CircleOptions cOption = new CircleOptions();
                    // Latitude and longitude are parsed as doubles and the radius with
                    // Long.parseLong. A decimal radius such as "150.5" throws
                    // NumberFormatException, and nothing here catches it. Alpha 0x88 is 136 of
                    // 255, so the fill is about half transparent, and stroke width 0 drops the
                    // outline.
                    cOption.center(new LatLng(Double.parseDouble(coordinate[0]), Double.parseDouble(coordinate[1]))).radius(Long.parseLong(coordinate[2]))
                            .fillColor(Color.argb(0x88, 0xae, 0xdd, 0xf3)).strokeWidth(0);
                    aMap.addCircle(cOption);
                }
            }
        }
    }
}
