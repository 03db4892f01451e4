/*
 * Binds ImageViewDialog's toolbar, title and image fields to views found by id in the inflated
 * layout, and clears them on unbind. Each lookup is required and type-checked, so a missing or
 * mismatched view fails at bind time with the field name in the message.
 */
package dt.fieldman.dt.dialogs;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import dt.commons.views.TypeFacedTextView;
import dt.fieldman.dt.R;
import dt.fieldman.dt.utils.Toolbar;

public class ImageViewDialog_ViewBinding implements Unbinder {
  private ImageViewDialog target;

  @UiThread
  public ImageViewDialog_ViewBinding(ImageViewDialog target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TypeFacedTextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", SubsamplingScaleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageViewDialog target = this.target;
    // Clearing target first makes a second unbind throw here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.txtTitle = null;
    target.image = null;
  }
}
