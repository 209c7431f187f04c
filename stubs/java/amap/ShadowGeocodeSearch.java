// Stand-in for Amap's geocoding server (a plain stand-in, not Amap's code), as a Robolectric shadow of the
// SDK's GeocodeSearch: a reverse geocode answers on the main looper with code 1000 and the gazetteer's place
// nearest to the point (stubs/amap/places.tsv); beyond the query's radius only with that place's district.
package amap;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.geocoder.StreetNumber;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(GeocodeSearch.class)
public class ShadowGeocodeSearch {
    private GeocodeSearch.OnGeocodeSearchListener listener;

    /** No SDK internals: nothing here reaches out. */
    @Implementation
    protected void __constructor__(Context context) {
    }

    @Implementation
    protected void setOnGeocodeSearchListener(GeocodeSearch.OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    @Implementation
    protected void getFromLocationAsyn(RegeocodeQuery query) {
        LatLonPoint point = query.getPoint();
        Gazetteer.Place place = Gazetteer.nearest(point.getLatitude(), point.getLongitude());
        float distance = place.distanceFrom(point.getLatitude(), point.getLongitude());
        RegeocodeAddress address = new RegeocodeAddress();
        address.setProvince(place.province);
        address.setCity(place.city);
        address.setDistrict(place.district);
        // the place itself when it lies within the radius, else the district it is in
        boolean near = distance <= query.getRadius();
        address.setTownship(near ? place.township : "");
        address.setFormatAddress(place.area() + (near ? place.township + place.name : ""));
        StreetNumber number = new StreetNumber();
        number.setStreet(place.street);
        number.setNumber(place.number);
        number.setLatLonPoint(new LatLonPoint(place.latitude, place.longitude));
        number.setDistance(distance);
        address.setStreetNumber(number);
        final RegeocodeResult result = new RegeocodeResult(query, address);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onRegeocodeSearched(result, 1000);
            }
        });
    }
}
