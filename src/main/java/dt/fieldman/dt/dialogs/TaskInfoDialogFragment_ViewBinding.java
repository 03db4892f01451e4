/*
 * Finds the dialog's views inside a source view, stores them in the fragment's fields, and wires
 * clicks on txtRFID and btOk to onViewClicked. unbind undoes all of this exactly once.
 */
package dt.fieldman.dt.dialogs;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dt.commons.views.TypeFacedTextView;
import dt.fieldman.dt.R;

public class TaskInfoDialogFragment_ViewBinding implements Unbinder {
  private TaskInfoDialogFragment target;

  /**
   * Holds the txtRFID view so unbind can remove its click listener.
   */
  private View view2131296798;

  /**
   * Holds the btOk view so unbind can remove its click listener.
   */
  private View view2131296348;

  @UiThread
  public TaskInfoDialogFragment_ViewBinding(final TaskInfoDialogFragment target, View source) {
    this.target = target;

    View view;
    target.txtServer = Utils.findRequiredViewAsType(source, R.id.txtServer, "field 'txtServer'", TypeFacedTextView.class);
    target.txtCustomer = Utils.findRequiredViewAsType(source, R.id.txtCustomer, "field 'txtCustomer'", TypeFacedTextView.class);
    target.txtVehicle = Utils.findRequiredViewAsType(source, R.id.txtVehicle, "field 'txtVehicle'", TypeFacedTextView.class);
    target.txtDeviceID = Utils.findRequiredViewAsType(source, R.id.txtDeviceID, "field 'txtDeviceID'", TypeFacedTextView.class);
    // txtRFID is fetched as a plain View first because it is both a bound field and a click
    // target, and it is cast to TypeFacedTextView afterwards.
    view = Utils.findRequiredView(source, R.id.txtRFID, "field 'txtRFID' and method 'onViewClicked'");
    target.txtRFID = Utils.castView(view, R.id.txtRFID, "field 'txtRFID'", TypeFacedTextView.class);
    view2131296798 = view;
    // DebouncingOnClickListener suppresses a click that arrives right after another, so a quick
    // double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutServer = Utils.findRequiredViewAsType(source, R.id.layoutServer, "field 'layoutServer'", LinearLayout.class);
    target.layoutCustomer = Utils.findRequiredViewAsType(source, R.id.layoutCustomer, "field 'layoutCustomer'", LinearLayout.class);
    target.layoutVehicle = Utils.findRequiredViewAsType(source, R.id.layoutVehicle, "field 'layoutVehicle'", LinearLayout.class);
    target.layoutDeviceId = Utils.findRequiredViewAsType(source, R.id.layoutDeviceId, "field 'layoutDeviceId'", LinearLayout.class);
    target.layoutRFID = Utils.findRequiredViewAsType(source, R.id.layoutRFID, "field 'layoutRFID'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btOk, "method 'onViewClicked'");
    view2131296348 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskInfoDialogFragment target = this.target;
    // target is cleared before the fields, so a second unbind call throws instead of repeating the
    // cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtServer = null;
    target.txtCustomer = null;
    target.txtVehicle = null;
    target.txtDeviceID = null;
    target.txtRFID = null;
    target.layoutServer = null;
    target.layoutCustomer = null;
    target.layoutVehicle = null;
    target.layoutDeviceId = null;
    target.layoutRFID = null;

    // Removing the listeners drops the anonymous classes' references to the fragment, so the views
    // no longer keep it alive.
    view2131296798.setOnClickListener(null);
    view2131296798 = null;
    view2131296348.setOnClickListener(null);
    view2131296348 = null;
  }
}
