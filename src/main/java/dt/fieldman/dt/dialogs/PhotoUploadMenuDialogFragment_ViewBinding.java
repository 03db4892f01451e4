/*
 * Binds the camera and gallery buttons of PhotoUploadMenuDialogFragment and routes clicks on both
 * to its single onClick method. The routing goes through DebouncingOnClickListener, which
 * suppresses rapid repeated clicks. The two view fields keep their own references to the buttons,
 * so unbind can remove the listeners after the fragment's fields are nulled.
 */
package dt.fieldman.dt.dialogs;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dt.commons.views.TypeFacedButton;
import dt.fieldman.dt.R;

public class PhotoUploadMenuDialogFragment_ViewBinding implements Unbinder {
  private PhotoUploadMenuDialogFragment target;

  /**
   * Keeps the camera button apart from the fragment's field so unbind can still detach its click
   * listener.
   */
  private View view7f090063;

  /**
   * Keeps the gallery button for the same reason, so its listener can be removed in unbind.
   */
  private View view7f090068;

  @UiThread
  public PhotoUploadMenuDialogFragment_ViewBinding(final PhotoUploadMenuDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // The view is found first and then cast, so a missing button and a button of the wrong type
    // each fail with the field name in the message.
    view = Utils.findRequiredView(source, R.id.btnCamera, "field 'btnCamera' and method 'onClick'");
    target.btnCamera = Utils.castView(view, R.id.btnCamera, "field 'btnCamera'", TypeFacedButton.class);
    view7f090063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnGallery, "field 'btnGallery' and method 'onClick'");
    target.btnGallery = Utils.castView(view, R.id.btnGallery, "field 'btnGallery'", TypeFacedButton.class);
    view7f090068 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoUploadMenuDialogFragment target = this.target;
    // The target check stops a second unbind before it reaches the view fields, which are already
    // null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnCamera = null;
    target.btnGallery = null;

    // Removing the listeners ensures a click on a view that is still alive no longer calls into
    // the unbound fragment.
    view7f090063.setOnClickListener(null);
    view7f090063 = null;
    view7f090068.setOnClickListener(null);
    view7f090068 = null;
  }
}
