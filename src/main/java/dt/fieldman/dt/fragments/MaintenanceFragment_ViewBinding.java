/*
 * Butter Knife binding for MaintenanceFragment. The constructor copies eight views from the
 * inflated layout into the fragment's fields: three autocomplete boxes, a history layout, two
 * spinners and two remark boxes. It also hooks seven buttons and images to the fragment's one
 * onClick method, and keeps each clickable view in a field of its own so unbind can detach its
 * listener. unbind must follow the constructor exactly once; it nulls the fragment's view fields
 * and drops every listener and stored view.
 */
package dt.fieldman.dt.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dt.commons.views.TypeFacedAutoCompleteTextView;
import dt.commons.views.TypeFacedEditText;
import dt.fieldman.dt.R;

public class MaintenanceFragment_ViewBinding implements Unbinder {
  private MaintenanceFragment target;

  private View btnSearchVehicleView;

  private View btnStartMaintenanceView;

  private View btnListMaintainceHistoryView;

  private View ImgVehicleRefreshView;

  private View imgCustomerRefreshView;

  private View imgVehicleQRCodeScannerView;

  private View imgVehicleNFCScannerView;

  @UiThread
  public MaintenanceFragment_ViewBinding(final MaintenanceFragment target, View source) {
    // target is final and stored so each anonymous listener below can call back into it, and so
    // unbind can clear its fields.
    this.target = target;

    View view;
    // Each lookup throws if its id is missing or the view has a different class, so a layout
    // lacking any of these eight ids fails at bind time rather than later with a null field.
    target.actApplicationServers = Utils.findRequiredViewAsType(source, R.id.actApplicationServers, "field 'actApplicationServers'", TypeFacedAutoCompleteTextView.class);
    target.actCustomer = Utils.findRequiredViewAsType(source, R.id.actCustomer, "field 'actCustomer'", TypeFacedAutoCompleteTextView.class);
    target.actVehicles = Utils.findRequiredViewAsType(source, R.id.actVehicles, "field 'actVehicles'", TypeFacedAutoCompleteTextView.class);
    // The field name and the layout id are spelled differently; both spellings must stay as they
    // are for the binding to resolve.
    target.layoutMaintanaceHistory = Utils.findRequiredViewAsType(source, R.id.layoutMaitananceHistory, "field 'layoutMaintanaceHistory'", LinearLayout.class);
    target.spinnerIssues = Utils.findRequiredViewAsType(source, R.id.spinnerIssues, "field 'spinnerIssues'", Spinner.class);
    target.spinnerSolutions = Utils.findRequiredViewAsType(source, R.id.spinnerSolutions, "field 'spinnerSolutions'", Spinner.class);
    target.edtRemarkForSolution = Utils.findRequiredViewAsType(source, R.id.edtRemarkForSolution, "field 'edtRemarkForSolution'", TypeFacedEditText.class);
    target.edtRemarkForMaintenance = Utils.findRequiredViewAsType(source, R.id.edtRemarkForMaintenance, "field 'edtRemarkForMaintenance'", TypeFacedEditText.class);
    // view is reused for every clickable lookup, so its value is copied into the matching field
    // before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.btnSearchVehicle, "method 'onClick'");
    btnSearchVehicleView = view;
    // Each listener is a debouncing wrapper that forwards the clicked view, so all seven controls
    // share target.onClick and differ only in the view argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnStartMaintenance, "method 'onClick'");
    btnStartMaintenanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnListMaintainceHistory, "method 'onClick'");
    btnListMaintainceHistoryView = view;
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
    // Copying target to a local before nulling the field lets the rest of the method clear the
    // fragment while the binding already reads as released.
    MaintenanceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actApplicationServers = null;
    target.actCustomer = null;
    target.actVehicles = null;
    target.layoutMaintanaceHistory = null;
    target.spinnerIssues = null;
    target.spinnerSolutions = null;
    target.edtRemarkForSolution = null;
    target.edtRemarkForMaintenance = null;

    // Clearing each listener removes the anonymous wrapper's reference to the fragment from views
    // that may outlive it.
    btnSearchVehicleView.setOnClickListener(null);
    btnSearchVehicleView = null;
    btnStartMaintenanceView.setOnClickListener(null);
    btnStartMaintenanceView = null;
    btnListMaintainceHistoryView.setOnClickListener(null);
    btnListMaintainceHistoryView = null;
    ImgVehicleRefreshView.setOnClickListener(null);
    ImgVehicleRefreshView = null;
    imgCustomerRefreshView.setOnClickListener(null);
    imgCustomerRefreshView = null;
    imgVehicleQRCodeScannerView.setOnClickListener(null);
    imgVehicleQRCodeScannerView = null;
    imgVehicleNFCScannerView.setOnClickListener(null);
    imgVehicleNFCScannerView = null;
  }
}
