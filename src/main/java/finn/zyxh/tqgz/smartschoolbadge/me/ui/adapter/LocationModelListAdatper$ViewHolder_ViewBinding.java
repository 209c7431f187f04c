/*
 * Binds the name, description and check-mark views of a location-model row holder by resource id,
 * and nulls them again on unbind. A failed lookup names the field in its exception. The holder
 * reference is cleared first, so a second unbind throws IllegalStateException.
 */
package finn.zyxh.tqgz.smartschoolbadge.me.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import finn.zyxh.tqgz.smartschoolbadge.R;

public class LocationModelListAdatper$ViewHolder_ViewBinding implements Unbinder {
  private LocationModelListAdatper.ViewHolder target;

  @UiThread
  public LocationModelListAdatper$ViewHolder_ViewBinding(LocationModelListAdatper.ViewHolder target,
      View source) {
    this.target = target;

    target.tvModelName = Utils.findRequiredViewAsType(source, R.id.tv_model_name, "field 'tvModelName'", TextView.class);
    target.tvModelIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_model_introduce, "field 'tvModelIntroduce'", TextView.class);
    target.ivChecked = Utils.findRequiredViewAsType(source, R.id.iv_checked, "field 'ivChecked'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationModelListAdatper.ViewHolder target = this.target;
    // Guards against a repeated unbind, because the holder reference is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvModelName = null;
    target.tvModelIntroduce = null;
    target.ivChecked = null;
  }
}
