/*
 * Binds the portrait screen's views with ButterKnife. It looks up the background view, the head
 * image and the complete button, stores them in the activity's fields, and routes clicks on the
 * head and complete views to onViewClicked. unbind undoes all of this once.
 */
package finn.zyxh.tqgz.smartschoolbadge.face;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import finn.zyxh.tqgz.smartschoolbadge.R;
import finn.zyxh.tqgz.smartschoolbadge.view.CircleImageView;

public class FaceRecognitionActivity_ViewBinding implements Unbinder {
  private FaceRecognitionActivity target;

  private View civHeadView;
  private View tvCompleteView;

  @UiThread
  public FaceRecognitionActivity_ViewBinding(FaceRecognitionActivity target) {
    // The window's decor view is the root, so the lookups search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaceRecognitionActivity_ViewBinding(final FaceRecognitionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the message names the field that needed it.
    target.vHeadBg = Utils.findRequiredView(source, R.id.v_head_bg, "field 'vHeadBg'");
    view = Utils.findRequiredView(source, R.id.civ_head, "field 'civHead' and method 'onViewClicked'");
    target.civHead = Utils.castView(view, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    civHeadView = view;
    // The debouncing listener drops a quick repeat click before it reaches onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'onViewClicked'");
    target.tvComplete = Utils.castView(view, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    tvCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FaceRecognitionActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vHeadBg = null;
    target.civHead = null;
    target.tvComplete = null;

    // Listeners are removed and references are dropped, so the views no longer call into the
    // released activity.
    civHeadView.setOnClickListener(null);
    civHeadView = null;
    tvCompleteView.setOnClickListener(null);
    tvCompleteView = null;
  }
}
