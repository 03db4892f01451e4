/*
 * Connects the fragment's layout to DOTStartInstallationFragment: the constructor copies eight
 * views into the fragment's fields and gives nine clickable views a listener that forwards to
 * target.onClick, and unbind later reverses both. The fragment's onClick therefore receives every
 * one of these clicks and has to tell them apart by view id. The binding holds the target and the
 * clickable views between the two calls, so unbind must run once, after the constructor, and a
 * second call fails.
 */
package dt.fieldman.dt.fragments;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dt.commons.views.TypeFacedAutoCompleteTextView;
import dt.commons.views.TypeFacedCheckBox;
import dt.fieldman.dt.R;

public class DOTStartInstallationFragment_ViewBinding implements Unbinder {
   /**
    * Set by the constructor and cleared first in unbind; a null value is how unbind detects that
    * the bindings are already gone.
    */
   private DOTStartInstallationFragment target;
   /**
    * Each clickable view is kept only so unbind can remove the listener that was set on it.
    */
   private View view7f090071;
   private View view7f0900f5;
   private View view7f0900e9;
   private View view7f090065;
   private View view7f0900f2;
   private View view7f090006;
   private View view7f0900ea;
   private View view7f0900ef;
   private View view7f0900e6;

   @UiThread
   public DOTStartInstallationFragment_ViewBinding(final DOTStartInstallationFragment target, View source) {
      this.target = target;

      View view;
      // Each lookup requires the id to exist under source and to have the given type, and fails at
      // bind time otherwise; the quoted text names the field in that failure message.
      target.actSupplier = Utils.findRequiredViewAsType(source, R.id.actSupplier, "field 'actSupplier'", TypeFacedAutoCompleteTextView.class);
      target.actCompany = Utils.findRequiredViewAsType(source, R.id.actCompany, "field 'actCompany'", TypeFacedAutoCompleteTextView.class);
      target.layoutRasidInputs = Utils.findRequiredViewAsType(source, R.id.layoutRasidInputs, "field 'layoutRasidInputs'", LinearLayout.class);
      target.checkBoxWeighSensor = Utils.findRequiredViewAsType(source, R.id.checkBoxWeighSensor, "field 'checkBoxWeighSensor'", TypeFacedCheckBox.class);
      target.checkBoxPTO = Utils.findRequiredViewAsType(source, R.id.checkBoxPTO, "field 'checkBoxPTO'", TypeFacedCheckBox.class);
      target.actVehicles = Utils.findRequiredViewAsType(source, R.id.actVehicles, "field 'actVehicles'", TypeFacedAutoCompleteTextView.class);
      target.actDevices = Utils.findRequiredViewAsType(source, R.id.actDevices, "field 'actDevices'", TypeFacedAutoCompleteTextView.class);
      target.actRFID = Utils.findRequiredViewAsType(source, R.id.actRFID, "field 'actRFID'", TypeFacedAutoCompleteTextView.class);
      // From here the views are looked up without a cast, since only their click listener is
      // needed, and each is stored before the listener goes on.
      view = Utils.findRequiredView(source, R.id.btnStartInstallation, "method 'onClick'");
      this.view7f090071 = view;
      // DebouncingOnClickListener drops clicks that arrive before the main thread has run the
      // re-enable step it posts after each accepted click, so a rapid double tap reaches onClick
      // once.
      view.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View v) {
            target.onClick(v);
         }
      });
      view = Utils.findRequiredView(source, R.id.imgVehicleQRCodeScanner, "method 'onClick'");
      this.view7f0900f5 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View v) {
            target.onClick(v);
         }
      });
      view = Utils.findRequiredView(source, R.id.imgDeviceQRCodeScanner, "method 'onClick'");
      this.view7f0900e9 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View v) {
            target.onClick(v);
         }
      });
      view = Utils.findRequiredView(source, R.id.btnDeviceTypeDialog, "method 'onClick'");
      this.view7f090065 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View v) {
            target.onClick(v);
         }
      });
      view = Utils.findRequiredView(source, R.id.imgSupplierRefresh, "method 'onClick'");
      this.view7f0900f2 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View v) {
            target.onClick(v);
         }
      });
      view = Utils.findRequiredView(source, R.id.ImgVehicleRefresh, "method 'onClick'");
      this.view7f090006 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View v) {
            target.onClick(v);
         }
      });
      view = Utils.findRequiredView(source, R.id.imgDeviceRefresh, "method 'onClick'");
      this.view7f0900ea = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View v) {
            target.onClick(v);
         }
      });
      view = Utils.findRequiredView(source, R.id.imgRFIDRefresh, "method 'onClick'");
      this.view7f0900ef = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View v) {
            target.onClick(v);
         }
      });
      view = Utils.findRequiredView(source, R.id.imgCompanyRefresh, "method 'onClick'");
      this.view7f0900e6 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View v) {
            target.onClick(v);
         }
      });
   }

   /**
    * Releases everything the constructor set, so the fragment and its views are no longer held by
    * this binding; it may be called only once.
    */
   @Override
   @CallSuper
   public void unbind() {
      DOTStartInstallationFragment target = this.target;
      // A null target means unbind already ran, so a repeated call throws instead of silently
      // doing nothing.
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         // The target is cleared before anything else, so a later call hits the check above.
         this.target = null;
         target.actSupplier = null;
         target.actCompany = null;
         target.layoutRasidInputs = null;
         target.checkBoxWeighSensor = null;
         target.checkBoxPTO = null;
         target.actVehicles = null;
         target.actDevices = null;
         target.actRFID = null;
         // Each listener is removed before its view reference is dropped, since the listener
         // captures target and would otherwise keep the fragment reachable from the view.
         this.view7f090071.setOnClickListener(null);
         this.view7f090071 = null;
         this.view7f0900f5.setOnClickListener(null);
         this.view7f0900f5 = null;
         this.view7f0900e9.setOnClickListener(null);
         this.view7f0900e9 = null;
         this.view7f090065.setOnClickListener(null);
         this.view7f090065 = null;
         this.view7f0900f2.setOnClickListener(null);
         this.view7f0900f2 = null;
         this.view7f090006.setOnClickListener(null);
         this.view7f090006 = null;
         this.view7f0900ea.setOnClickListener(null);
         this.view7f0900ea = null;
         this.view7f0900ef.setOnClickListener(null);
         this.view7f0900ef = null;
         this.view7f0900e6.setOnClickListener(null);
         this.view7f0900e6 = null;
      }
   }
}
