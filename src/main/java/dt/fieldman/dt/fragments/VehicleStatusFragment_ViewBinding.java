/*
 * Connects VehicleStatusFragment to its layout for Butter Knife. The constructor looks up the
 * required views in source, stores the three autocomplete fields and the tags button in the
 * fragment, and routes clicks on five views to the fragment's onClick through
 * DebouncingOnClickListener. unbind reverses this, clearing the fragment fields and the click
 * listeners, and may run once per binding.
 */
package dt.fieldman.dt.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dt.commons.views.TypeFacedAutoCompleteTextView;
import dt.commons.views.TypeFacedButton;
import dt.fieldman.dt.R;

public class VehicleStatusFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind is detected.
   */
  private VehicleStatusFragment target;

  /**
   * Each clicked view is kept so unbind can remove its listener.
   */
  private View viewBtnViewTags;

  private View viewBtnStartVehicleStatus;

  private View viewImgVehicleRefresh;

  private View viewImgCustomerRefresh;

  private View viewImgVehicleQRCodeScanner;

  @UiThread
  public VehicleStatusFragment_ViewBinding(final VehicleStatusFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or has another type;
    // the string names the field in that error.
    target.actCustomer = Utils.findRequiredViewAsType(source, R.id.actCustomer, "field 'actCustomer'", TypeFacedAutoCompleteTextView.class);
    target.actApplicationServers = Utils.findRequiredViewAsType(source, R.id.actApplicationServers, "field 'actApplicationServers'", TypeFacedAutoCompleteTextView.class);
    target.actVehicles = Utils.findRequiredViewAsType(source, R.id.actVehicles, "field 'actVehicles'", TypeFacedAutoCompleteTextView.class);
    // btnViewTags is both a field and a click target, so it is found once as a plain View, then
    // cast for the field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.btnViewTags, "field 'btnViewTags' and method 'onClick'");
    target.btnViewTags = Utils.castView(view, R.id.btnViewTags, "field 'btnViewTags'", TypeFacedButton.class);
    viewBtnViewTags = view;
    // The debouncing listener filters rapid repeated clicks, then passes the view to onClick,
    // which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnStartVehicleStatus, "method 'onClick'");
    viewBtnStartVehicleStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ImgVehicleRefresh, "method 'onClick'");
    viewImgVehicleRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgCustomerRefresh, "method 'onClick'");
    viewImgCustomerRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgVehicleQRCodeScanner, "method 'onClick'");
    viewImgVehicleQRCodeScanner = view;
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
    VehicleStatusFragment target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled and listeners removed so the views no longer point back at the fragment
    // after unbind.
    target.actCustomer = null;
    target.actApplicationServers = null;
    target.actVehicles = null;
    target.btnViewTags = null;

    viewBtnViewTags.setOnClickListener(null);
    viewBtnViewTags = null;
    viewBtnStartVehicleStatus.setOnClickListener(null);
    viewBtnStartVehicleStatus = null;
    viewImgVehicleRefresh.setOnClickListener(null);
    viewImgVehicleRefresh = null;
    viewImgCustomerRefresh.setOnClickListener(null);
    viewImgCustomerRefresh = null;
    viewImgVehicleQRCodeScanner.setOnClickListener(null);
    viewImgVehicleQRCodeScanner = null;
  }
}
