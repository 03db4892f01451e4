/*
 * Looks up the seven views of one TestDataListAdapter row by resource id and stores them in the
 * matching ViewHolder fields, then clears those fields again on unbind. The constructor runs on
 * the UI thread against an already inflated row, and unbind may be called only once per instance.
 */
package dt.fieldman.dt.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dt.commons.views.TypeFacedTextView;
import dt.fieldman.dt.R;

public class TestDataListAdapter$ViewHolder_ViewBinding implements Unbinder
{
  /**
   * Holder being filled; unbind sets this to null so a repeated unbind can be detected.
   */
  private TestDataListAdapter.ViewHolder target;

  @UiThread
  public TestDataListAdapter$ViewHolder_ViewBinding(TestDataListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when the row layout lacks the id or the view has
    // another type, so layout ids and these classes must change together.
    target.layoutLocationDisplayDetailsContainer = Utils.findRequiredViewAsType(source, R.id.layoutLocationDisplayDetailsContainer, "field 'layoutLocationDisplayDetailsContainer'", LinearLayout.class);
    target.txtUpdatedOn = Utils.findRequiredViewAsType(source, R.id.txtUpdatedOn, "field 'txtUpdatedOn'", TypeFacedTextView.class);
    target.txtSpeed = Utils.findRequiredViewAsType(source, R.id.txtSpeed, "field 'txtSpeed'", TypeFacedTextView.class);
    target.txtCoordinates = Utils.findRequiredViewAsType(source, R.id.txtCoordinates, "field 'txtCoordinates'", TypeFacedTextView.class);
    target.ivMapCoordinates = Utils.findRequiredViewAsType(source, R.id.ivMapCoordinates, "field 'ivMapCoordinates'", ImageView.class);
    target.imgIgnitionStatus = Utils.findRequiredViewAsType(source, R.id.imgIgnitionStatus, "field 'imgIgnitionStatus'", ImageView.class);
    target.txtIgnitionStatus = Utils.findRequiredViewAsType(source, R.id.txtIgnitionStatus, "field 'txtIgnitionStatus'", TypeFacedTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestDataListAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of quietly nulling an already released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutLocationDisplayDetailsContainer = null;
    target.txtUpdatedOn = null;
    target.txtSpeed = null;
    target.txtCoordinates = null;
    target.ivMapCoordinates = null;
    target.imgIgnitionStatus = null;
    target.txtIgnitionStatus = null;
  }
}
