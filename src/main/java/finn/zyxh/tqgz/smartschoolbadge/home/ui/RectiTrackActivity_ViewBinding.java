/*
 * Binds RectiTrackActivity's annotated view fields and routes clicks on the list icon to
 * onViewClicked; unbind reverses both.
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

public class RectiTrackActivity_ViewBinding implements Unbinder {
  private RectiTrackActivity target;

  private View ivListView;

  @UiThread
  public RectiTrackActivity_ViewBinding(RectiTrackActivity target) {
    // Uses the window's decor view as the root for all view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RectiTrackActivity_ViewBinding(final RectiTrackActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the view is missing or has the wrong type, so the layout must
    // contain every bound id.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_list, "field 'ivList' and method 'onViewClicked'");
    target.ivList = Utils.castView(view, R.id.iv_list, "field 'ivList'", ImageView.class);
    // Kept so unbind can remove the click listener.
    ivListView = view;
    // Debouncing drops repeat clicks in quick succession, so one tap opens one list screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    target.tvTrackTime = Utils.findRequiredViewAsType(source, R.id.tv_trackdetail_time, "field 'tvTrackTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RectiTrackActivity target = this.target;
    // A second unbind throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.tvAddress = null;
    target.ivList = null;
    target.llAddress = null;
    target.tvTrackTime = null;

    // Removing the listener drops the view's hold on the activity through the click callback.
    ivListView.setOnClickListener(null);
    ivListView = null;
  }
}
