/*
 * Connects SearchVehicleIDFragment to its inflated layout. The constructor stores the vehicle ID
 * edit text and the RecyclerView in the fragment's fields and gives the start button and the QR
 * scanner image debouncing click listeners, both of which forward to the fragment's single
 * onClick. unbind undoes all of this and may run only once.
 */
package dt.fieldman.dt.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dt.commons.views.TypeFacedEditText;
import dt.fieldman.dt.R;

public class SearchVehicleIDFragment_ViewBinding implements Unbinder {
  private SearchVehicleIDFragment target;

  /**
   * Kept so unbind can detach the start button's listener; the next field does the same for the QR
   * scanner image.
   */
  private View view7f090072;

  private View view7f0900f5;

  @UiThread
  public SearchVehicleIDFragment_ViewBinding(final SearchVehicleIDFragment target, View source) {
    this.target = target;

    View view;
    // Butter Knife throws when the layout lacks this ID or the view has another type, so the
    // layout must contain both views.
    target.edtVehicles = Utils.findRequiredViewAsType(source, R.id.edtVehicles, "field 'edtVehicles'", TypeFacedEditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.listServerDetails, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnStartMaintenance, "method 'onClick'");
    view7f090072 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgVehicleQRCodeScanner, "method 'onClick'");
    view7f0900f5 = view;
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
    SearchVehicleIDFragment target = this.target;
    // A second call throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtVehicles = null;
    target.recyclerView = null;

    // Clearing the listeners removes the views' references to the fragment, which each listener
    // captures.
    view7f090072.setOnClickListener(null);
    view7f090072 = null;
    view7f0900f5.setOnClickListener(null);
    view7f0900f5 = null;
  }
}
