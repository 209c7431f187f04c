/*
 * Connects LeaveActivity to its layout. It finds six display views and stores them in the
 * activity's fields. It gives each of six clickable views a debounced listener that passes the
 * click to onViewClicked. The clickable views are kept in fields so unbind can detach their
 * listeners, then drop those references along with the activity's view fields.
 */
package finn.zyxh.tqgz.smartschoolbadge.me.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import finn.zyxh.tqgz.smartschoolbadge.R;

public class LeaveActivity_ViewBinding implements Unbinder {
	private LeaveActivity target;

	/**
	 * These references exist only so unbind can reach each clickable view and remove its listener.
	 */
	private View llLeaveTypeView;
	private View vStartBgView;
	private View vEndBgView;
	private View llLeavePersonView;
	private View llAuditorView;
	private View tvCompleteView;

	@UiThread
	public LeaveActivity_ViewBinding(LeaveActivity target) {
		// Uses the window's decor view as the root for every lookup below.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public LeaveActivity_ViewBinding(final LeaveActivity target, View source) {
		this.target = target;

		View view;
		target.tvLeaveType = Utils.findRequiredViewAsType(source, R.id.tv_leave_type, "field 'tvLeaveType'", TextView.class);
		target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
		target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
		target.tvLeavePerson = Utils.findRequiredViewAsType(source, R.id.tv_leave_person, "field 'tvLeavePerson'", TextView.class);
		target.tvAuditor = Utils.findRequiredViewAsType(source, R.id.tv_auditor, "field 'tvAuditor'", TextView.class);
		target.etLeaveReason = Utils.findRequiredViewAsType(source, R.id.et_leave_reason, "field 'etLeaveReason'", EditText.class);
		// One local variable is reused for each clickable view, and its value is copied into a
		// field before the next lookup overwrites it.
		view = Utils.findRequiredView(source, R.id.ll_leave_type, "method 'onViewClicked'");
		llLeaveTypeView = view;
		// The debouncing listener ignores a click that comes before the previous click has
		// finished and the main thread has run again. A quick double tap on submit therefore calls
		// onViewClicked only once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.v_start_bg, "method 'onViewClicked'");
		vStartBgView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.v_end_bg, "method 'onViewClicked'");
		vEndBgView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		// Clicks here and on ll_auditor are forwarded too, but onViewClicked has no case for these
		// ids and falls through to default.
		view = Utils.findRequiredView(source, R.id.ll_leave_person, "method 'onViewClicked'");
		llLeavePersonView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_auditor, "method 'onViewClicked'");
		llAuditorView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_complete, "method 'onViewClicked'");
		tvCompleteView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
	}

	@CallSuper
	@Override
	public void unbind() {
		LeaveActivity target = this.target;
		// target is set to null on the first unbind, so a repeated call throws here instead of
		// touching fields a second time.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvLeaveType = null;
		target.tvStartDate = null;
		target.tvEndDate = null;
		target.tvLeavePerson = null;
		target.tvAuditor = null;
		target.etLeaveReason = null;

		// Each listener holds the activity, so it is removed from its view before the view
		// reference is dropped.
		llLeaveTypeView.setOnClickListener(null);
		llLeaveTypeView = null;
		vStartBgView.setOnClickListener(null);
		vStartBgView = null;
		vEndBgView.setOnClickListener(null);
		vEndBgView = null;
		llLeavePersonView.setOnClickListener(null);
		llLeavePersonView = null;
		llAuditorView.setOnClickListener(null);
		llAuditorView = null;
		tvCompleteView.setOnClickListener(null);
		tvCompleteView = null;
	}
}
