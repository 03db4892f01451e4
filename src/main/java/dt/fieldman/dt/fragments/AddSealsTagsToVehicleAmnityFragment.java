/*
 * Collects an asset type, serial number, vehicle amenity, lock number and remark in a full-screen
 * dialog, then asks the presenter to validate the serial for the session's selected server,
 * customer and vehicle. The asset type and amenity are picked from auto-complete lists and kept in
 * fields; a QR scan can fill the asset type and serial instead. On success the returned SealsTags
 * gets the amenity, lock number and remark and is added to the session's list. The entry boxes
 * then clear while the dialog stays open for the next tag. On failure the presenter's message, or
 * a default, is shown.
 */
package dt.fieldman.dt.fragments;

import android.Manifest;
import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.OnClick;

import dt.commons.utils.GConvert;
import dt.commons.utils.GenUtils;
import dt.commons.utils.RuntimePermissionUtils;
import dt.commons.utils.ToastUtils;
import dt.commons.utils.Validate;
import dt.commons.views.TypeFacedAutoCompleteTextView;
import dt.commons.views.TypeFacedEditText;
import dt.fieldman.dt.R;
import dt.fieldman.dt.activity.BaseActivity;
import dt.fieldman.dt.adapters.CommonAutoCompleteAdapter;
import dt.fieldman.dt.di.component.AppComponent;
import dt.fieldman.dt.di.component.DaggerActivityComponent;
import dt.fieldman.dt.di.module.ActivityModule;
import dt.fieldman.dt.dialogs.BaseDialogFragment;
import dt.fieldman.dt.dialogs.QRCodeScannerDialogFragment;
import dt.fieldman.dt.model.AssetType;
import dt.fieldman.dt.model.SealsTags;
import dt.fieldman.dt.model.VehicleAmenities;
import dt.fieldman.dt.presenter.AddSealsTagsToVehicleAmnityPresenter;
import dt.fieldman.dt.utils.Toolbar;
import dt.fieldman.dt.view.IAddSealsTags;

import javax.inject.Inject;

/**
 * Dialog that validates a seal/tag serial number and adds it to a vehicle amenity of the selected vehicle.
 */
public class AddSealsTagsToVehicleAmnityFragment extends BaseDialogFragment implements IAddSealsTags {

