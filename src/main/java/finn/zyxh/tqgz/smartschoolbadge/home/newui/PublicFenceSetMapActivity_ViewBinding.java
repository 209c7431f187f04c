/*
 * Butter Knife binding that fills the activity's mapView and ivTitled fields by looking up their
 * ids in a root view. unbind sets both fields back to null, and calling it a second time throws.
 */
package finn.zyxh.tqgz.smartschoolbadge.home.newui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;

import finn.zyxh.tqgz.smartschoolbadge.R;

public class PublicFenceSetMapActivity_ViewBinding implements Unbinder {
  private PublicFenceSetMapActivity target;

  @UiThread
  public PublicFenceSetMapActivity_ViewBinding(PublicFenceSetMapActivity target) {
    // Uses the window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublicFenceSetMapActivity_ViewBinding(PublicFenceSetMapActivity target, View source) {
    this.target = target;

    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.ivTitled = Utils.findRequiredViewAsType(source, R.id.iv_titled, "field 'ivTitled'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublicFenceSetMapActivity target = this.target;
    // target is cleared on the first unbind, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.ivTitled = null;
  }
}
