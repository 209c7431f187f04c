/*
 * Binds FenceSettingActivity's annotated view fields to the views with matching ids and clears
 * them again on unbind. The one-argument constructor searches the window's decor view, and the
 * two-argument one searches any given root. Each lookup throws when the id is missing or the view
 * has another type, and the error message names the field.
 */
package finn.zyxh.tqgz.smartschoolbadge.home.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;

import finn.zyxh.tqgz.smartschoolbadge.R;

public class FenceSettingActivity_ViewBinding implements Unbinder {
  private FenceSettingActivity target;

  @UiThread
  public FenceSettingActivity_ViewBinding(FenceSettingActivity target) {
    // Uses the activity's decor view as the search root, so setContentView must already have run,
    // as it does before ButterKnife.bind in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FenceSettingActivity_ViewBinding(FenceSettingActivity target, View source) {
    this.target = target;

    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.tvScurescope = Utils.findRequiredViewAsType(source, R.id.tv_scurescope, "field 'tvScurescope'", TextView.class);
    target.sbDistance = Utils.findRequiredViewAsType(source, R.id.sb_distance, "field 'sbDistance'", SeekBar.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.ivAddress = Utils.findRequiredViewAsType(source, R.id.iv_address, "field 'ivAddress'", ImageView.class);
    target.tvAddress1 = Utils.findRequiredViewAsType(source, R.id.tv_address1, "field 'tvAddress1'", TextView.class);
    target.tvDistance1 = Utils.findRequiredViewAsType(source, R.id.tv_distance1, "field 'tvDistance1'", TextView.class);
    target.tvAddress2 = Utils.findRequiredViewAsType(source, R.id.tv_address2, "field 'tvAddress2'", TextView.class);
    target.tvDistance2 = Utils.findRequiredViewAsType(source, R.id.tv_distance2, "field 'tvDistance2'", TextView.class);
    target.btnMakesure = Utils.findRequiredViewAsType(source, R.id.btn_makesure, "field 'btnMakesure'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FenceSettingActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views, so any later use in the
    // activity sees null.
    target.mapView = null;
    target.tvScurescope = null;
    target.sbDistance = null;
    target.tvDistance = null;
    target.tvAddress = null;
    target.ivAddress = null;
    target.tvAddress1 = null;
    target.tvDistance1 = null;
    target.tvAddress2 = null;
    target.tvDistance2 = null;
    target.btnMakesure = null;
  }
}
