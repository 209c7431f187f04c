/*
 * Supplies the custom info window for AMap markers. getInfoWindow copies the marker's position,
 * snippet and title into fields, then inflates a fresh layout showing the snippet as the address.
 * initData must run before initView, because the view reads the snippet field.
 */
package finn.zyxh.tqgz.smartschoolbadge.home.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

import finn.zyxh.tqgz.smartschoolbadge.R;

public class SOSInfoWinAdapter implements AMap.InfoWindowAdapter, View.OnClickListener {

    private Context mContext;
    private String snippet;
    private String agentName;
    private TextView tvAddress;
    private LatLng latLng;
    private LinearLayout call;
    private LinearLayout navigation;

    public SOSInfoWinAdapter(Context context) {
        mContext = context;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        initData(marker);
        return initView();
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    private void initData(Marker marker) {
        latLng = marker.getPosition();
        snippet = marker.getSnippet();
        agentName = marker.getTitle();
    }

    private View initView() {
        // A new view is inflated, with no parent, each time a marker's window is requested.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_sos_infowindow, null);
        tvAddress = (TextView) view.findViewById(R.id.tv_address);
        tvAddress.setText(snippet);
        return view;
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }
}
