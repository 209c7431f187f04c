/*
 * Turns a latitude/longitude point into a readable address line through the AMap reverse-geocoding
 * service and writes it into a TextView. getAddress remembers the target view and starts an
 * asynchronous query. The service later calls onRegeocodeSearched on this object, which builds the
 * text from the formatted address, city, district, street, door number and distance. Only one
 * target view is held, so if getAddress is called again before the first answer arrives, the
 * result goes to the most recently given view.
 */
package finn.zyxh.tqgz.smartschoolbadge.common.model;

import android.content.Context;
import android.widget.TextView;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;

import finn.zyxh.tqgz.smartschoolbadge.R;

import java.util.List;

/**
 * Description:反地址解析
 */

public class RegeocodeHelper implements GeocodeSearch.OnGeocodeSearchListener {
    private TextView textView;
    private Context context;
    private GeocodeSearch geocoderSearch;
    private List<TextView> list ;
    private int position = 0;

    public RegeocodeHelper(Context context) {
        this.context=context;
        geocoderSearch = new GeocodeSearch(context);
        geocoderSearch.setOnGeocodeSearchListener(this);
    }

    public void getAddress(LatLonPoint point, TextView textView) {
        this.textView = textView;
        // Asks for addresses within a radius of 200 around the point, with the point read in AMap
        // coordinates.
        RegeocodeQuery query = new RegeocodeQuery(point, 200,
                GeocodeSearch.AMAP);
        geocoderSearch.getFromLocationAsyn(query);// 设置异步地理编码请求
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // A non-success code, or a result without a formatted address, leaves the view's text
        // unchanged, and no error is shown.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getRegeocodeAddress() != null
                    && result.getRegeocodeAddress().getFormatAddress() != null) {
                    String city=result.getRegeocodeAddress().getCity();
                    String district=result.getRegeocodeAddress().getDistrict();
                    String address=result.getRegeocodeAddress().getFormatAddress()+context.getResources().getString(R.string.nearby)+" | ";
                    // If the city string is found after the first character, everything up to and
                    // including the character at the match is cut. For example, a match at index 3
                    // in a 10-character string keeps characters 4 to 9, while a match at index 0
                    // or no match leaves the address whole.
                    int index=address.indexOf(context.getResources().getString(R.string.city));
                if(index>0&&index+1<address.length()){
                    address=address.substring(index+1, address.length());
                }
                // The distance is cast to int, so 35.8 is shown as 35.
                String addressDetail = address+ context.getResources().getString(R.string.apartfrom)+city+district+result
                        .getRegeocodeAddress()
                        .getStreetNumber().getStreet()+result.getRegeocodeAddress().getStreetNumber().getNumber()+context
                        .getResources().getString(R.string
                                .lessthan)+(int)result.getRegeocodeAddress().getStreetNumber().getDistance()+context.getResources().getString(R.string.meter);
                textView.setText(addressDetail);

            }
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

}
