/*
 * Looks up the fragment's RecyclerView and empty-list text view in the inflated layout by their
 * IDs and assigns them to its fields; findRequiredViewAsType fails when a view is missing or of
 * the wrong type. unbind clears those fields so the fragment stops referring to views that have
 * been destroyed.
 */
package dt.fieldman.dt.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dt.commons.views.TypeFacedTextView;
import dt.fieldman.dt.R;

public class ViewSealsTagsFragment_ViewBinding implements Unbinder {
  private ViewSealsTagsFragment target;

  @UiThread
  public ViewSealsTagsFragment_ViewBinding(ViewSealsTagsFragment target, View source) {
    this.target = target;

    target.listSealsTags = Utils.findRequiredViewAsType(source, R.id.listSealsTags, "field 'listSealsTags'", RecyclerView.class);
    target.txtEmptyList = Utils.findRequiredViewAsType(source, R.id.txtEmptyList, "field 'txtEmptyList'", TypeFacedTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewSealsTagsFragment target = this.target;
    // target is set to null on the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listSealsTags = null;
    target.txtEmptyList = null;
  }
}
