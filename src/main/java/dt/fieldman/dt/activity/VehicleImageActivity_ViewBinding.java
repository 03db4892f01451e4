/*
 * Binds VehicleImageActivity's view fields to views found by id under a root view and routes
 * btnDone clicks to onClick through a DebouncingOnClickListener, which ignores rapid repeat
 * clicks. The one-argument constructor uses the window's decor view as root. A missing id or wrong
 * view type fails at bind time. unbind nulls every field and drops the click listener.
 */
package dt.fieldman.dt.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dt.commons.views.TypeFacedButton;
import dt.fieldman.dt.R;

public class VehicleImageActivity_ViewBinding implements Unbinder {
  private VehicleImageActivity target;

  /**
   * Holds the btnDone view so unbind can remove its listener after the target's fields are
   * cleared.
   */
  private View view2131296358;

  @UiThread
  public VehicleImageActivity_ViewBinding(VehicleImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VehicleImageActivity_ViewBinding(final VehicleImageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnDone, "field 'btnDone' and method 'onClick'");
    target.btnDone = Utils.castView(view, R.id.btnDone, "field 'btnDone'", TypeFacedButton.class);
    view2131296358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivImageTop = Utils.findRequiredViewAsType(source, R.id.ivImageTop, "field 'ivImageTop'", ImageView.class);
    target.ivImageLeft = Utils.findRequiredViewAsType(source, R.id.ivImageLeft, "field 'ivImageLeft'", ImageView.class);
    target.ivImageRight = Utils.findRequiredViewAsType(source, R.id.ivImageRight, "field 'ivImageRight'", ImageView.class);
    target.ivImageBottom = Utils.findRequiredViewAsType(source, R.id.ivImageBottom, "field 'ivImageBottom'", ImageView.class);
    target.ivCameraTop = Utils.findRequiredViewAsType(source, R.id.ivCameraTop, "field 'ivCameraTop'", ImageView.class);
    target.ivCameraLeft = Utils.findRequiredViewAsType(source, R.id.ivCameraLeft, "field 'ivCameraLeft'", ImageView.class);
    target.ivCameraRight = Utils.findRequiredViewAsType(source, R.id.ivCameraRight, "field 'ivCameraRight'", ImageView.class);
    target.ivCameraBottom = Utils.findRequiredViewAsType(source, R.id.ivCameraBottom, "field 'ivCameraBottom'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VehicleImageActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnDone = null;
    target.ivImageTop = null;
    target.ivImageLeft = null;
    target.ivImageRight = null;
    target.ivImageBottom = null;
    target.ivCameraTop = null;
    target.ivCameraLeft = null;
    target.ivCameraRight = null;
    target.ivCameraBottom = null;

    // Removing the listener means the button no longer holds a reference to the activity.
    view2131296358.setOnClickListener(null);
    view2131296358 = null;
  }
}
