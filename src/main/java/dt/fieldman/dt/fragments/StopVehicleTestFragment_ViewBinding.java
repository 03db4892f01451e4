/*
 * Connects the fragment's view fields to the inflated layout and releases them again. The
 * constructor looks up each id in the source view and stores the typed result into the matching
 * target field. unbind clears all seven fields and the target reference, so the fragment's views
 * can be collected after its view is destroyed.
 */
package dt.fieldman.dt.fragments;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dt.commons.views.TypeFacedButton;
import dt.commons.views.TypeFacedTextView;
import dt.fieldman.dt.R;

public class StopVehicleTestFragment_ViewBinding implements Unbinder {
  private StopVehicleTestFragment target;

  @UiThread
  public StopVehicleTestFragment_ViewBinding(StopVehicleTestFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type; the
    // quoted field name is only used in that error message.
    target.txtEmptyList = Utils.findRequiredViewAsType(source, R.id.txtEmptyList, "field 'txtEmptyList'", TypeFacedTextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TypeFacedTextView.class);
    target.btnFinishInstallation = Utils.findRequiredViewAsType(source, R.id.btnFinishInstallation, "field 'btnFinishInstallation'", TypeFacedButton.class);
    target.btnTestingFailed = Utils.findRequiredViewAsType(source, R.id.btnTestingFailed, "field 'btnTestingFailed'", TypeFacedButton.class);
    target.lnrFinishInstallation = Utils.findRequiredViewAsType(source, R.id.lnrFinishInstallation, "field 'lnrFinishInstallation'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StopVehicleTestFragment target = this.target;
    // Nulling target makes unbind a one-shot operation: a second call throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtEmptyList = null;
    target.listView = null;
    target.swipeRefresh = null;
    target.txtTitle = null;
    target.btnFinishInstallation = null;
    target.btnTestingFailed = null;
    target.lnrFinishInstallation = null;
  }
}
