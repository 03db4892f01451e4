/*
 * Butter Knife binding for InventoryManagementFragment. The constructor finds four input views in
 * the inflated layout and stores them in the fragment's fields. It then routes clicks on the QR
 * scanner image and on the submit button to the fragment's single onClick method. unbind undoes
 * this exactly once, after which the fragment's view fields are null.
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

public class InventoryManagementFragment_ViewBinding implements Unbinder {
  private InventoryManagementFragment target;

  private View imgQRCodeScannerView;

  private View btnSubmitView;

  @UiThread
  public InventoryManagementFragment_ViewBinding(final InventoryManagementFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different class, so the layout must contain every bound id.
    target.actAssetType = Utils.findRequiredViewAsType(source, R.id.actAssetType, "field 'actAssetType'", TypeFacedAutoCompleteTextView.class);
    target.edtSerialNumber = Utils.findRequiredViewAsType(source, R.id.edtSerialNumber, "field 'edtSerialNumber'", TypeFacedEditText.class);
    target.edtNumberOfItems = Utils.findRequiredViewAsType(source, R.id.edtNumberOfItems, "field 'edtNumberOfItems'", TypeFacedEditText.class);
    target.actAssignee = Utils.findRequiredViewAsType(source, R.id.actAssignee, "field 'actAssignee'", TypeFacedAutoCompleteTextView.class);
    view = Utils.findRequiredView(source, R.id.imgQRCodeScanner, "method 'onClick'");
    imgQRCodeScannerView = view;
    // Both listeners ignore rapid repeat taps and pass the tapped view on to the shared onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onClick'");
    btnSubmitView = view;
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
    InventoryManagementFragment target = this.target;
    // A second unbind fails here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actAssetType = null;
    target.edtSerialNumber = null;
    target.edtNumberOfItems = null;
    target.actAssignee = null;

    imgQRCodeScannerView.setOnClickListener(null);
    imgQRCodeScannerView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
