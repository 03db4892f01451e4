/*
 * Binds the title and description text fields of a CommonMarkerAdapter holder to views in the
 * marker window layout, and clears them on unbind. Binding happens once in the constructor, and
 * unbind may run only once afterwards.
 */
package dt.fieldman.dt.adapters;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dt.commons.views.TypeFacedTextView;
import dt.fieldman.dt.R;

public class CommonMarkerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommonMarkerAdapter.ViewHolder target;

  @UiThread
  public CommonMarkerAdapter$ViewHolder_ViewBinding(CommonMarkerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The title field is bound to the txtToolBarTitle id, not to an id named after the field; the
    // lookup throws if that view is missing or is not a TypeFacedTextView.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtToolBarTitle, "field 'txtTitle'", TypeFacedTextView.class);
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txtDescription, "field 'txtDescription'", TypeFacedTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonMarkerAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtDescription = null;
  }
}
