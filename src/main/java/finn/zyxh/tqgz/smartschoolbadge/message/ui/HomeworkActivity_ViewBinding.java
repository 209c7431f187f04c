/*
 * Binds HomeworkActivity's recyclerView and refreshLayout fields to their views and clears them
 * again on unbind. ButterKnife.bind in the activity creates it with the window's decor view as the
 * root.
 */
package finn.zyxh.tqgz.smartschoolbadge.message.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import finn.zyxh.tqgz.smartschoolbadge.R;

public class HomeworkActivity_ViewBinding implements Unbinder {

  private HomeworkActivity target;

  @UiThread
  public HomeworkActivity_ViewBinding(HomeworkActivity target) {
    // The decor view is the root, so the lookups search the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeworkActivity_ViewBinding(HomeworkActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not of the given class, and puts the quoted field
    // name in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView,
        "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout,
        "field 'refreshLayout'", BGARefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeworkActivity target = this.target;
    // unbind works only once; a second call throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
