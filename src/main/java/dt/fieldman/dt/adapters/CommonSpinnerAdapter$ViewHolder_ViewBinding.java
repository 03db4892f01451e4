/*
 * Binds the icon and text fields of a CommonSpinnerAdapter row holder to the row's icon and
 * itemText views, and clears both on unbind. Binding happens once in the constructor, and unbind
 * may run only once.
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

public class CommonSpinnerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommonSpinnerAdapter.ViewHolder target;

  @UiThread
  public CommonSpinnerAdapter$ViewHolder_ViewBinding(CommonSpinnerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Both lookups throw if the row lacks the id or the view type does not match, so both spinner
    // row layouts need these views.
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.itemText = Utils.findRequiredViewAsType(source, R.id.itemText, "field 'itemText'", TypeFacedTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonSpinnerAdapter.ViewHolder target = this.target;
    // A second unbind throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.itemText = null;
  }
}
