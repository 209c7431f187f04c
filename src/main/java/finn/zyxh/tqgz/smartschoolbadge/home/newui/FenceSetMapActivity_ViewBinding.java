/*
 * Wires up FenceSetMapActivity's views. The constructor finds each required view by id, casts it
 * and stores it on the activity, and sends clicks on five views to the activity's single onClick.
 * It keeps those five views so unbind can later null the activity's fields and remove the
 * listeners. Bind once, after the layout is set, and unbind once; a second unbind throws.
 */
package finn.zyxh.tqgz.smartschoolbadge.home.newui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;

import finn.zyxh.tqgz.smartschoolbadge.R;
import finn.zyxh.tqgz.smartschoolbadge.view.VerticalSeekBar;

public class FenceSetMapActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private FenceSetMapActivity target;

  /**
   * The clickable views are held here only so unbind can clear their listeners.
   */
  private View btnCleanView;

  private View btnMakesureView;

  private View btnNextView;

  private View zoomJView;

  private View zoomAddView;

  @UiThread
  public FenceSetMapActivity_ViewBinding(FenceSetMapActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set or the lookups
    // below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FenceSetMapActivity_ViewBinding(final FenceSetMapActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view isn't of the
    // named type, so layout and field types must change together.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.btn_clean, "field 'btnClean' and method 'onClick'");
    target.btnClean = Utils.castView(view, R.id.btn_clean, "field 'btnClean'", Button.class);
    btnCleanView = view;
    // The debouncing listener drops rapid repeat clicks before they reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five views share this one handler, so the activity has to tell them apart by view
        // id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_makesure, "field 'btnMakesure' and method 'onClick'");
    target.btnMakesure = Utils.castView(view, R.id.btn_makesure, "field 'btnMakesure'", Button.class);
    btnMakesureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivTitled = Utils.findRequiredViewAsType(source, R.id.iv_titled, "field 'ivTitled'", TextView.class);
    target.ivSeekbar = Utils.findRequiredViewAsType(source, R.id.iv_seekbar, "field 'ivSeekbar'", VerticalSeekBar.class);
    target.linSeekbar = Utils.findRequiredViewAsType(source, R.id.lin_seekbar, "field 'linSeekbar'", LinearLayout.class);
    // zoom_j and zoom_add get a listener but no field on the activity.
    view = Utils.findRequiredView(source, R.id.zoom_j, "method 'onClick'");
    zoomJView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zoom_add, "method 'onClick'");
    zoomAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FenceSetMapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields and listeners drops this binding's references to the activity's views, so
    // nothing here keeps them after unbind.
    target.mapView = null;
    target.btnClean = null;
    target.btnMakesure = null;
    target.btnNext = null;
    target.ivTitled = null;
    target.ivSeekbar = null;
    target.linSeekbar = null;

    btnCleanView.setOnClickListener(null);
    btnCleanView = null;
    btnMakesureView.setOnClickListener(null);
    btnMakesureView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    zoomJView.setOnClickListener(null);
    zoomJView = null;
    zoomAddView.setOnClickListener(null);
    zoomAddView = null;
  }
}
