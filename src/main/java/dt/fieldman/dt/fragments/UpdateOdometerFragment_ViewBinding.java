/*
 * Binds the fragment's views by id and routes clicks on the submit button and the three image
 * buttons to the fragment's onClick. Each lookup is required, so a layout without one of these ids
 * fails at bind time instead of leaving a null field. Click listeners are wrapped in
 * DebouncingOnClickListener, and the clickable views are kept here so unbind can detach them.
 */
package dt.fieldman.dt.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dt.commons.views.TypeFacedAutoCompleteTextView;
import dt.commons.views.TypeFacedButton;
import dt.commons.views.TypeFacedEditText;
import dt.fieldman.dt.R;

public class UpdateOdometerFragment_ViewBinding implements Unbinder {
  private UpdateOdometerFragment target;

  /**
   * Held only so that unbind can remove its listener. The three image views are not fields of the
   * fragment.
   */
  private View btnUpdateOdometerView;

  private View imgVehicleRefreshView;

  private View imgCustomerRefreshView;

  private View imgVehicleQRCodeScannerView;

  @UiThread
  public UpdateOdometerFragment_ViewBinding(final UpdateOdometerFragment target, View source) {
    this.target = target;

    View view;
    target.actCustomer = Utils.findRequiredViewAsType(source, R.id.actCustomer, "field 'actCustomer'", TypeFacedAutoCompleteTextView.class);
    target.actApplicationServers = Utils.findRequiredViewAsType(source, R.id.actApplicationServers, "field 'actApplicationServers'", TypeFacedAutoCompleteTextView.class);
    target.actVehicles = Utils.findRequiredViewAsType(source, R.id.actVehicles, "field 'actVehicles'", TypeFacedAutoCompleteTextView.class);
    target.edtOdometerVal = Utils.findRequiredViewAsType(source, R.id.edtOdometerVal, "field 'edtOdometerVal'", TypeFacedEditText.class);
    // The button is both a bound field and a click source, so it is found once and then cast for
    // the field.
    view = Utils.findRequiredView(source, R.id.btnUpdateOdometer, "field 'btnUpdateOdometer' and method 'onClick'");
    target.btnUpdateOdometer = Utils.castView(view, R.id.btnUpdateOdometer, "field 'btnUpdateOdometer'", TypeFacedButton.class);
    btnUpdateOdometerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ImgVehicleRefresh, "method 'onClick'");
    imgVehicleRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgCustomerRefresh, "method 'onClick'");
    imgCustomerRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgVehicleQRCodeScanner, "method 'onClick'");
    imgVehicleQRCodeScannerView = view;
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
    UpdateOdometerFragment target = this.target;
    // A second unbind is rejected. Clearing target first marks this binding as released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields drops its references to the destroyed view hierarchy.
    target.actCustomer = null;
    target.actApplicationServers = null;
    target.actVehicles = null;
    target.edtOdometerVal = null;
    target.btnUpdateOdometer = null;

    // Removing the listeners stops the views from holding the fragment through their click
    // callbacks.
    btnUpdateOdometerView.setOnClickListener(null);
    btnUpdateOdometerView = null;
    imgVehicleRefreshView.setOnClickListener(null);
    imgVehicleRefreshView = null;
    imgCustomerRefreshView.setOnClickListener(null);
    imgCustomerRefreshView = null;
    imgVehicleQRCodeScannerView.setOnClickListener(null);
    imgVehicleQRCodeScannerView = null;
  }
}
