/*
 * Binds and releases the six text views of a StuGradeAdapter row holder. The constructor looks up
 * the title, time, student, student score, average label and average score views by id in the
 * row's root view and assigns them to the holder. unbind sets the fields back to null and rejects
 * a second call.
 */
package finn.zyxh.tqgz.smartschoolbadge.message.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import finn.zyxh.tqgz.smartschoolbadge.R;

public class StuGradeAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets it to null so that a later unbind can detect the cleared
   * state.
   */
  private StuGradeAdapter.ViewHolder target;

  @UiThread
  public StuGradeAdapter$ViewHolder_ViewBinding(StuGradeAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails at bind time if its id is missing from the row layout or the view found is
    // not a TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvStudent = Utils.findRequiredViewAsType(source, R.id.tv_student, "field 'tvStudent'", TextView.class);
    target.tvStudentGrade = Utils.findRequiredViewAsType(source, R.id.tv_student_grade, "field 'tvStudentGrade'", TextView.class);
    target.tvAverage = Utils.findRequiredViewAsType(source, R.id.tv_average, "field 'tvAverage'", TextView.class);
    target.tvAverageGrade = Utils.findRequiredViewAsType(source, R.id.tv_average_grade, "field 'tvAverageGrade'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StuGradeAdapter.ViewHolder target = this.target;
    // A repeated unbind fails here, after the first call has already released the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTime = null;
    target.tvStudent = null;
    target.tvStudentGrade = null;
    target.tvAverage = null;
    target.tvAverageGrade = null;
  }
}
