/*
 * Binds and clears the views held by Toolbar.ViewHolder. ButterKnife.bind finds this class from
 * the target's class name and calls the two-argument constructor, which fills the four fields from
 * the inflated layout.
 */
package dt.fieldman.dt.utils;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dt.commons.views.TypeFacedTextView;
import dt.fieldman.dt.R;

public class Toolbar$ViewHolder_ViewBinding implements Unbinder {
  private Toolbar.ViewHolder target;

  @UiThread
  public Toolbar$ViewHolder_ViewBinding(Toolbar.ViewHolder target, View source) {
    this.target = target;

    // findRequiredView throws IllegalStateException naming the field when an id is missing from
    // the source view.
    target.layoutBackButton = Utils.findRequiredViewAsType(source, R.id.layoutBackButton, "field 'layoutBackButton'", LinearLayout.class);
    target.btnMenu = Utils.findRequiredView(source, R.id.btnMenu, "field 'btnMenu'");
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtToolBarTitle, "field 'txtTitle'", TypeFacedTextView.class);
    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layoutContainer, "field 'layoutContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Toolbar.ViewHolder target = this.target;
    // Clearing works once: a second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutBackButton = null;
    target.btnMenu = null;
    target.txtTitle = null;
    target.layoutContainer = null;
  }
}
