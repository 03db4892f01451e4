/*
 * Connects DOTUnInstallationFragment to its layout: the constructor fills the four view fields the
 * fragment reads and forwards clicks on the uninstall button, the vehicle QR scanner and the
 * company and vehicle refresh icons to its onClick. These are the same four ids listed in the
 * fragment's @OnClick annotation, which onClick switches on. unbind undoes all of it and may run
 * only once.
 */
package dt.fieldman.dt.fragments;

import android.view.View;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dt.commons.views.TypeFacedAutoCompleteTextView;
import dt.commons.views.TypeFacedEditText;
import dt.fieldman.dt.R;

public class DOTUnInstallationFragment_ViewBinding implements Unbinder {
   /**
    * Non-null between construction and unbind; unbind treats null as already cleared and throws.
    */
   private DOTUnInstallationFragment target;
   private View view7f090077;
   private View view7f0900f5;
   private View view7f0900e6;
   private View view7f090006;

   @UiThread
   public DOTUnInstallationFragment_ViewBinding(final DOTUnInstallationFragment target, View source) {
      this.target = target;

      View view;
      // Lookups fail at bind time when an id is absent or has another type, so the fragment never
      // sees a null view in these fields.
      target.actCompany = Utils.findRequiredViewAsType(source, R.id.actCompany, "field 'actCompany'", TypeFacedAutoCompleteTextView.class);
      target.actVehicles = Utils.findRequiredViewAsType(source, R.id.actVehicles, "field 'actVehicles'", TypeFacedAutoCompleteTextView.class);
      target.edtRemarkForUninstall = Utils.findRequiredViewAsType(source, R.id.edtRemarkForUninstall, "field 'edtRemarkForUninstall'", TypeFacedEditText.class);
      target.spinnerReason = Utils.findRequiredViewAsType(source, R.id.spinnerReason, "field 'spinnerReason'", Spinner.class);
      view = Utils.findRequiredView(source, R.id.btnUnInstallation, "method 'onClick'");
      this.view7f090077 = view;
      // Debounced, so a rapid second tap on the uninstall button is dropped and the confirmation
      // screen is not pushed twice.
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
      view = Utils.findRequiredView(source, R.id.imgCompanyRefresh, "method 'onClick'");
      this.view7f0900e6 = view;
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
   }

   @Override
   @CallSuper
   public void unbind() {
      DOTUnInstallationFragment target = this.target;
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.actCompany = null;
         target.actVehicles = null;
         target.edtRemarkForUninstall = null;
         target.spinnerReason = null;
         // Listeners are detached before the references are dropped, because each one captures the
         // fragment.
         this.view7f090077.setOnClickListener(null);
         this.view7f090077 = null;
         this.view7f0900f5.setOnClickListener(null);
         this.view7f0900f5 = null;
         this.view7f0900e6.setOnClickListener(null);
         this.view7f0900e6 = null;
         this.view7f090006.setOnClickListener(null);
         this.view7f090006 = null;
      }
   }
}
