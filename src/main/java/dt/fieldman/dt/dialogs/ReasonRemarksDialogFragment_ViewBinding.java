/*
 * Finds the dialog's spinner, remarks box and submit button in the inflated view, stores the first
 * two in the fragment's fields, and sends submit clicks to the fragment's onClick. unbind undoes
 * all of this once.
 */
package dt.fieldman.dt.dialogs;

import android.view.View;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dt.commons.views.TypeFacedEditText;
import dt.fieldman.dt.R;

public class ReasonRemarksDialogFragment_ViewBinding implements Unbinder {
  private ReasonRemarksDialogFragment target;

  private View btnSubmit;

  @UiThread
  public ReasonRemarksDialogFragment_ViewBinding(final ReasonRemarksDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from the layout or the view has another type, so the layout must
    // contain both views.
    target.spinnerReason = Utils.findRequiredViewAsType(source, R.id.spinnerReason, "field 'spinnerReason'", Spinner.class);
    target.edtRemarks = Utils.findRequiredViewAsType(source, R.id.edtRemarks, "field 'edtRemarks'", TypeFacedEditText.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onClick'");
    // Kept so unbind can detach the listener later.
    btnSubmit = view;
    // The debouncing listener ignores clicks that come before the first one has been handled, so a
    // double tap submits only once.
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
    ReasonRemarksDialogFragment target = this.target;
    // A second unbind fails here instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinnerReason = null;
    target.edtRemarks = null;

    btnSubmit.setOnClickListener(null);
    btnSubmit = null;
  }
}
