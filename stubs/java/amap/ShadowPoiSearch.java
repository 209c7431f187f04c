// Stand-in for Amap's POI search server (a plain stand-in, not Amap's code), as a Robolectric shadow of the
// SDK's PoiSearch: a search answers on the main looper with code 1000 and the page asked for of the gazetteer's
// places whose name holds the keyword (stubs/amap/places.tsv), those in the query's city first.
package amap;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(PoiSearch.class)
public class ShadowPoiSearch {
    private PoiSearch.Query query;
    private PoiSearch.OnPoiSearchListener listener;

    /** No SDK internals: nothing here reaches out. */
    @Implementation
    protected void __constructor__(Context context, PoiSearch.Query query) {
        this.query = query;
    }

    @Implementation
    protected void setOnPoiSearchListener(PoiSearch.OnPoiSearchListener listener) {
        this.listener = listener;
    }

    @Implementation
    protected void searchPOIAsyn() {
        String keyword = query.getQueryString() == null ? "" : query.getQueryString().trim();
        List<PoiItem> inCity = new ArrayList<>(), elsewhere = new ArrayList<>();
        List<Gazetteer.Place> places = Gazetteer.places();
        for (int i = 0; i < places.size() && !keyword.isEmpty(); i++) {
            Gazetteer.Place p = places.get(i);
            if (p.name.contains(keyword)) {
                PoiItem poi = new PoiItem("P" + (i + 1), new LatLonPoint(p.latitude, p.longitude), p.name, p.street + p.number);
                poi.setProvinceName(p.province);
                poi.setCityName(p.city);
                poi.setAdName(p.district);
                (p.city.equals(query.getCity()) ? inCity : elsewhere).add(poi);
            }
        }
        inCity.addAll(elsewhere);
        // pages count from 1 (the SDK makes 0 the first page too)
        int size = query.getPageSize(), from = Math.min((query.getPageNum() - 1) * size, inCity.size());
        ArrayList<PoiItem> page = new ArrayList<>(inCity.subList(from, Math.min(from + size, inCity.size())));
        final PoiResult result = PoiResult.createPagedResult(query, null, Collections.<String>emptyList(),
                Collections.<SuggestionCity>emptyList(), size, inCity.size(), page);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onPoiSearched(result, 1000);
            }
        });
    }
}
