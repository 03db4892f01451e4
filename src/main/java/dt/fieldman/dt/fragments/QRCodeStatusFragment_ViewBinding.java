/*
 * Butter Knife binding for QRCodeStatusFragment. The constructor fills the fragment's three
 * autocomplete boxes and its status text view from the inflated layout, and sends debounced clicks
 * on the vehicle QR scanner image to the fragment's onClick. unbind clears those four fields and
 * the click listener, and throws if called a second time.
 */
package dt.fieldman.dt.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dt.commons.views.TypeFacedAutoCompleteTextView;
import dt.commons.views.TypeFacedTextView;
import dt.fieldman.dt.R;

public class QRCodeStatusFragment_ViewBinding implements Unbinder {
  private QRCodeStatusFragment target;

  private View imgVehicleQRCodeScannerView;

  @UiThread
  public QRCodeStatusFragment_ViewBinding(final QRCodeStatusFragment target, View source) {
    this.target = target;

    View view;
    // These ids are the same ones named in the fragment's @BindView fields; a missing id or a view
    // of the wrong class throws here.
    target.actApplicationServers = Utils.findRequiredViewAsType(source, R.id.actApplicationServers, "field 'actApplicationServers'", TypeFacedAutoCompleteTextView.class);
    target.actCustomer = Utils.findRequiredViewAsType(source, R.id.actCustomer, "field 'actCustomer'", TypeFacedAutoCompleteTextView.class);
    target.actVehicles = Utils.findRequiredViewAsType(source, R.id.actVehicles, "field 'actVehicles'", TypeFacedAutoCompleteTextView.class);
    target.txtVehicleStatus = Utils.findRequiredViewAsType(source, R.id.txtVehicleStatus, "field 'txtVehicleStatus'", TypeFacedTextView.class);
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
    QRCodeStatusFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actApplicationServers = null;
    target.actCustomer = null;
    target.actVehicles = null;
    target.txtVehicleStatus = null;

    // Removing the listener drops the anonymous wrapper's reference to the fragment.
    imgVehicleQRCodeScannerView.setOnClickListener(null);
    imgVehicleQRCodeScannerView = null;
  }
}
