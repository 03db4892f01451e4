/*
 * Binds the six text views of a vehicle maintenance history row to the matching holder fields by
 * id. unbind sets those fields to null and releases the holder, so each binding can be cleared at
 * most once.
 */
package dt.fieldman.dt.adapters;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dt.commons.views.TypeFacedTextView;
import dt.fieldman.dt.R;

public class MaintananceDetailsDataListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MaintananceDetailsDataListAdapter.ViewHolder target;

  @UiThread
  public MaintananceDetailsDataListAdapter$ViewHolder_ViewBinding(
      MaintananceDetailsDataListAdapter.ViewHolder target, View source) {
    this.target = target;

    // The view id decides which view fills the field. Here the field txtMaintainnaceDoneBy takes
    // the view with id txtMaintananceDoneBy, so renaming either side means editing this line.
    target.txtMaintainnaceDoneBy = Utils.findRequiredViewAsType(source, R.id.txtMaintananceDoneBy, "field 'txtMaintainnaceDoneBy'", TypeFacedTextView.class);
    target.txtMantainanceOn = Utils.findRequiredViewAsType(source, R.id.txtMantainanceOn, "field 'txtMantainanceOn'", TypeFacedTextView.class);
    // findRequiredViewAsType stops with an error naming the field if the id is missing from the
    // row layout or the view has another class.
    target.txtResonOnMaitainnace = Utils.findRequiredViewAsType(source, R.id.txtResonOnMaitainnace, "field 'txtResonOnMaitainnace'", TypeFacedTextView.class);
    target.txtRemarksOnMaitainnace = Utils.findRequiredViewAsType(source, R.id.txtRemarksOnMaitainnace, "field 'txtRemarksOnMaitainnace'", TypeFacedTextView.class);
    target.txtSolution = Utils.findRequiredViewAsType(source, R.id.txtSolution, "field 'txtSolution'", TypeFacedTextView.class);
    target.txtSolutionRemarks = Utils.findRequiredViewAsType(source, R.id.txtSolutionRemarks, "field 'txtSolutionRemarks'", TypeFacedTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaintananceDetailsDataListAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtMaintainnaceDoneBy = null;
    target.txtMantainanceOn = null;
    target.txtResonOnMaitainnace = null;
    target.txtRemarksOnMaitainnace = null;
    target.txtSolution = null;
    target.txtSolutionRemarks = null;
  }
}
