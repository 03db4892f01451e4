/*
 * Connects StartInstallationFragment to its inflated layout. The constructor looks up eight views
 * by ID: the customer, server, vehicle, device and RFID autocomplete fields, a LinearLayout and
 * two checkboxes. It stores them in the fragment's same-named fields. It then gives eleven buttons
 * and images debouncing click listeners that all forward to the fragment's one onClick, so that
 * method must tell them apart by view ID. unbind clears the eight fields, detaches the eleven
 * listeners and may run only once per binding.
 */
package dt.fieldman.dt.fragments;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dt.commons.views.TypeFacedAutoCompleteTextView;
import dt.commons.views.TypeFacedCheckBox;
import dt.fieldman.dt.R;

public class StartInstallationFragment_ViewBinding implements Unbinder {
  private StartInstallationFragment target;

  /**
   * Each of the eleven View fields holds one clickable view found in the constructor, kept only so
   * unbind can remove its listener later.
   */
  private View view7f090071;

  private View view7f090061;

  private View view7f0900f5;

  private View view7f0900e9;

  private View view7f090065;

  private View view7f0900e7;

  private View view7f090006;

  private View view7f0900ea;

  private View view7f0900ef;

  private View view7f0900f4;

  private View view7f0900e8;

  @UiThread
  public StartInstallationFragment_ViewBinding(final StartInstallationFragment target, View source) {
    this.target = target;

    View view;
    // Butter Knife throws if any ID is missing from the layout or names a view of another type, so
    // every view bound here must exist in the fragment's layout.
    target.actCustomer = Utils.findRequiredViewAsType(source, R.id.actCustomer, "field 'actCustomer'", TypeFacedAutoCompleteTextView.class);
    target.actApplicationServers = Utils.findRequiredViewAsType(source, R.id.actApplicationServers, "field 'actApplicationServers'", TypeFacedAutoCompleteTextView.class);
    target.layoutRasidInputs = Utils.findRequiredViewAsType(source, R.id.layoutRasidInputs, "field 'layoutRasidInputs'", LinearLayout.class);
    target.checkBoxWeighSensor = Utils.findRequiredViewAsType(source, R.id.checkBoxWeighSensor, "field 'checkBoxWeighSensor'", TypeFacedCheckBox.class);
    target.checkBoxPTO = Utils.findRequiredViewAsType(source, R.id.checkBoxPTO, "field 'checkBoxPTO'", TypeFacedCheckBox.class);
    target.actVehicles = Utils.findRequiredViewAsType(source, R.id.actVehicles, "field 'actVehicles'", TypeFacedAutoCompleteTextView.class);
    target.actDevices = Utils.findRequiredViewAsType(source, R.id.actDevices, "field 'actDevices'", TypeFacedAutoCompleteTextView.class);
    target.actRFID = Utils.findRequiredViewAsType(source, R.id.actRFID, "field 'actRFID'", TypeFacedAutoCompleteTextView.class);
    // The start, add-tags, scanner, device-type, refresh and NFC views all share the fragment's
    // onClick, which receives the clicked view as its argument.
    view = Utils.findRequiredView(source, R.id.btnStartInstallation, "method 'onClick'");
    view7f090071 = view;
    // Butter Knife's debouncing listener drops a further click that comes before the current one
    // has been handled, so a quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAddTags, "method 'onClick'");
    view7f090061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgVehicleQRCodeScanner, "method 'onClick'");
    view7f0900f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgDeviceQRCodeScanner, "method 'onClick'");
    view7f0900e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDeviceTypeDialog, "method 'onClick'");
    view7f090065 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgCustomerRefresh, "method 'onClick'");
    view7f0900e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The ID here is ImgVehicleRefresh with a capital I, and the layout must use the same
    // spelling.
    view = Utils.findRequiredView(source, R.id.ImgVehicleRefresh, "method 'onClick'");
    view7f090006 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgDeviceRefresh, "method 'onClick'");
    view7f0900ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgRFIDRefresh, "method 'onClick'");
    view7f0900ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two NFC scanner images are wired the same way as the other clickable views.
    view = Utils.findRequiredView(source, R.id.imgVehicleNFCScanner, "method 'onClick'");
    view7f0900f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgDeviceNFCScanner, "method 'onClick'");
    view7f0900e8 = view;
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
    StartInstallationFragment target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the fragment from holding views that belong to a layout it no
    // longer uses.
    target.actCustomer = null;
    target.actApplicationServers = null;
    target.layoutRasidInputs = null;
    target.checkBoxWeighSensor = null;
    target.checkBoxPTO = null;
    target.actVehicles = null;
    target.actDevices = null;
    target.actRFID = null;

    // Removing each listener drops the view's reference to the fragment, which every anonymous
    // listener captures as target.
    view7f090071.setOnClickListener(null);
    view7f090071 = null;
    view7f090061.setOnClickListener(null);
    view7f090061 = null;
    view7f0900f5.setOnClickListener(null);
    view7f0900f5 = null;
    view7f0900e9.setOnClickListener(null);
    view7f0900e9 = null;
    view7f090065.setOnClickListener(null);
    view7f090065 = null;
    view7f0900e7.setOnClickListener(null);
    view7f0900e7 = null;
    view7f090006.setOnClickListener(null);
    view7f090006 = null;
    view7f0900ea.setOnClickListener(null);
    view7f0900ea = null;
    view7f0900ef.setOnClickListener(null);
    view7f0900ef = null;
    view7f0900f4.setOnClickListener(null);
    view7f0900f4 = null;
    view7f0900e8.setOnClickListener(null);
    view7f0900e8 = null;
  }
}
