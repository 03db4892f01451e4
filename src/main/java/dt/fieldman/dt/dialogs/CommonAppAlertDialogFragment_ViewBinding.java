/*
 * Binds the alert dialog's six views to its fields and routes both buttons to onViewClicked
 * through debouncing listeners; unbind reverses this and may run only once.
 */
package dt.fieldman.dt.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dt.commons.views.TypeFacedButton;
import dt.commons.views.TypeFacedTextView;
import dt.fieldman.dt.R;

public class CommonAppAlertDialogFragment_ViewBinding implements Unbinder {
  private CommonAppAlertDialogFragment target;

  private View btnNegativeView;

  private View btnPositiveView;

  @UiThread
  public CommonAppAlertDialogFragment_ViewBinding(final CommonAppAlertDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtToolBarTitle, "field 'txtTitle'", TypeFacedTextView.class);
    target.txtMessage = Utils.findRequiredViewAsType(source, R.id.txtMessage, "field 'txtMessage'", TypeFacedTextView.class);
    // Each button is found once and stored twice: cast into the fragment's typed field, and kept
    // here as a plain view so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.btnNegative, "field 'btnNegative' and method 'onViewClicked'");
    target.btnNegative = Utils.castView(view, R.id.btnNegative, "field 'btnNegative'", TypeFacedButton.class);
    btnNegativeView = view;
    // The debouncing listener drops a rapid repeat click, so one tap cannot run a button listener
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPositive, "field 'btnPositive' and method 'onViewClicked'");
    target.btnPositive = Utils.castView(view, R.id.btnPositive, "field 'btnPositive'", TypeFacedButton.class);
    btnPositiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layoutTitle, "field 'layoutTitle'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonAppAlertDialogFragment target = this.target;
    // A second unbind throws here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.txtTitle = null;
    target.txtMessage = null;
    target.btnNegative = null;
    target.btnPositive = null;
    target.layoutTitle = null;

    // Listeners are removed so the buttons no longer reference the fragment after unbinding.
    btnNegativeView.setOnClickListener(null);
    btnNegativeView = null;
    btnPositiveView.setOnClickListener(null);
    btnPositiveView = null;
  }
}
