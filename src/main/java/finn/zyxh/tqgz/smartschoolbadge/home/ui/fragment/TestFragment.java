/*
 * Shows an AMap map inside a fragment. When its view is created, it builds map options with zoom
 * and scroll gestures on, tilt off and the normal map type. If no map fragment exists yet, it adds
 * one as a child into v_content under the tag "map". It then takes the AMap from that child
 * fragment into aMap.
 */
package finn.zyxh.tqgz.smartschoolbadge.home.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapOptions;
import com.amap.api.maps.SupportMapFragment;

import finn.sunday.common.mvp.PresenterImpl;
import finn.zyxh.tqgz.smartschoolbadge.R;
import finn.zyxh.tqgz.smartschoolbadge.app.BKMVPFragment;

public class TestFragment extends BKMVPFragment {

    /**
     * Stays null until initMap gets a map from aMapFragment; initMap only fetches while this is
     * null, so the first non-null map is kept.
     */
    private AMap aMap;
    private SupportMapFragment aMapFragment;
    private static final String MAP_FRAGMENT_TAG = "map";

    public static TestFragment newInstance() {
        return new TestFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_location, container, false);
        init();
        return view;
    }

    private void init() {

        AMapOptions aMapOptions = new AMapOptions();
        aMapOptions.zoomGesturesEnabled(true);
        aMapOptions.scrollGesturesEnabled(true);
        aMapOptions.tiltGesturesEnabled(false);
        aMapOptions.mapType(AMap.MAP_TYPE_NORMAL);
        // The null check keeps one child map fragment per TestFragment instance, so recreating the
        // view does not add a second map under the same tag.
        if (aMapFragment == null) {
            aMapFragment = SupportMapFragment.newInstance(aMapOptions);
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.add(R.id.v_content, aMapFragment, MAP_FRAGMENT_TAG);
            // commit is asynchronous: the child fragment is attached later, after init has already
            // gone on to initMap.
            transaction.commit();

        }
        initMap();
    }


    private void initMap() {
        if (aMap == null) {
            aMap = aMapFragment.getMap();
        }
    }

    @Override
    public PresenterImpl initPresenter(Context context) {
        return null;
    }


}
