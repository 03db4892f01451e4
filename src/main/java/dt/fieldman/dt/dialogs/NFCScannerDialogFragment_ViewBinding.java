/*
 * Binds NFCScannerDialogFragment's toolbar and NFC text view by id, each lookup required and
 * type-checked, and nulls both fields on unbind so the fragment drops its view references.
 */
package dt.fieldman.dt.dialogs;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dt.commons.views.TypeFacedTextView;
import dt.fieldman.dt.R;
import dt.fieldman.dt.utils.Toolbar;

public class NFCScannerDialogFragment_ViewBinding implements Unbinder {
  private NFCScannerDialogFragment target;

  @UiThread
  public NFCScannerDialogFragment_ViewBinding(NFCScannerDialogFragment target, View source) {
    this.target = target;

    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    target.textViewNFC = Utils.findRequiredViewAsType(source, R.id.dg_tv_nfc, "field 'textViewNFC'", TypeFacedTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NFCScannerDialogFragment target = this.target;
    // target is cleared before the fields are nulled, so a second unbind throws here instead of
    // silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.textViewNFC = null;
  }
}
