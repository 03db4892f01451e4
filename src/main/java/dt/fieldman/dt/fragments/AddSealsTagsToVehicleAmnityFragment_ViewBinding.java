/*
 * Finds the dialog's toolbar, two auto-complete boxes and three edit boxes, stores them in the
 * fragment, and sends clicks on the QR icon and the add button to the fragment's onClick. unbind
 * clears the fields and listeners exactly once.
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
import dt.fieldman.dt.utils.Toolbar;

public class AddSealsTagsToVehicleAmnityFragment_ViewBinding implements Unbinder {
  private AddSealsTagsToVehicleAmnityFragment target;

  /**
   * The clickable views are kept here, not on the fragment, only so unbind can remove their
   * listeners.
   */
  private View imgQRCodeScannerView;

  private View btnAddTagsView;

  @UiThread
  public AddSealsTagsToVehicleAmnityFragment_ViewBinding(final AddSealsTagsToVehicleAmnityFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // contain all of them.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.actAssetType = Utils.findRequiredViewAsType(source, R.id.actAssetType, "field 'actAssetType'", TypeFacedAutoCompleteTextView.class);
    target.edtSerialNumber = Utils.findRequiredViewAsType(source, R.id.edtSerialNumber, "field 'edtSerialNumber'", TypeFacedEditText.class);
    target.actVehicleAmenities = Utils.findRequiredViewAsType(source, R.id.actVehicleAmenities, "field 'actVehicleAmenities'", TypeFacedAutoCompleteTextView.class);
    target.edtLockNumber = Utils.findRequiredViewAsType(source, R.id.edtLockNumber, "field 'edtLockNumber'", TypeFacedEditText.class);
    target.edtRemark = Utils.findRequiredViewAsType(source, R.id.edtRemark, "field 'edtRemark'", TypeFacedEditText.class);
    view = Utils.findRequiredView(source, R.id.imgQRCodeScanner, "method 'onClick'");
    imgQRCodeScannerView = view;
    // Both listeners call the same onClick, which tells them apart by view id; debouncing drops a
    // second click that comes before the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAddTags, "method 'onClick'");
    btnAddTagsView = view;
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
    AddSealsTagsToVehicleAmnityFragment target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.actAssetType = null;
    target.edtSerialNumber = null;
    target.actVehicleAmenities = null;
    target.edtLockNumber = null;
    target.edtRemark = null;

    // Removing the listeners stops the views from keeping a reference to the fragment after
    // unbinding.
    imgQRCodeScannerView.setOnClickListener(null);
    imgQRCodeScannerView = null;
    btnAddTagsView.setOnClickListener(null);
    btnAddTagsView = null;
  }
}
