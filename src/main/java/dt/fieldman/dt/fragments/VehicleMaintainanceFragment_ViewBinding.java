/*
 * Butter Knife binding for VehicleMaintainanceFragment: binds the RecyclerView found under the id
 * listServerDetails to the fragment's recyclerView field, and sets that field back to null on
 * unbind.
 */
package dt.fieldman.dt.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dt.fieldman.dt.R;

public class VehicleMaintainanceFragment_ViewBinding implements Unbinder {
  private VehicleMaintainanceFragment target;

  @UiThread
  public VehicleMaintainanceFragment_ViewBinding(VehicleMaintainanceFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.listServerDetails, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VehicleMaintainanceFragment target = this.target;
    // A second unbind throws instead of clearing the field again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
