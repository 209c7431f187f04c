/*
 * Binds AlarmDetailActivity's mapView field to the view with id mapView. The view is looked up in
 * the window's decor view or in a given root, and the field is cleared again on unbind.
 */
package finn.zyxh.tqgz.smartschoolbadge.message.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;

import finn.zyxh.tqgz.smartschoolbadge.R;

public class AlarmDetailActivity_ViewBinding implements Unbinder {
  private AlarmDetailActivity target;

  @UiThread
  public AlarmDetailActivity_ViewBinding(AlarmDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlarmDetailActivity_ViewBinding(AlarmDetailActivity target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a MapView, instead of leaving the field null.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlarmDetailActivity target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
  }
}
