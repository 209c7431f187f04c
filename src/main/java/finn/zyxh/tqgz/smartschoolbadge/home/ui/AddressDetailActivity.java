package finn.zyxh.tqgz.smartschoolbadge.home.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

import finn.sunday.common.mvp.PresenterImpl;
import finn.zyxh.tqgz.smartschoolbadge.R;
import finn.zyxh.tqgz.smartschoolbadge.app.BKMVPActivity;
import finn.zyxh.tqgz.smartschoolbadge.common.model.RegeocodeHelper;
import finn.zyxh.tqgz.smartschoolbadge.home.ui.util.MapUtils;
import finn.zyxh.tqgz.smartschoolbadge.utils.CoordinateUtil;
import finn.zyxh.tqgz.smartschoolbadge.utils.EvilTransform;

/**
 * 在地图上显示一个位置（轨迹点），extras：latitude、longitude，可选 time
 */
public class AddressDetailActivity extends BKMVPActivity {

    private MapView mapView;
    private TextView tvAddress;
    private TextView tvTime;
    private AMap aMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_detail);
        mapView = (MapView) findViewById(R.id.mapView);
        mapView.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
        mTitleBar.setTitleText("位置详情");
        tvAddress = (TextView) findViewById(R.id.tv_address);
        tvTime = (TextView) findViewById(R.id.tv_time);
        aMap = mapView.getMap();

        String latitude = getIntent().getStringExtra("latitude");
        String longitude = getIntent().getStringExtra("longitude");
        double[] point = new double[2];
        // 整数部分超过 3 位的是原始 GPS 值，和轨迹列表一样先转换
        if (latitude.lastIndexOf(".") > 3) {
            LatLng wgs = CoordinateUtil.transformFromGPSToWGS(latitude, longitude);
            point = EvilTransform.transform(wgs.latitude, wgs.longitude);
        } else {
            point[0] = Double.parseDouble(latitude);
            point[1] = Double.parseDouble(longitude);
        }
        MapUtils.addMarker(aMap, point[0], point[1]);
        // 先显示坐标，地址查到后由 RegeocodeHelper 替换
        tvAddress.setText(point[0] + ", " + point[1]);
        new RegeocodeHelper(this).getAddress(new LatLonPoint(point[0], point[1]), tvAddress);

        String time = getIntent().getStringExtra("time");
        if (!TextUtils.isEmpty(time)) {
            if (time.contains(".")) {
                time = time.substring(0, time.indexOf("."));
            }
            tvTime.setText("时间：" + time.replace("T", " "));
            tvTime.setVisibility(View.VISIBLE);
        }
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
        return null;
    }
}
