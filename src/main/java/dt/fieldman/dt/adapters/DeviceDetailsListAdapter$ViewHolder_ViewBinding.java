/*
 * Looks up the six views of a device details row by id and stores each, cast to its expected type,
 * on the holder. unbind sets those same fields to null and drops the reference to the holder, so a
 * binding can be cleared only once.
 */
package dt.fieldman.dt.adapters;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dt.commons.views.TypeFacedTextView;
import dt.fieldman.dt.R;

public class DeviceDetailsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DeviceDetailsListAdapter.ViewHolder target;

  @UiThread
  public DeviceDetailsListAdapter$ViewHolder_ViewBinding(
      DeviceDetailsListAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field if the row has no view with that
    // id or the view is not of the requested class.
    target.layoutServerDetailsContainer = Utils.findRequiredViewAsType(source, R.id.layoutServerDetailsContainer, "field 'layoutServerDetailsContainer'", LinearLayout.class);
    target.txtsever = Utils.findRequiredViewAsType(source, R.id.txtsever, "field 'txtsever'", TypeFacedTextView.class);
    target.txtCustomer = Utils.findRequiredViewAsType(source, R.id.txtCustomer, "field 'txtCustomer'", TypeFacedTextView.class);
    target.txtVehicle = Utils.findRequiredViewAsType(source, R.id.txtVehicle, "field 'txtVehicle'", TypeFacedTextView.class);
    target.txtDeviceID = Utils.findRequiredViewAsType(source, R.id.txtDeviceID, "field 'txtDeviceID'", TypeFacedTextView.class);
    target.txtInstalledOn = Utils.findRequiredViewAsType(source, R.id.txtInstalledOn, "field 'txtInstalledOn'", TypeFacedTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceDetailsListAdapter.ViewHolder target = this.target;
    // A second call finds the reference already cleared and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binding no longer holds the holder even
    // once unbind has run.
    this.target = null;

    target.layoutServerDetailsContainer = null;
    target.txtsever = null;
    target.txtCustomer = null;
    target.txtVehicle = null;
    target.txtDeviceID = null;
    target.txtInstalledOn = null;
  }
}
