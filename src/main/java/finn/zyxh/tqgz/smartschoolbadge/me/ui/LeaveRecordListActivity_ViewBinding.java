/*
 * Finds the record list view in the activity's view tree and stores it in rvLeaveRecord. unbind
 * clears that field and lets go of the activity, and throws if called a second time.
 */
package finn.zyxh.tqgz.smartschoolbadge.me.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import finn.zyxh.tqgz.smartschoolbadge.R;

public class LeaveRecordListActivity_ViewBinding implements Unbinder {
	private LeaveRecordListActivity target;

	@UiThread
	public LeaveRecordListActivity_ViewBinding(LeaveRecordListActivity target) {
		// Searches from the window's decor view, so the view can be found anywhere in the
		// activity's layout.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public LeaveRecordListActivity_ViewBinding(LeaveRecordListActivity target, View source) {
		this.target = target;

		target.rvLeaveRecord = Utils.findRequiredViewAsType(source, R.id.rv_leave_record, "field 'rvLeaveRecord'", RecyclerView.class);
	}

	@CallSuper
	@Override
	public void unbind() {
		LeaveRecordListActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.rvLeaveRecord = null;
	}
}
