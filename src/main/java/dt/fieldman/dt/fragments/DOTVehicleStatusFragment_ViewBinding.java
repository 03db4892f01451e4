/*
 * Connects a DOTVehicleStatusFragment to its inflated layout. The constructor finds the two
 * autocomplete fields and four clickable views by id, stores the fields on the fragment and routes
 * every click to its onClick, where a switch on the view id tells them apart. The clickable views
 * are kept in fields so that unbind can detach their listeners and drop every reference to the
 * fragment; unbind is allowed only once.
 */
package dt.fieldman.dt.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dt.commons.views.TypeFacedAutoCompleteTextView;
import dt.fieldman.dt.R;

public class DOTVehicleStatusFragment_ViewBinding implements Unbinder {
  private DOTVehicleStatusFragment target;

  private View btnStartVehicleStatusView;

  private View ImgVehicleRefreshView;

  private View imgCompanyRefreshView;

  private View imgVehicleQRCodeScannerView;

  @UiThread
  public DOTVehicleStatusFragment_ViewBinding(final DOTVehicleStatusFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so a layout mismatch shows up as soon as binding runs.
    target.actCompany = Utils.findRequiredViewAsType(source, R.id.actCompany, "field 'actCompany'", TypeFacedAutoCompleteTextView.class);
    target.actVehicles = Utils.findRequiredViewAsType(source, R.id.actVehicles, "field 'actVehicles'", TypeFacedAutoCompleteTextView.class);
    view = Utils.findRequiredView(source, R.id.btnStartVehicleStatus, "method 'onClick'");
    btnStartVehicleStatusView = view;
    // DebouncingOnClickListener drops a click that arrives while another is still pending, so a
    // quick double tap does not open the next screen twice.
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
    view = Utils.findRequiredView(source, R.id.imgCompanyRefresh, "method 'onClick'");
    imgCompanyRefreshView = view;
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
    DOTVehicleStatusFragment target = this.target;
    // A second unbind call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actCompany = null;
    target.actVehicles = null;

    // Clearing the listeners stops the views from holding on to the fragment after it is unbound.
    btnStartVehicleStatusView.setOnClickListener(null);
    btnStartVehicleStatusView = null;
    ImgVehicleRefreshView.setOnClickListener(null);
    ImgVehicleRefreshView = null;
    imgCompanyRefreshView.setOnClickListener(null);
    imgCompanyRefreshView = null;
    imgVehicleQRCodeScannerView.setOnClickListener(null);
    imgVehicleQRCodeScannerView = null;
  }
}
