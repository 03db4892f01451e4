/*
 * Runs one inventory form for the operation passed in its arguments: asset type, first serial
 * number, number of items and, except when storing, an assignee. Asset types come directly from
 * the presenter, while assignees are requested for the operation and arrive through fillAssignee.
 * The picked asset type and assignee live in fields, and the serial can be typed or filled from a
 * QR scan once camera permission is granted. Submit validates and calls saveScannedData. On
 * success, onSaveComplete clears the serial and count but keeps the asset type and assignee for
 * the next batch.
 */
package dt.fieldman.dt.fragments;

import android.Manifest;
import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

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
import dt.fieldman.dt.dialogs.QRCodeScannerDialogFragment;
import dt.fieldman.dt.enums.Operation;
import dt.fieldman.dt.model.AssetType;
import dt.fieldman.dt.model.FieldEngineer;
import dt.fieldman.dt.presenter.InventoryManagementPresenter;
import dt.fieldman.dt.utils.Constants;
import dt.fieldman.dt.view.IInventoryManagementView;

import java.util.List;

import javax.inject.Inject;

/**
 * Stores seals/tags into the inventory or transfers them to an assignee, by first serial number and count.
 */
public class InventoryManagementFragment extends BaseFragment implements IInventoryManagementView {

    @BindView(R.id.actAssetType)
    TypeFacedAutoCompleteTextView actAssetType;
    @BindView(R.id.edtSerialNumber)
    TypeFacedEditText edtSerialNumber;
    @BindView(R.id.edtNumberOfItems)
    TypeFacedEditText edtNumberOfItems;
    @BindView(R.id.actAssignee)
    TypeFacedAutoCompleteTextView actAssignee;

    @Inject
    InventoryManagementPresenter mPresenter;

    /**
     * Operation value read from the arguments in initViewsAndListeners. It is 0 when there are no
     * arguments.
     */
    private int operation;
    /**
     * Set only by a list pick or a matching QR code. Typing text does not set it, and editing the
     * text after a pick does not clear it.
     */
    private AssetType selectedAssetType;
    /**
     * Picked assignee. It stays null when storing, because that field is hidden.
     */
    private FieldEngineer selectedAssignee;

