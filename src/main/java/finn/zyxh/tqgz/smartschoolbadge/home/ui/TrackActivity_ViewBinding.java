/*
 * Finds the map view, address text, list icon, address panel and track time text in the given root
 * view and stores them on the activity. A click on the list icon is routed to onViewClicked.
 * unbind clears every field and removes the click listener, and it can run only once.
 */
package finn.zyxh.tqgz.smartschoolbadge.home.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;

import finn.zyxh.tqgz.smartschoolbadge.R;

public class TrackActivity_ViewBinding implements Unbinder {
  private TrackActivity target;

  private View ivListView;

  @UiThread
  public TrackActivity_ViewBinding(TrackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrackActivity_ViewBinding(final TrackActivity target, View source) {
    this.target = target;

    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_list, "field 'ivList' and method 'onViewClicked'");
    target.ivList = Utils.castView(view, R.id.iv_list, "field 'ivList'", ImageView.class);
    ivListView = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap opens the list screen
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    target.tvTrackTime = Utils.findRequiredViewAsType(source, R.id.tv_trackdetail_time, "field 'tvTrackTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.tvAddress = null;
    target.ivList = null;
    target.llAddress = null;
    target.tvTrackTime = null;

    // The click listener is detached through the saved view, because the activity's field was
    // already nulled above.
    ivListView.setOnClickListener(null);
    ivListView = null;
  }
}
