/*
 * Connects the views in UnInstallationFragment's layout to its fields and its onClick method, and
 * unbind undoes this. The constructor looks up the three autocomplete fields, the remark field and
 * the reason spinner by id and assigns them to the fragment. It gives each of the five buttons a
 * listener that forwards the tap to target.onClick, where the view id picks the action. It keeps
 * the button views so unbind can detach those listeners and drop every view reference.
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

public class UnInstallationFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the binding as cleared.
   */
  private UnInstallationFragment target;

  /**
   * The five button views are kept only so unbind can remove their listeners.
   */
  private View btnUnInstallationView;

  private View imgVehicleQRCodeScannerView;

  private View imgCustomerRefreshView;

  private View ImgVehicleRefreshView;

  private View imgVehicleNFCScannerView;

  @UiThread
  public UnInstallationFragment_ViewBinding(final UnInstallationFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup finds the view by id in the inflated layout and casts it to the field's type
    // before assigning it.
    target.actCustomer = Utils.findRequiredViewAsType(source, R.id.actCustomer, "field 'actCustomer'", TypeFacedAutoCompleteTextView.class);
    target.actVehicles = Utils.findRequiredViewAsType(source, R.id.actVehicles, "field 'actVehicles'", TypeFacedAutoCompleteTextView.class);
    target.edtRemarkForUninstall = Utils.findRequiredViewAsType(source, R.id.edtRemarkForUninstall, "field 'edtRemarkForUninstall'", TypeFacedEditText.class);
    target.actApplicationServers = Utils.findRequiredViewAsType(source, R.id.actApplicationServers, "field 'actApplicationServers'", TypeFacedAutoCompleteTextView.class);
    target.spinnerReason = Utils.findRequiredViewAsType(source, R.id.spinnerReason, "field 'spinnerReason'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.btnUnInstallation, "method 'onClick'");
    btnUnInstallationView = view;
    // A DebouncingOnClickListener filters rapid repeat taps before they reach onClick.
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
    view = Utils.findRequiredView(source, R.id.imgCustomerRefresh, "method 'onClick'");
    imgCustomerRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ImgVehicleRefresh, "method 'onClick'");
    ImgVehicleRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgVehicleNFCScanner, "method 'onClick'");
    imgVehicleNFCScannerView = view;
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
    UnInstallationFragment target = this.target;
    // A second unbind fails here instead of dereferencing views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views after they are unbound.
    target.actCustomer = null;
    target.actVehicles = null;
    target.edtRemarkForUninstall = null;
    target.actApplicationServers = null;
    target.spinnerReason = null;

    // Removing each listener also drops its reference to the fragment, which the anonymous
    // listener captured.
    btnUnInstallationView.setOnClickListener(null);
    btnUnInstallationView = null;
    imgVehicleQRCodeScannerView.setOnClickListener(null);
    imgVehicleQRCodeScannerView = null;
    imgCustomerRefreshView.setOnClickListener(null);
    imgCustomerRefreshView = null;
    ImgVehicleRefreshView.setOnClickListener(null);
    ImgVehicleRefreshView = null;
    imgVehicleNFCScannerView.setOnClickListener(null);
    imgVehicleNFCScannerView = null;
  }
}
