/*
 * Binds the single image field of an AttachmentsListAdapter grid holder to the imageViewCamCapt
 * view, and nulls it again on unbind.
 */
package dt.fieldman.dt.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dt.fieldman.dt.R;

public class AttachmentsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AttachmentsListAdapter.ViewHolder target;

  @UiThread
  public AttachmentsListAdapter$ViewHolder_ViewBinding(AttachmentsListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row has no view with that id or if that view is not an ImageView.
    target.img = Utils.findRequiredViewAsType(source, R.id.imageViewCamCapt, "field 'img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttachmentsListAdapter.ViewHolder target = this.target;
    // Unbind may run once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
  }
}
