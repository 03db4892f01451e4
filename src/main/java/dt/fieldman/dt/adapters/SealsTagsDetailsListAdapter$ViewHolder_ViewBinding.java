/*
 * Connects the ten text views and two image views of a seal or tag row to the holder's fields by
 * id. unbind sets the same twelve fields to null and drops the holder, so the views are no longer
 * reachable through the binding. A second unbind throws, because target is already null.
 */
package dt.fieldman.dt.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dt.commons.views.TypeFacedTextView;
import dt.fieldman.dt.R;

public class SealsTagsDetailsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SealsTagsDetailsListAdapter.ViewHolder target;

  @UiThread
  public SealsTagsDetailsListAdapter$ViewHolder_ViewBinding(
      SealsTagsDetailsListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the row layout lacks the id or the view
    // is of another class, so the layout must contain all twelve ids.
    target.txtSerialNumber = Utils.findRequiredViewAsType(source, R.id.txtSerialNumber, "field 'txtSerialNumber'", TypeFacedTextView.class);
    // The field txtNumber is filled from the view with id txtCableLockNumber. The id, not the
    // field name, decides which view is used, so renaming one side means editing this line and the
    // matching annotation.
    target.txtNumber = Utils.findRequiredViewAsType(source, R.id.txtCableLockNumber, "field 'txtNumber'", TypeFacedTextView.class);
    target.txtSealTagStatus = Utils.findRequiredViewAsType(source, R.id.txtSealTagStatus, "field 'txtSealTagStatus'", TypeFacedTextView.class);
    target.txtSealTagType = Utils.findRequiredViewAsType(source, R.id.txtSealTagType, "field 'txtSealTagType'", TypeFacedTextView.class);
    target.txtAssignedTo = Utils.findRequiredViewAsType(source, R.id.txtAssignedTo, "field 'txtAssignedTo'", TypeFacedTextView.class);
    target.txtAssignedBy = Utils.findRequiredViewAsType(source, R.id.txtAssignedBy, "field 'txtAssignedBy'", TypeFacedTextView.class);
    target.txtVehicleAmnityName = Utils.findRequiredViewAsType(source, R.id.txtVehicleAmnityName, "field 'txtVehicleAmnityName'", TypeFacedTextView.class);
    target.txtRemarks = Utils.findRequiredViewAsType(source, R.id.txtRemarks, "field 'txtRemarks'", TypeFacedTextView.class);
    target.txtCreatedDate = Utils.findRequiredViewAsType(source, R.id.txtCreatedDate, "field 'txtCreatedDate'", TypeFacedTextView.class);
    target.txtModifiedDate = Utils.findRequiredViewAsType(source, R.id.txtModifiedDate, "field 'txtModifiedDate'", TypeFacedTextView.class);
    // These two image views are the attachment and tamper icons, whose click handlers the adapter
    // sets each time a row is bound.
    target.ivSealTagAttachement = Utils.findRequiredViewAsType(source, R.id.ivSealTagAttachement, "field 'ivSealTagAttachement'", ImageView.class);
    target.ivTamperSealsTags = Utils.findRequiredViewAsType(source, R.id.ivTamperSealsTags, "field 'ivTamperSealsTags'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SealsTagsDetailsListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means that even if one of the assignments below failed, a repeat call
    // would still be refused.
    this.target = null;

    target.txtSerialNumber = null;
    target.txtNumber = null;
    target.txtSealTagStatus = null;
    target.txtSealTagType = null;
    target.txtAssignedTo = null;
    target.txtAssignedBy = null;
    target.txtVehicleAmnityName = null;
    target.txtRemarks = null;
    target.txtCreatedDate = null;
    target.txtModifiedDate = null;
    target.ivSealTagAttachement = null;
    target.ivTamperSealsTags = null;
  }
}
