/*
 * Connects ElectronicFenceActivity's tabLayout and viewPager fields to their views by id. The
 * one-argument constructor looks them up in the window's decor view, so the content view must be
 * set first. A missing id or a view of another type makes findRequiredViewAsType fail. unbind
 * clears both fields and throws IllegalStateException if it is called a second time.
 */
package finn.zyxh.tqgz.smartschoolbadge.home.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import finn.zyxh.tqgz.smartschoolbadge.R;
import finn.zyxh.tqgz.smartschoolbadge.view.MyViewPager;

public class ElectronicFenceActivity_ViewBinding implements Unbinder {
  private ElectronicFenceActivity target;

  @UiThread
  public ElectronicFenceActivity_ViewBinding(ElectronicFenceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ElectronicFenceActivity_ViewBinding(ElectronicFenceActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", MyViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ElectronicFenceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
