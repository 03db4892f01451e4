/*
 * Connects the ConfirmOperationFragment's layout to its fields and click handler. The constructor
 * finds 19 views and stores them on the fragment. It also attaches debouncing listeners to 9
 * clickable views, all of which call the same onViewClicked, which must tell them apart by view
 * id. Two views, btnDone and layoutTakenSignature, are both stored on the fragment and clickable.
 * unbind clears every field and listener and can run only once.
 */
package dt.fieldman.dt.fragments;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dt.commons.views.TypeFacedButton;
import dt.commons.views.TypeFacedEditText;
import dt.commons.views.TypeFacedTextView;
import dt.fieldman.dt.R;

/**
 * Holds the fragment until unbind; null afterwards marks the binding as cleared.
 */
public class ConfirmOperationFragment_ViewBinding implements Unbinder {
  private ConfirmOperationFragment target;

  /**
   * Each of these nine fields keeps a clickable view only so unbind can detach its listener later.
   */
  private View btnDoneView;

  private View layoutTakenSignatureView;

  private View btnTamperSealsTagsView;

  private View btnDeviceTypeDialogView;

  private View btnAddCableView;

  private View btnAddVehicleImageView;

  private View imageViewAttachView;

  private View btnAddSignatureView;

  private View imgSimQRCodeScannerView;

