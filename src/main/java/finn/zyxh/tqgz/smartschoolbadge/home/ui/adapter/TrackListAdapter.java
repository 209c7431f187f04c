/*
 * Builds each row of a track history list from a TrackInfo. convert formats the online time, turns
 * the stored latitude and longitude into numbers (converting them first when they look raw), and
 * asks RegeocodeHelper to fill the row's address view. It also wires the location icon to open
 * AddressDetailActivity.
 */
package finn.zyxh.tqgz.smartschoolbadge.home.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import finn.zyxh.tqgz.smartschoolbadge.R;
import finn.zyxh.tqgz.smartschoolbadge.common.model.RegeocodeHelper;
import finn.zyxh.tqgz.smartschoolbadge.home.model.bean.TrackInfo;
import finn.zyxh.tqgz.smartschoolbadge.home.ui.AddressDetailActivity;
import finn.zyxh.tqgz.smartschoolbadge.utils.CoordinateUtil;
import finn.zyxh.tqgz.smartschoolbadge.utils.EvilTransform;

import java.util.List;

/**
 * 类功能描述:历史轨迹列表页适配器
 */
public class TrackListAdapter extends BaseQuickAdapter<TrackInfo, TrackListAdapter.ViewHolder> {

    private Context context;
    private List<TrackInfo> mData;

    public TrackListAdapter(int layoutResId, @Nullable List<TrackInfo> data, Context context) {
        super(layoutResId, data);
        this.context = context;
        this.mData = data;
    }

    @Override
    protected void convert(final ViewHolder helper, final TrackInfo item) {
        String online = item.getOnline();
        // The time text must be non-null. When it holds a dot, everything from the first dot on is
        // cut and each T becomes a space, e.g. "aT10:20:30.5" becomes "a 10:20:30"; text without a
        // dot is shown unchanged.
        if (online.contains(".")) {
            int index = online.indexOf(".");
            online = online.substring(0, index);
            online = online.replace("T", " ");
        }
        helper.tvTime.setText(online);

        String latlng[] = new String[]{};
        double[] bettwen=new double[2];
        // coordinates with a long integer part are raw GPS values and get converted first
        if(item.getLatitude().lastIndexOf(".")>3){
            LatLng latLng3 = CoordinateUtil.transformFromGPSToWGS(item.getLatitude(),item.getLongitude());
            bettwen = EvilTransform.transform(latLng3.latitude, latLng3.longitude);
        }else{
            latlng = new String[]{item.getLatitude(), item.getLongitude()};
            // Index 0 is latitude and 1 is longitude, matching LatLonPoint's argument order below;
            // an unparsable string throws NumberFormatException.
            bettwen[0]=Double.parseDouble(latlng[0]);
            bettwen[1]=Double.parseDouble(latlng[1]);
        }
        // A new helper is made per bind and given the address view as the target for its result.
        new RegeocodeHelper(context).getAddress(new LatLonPoint(bettwen[0], bettwen[1]), helper.tvAddress);

        // The listener is set on every bind so a recycled icon opens the current item, not an
        // earlier one.
        helper.ivLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The extras carry the stored latitude and longitude strings unchanged, not the
                // converted values used for the address lookup.
                String latlng[] = new String[]{item.getLatitude(), item.getLongitude()};

                        Intent intent = new Intent(context, AddressDetailActivity.class);
                        intent.putExtra("latitude", latlng[0]);
                        intent.putExtra("longitude", latlng[1]);
                        context.startActivity(intent);
            }
        });
    }


    protected class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.iv_location)
        ImageView ivLocation;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
