/*
 * Connects the add-device dialog's layout to its fields. Five views are looked up by id and cast
 * to their field types. The QR scanner, add and submit views get click listeners that all call
 * onViewClicked, which switches on the view id. Those three views are held only here, so unbind
 * can remove their listeners; unbind clears the fields and listeners and may run just once.
 */
package dt.fieldman.dt.dialogs;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dt.commons.views.TypeFacedAutoCompleteTextView;
import dt.commons.views.TypeFacedEditText;
import dt.commons.views.TypeFacedTextView;
import dt.fieldman.dt.R;
import dt.fieldman.dt.utils.Toolbar;

public class AddDeviceDialogFragment_ViewBinding implements Unbinder {
  private AddDeviceDialogFragment target;

  private View imgQRCodeScannerView;

  private View btnAddDevicesView;

  private View btnSubmitView;

  /**
   * Each required lookup throws, naming the field or method, if the id is missing or the view has
   * a different type, so the layout and the fields must stay in step.
   */
  @UiThread
  public AddDeviceDialogFragment_ViewBinding(final AddDeviceDialogFragment target, View source) {
    this.target = target;

    View view;
    target.actVehicleAmenities = Utils.findRequiredViewAsType(source, R.id.actVehicleAmenities, "field 'actVehicleAmenities'", TypeFacedAutoCompleteTextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", RecyclerView.class);
    target.txtEmptyList = Utils.findRequiredViewAsType(source, R.id.txtEmptyList, "field 'txtEmptyList'", TypeFacedTextView.class);
    target.edtSerialNumber = Utils.findRequiredViewAsType(source, R.id.edtSerialNumber, "field 'edtSerialNumber'", TypeFacedEditText.class);
    target.tooBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'tooBar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.imgQRCodeScanner, "method 'onViewClicked'");
    imgQRCodeScannerView = view;
    // The debouncing listener drops a rapid repeat click, so one tap cannot add the same device
    // twice or open two scanners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAddDevices, "method 'onViewClicked'");
    btnAddDevicesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onViewClicked'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddDeviceDialogFragment target = this.target;
    // A second unbind fails here because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actVehicleAmenities = null;
    target.listView = null;
    target.txtEmptyList = null;
    target.edtSerialNumber = null;
    target.tooBar = null;

    // Listeners are removed so the views no longer hold a reference back to the fragment.
    imgQRCodeScannerView.setOnClickListener(null);
    imgQRCodeScannerView = null;
    btnAddDevicesView.setOnClickListener(null);
    btnAddDevicesView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
