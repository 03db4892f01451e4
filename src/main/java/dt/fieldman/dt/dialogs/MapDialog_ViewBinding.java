/*
 * Binds MapDialog's tooBar field to the required toolbar view by id and nulls it on unbind. The
 * lookup fails with the field name if the view is missing or is not a Toolbar.
 */
package dt.fieldman.dt.dialogs;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dt.fieldman.dt.R;
import dt.fieldman.dt.utils.Toolbar;

public class MapDialog_ViewBinding implements Unbinder {
  private MapDialog target;

  @UiThread
  public MapDialog_ViewBinding(MapDialog target, View source) {
    this.target = target;

    target.tooBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'tooBar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapDialog target = this.target;
    // Because target is cleared first, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tooBar = null;
  }
}
