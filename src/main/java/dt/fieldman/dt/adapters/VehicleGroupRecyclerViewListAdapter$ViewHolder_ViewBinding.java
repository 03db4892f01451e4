/*
 * Looks up the vehicle image and name views of one VehicleGroupRecyclerViewListAdapter row into
 * its ViewHolder and clears both on unbind, which may run only once.
 */
package dt.fieldman.dt.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dt.commons.views.TypeFacedTextView;
import dt.fieldman.dt.R;

public class VehicleGroupRecyclerViewListAdapter$ViewHolder_ViewBinding implements Unbinder
{
  private VehicleGroupRecyclerViewListAdapter.ViewHolder target;

  @UiThread
  public VehicleGroupRecyclerViewListAdapter$ViewHolder_ViewBinding(
      VehicleGroupRecyclerViewListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws IllegalStateException if the row layout lacks this id or the view is not an
    // ImageView.
    target.imgVehile = Utils.findRequiredViewAsType(source, R.id.imgVehile, "field 'imgVehile'", ImageView.class);
    target.txtVehicleName = Utils.findRequiredViewAsType(source, R.id.txtVehicleName, "field 'txtVehicleName'", TypeFacedTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VehicleGroupRecyclerViewListAdapter.ViewHolder target = this.target;
    // Rejects a repeated unbind on the same instance.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgVehile = null;
    target.txtVehicleName = null;
  }
}