  @UiThread
  public ConfirmOperationFragment_ViewBinding(final ConfirmOperationFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view is not of the
    // stated type, so every listed view must be present.
    target.rvAttachments = Utils.findRequiredViewAsType(source, R.id.rvAttachments, "field 'rvAttachments'", RecyclerView.class);
    target.edtOdometer = Utils.findRequiredViewAsType(source, R.id.edtOdometer, "field 'edtOdometer'", TypeFacedEditText.class);
    target.edtRemark = Utils.findRequiredViewAsType(source, R.id.edtRemark, "field 'edtRemark'", TypeFacedEditText.class);
    target.txtAddedDeviceCount = Utils.findRequiredViewAsType(source, R.id.txtAddedDeviceCount, "field 'txtAddedDeviceCount'", TypeFacedTextView.class);
    // Found as a plain view first, so the same object can both become the fragment's btnDone field
    // and get the click listener.
    view = Utils.findRequiredView(source, R.id.btnDone, "field 'btnDone' and method 'onViewClicked'");
    // castView checks that the found view is a TypeFacedButton and throws with the given
    // description if it is not.
    target.btnDone = Utils.castView(view, R.id.btnDone, "field 'btnDone'", TypeFacedButton.class);
    btnDoneView = view;
    // Debouncing drops a second click that comes before the first one is handled, so a double tap
    // on Done runs once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutAddVehicleImage = Utils.findRequiredViewAsType(source, R.id.layoutAddVehicleImage, "field 'layoutAddVehicleImage'", LinearLayout.class);
    target.layoutAddDeviceButton = Utils.findRequiredViewAsType(source, R.id.layoutAddDeviceButton, "field 'layoutAddDeviceButton'", LinearLayout.class);
    target.layoutTamperSealsTags = Utils.findRequiredViewAsType(source, R.id.layoutTamperSealsTags, "field 'layoutTamperSealsTags'", LinearLayout.class);
    target.layoutAddCable = Utils.findRequiredViewAsType(source, R.id.layoutAddCable, "field 'layoutAddCable'", LinearLayout.class);
    // The taken-signature area is also clickable, so it too is stored on the fragment and kept for
    // unbinding.
    view = Utils.findRequiredView(source, R.id.layoutTakenSignature, "field 'layoutTakenSignature' and method 'onViewClicked'");
    // castView here requires a RelativeLayout.
    target.layoutTakenSignature = Utils.castView(view, R.id.layoutTakenSignature, "field 'layoutTakenSignature'", RelativeLayout.class);
    layoutTakenSignatureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The SIM card, checkbox and signature views below are fields only; no listener is attached to
    // them here.
    target.edtSimCardNo = Utils.findRequiredViewAsType(source, R.id.edtSimCardNo, "field 'edtSimCardNo'", TypeFacedEditText.class);
    target.tvSimCardNo = Utils.findRequiredViewAsType(source, R.id.tvSimCardNo, "field 'tvSimCardNo'", TypeFacedTextView.class);
    target.layoutSimCard = Utils.findRequiredViewAsType(source, R.id.layoutSimCard, "field 'layoutSimCard'", LinearLayout.class);
    target.ptoCheckBox = Utils.findRequiredViewAsType(source, R.id.ptoCheckBox, "field 'ptoCheckBox'", CheckBox.class);
    target.weighSensorCheckBox = Utils.findRequiredViewAsType(source, R.id.weighSensorCheckBox, "field 'weighSensorCheckBox'", CheckBox.class);
    target.ptoWeighSensorLayOut = Utils.findRequiredViewAsType(source, R.id.ptoWeighSensorLayOut, "field 'ptoWeighSensorLayOut'", LinearLayout.class);
    target.imgTakenSignature = Utils.findRequiredViewAsType(source, R.id.imgTakenSignature, "field 'imgTakenSignature'", ImageView.class);
    target.layoutAddSignature = Utils.findRequiredViewAsType(source, R.id.layoutAddSignature, "field 'layoutAddSignature'", LinearLayout.class);
    target.layoutTakenSignatureContainer = Utils.findRequiredViewAsType(source, R.id.layoutTakenSignatureContainer, "field 'layoutTakenSignatureContainer'", RelativeLayout.class);
    // From here on, each button has only a click handler and is not stored on the fragment; only
    // this binding keeps it.
    view = Utils.findRequiredView(source, R.id.btnTamperSealsTags, "method 'onViewClicked'");
    btnTamperSealsTagsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDeviceTypeDialog, "method 'onViewClicked'");
    btnDeviceTypeDialogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAddCable, "method 'onViewClicked'");
    btnAddCableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAddVehicleImage, "method 'onViewClicked'");
    btnAddVehicleImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewAttach, "method 'onViewClicked'");
    imageViewAttachView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAddSignature, "method 'onViewClicked'");
    btnAddSignatureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The SIM QR icon is the last of the nine click targets; every one sends its view to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.imgSimQRCodeScanner, "method 'onViewClicked'");
    imgSimQRCodeScannerView = view;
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
    ConfirmOperationFragment target = this.target;
    // A second unbind throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated call is caught by the check above even if a later step fails.
    this.target = null;

    // All 19 fragment view fields go back to null, so the fragment no longer holds the old views.
    target.rvAttachments = null;
    target.edtOdometer = null;
    target.edtRemark = null;
    target.txtAddedDeviceCount = null;
    target.btnDone = null;
    target.layoutAddVehicleImage = null;
    target.layoutAddDeviceButton = null;
    target.layoutTamperSealsTags = null;
    target.layoutAddCable = null;
    target.layoutTakenSignature = null;
    target.edtSimCardNo = null;
    target.tvSimCardNo = null;
    target.layoutSimCard = null;
    target.ptoCheckBox = null;
    target.weighSensorCheckBox = null;
    target.ptoWeighSensorLayOut = null;
    target.imgTakenSignature = null;
    target.layoutAddSignature = null;
    target.layoutTakenSignatureContainer = null;

    // Each clickable view loses its listener before the reference is dropped, so the views stop
    // calling into the fragment.
    btnDoneView.setOnClickListener(null);
    btnDoneView = null;
    layoutTakenSignatureView.setOnClickListener(null);
    layoutTakenSignatureView = null;
    btnTamperSealsTagsView.setOnClickListener(null);
    btnTamperSealsTagsView = null;
    btnDeviceTypeDialogView.setOnClickListener(null);
    btnDeviceTypeDialogView = null;
    btnAddCableView.setOnClickListener(null);
    btnAddCableView = null;
    btnAddVehicleImageView.setOnClickListener(null);
    btnAddVehicleImageView = null;
    imageViewAttachView.setOnClickListener(null);
    imageViewAttachView = null;
    btnAddSignatureView.setOnClickListener(null);
    btnAddSignatureView = null;
    imgSimQRCodeScannerView.setOnClickListener(null);
    imgSimQRCodeScannerView = null;
  }
}
