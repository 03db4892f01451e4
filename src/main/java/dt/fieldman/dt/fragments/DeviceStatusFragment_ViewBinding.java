/*
 * Connects a DeviceStatusFragment to its layout: the constructor fills the device-type field, the
 * device-id field and the details list from the root view, then attaches a click listener to each
 * of the four clickable views, and every listener forwards to the fragment's onClick. The four
 * clickable views are kept in fields only so that unbind can detach their listeners. Unbind clears
 * the fragment's fields and these references, and it can run once per binding.
 */
package dt.fieldman.dt.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dt.commons.views.TypeFacedAutoCompleteTextView;
import dt.commons.views.TypeFacedEditText;
import dt.fieldman.dt.R;

public class DeviceStatusFragment_ViewBinding implements Unbinder {
  private DeviceStatusFragment target;

  private View btnStartDeviceStatusView;
  private View imgDeviceRefreshView;
  private View imgDeviceQRCodeScannerView;
  private View imgDeviceNFCScannerView;

  @UiThread
  public DeviceStatusFragment_ViewBinding(final DeviceStatusFragment target, View source) {
    this.target = target;

    target.actDevicesTypes =
        Utils.findRequiredViewAsType(source, R.id.actDevicesTypes, "field 'actDevicesTypes'",
            TypeFacedAutoCompleteTextView.class);
    target.edtDeviceId =
        Utils.findRequiredViewAsType(source, R.id.edtDeviceId, "field 'edtDeviceId'",
            TypeFacedEditText.class);
    target.listDeviceDetails =
        Utils.findRequiredViewAsType(source, R.id.listDeviceDetails, "field 'listDeviceDetails'",
            RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnStartDeviceStatus, "method 'onClick'");
    btnStartDeviceStatusView = view;
    // DebouncingOnClickListener ignores a click that follows too quickly after one already
    // handled, so a double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The fragment's onClick switch has no branch for this id, so a tap here only hides the soft
    // keyboard.
    view = Utils.findRequiredView(source, R.id.ImgDeviceRefresh, "method 'onClick'");
    imgDeviceRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgDeviceQRCodeScanner, "method 'onClick'");
    imgDeviceQRCodeScannerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgDeviceNFCScanner, "method 'onClick'");
    imgDeviceNFCScannerView = view;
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
    DeviceStatusFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actDevicesTypes = null;
    target.edtDeviceId = null;
    target.listDeviceDetails = null;

    // Each listener is removed before its reference is dropped, so the views no longer call back
    // into the fragment after unbinding.
    btnStartDeviceStatusView.setOnClickListener(null);
    btnStartDeviceStatusView = null;
    imgDeviceRefreshView.setOnClickListener(null);
    imgDeviceRefreshView = null;
    imgDeviceQRCodeScannerView.setOnClickListener(null);
    imgDeviceQRCodeScannerView = null;
    imgDeviceNFCScannerView.setOnClickListener(null);
    imgDeviceNFCScannerView = null;
  }
}
