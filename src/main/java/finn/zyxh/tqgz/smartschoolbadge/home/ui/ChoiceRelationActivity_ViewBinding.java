/*
 * Connects ChoiceRelationActivity's two @BindView fields to their views. The one-argument
 * constructor searches the window's decor view, so setContentView must already have run.
 * findRequiredViewAsType fails when an id is missing or the view has the wrong type. unbind nulls
 * both fields and may run only once; a second call throws IllegalStateException.
 */
package finn.zyxh.tqgz.smartschoolbadge.home.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import finn.zyxh.tqgz.smartschoolbadge.R;

public class ChoiceRelationActivity_ViewBinding implements Unbinder {
  private ChoiceRelationActivity target;

  @UiThread
  public ChoiceRelationActivity_ViewBinding(ChoiceRelationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoiceRelationActivity_ViewBinding(ChoiceRelationActivity target, View source) {
    this.target = target;

    target.tvRelation = Utils.findRequiredViewAsType(source, R.id.tv_relation, "field 'tvRelation'", TextView.class);
    target.rvChoiceRelation = Utils.findRequiredViewAsType(source, R.id.rv_choice_relation, "field 'rvChoiceRelation'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoiceRelationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRelation = null;
    target.rvChoiceRelation = null;
  }
}
