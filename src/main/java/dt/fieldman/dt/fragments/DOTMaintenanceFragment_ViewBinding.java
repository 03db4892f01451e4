/*
 * Connects the maintenance fragment to its inflated layout. The constructor finds six required
 * views by id, writes them into the fragment's fields, and attaches a debounced click listener to
 * the start button that forwards to onClick. unbind reverses this by nulling those fields and
 * removing the listener, and it may run only once per binding.
 */
package dt.fieldman.dt.fragments;

import android.view.View;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dt.commons.views.TypeFacedAutoCompleteTextView;
import dt.commons.views.TypeFacedEditText;
import dt.fieldman.dt.R;

public class DOTMaintenanceFragment_ViewBinding implements Unbinder {
  private DOTMaintenanceFragment target;

  private View btnStartMaintenanceView;

  @UiThread
  public DOTMaintenanceFragment_ViewBinding(final DOTMaintenanceFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.actCompany = Utils.findRequiredViewAsType(source, R.id.actCompany, "field 'actCompany'", TypeFacedAutoCompleteTextView.class);
    target.actVehicles = Utils.findRequiredViewAsType(source, R.id.actVehicles, "field 'actVehicles'", TypeFacedAutoCompleteTextView.class);
    target.spinnerIssues = Utils.findRequiredViewAsType(source, R.id.spinnerIssues, "field 'spinnerIssues'", Spinner.class);
    target.spinnerSolutions = Utils.findRequiredViewAsType(source, R.id.spinnerSolutions, "field 'spinnerSolutions'", Spinner.class);
    target.edtRemarkForMaintenance = Utils.findRequiredViewAsType(source, R.id.edtRemarkForMaintenance, "field 'edtRemarkForMaintenance'", TypeFacedEditText.class);
    target.edtRemarkForSolution = Utils.findRequiredViewAsType(source, R.id.edtRemarkForSolution, "field 'edtRemarkForSolution'", TypeFacedEditText.class);
    view = Utils.findRequiredView(source, R.id.btnStartMaintenance, "method 'onClick'");
    // Kept so unbind can remove the listener later.
    btnStartMaintenanceView = view;
    // DebouncingOnClickListener drops further clicks until its reset has run on the main thread,
    // so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DOTMaintenanceFragment target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actCompany = null;
    target.actVehicles = null;
    target.spinnerIssues = null;
    target.spinnerSolutions = null;
    target.edtRemarkForMaintenance = null;
    target.edtRemarkForSolution = null;

    btnStartMaintenanceView.setOnClickListener(null);
    btnStartMaintenanceView = null;
  }
}
