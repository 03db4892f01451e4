/*
 * Wires the three view fields of an AddedVehicleAmenitiesListAdapter row holder to views found by
 * id in the row, and clears them again on unbind. Binding happens once in the constructor, and
 * unbind may run only once after that.
 */
package dt.fieldman.dt.adapters;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dt.commons.views.TypeFacedTextView;
import dt.fieldman.dt.R;

public class AddedVehicleAmenitiesListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddedVehicleAmenitiesListAdapter.ViewHolder target;

  @UiThread
  public AddedVehicleAmenitiesListAdapter$ViewHolder_ViewBinding(
      AddedVehicleAmenitiesListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row has no view with that id or the view is not of the requested
    // type, and the quoted field name goes into the error message.
    target.txtDeviceType = Utils.findRequiredViewAsType(source, R.id.txtDeviceType, "field 'txtDeviceType'", TypeFacedTextView.class);
    target.layoutRemove = Utils.findRequiredViewAsType(source, R.id.layoutRemove, "field 'layoutRemove'", RelativeLayout.class);
    target.txtSerialNumber = Utils.findRequiredViewAsType(source, R.id.txtSerialNumber, "field 'txtSerialNumber'", TypeFacedTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddedVehicleAmenitiesListAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDeviceType = null;
    target.layoutRemove = null;
    target.txtSerialNumber = null;
  }
}
