/*
 * Connects the odometer fragment to its layout. The constructor finds three required views by id
 * and routes debounced clicks on the update button to onClick. unbind nulls those fields, removes
 * the listener and rejects a second call.
 */
package dt.fieldman.dt.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dt.commons.views.TypeFacedAutoCompleteTextView;
import dt.commons.views.TypeFacedEditText;
import dt.fieldman.dt.R;

public class DOTUpdateOdometerFragment_ViewBinding implements Unbinder {
  private DOTUpdateOdometerFragment target;

  private View btnUpdateOdometerView;

  @UiThread
  public DOTUpdateOdometerFragment_ViewBinding(final DOTUpdateOdometerFragment target, View source) {
    this.target = target;

    View view;
    target.actCompany = Utils.findRequiredViewAsType(source, R.id.actCompany, "field 'actCompany'", TypeFacedAutoCompleteTextView.class);
    target.actVehicles = Utils.findRequiredViewAsType(source, R.id.actVehicles, "field 'actVehicles'", TypeFacedAutoCompleteTextView.class);
    target.edtOdometerVal = Utils.findRequiredViewAsType(source, R.id.edtOdometerVal, "field 'edtOdometerVal'", TypeFacedEditText.class);
    // The quoted text names the bound method for the error raised when the button id is missing.
    view = Utils.findRequiredView(source, R.id.btnUpdateOdometer, "method 'onClick'");
    btnUpdateOdometerView = view;
    // Debouncing drops repeated clicks until its reset runs, which keeps a double tap from sending
    // two updates.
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
    DOTUpdateOdometerFragment target = this.target;
    // target is cleared on the first unbind, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actCompany = null;
    target.actVehicles = null;
    target.edtOdometerVal = null;

    btnUpdateOdometerView.setOnClickListener(null);
    btnUpdateOdometerView = null;
  }
}
