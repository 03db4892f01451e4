/*
 * Binds the vehicle-status fragment's five views from its layout root in the constructor and nulls
 * them in unbind. It adds no click listeners of its own; the fragment sets its refresh and done
 * handlers itself.
 */
package dt.fieldman.dt.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dt.commons.views.TypeFacedButton;
import dt.commons.views.TypeFacedTextView;
import dt.fieldman.dt.R;

public class DisplayVehicleStatusFragment_ViewBinding implements Unbinder {
  private DisplayVehicleStatusFragment target;

  @UiThread
  public DisplayVehicleStatusFragment_ViewBinding(DisplayVehicleStatusFragment target,
      View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing from the layout or the view has another type,
    // and the quoted field name appears in the error message.
    target.txtEmptyList =
        Utils.findRequiredViewAsType(source, R.id.txtEmptyList, "field 'txtEmptyList'",
            TypeFacedTextView.class);
    target.listView =
        Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'",
            RecyclerView.class);
    target.swipeRefresh =
        Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'",
            SwipeRefreshLayout.class);
    target.txtTitle =
        Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'",
            TypeFacedTextView.class);
    target.btnDone =
        Utils.findRequiredViewAsType(source, R.id.btnDone, "field 'btnDone'",
            TypeFacedButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DisplayVehicleStatusFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so a second unbind fails at the check above instead of
    // nulling the fields again.
    this.target = null;

    target.txtEmptyList = null;
    target.listView = null;
    target.swipeRefresh = null;
    target.txtTitle = null;
    target.btnDone = null;
  }
}
