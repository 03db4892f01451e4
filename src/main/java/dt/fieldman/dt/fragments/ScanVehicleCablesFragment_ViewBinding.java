/*
 * Wires the fragment to its layout. The constructor looks up the three autocomplete fields and
 * five clickable views in the given root and routes every click to the fragment's onClick; unbind
 * reverses this. Each clickable view is kept in its own field so unbind can remove its listener.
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

public class ScanVehicleCablesFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, so a second unbind sees null and throws.
   */
  private ScanVehicleCablesFragment target;

  private View view2131296372;

  private View view2131296349;

  private View view2131296262;

  private View view2131296487;

  private View view2131296496;

  @UiThread
  public ScanVehicleCablesFragment_ViewBinding(final ScanVehicleCablesFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the layout lacks the view or the view is
    // of another type.
    target.actCustomer = Utils.findRequiredViewAsType(source, R.id.actCustomer, "field 'actCustomer'", TypeFacedAutoCompleteTextView.class);
    target.actApplicationServers = Utils.findRequiredViewAsType(source, R.id.actApplicationServers, "field 'actApplicationServers'", TypeFacedAutoCompleteTextView.class);
    target.actVehicles = Utils.findRequiredViewAsType(source, R.id.actVehicles, "field 'actVehicles'", TypeFacedAutoCompleteTextView.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onClick'");
    view2131296372 = view;
    // The debouncing listener ignores further clicks on any such listener until the main thread
    // has finished with the first, so a quick double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btScanCables, "method 'onClick'");
    view2131296349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ImgVehicleRefresh, "method 'onClick'");
    view2131296262 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgCustomerRefresh, "method 'onClick'");
    view2131296487 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgSealsTagsQRCodeScanner, "method 'onClick'");
    view2131296496 = view;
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
    ScanVehicleCablesFragment target = this.target;
    // Guards against clearing the bindings a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields and listeners drops the references between the fragment and the old
    // views.
    target.actCustomer = null;
    target.actApplicationServers = null;
    target.actVehicles = null;

    view2131296372.setOnClickListener(null);
    view2131296372 = null;
    view2131296349.setOnClickListener(null);
    view2131296349 = null;
    view2131296262.setOnClickListener(null);
    view2131296262 = null;
    view2131296487.setOnClickListener(null);
    view2131296487 = null;
    view2131296496.setOnClickListener(null);
    view2131296496 = null;
  }
}
