/*
 * Builds the custom info window shown for an AMap marker. For each marker, getInfoWindow first
 * copies the marker's position, snippet and title into fields, then inflates a fresh layout and
 * fills it. The title is split on '%' into a battery level, a time text and a flag, which choose a
 * battery icon, a status icon and the labels. The snippet becomes the address text.
 * getInfoContents returns null, so the window comes entirely from getInfoWindow.
 */
package finn.zyxh.tqgz.smartschoolbadge.home.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

import finn.zyxh.tqgz.smartschoolbadge.R;

public class InfoWinAdapter implements AMap.InfoWindowAdapter, View.OnClickListener {
    private Context mContext;
    private LinearLayout call, navigation;
    private String snippet;
    private String agentName;
    private LatLng latLng;
    private TextView tv_con;
    private TextView tvPercent;
    private TextView tvTime;
    private TextView tvAddress;
    private ImageView ivElectric;
    private ImageView iv_pd;

    public InfoWinAdapter(Context context) {
        mContext = context;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // initData must run before initView, because initView reads agentName and snippet from the
        // fields it sets.
        initData(marker);
        View view = initView();
        return view;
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

    // 初始化view.
    private View initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_infowindow1, null);
        tvPercent = view.findViewById(R.id.tv_percent);
        tvTime = view.findViewById(R.id.tv_time);
        tvAddress = view.findViewById(R.id.tv_address);
        ivElectric = view.findViewById(R.id.iv_electric);
        iv_pd = view.findViewById(R.id.iv_pd);
        tv_con = view.findViewById(R.id.tv_con);
        // title format: battery%time%flag
        String[] s = agentName.split("%");
        // The title needs at least three '%'-separated parts. For example, "80%10:30%1" gives
        // s[0]="80", s[1]="10:30" and s[2]="1". With fewer parts, s[2] throws
        // ArrayIndexOutOfBoundsException, and a non-numeric s[0] throws NumberFormatException.
        int power = Integer.parseInt(s[0]);
        // The buckets are: up to 25 gives electricity4, 26–50 gives electricity3, 51–75 gives
        // electricity2, and above 75 gives electricity1. A value of 80 picks electricity1, and 255
        // also falls into that top bucket.
        if (power <= 25) {
            ivElectric.setImageResource(R.drawable.electricity4);
        } else if (power > 25 && power <= 50) {
            ivElectric.setImageResource(R.drawable.electricity3);
        } else if (power > 50 && power <= 75) {
            ivElectric.setImageResource(R.drawable.electricity2);
        } else if (power > 75) {
            ivElectric.setImageResource(R.drawable.electricity1);

        }
        // Flag 1 selects equ01; any other number selects equ02.
        if (Integer.parseInt(s[2]) == 1) {
            iv_pd.setImageResource(R.drawable.equ01);
        } else {
            iv_pd.setImageResource(R.drawable.equ02);
        }
        // 255 is compared as text, so only the exact string "255" shows the charging label instead
        // of a percentage. The icon above has already used the top bucket for it.
        if (s[0].equals("255")) {
            tvPercent.setText("充电中");
        } else {

            tvPercent.setText(s[0] + "%");
        }
        tvTime.setText(s[1]);
        tvAddress.setText(snippet);

        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            default:

                break;
        }

    }
}
