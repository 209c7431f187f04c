// Stand-in for the phone's GPS and Amap's location service (a plain stand-in, not Amap's code), as a
// Robolectric shadow of the SDK's AMapLocationClient: each start answers on the main looper with the fix the
// host set with moveTo ("gps" provider, city and address of the gazetteer's nearest place); with no fix
// the listener hears nothing, as the real client here.
package amap;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

@Implements(AMapLocationClient.class)
public class ShadowAMapLocationClient {
    /** The phone's position, latitude and longitude; null: no fix. */
    private static double[] fix;

    private AMapLocationListener listener;
    private boolean started;

    /** The phone is there from now on: each later start of a client reports it. */
    public static void moveTo(double latitude, double longitude) {
        fix = new double[]{latitude, longitude};
    }

    /** No fix: each test starts without one. */
    @Resetter
    public static void reset() {
        fix = null;
    }

    /** No SDK internals: no service bound, nothing reaches out. */
    @Implementation
    protected void __constructor__(Context context) {
    }

    /** Any option: one answer per start is what the app needs, one-shot or not. */
    @Implementation
    protected void setLocationOption(AMapLocationClientOption option) {
    }

    @Implementation
    protected void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    @Implementation
    protected void startLocation() {
        started = true;
        if (fix == null) {
            return;
        }
        Gazetteer.Place place = Gazetteer.nearest(fix[0], fix[1]);
        final AMapLocation location = new AMapLocation("gps");
        location.setLatitude(fix[0]);
        location.setLongitude(fix[1]);
        location.setErrorCode(0);
        location.setLocationType(AMapLocation.LOCATION_TYPE_GPS);
        location.setProvince(place.province);
        location.setCity(place.city);
        location.setDistrict(place.district);
        location.setStreet(place.street);
        location.setNumber(place.number);
        location.setAddress(place.area() + place.township + place.street + place.number);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (started && listener != null) {
                listener.onLocationChanged(location);
            }
        });
    }

    @Implementation
    protected void stopLocation() {
        started = false;
    }
}
