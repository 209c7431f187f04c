/*
 * Wires a WifiListAdapter row holder to its layout: the constructor finds the title and MAC
 * TextViews and the CheckBox by id in the row view and stores them in the holder, and unbind nulls
 * those fields. A missing or mistyped view fails at bind time, and a second unbind throws because
 * target is already cleared.
 */
package finn.zyxh.tqgz.smartschoolbadge.home.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import finn.zyxh.tqgz.smartschoolbadge.R;

public class WifiListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WifiListAdapter.ViewHolder target;

  @UiThread
  public WifiListAdapter$ViewHolder_ViewBinding(WifiListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMac = Utils.findRequiredViewAsType(source, R.id.tv_mac, "field 'tvMac'", TextView.class);
    target.cbTv = Utils.findRequiredViewAsType(source, R.id.cb_tv, "field 'cbTv'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WifiListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvMac = null;
    target.cbTv = null;
  }
}
