/*
 * Wires a DashBoardFragment to its layout: the constructor looks up the dashboard grid and the
 * notification text view in the given root view and stores them in the fragment's fields, and
 * unbind clears those fields again, so each binding object serves one bind-then-unbind cycle.
 */
package dt.fieldman.dt.fragments;

import android.view.View;
import android.widget.GridView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dt.commons.views.TypeFacedTextView;
import dt.fieldman.dt.R;

public class DashBoardFragment_ViewBinding implements Unbinder {
  private DashBoardFragment target;

  @UiThread
  public DashBoardFragment_ViewBinding(DashBoardFragment target, View source) {
    this.target = target;

    target.dashboardGridView =
        Utils.findRequiredViewAsType(source, R.id.dashboardGrid, "field 'dashboardGridView'",
            GridView.class);
    target.tvDashboardNotification =
        Utils.findRequiredViewAsType(source, R.id.tvDashboardNotification, "field 'tvDashboardNotification'",
            TypeFacedTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DashBoardFragment target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dashboardGridView = null;
    target.tvDashboardNotification = null;
  }
}
