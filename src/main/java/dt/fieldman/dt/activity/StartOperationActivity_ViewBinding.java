/*
 * Links the activity's annotated fields to views found in its layout and wires the
 * task-information click to onClick, then clears all of it on unbind. The one-argument constructor
 * searches the window's decor view. findRequiredView calls throw when an id is absent, so every
 * bound view must exist in the layout.
 */
package dt.fieldman.dt.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dt.commons.views.TypeFacedTextView;
import dt.fieldman.dt.R;
import dt.fieldman.dt.uiutils.progresAnimation.LoadingIndicatorView;

public class StartOperationActivity_ViewBinding implements Unbinder {
  private StartOperationActivity target;

  private View layoutTaskInformation;

  @UiThread
  public StartOperationActivity_ViewBinding(StartOperationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StartOperationActivity_ViewBinding(final StartOperationActivity target,
      View source) {
    this.target = target;

    View view;
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    target.txtPlateNumber = Utils.findRequiredViewAsType(source, R.id.txtPlateNumber, "field 'txtPlateNumber'", TypeFacedTextView.class);
    target.layoutVehicleInfo = Utils.findRequiredViewAsType(source, R.id.layoutVehicleInfo, "field 'layoutVehicleInfo'", LinearLayout.class);
    target.progressIndicator = Utils.findRequiredViewAsType(source, R.id.progressIndicator, "field 'progressIndicator'", LoadingIndicatorView.class);
    view = Utils.findRequiredView(source, R.id.layoutTaskInformation, "method 'onClick'");
    layoutTaskInformation = view;
    // DebouncingOnClickListener drops clicks that arrive too close together, so rapid taps open
    // the task dialog once.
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
    StartOperationActivity target = this.target;
    // A second unbind throws because target is already null; after unbind, the activity's bound
    // fields are null and must not be used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.txtPlateNumber = null;
    target.layoutVehicleInfo = null;
    target.progressIndicator = null;

    // Removing the listener stops the retained view from referencing the activity.
    layoutTaskInformation.setOnClickListener(null);
    layoutTaskInformation = null;
  }
}
