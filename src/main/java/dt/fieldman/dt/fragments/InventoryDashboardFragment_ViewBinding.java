/*
 * Binds the dashboard grid by id into the fragment's field and clears it again on unbind. A second
 * unbind is rejected.
 */
package dt.fieldman.dt.fragments;

import android.view.View;
import android.widget.GridView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dt.fieldman.dt.R;

public class InventoryDashboardFragment_ViewBinding implements Unbinder {
  private InventoryDashboardFragment target;

  @UiThread
  public InventoryDashboardFragment_ViewBinding(InventoryDashboardFragment target, View source) {
    this.target = target;

    // Fails at bind time if the layout has no dashboardGrid of type GridView.
    target.dashboardGridView = Utils.findRequiredViewAsType(source, R.id.dashboardGrid, "field 'dashboardGridView'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InventoryDashboardFragment target = this.target;
    // target is nulled on the first unbind, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dashboardGridView = null;
  }
}
