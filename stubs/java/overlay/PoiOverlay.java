// Stand-in for Amap's sample PoiOverlay helper (not a served library): puts one marker per POI on the
// map (the markers a later onMarkerClick receives), removes them again, and moves the camera to show
// them all.
package overlay;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class PoiOverlay {

    private final AMap mAMap;
    private final List<PoiItem> mPois;
    private final ArrayList<Marker> mPoiMarks = new ArrayList<>();

    public PoiOverlay(AMap amap, List<PoiItem> pois) {
        this.mAMap = amap;
        this.mPois = pois;
    }

    public void addToMap() {
        for (PoiItem poi : mPois) {
            Marker marker = mAMap.addMarker(new MarkerOptions()
                    .position(toLatLng(poi.getLatLonPoint()))
                    .title(poi.getTitle())
                    .snippet(poi.getSnippet()));
            if (marker != null) {
                marker.setObject(poi);
                mPoiMarks.add(marker);
            }
        }
    }

    public void removeFromMap() {
        for (Marker marker : mPoiMarks) {
            marker.remove();
        }
        mPoiMarks.clear();
    }

    public void zoomToSpan() {
        if (mPois.isEmpty()) {
            return;
        }
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (PoiItem poi : mPois) {
            builder.include(toLatLng(poi.getLatLonPoint()));
        }
        mAMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 5));
    }

    /** Index in the POI list of a marker this overlay added, or -1. */
    public int getPoiIndex(Marker marker) {
        return mPoiMarks.indexOf(marker);
    }

    private static LatLng toLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }
}