    /**
     * @param operation one of the inventory Operation values (12-15)
     */
    public static InventoryManagementFragment newInstance(int operation) {
        InventoryManagementFragment fragment = new InventoryManagementFragment();
        // Kept in the arguments Bundle so the operation survives fragment recreation.
        Bundle args = new Bundle();
        args.putInt(Constants.INTENT_KEY_OPERATION, operation);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViewsAndListeners() {
        // With no arguments, the operation falls back to 0 and goes through the same comparisons
        // below.
        operation = getArguments() != null ? getArguments().getInt(Constants.INTENT_KEY_OPERATION) : 0;
        // The asset-type list is read directly from the presenter, unlike assignees, which come
        // back through fillAssignee.
        actAssetType.setAdapter(new CommonAutoCompleteAdapter(getActivity(), R.layout.autocomplete_common_row, getPresenter().getAssetsTypes()));
        actAssetType.setOnItemClickListener((parent, view, position, id) -> {
            selectedAssetType = (AssetType) parent.getItemAtPosition(position);
            GenUtils.hideSoftKeyboard(getActivity());
        });
        actAssignee.setOnItemClickListener((parent, view, position, id) -> {
            selectedAssignee = (FieldEngineer) parent.getItemAtPosition(position);
            GenUtils.hideSoftKeyboard(getActivity());
        });
        // Storing has no assignee, so the field is hidden and no assignee request is made. Every
        // other operation loads its assignees.
        if (operation == Operation.StoreInventory.getValue()) {
            actAssignee.setVisibility(View.GONE);
        } else {
            getPresenter().getAssigneeUsers(operation);
        }
    }

    @Override
    public void fillAssignee(List<FieldEngineer> assigneeList) {
        if (getActivity() == null) return;
        actAssignee.setAdapter(new CommonAutoCompleteAdapter(getActivity(), R.layout.autocomplete_common_row, assigneeList));
    }

    @Override
    public void onSaveComplete(boolean status, String message) {
        if (getActivity() == null) return;
        if (!status) {
            // A failure shows the presenter's message, or a generic one when that message is
            // empty.
            showMessage(Validate.isEmpty(message) ? getString(R.string.message_failed_operation) : message);
            return;
        }
        showMessage(getString(R.string.message_success_submit));
        // Only the serial and count are cleared. The asset type and assignee stay selected.
        edtSerialNumber.setText("");
        edtNumberOfItems.setText("");
    }

    @OnClick({R.id.imgQRCodeScanner, R.id.btnSubmit})
    public void onClick(View view) {
        if (getActivity() == null) return;
        GenUtils.hideSoftKeyboard(getActivity(), view.getWindowToken());
        // The scanner icon and the submit button share this handler and are told apart by view id.
        switch (view.getId()) {
            case R.id.imgQRCodeScanner:
                showQRCodeScanner();
                break;
            case R.id.btnSubmit:
                if (validateAllFields()) {
                    // The count is parsed again with GConvert.ToInt, the same call that validation
                    // checked.
                    getPresenter().saveScannedData(edtSerialNumber.getText().toString(), GConvert.ToInt(edtNumberOfItems.getText().toString()),
                            selectedAssignee, selectedAssetType, operation);
                }
                break;
        }
    }

    /**
     * Order: asset type, serial number, count above zero, then assignee unless storing. For
     * example, a count of "0" stops at the count message even when an assignee is also missing.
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
        if (GConvert.ToInt(edtNumberOfItems.getText().toString()) <= 0) {
            showMessage(getString(R.string.message_empty_number_of_items));
            return false;
        }
        if (operation != Operation.StoreInventory.getValue() && selectedAssignee == null) {
            showMessage(getString(R.string.message_empty_assignee));
            return false;
        }
        return true;
    }

    @TargetApi(Build.VERSION_CODES.M)
    private boolean isPermissionsGraded() {
        String[] permissions = {Manifest.permission.CAMERA};
        if (!RuntimePermissionUtils.checkPermissionsGranted(getActivity(), permissions)) {
            RuntimePermissionUtils.requestPermissions(getActivity(), permissions, 324);
            return false;
        }
        return true;
    }

    private void showQRCodeScanner() {
        if (!isPermissionsGraded()) return;
        // The receive callback ignores the format and passes only the scanned text on.
        QRCodeScannerDialogFragment fragment = QRCodeScannerDialogFragment.getInstance(getString(R.string.menu_scan_tags_seals));
        fragment.setOnReceived((text, format) -> processQRForSealsTag(text));
        // The dialog is shown only when a fragment manager is available.
        if (getFragmentManager() != null) fragment.show(getFragmentManager(), getClassTag());
    }

    // QR payload: "<SealTagTypeUno>||<serial number>"
    private void processQRForSealsTag(String text) {
        // Example: "3||A100" splits into "3" and "A100", selects the asset type whose AssetTypeUno
        // is 3, and sets the serial to A100. "3||" keeps one part after split drops the trailing
        // empty string, so it is rejected. Parts after the second are ignored.
        if (getActivity() == null) return;
        String[] parts = Validate.isEmpty(text) ? new String[0] : text.split("\\|\\|");
        if (parts.length < 2) {
            showMessage(getString(R.string.message_invalid_qr_asset));
            return;
        }
        // The previous pick is cleared first, so a code whose type number matches no asset type
        // leaves the type empty and validation will ask for it. The loop does not break, so with
        // duplicate numbers the last match wins.
        selectedAssetType = null;
        actAssetType.setText("");
        for (AssetType assetType : getPresenter().getAssetsTypes()) {
            if (assetType.AssetTypeUno == GConvert.ToInt(parts[0])) {
                selectedAssetType = assetType;
                actAssetType.setText(assetType.AssetTypeName);
            }
        }
        // The serial is filled in even when no asset type matched.
        edtSerialNumber.setText(parts[1]);
    }

    @Override
    protected void injectFragment(AppComponent appComponent) {
        // Builds a component with this fragment as the ActivityModule argument and fills
        // mPresenter.
        DaggerActivityComponent.builder().appComponent(appComponent).activityModule(new ActivityModule(this)).build().inject(this);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_inventory_management;
    }

    @Override
    protected InventoryManagementPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void showMessage(String message) {
        if (getActivity() != null) ToastUtils.showShortMessage(message, getActivity());
    }

    @Override
    public void showProgressDialog() {
        // Uses BaseActivity's wait dialog, so any BaseActivity host works.
        if (getActivity() != null) ((BaseActivity) getActivity()).showWaitDialog();
    }

    @Override
    public void hideProgressDialog() {
        if (getActivity() != null) ((BaseActivity) getActivity()).hideWaitDialog();
    }
}
