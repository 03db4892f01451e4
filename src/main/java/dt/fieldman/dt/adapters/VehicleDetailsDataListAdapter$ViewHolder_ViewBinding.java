/*
 * Resolves the five views of one VehicleDetailsDataListAdapter row into the ViewHolder fields and
 * nulls them again on unbind. Lookups run once per holder on the UI thread; unbind may be called
 * only once.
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

public class VehicleDetailsDataListAdapter$ViewHolder_ViewBinding implements Unbinder
{
  private VehicleDetailsDataListAdapter.ViewHolder target;

  @UiThread
  public VehicleDetailsDataListAdapter$ViewHolder_ViewBinding(VehicleDetailsDataListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when the id is absent from the row layout or has
    // another view type, so ids and these classes must change together.
    target.layoutServerDetailsContainer = Utils.findRequiredViewAsType(source, R.id.layoutServerDetailsContainer, "field 'layoutServerDetailsContainer'", LinearLayout.class);
    target.txtsever = Utils.findRequiredViewAsType(source, R.id.txtsever, "field 'txtsever'", TypeFacedTextView.class);
    target.txtCustomer = Utils.findRequiredViewAsType(source, R.id.txtCustomer, "field 'txtCustomer'", TypeFacedTextView.class);
    target.txtVehicle = Utils.findRequiredViewAsType(source, R.id.txtVehicle, "field 'txtVehicle'", TypeFacedTextView.class);
    target.txtDeviceID = Utils.findRequiredViewAsType(source, R.id.txtDeviceID, "field 'txtDeviceID'", TypeFacedTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VehicleDetailsDataListAdapter.ViewHolder target = this.target;
    // Guards against a second unbind on the same binding instance.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutServerDetailsContainer = null;
    target.txtsever = null;
    target.txtCustomer = null;
    target.txtVehicle = null;
    target.txtDeviceID = null;
  }
}
