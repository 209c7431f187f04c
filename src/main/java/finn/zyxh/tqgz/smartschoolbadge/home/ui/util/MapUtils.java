/*
 * Static helpers that draw on an AMap. addMarker clears the markers on screen and centers the
 * camera on one new position marker. addGeoFence registers a circular fence with a lazily created,
 * shared GeoFenceClient and draws a matching translucent circle on the map.
 */
package finn.zyxh.tqgz.smartschoolbadge.home.ui.util;

import android.graphics.BitmapFactory;

import com.amap.api.fence.GeoFenceClient;
import com.amap.api.location.DPoint;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import finn.zyxh.tqgz.smartschoolbadge.R;
import finn.zyxh.tqgz.smartschoolbadge.app.SSApplication;
import finn.zyxh.tqgz.smartschoolbadge.common.constans.MapConstans;

public class MapUtils {
    /**
     * Created on the first addGeoFence call from the application context and reused by every later
     * call, so all fences are held by one client.
     */
    private static GeoFenceClient sGeoFenceClient;

    public static void addMarker(AMap aMap, double latitude, double longitude){
        // Removes the markers on screen before adding the new one, so repeated calls do not stack
        // position icons in view.
        for (Marker marker : aMap.getMapScreenMarkers()) {
            marker.remove();
        }

        // Zoom is set first and the center moved second; both are immediate camera moves, so the
        // marker ends up centered at MAP_SHOW_LEVEL zoom.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(MapConstans.MAP_SHOW_LEVEL));

        final LatLng latLng = new LatLng(latitude,longitude);
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        // zIndex 5 draws the marker above overlays that have a lower z-index.
        markerOptions.zIndex(5);
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(SSApplication.getContext().getResources(),R.drawable.positioning_positioning)));
        aMap.addMarker(markerOptions);
    }

    public static void addGeoFence(AMap aMap,double latitude, double longitude , float radius){
        if (sGeoFenceClient == null) {
            sGeoFenceClient = new GeoFenceClient(SSApplication.getContext());
        }
        DPoint dPoint = new DPoint();
        dPoint.setLatitude(latitude);
        dPoint.setLongitude(longitude);
        // Every fence gets the same custom id string, so fences added by separate calls cannot be
        // told apart by id.
        sGeoFenceClient.addGeoFence(dPoint,radius,"hahah");

        // The circle uses the fence's center and radius, so the drawn area matches the fence: a
        // radius of 200 gives a 200-metre circle.
        aMap.addCircle(new CircleOptions().center(new LatLng(latitude,longitude)).radius(radius).strokeColor(SSApplication.getContext().getResources().getColor(R.color.style_blue)).fillColor(SSApplication.getContext().getResources().getColor(R.color.half_style_blue)).strokeWidth(1));
    }
}