    @Inject
    AddSealsTagsToVehicleAmnityPresenter mPresenter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.actAssetType)
    TypeFacedAutoCompleteTextView actAssetType;
    @BindView(R.id.edtSerialNumber)
    TypeFacedEditText edtSerialNumber;
    @BindView(R.id.actVehicleAmenities)
    TypeFacedAutoCompleteTextView actVehicleAmenities;
    @BindView(R.id.edtLockNumber)
    TypeFacedEditText edtLockNumber;
    @BindView(R.id.edtRemark)
    TypeFacedEditText edtRemark;

    /**
     * Null until an item is picked from the list or matched from a QR code; typed text alone never
     * sets it.
     */
    private AssetType selectedAssetType;
    /**
     * Null until picked from the list; kept after a successful add, so the next tag goes to the
     * same amenity.
     */
    private VehicleAmenities selectedAmenity;

    public static AddSealsTagsToVehicleAmnityFragment newInstance() {
        AddSealsTagsToVehicleAmnityFragment fragment = new AddSealsTagsToVehicleAmnityFragment();
        // The style is set before the dialog is shown, so the full-screen theme applies.
        fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogFullScreen);
        return fragment;
    }

    @Override
    protected void initViewsAndListeners() {
        toolbar.setTitle(getString(R.string.btn_add_tags));
        toolbar.setOnMenuClickListener(this::dismiss);
        // Asset types come from the presenter; processQRForSealsTag searches the same list.
        actAssetType.setAdapter(new CommonAutoCompleteAdapter(getActivity(), R.layout.autocomplete_common_row, getPresenter().getAssetsTypes()));
        // When the user has no amenities, no adapter is set, nothing can be picked, and
        // validateAllFields blocks every add.
        if (!Validate.isEmpty(getUserSession().getLoggedInUser().VehicleAmenities)) {
            actVehicleAmenities.setAdapter(new CommonAutoCompleteAdapter(getActivity(), R.layout.autocomplete_common_row,
                    getUserSession().getLoggedInUser().VehicleAmenities));
        }
        actAssetType.setOnItemClickListener((parent, view, position, id) -> {
            // getItemAtPosition returns the object from the filtered list, so the pick is correct
            // even after the user typed to narrow it.
            selectedAssetType = (AssetType) parent.getItemAtPosition(position);
            GenUtils.hideSoftKeyboard(getActivity());
        });
        actVehicleAmenities.setOnItemClickListener((parent, view, position, id) -> {
            selectedAmenity = (VehicleAmenities) parent.getItemAtPosition(position);
            GenUtils.hideSoftKeyboard(getActivity());
        });
    }

    @OnClick({R.id.imgQRCodeScanner, R.id.btnAddTags})
    public void onClick(View view) {
        // Hides the keyboard for either button before acting.
        GenUtils.hideSoftKeyboard(getActivity(), view.getWindowToken());
        switch (view.getId()) {
            case R.id.imgQRCodeScanner:
                showQRCodeScanner();
                break;
            case R.id.btnAddTags:
                if (validateAllFields()) {
                    // validateAllFields ensures selectedAssetType is not null here; the serial is
                    // sent as typed.
                    getPresenter().validateScannedSealsTag(selectedAssetType.AssetTypeUno, edtSerialNumber.getText().toString(),
                            getUserSession().getSelectedServer(), getUserSession().getSelectedCustomer(), getUserSession().getSelectedVehicle());
                }
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure, which shows one message; lock number and
     * remark are optional.
     */
    private boolean validateAllFields() {
        if (selectedAssetType == null) {
            showMessage(getString(R.string.message_empty_asset_type));
            return false;
        }
        if (Validate.isEmpty(edtSerialNumber)) {
            showMessage(getString(R.string.message_empty_serial_number));
            return false;
        }
        if (selectedAmenity == null) {
            showMessage(getString(R.string.message_empty_vehicle_amenity));
            return false;
        }
        return true;
    }

    @TargetApi(Build.VERSION_CODES.M)
    private boolean isPermissionsGraded() {
        String[] permissions = {Manifest.permission.CAMERA};
        // When camera access is missing it asks for it with request code 324 and returns false.
        // The scanner does not open on this tap, so the user must tap again after granting.
        if (!RuntimePermissionUtils.checkPermissionsGranted(getActivity(), permissions)) {
            RuntimePermissionUtils.requestPermissions(getActivity(), permissions, 324);
            return false;
        }
        return true;
    }

    private void showQRCodeScanner() {
        if (!isPermissionsGraded()) return;
        QRCodeScannerDialogFragment fragment = QRCodeScannerDialogFragment.getInstance(getString(R.string.menu_scan_tags_seals));
        // The format argument is not used; only the text is parsed.
        fragment.setOnReceived((text, format) -> processQRForSealsTag(text));
        if (getFragmentManager() != null) fragment.show(getFragmentManager(), getClassTag());
    }

    // QR payload: "<SealTagTypeUno>||<serial number>"
    private void processQRForSealsTag(String text) {
        // The scan result can arrive after the dialog has left its activity; it is then dropped.
        if (getActivity() == null) return;
        // The pipes are escaped because split takes a regex. "5||ABC123" gives ["5", "ABC123"];
        // text without "||" gives one part and is rejected; in "5||ABC||X" only the first two
        // parts are used.
        String[] parts = Validate.isEmpty(text) ? new String[0] : text.split("\\|\\|");
        if (parts.length < 2) {
            showMessage(getString(R.string.message_invalid_qr_asset));
            return;
        }
        // The loop does not break, so if several types share the number the last one wins. If none
        // matches, the earlier selection stays.
        for (AssetType assetType : getPresenter().getAssetsTypes()) {
            if (assetType.AssetTypeUno == GConvert.ToInt(parts[0])) {
                selectedAssetType = assetType;
                actAssetType.setText(assetType.AssetTypeName);
            }
        }
        // The serial is filled even when no asset type matched the first part.
        edtSerialNumber.setText(parts[1]);
    }

    @Override
    public void onValidateScanDataSuccess(SealsTags sealsTags) {
        if (getActivity() == null) return;
        // The amenity chosen when the request was sent is the one applied; validation ensured it
        // was set then.
        sealsTags.VehicleAmenitiesForUno = selectedAmenity.VehicleAmenitiesForUno;
        sealsTags.CableTagLockNumber = GConvert.ToInt(edtLockNumber.getText().toString());
        sealsTags.Remarks = edtRemark.getText().toString();
        // Adds to the session's list; nothing here checks whether the same tag is already there.
        getUserSession().getAddedSealsTags().add(sealsTags);
        showMessage(getString(R.string.message_seals_tag_added));
        // Only the free-text boxes clear; the asset type and amenity stay selected for the next
        // entry.
        edtSerialNumber.setText("");
        edtLockNumber.setText("");
        edtRemark.setText("");
    }

    @Override
    public void onValidateScanDataFailure(String message) {
        // A null or empty message falls back to the invalid-QR text.
        showMessage(Validate.isEmpty(message) ? getString(R.string.message_invalid_qr_asset) : message);
    }

    @Override
    protected void injectFragment(AppComponent appComponent) {
        DaggerActivityComponent.builder().appComponent(appComponent).activityModule(new ActivityModule(this)).build().inject(this);
    }

    @Override
    protected AddSealsTagsToVehicleAmnityPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public int getFragmentLayout() {
        return R.layout.dialog_add_seals_tags;
    }

    @Override
    public void showMessage(String message) {
        if (getActivity() != null) ToastUtils.showShortMessage(message, getActivity());
    }

    @Override
    public void showProgressDialog() {
        // Assumes the host is a BaseActivity; does nothing when detached.
        if (getActivity() != null) ((BaseActivity) getActivity()).showWaitDialog();
    }

    @Override
    public void hideProgressDialog() {
        if (getActivity() != null) ((BaseActivity) getActivity()).hideWaitDialog();
    }
}
