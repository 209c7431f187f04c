/*
 * Finds the recycler view and refresh layout in the activity's view tree and stores them in its
 * fields; unbind clears them again. The one-argument constructor searches from the window's decor
 * view.
 */
package finn.zyxh.tqgz.smartschoolbadge.me.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import finn.zyxh.tqgz.smartschoolbadge.R;

public class GradeActivity_ViewBinding implements Unbinder {
	private GradeActivity target;

	@UiThread
	public GradeActivity_ViewBinding(GradeActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public GradeActivity_ViewBinding(GradeActivity target, View source) {
		this.target = target;

		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
		target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", BGARefreshLayout.class);
	}

	@CallSuper
	@Override
	public void unbind() {
		GradeActivity target = this.target;
		// target is set to null on the first unbind, so a second call fails here with this
		// exception instead of running again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.recyclerView = null;
		target.refreshLayout = null;
	}
}
