/*
 * Drives the final confirmation screen for one field operation (installing a device, uninstalling
 * a device, or maintenance) and submits it through the injected presenter. The operation passed to
 * newInstance decides which views setInitialValues and bindViewWithValues show and which validator
 * and submit method onSubmit uses. Inputs come from the shared user session (server, customer,
 * supplier, vehicle, device, location, seals tags) and from this screen (odometer, remark, SIM
 * number, PTO and weight-sensor boxes, signature, camera photos). When attachments are required,
 * submitting first uploads the photos and onAttachImageSuccess then sends the status call;
 * otherwise the status call goes out directly. The success callbacks save seals tags when
 * required, and completeOperation clears the session process and finishes the activity.
 */
package dt.fieldman.dt.fragments;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import dt.commons.utils.GConvert;
import dt.commons.utils.ImageUtils;
import dt.commons.utils.RuntimePermissionUtils;
import dt.commons.utils.ToastUtils;
import dt.commons.utils.Validate;
import dt.commons.views.TypeFacedButton;
import dt.commons.views.TypeFacedEditText;
import dt.commons.views.TypeFacedTextView;
import dt.fieldman.dt.BuildConfig;
import dt.fieldman.dt.R;
import dt.fieldman.dt.activity.BaseActivity;
import dt.fieldman.dt.activity.StartOperationActivity;
import dt.fieldman.dt.activity.VehicleImageActivity;
import dt.fieldman.dt.adapters.AttachmentsListAdapter;
import dt.fieldman.dt.di.component.AppComponent;
import dt.fieldman.dt.di.component.DaggerActivityComponent;
import dt.fieldman.dt.di.module.ActivityModule;
import dt.fieldman.dt.dialogs.AddDeviceDialogFragment;
import dt.fieldman.dt.dialogs.ImageViewDialog;
import dt.fieldman.dt.dialogs.QRCodeScannerDialogFragment;
import dt.fieldman.dt.dialogs.SignatureDialogFragment;
import dt.fieldman.dt.enums.Operation;
import dt.fieldman.dt.enums.ProductFlavor;
import dt.fieldman.dt.presenter.ConfirmOperationPresenter;
import dt.fieldman.dt.utils.Constants;
import dt.fieldman.dt.view.IConfirmInstallationView;

import java.io.File;
import java.util.ArrayList;

import javax.inject.Inject;

/**
 * The host activity must be a BaseActivity for the wait dialog, and a StartOperationActivity when
 * the seals tags screen is opened, because both are reached by casting getActivity().
 */
public class ConfirmOperationFragment extends BaseFragment implements IConfirmInstallationView {
    /**
     * Read once in onCreate from the arguments. It picks the visible views, the validator and the
     * presenter call used on submit.
     */
    private Operation operation;
    @BindView(R.id.rvAttachments)
    RecyclerView rvAttachments;
    /**
     * Holds the camera photos taken on this screen, in capture order. onActivityResult appends to
     * it, and it is sent only when the presenter reports that attachments are required.
     */
    ArrayList<File> fileArrayList = new ArrayList<File>();
    AttachmentsListAdapter attachmentsListAdapter;
    @BindView(R.id.edtOdometer)
    TypeFacedEditText edtOdometer;
    @BindView(R.id.edtRemark)
    TypeFacedEditText edtRemark;
    @BindView(R.id.txtAddedDeviceCount)
    TypeFacedTextView txtAddedDeviceCount;
    @BindView(R.id.btnDone)
    TypeFacedButton btnDone;
    @BindView(R.id.layoutAddVehicleImage)
    LinearLayout layoutAddVehicleImage;
    @BindView(R.id.layoutAddDeviceButton)
    LinearLayout layoutAddDeviceButton;
    @BindView(R.id.layoutTamperSealsTags)
    LinearLayout layoutTamperSealsTags;
    @BindView(R.id.layoutAddCable)
    LinearLayout layoutAddCable;
    @BindView(R.id.layoutTakenSignature)
    RelativeLayout layoutTakenSignature;
    @BindView(R.id.edtSimCardNo)
    TypeFacedEditText edtSimCardNo;
    @BindView(R.id.tvSimCardNo)
    TypeFacedTextView tvSimCardNo;
    @BindView(R.id.layoutSimCard)
    LinearLayout layoutSimCard;
    @BindView(R.id.ptoCheckBox)
    CheckBox ptoCheckBox;
    @BindView(R.id.weighSensorCheckBox)
    CheckBox weighSensorCheckBox;
    @BindView(R.id.ptoWeighSensorLayOut)
    LinearLayout ptoWeighSensorLayOut;
    @BindView(R.id.imgTakenSignature)
    ImageView imgTakenSignature;
    @BindView(R.id.layoutAddSignature)
    LinearLayout layoutAddSignature;
    @BindView(R.id.layoutTakenSignatureContainer)
    RelativeLayout layoutTakenSignatureContainer;
    /**
     * Filled by injectFragment through the Dagger component, so it is null until that injection
     * has run.
     */
    @Inject
    ConfirmOperationPresenter mPresenter;
    /**
     * The encoded signature from the signature dialog. It is null or empty until one is drawn, and
     * every validator rejects submission while it is empty.
     */
    private String selectedSignature;

    /**
     * The operation goes into the arguments Bundle rather than a field so that it survives
     * fragment recreation. onCreate expects this bundle, so the fragment should only be created
     * through this method.
     */
    public static ConfirmOperationFragment newInstance(Operation orderType) {
        ConfirmOperationFragment fragment = new ConfirmOperationFragment();
        Bundle args = new Bundle();
        args.putSerializable(Constants.INTENT_KEY_OPERATION, orderType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fails with a null pointer if the fragment was built without newInstance, because
        // getArguments() would then be null.
        operation = (Operation) getArguments().getSerializable(Constants.INTENT_KEY_OPERATION);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Order matters. setInitialValues sets visibility per operation first, and bindViewWithValues
     * then fills the SIM field for install and maintenance.
     */
    @Override
    protected void initViewsAndListeners() {
        setInitialValues();
        initEvents();
        bindViewWithValues();
    }

    private void setInitialValues() {
        // Any operation other than install or maintenance, which in practice is uninstall, shows
        // the count of devices already added in the session. It also hides the vehicle image,
        // add-device, PTO/weight-sensor and SIM sections.
        if (operation != Operation.InstallDevice && operation != Operation.Maintenance) {
            txtAddedDeviceCount.setVisibility(View.VISIBLE);
            txtAddedDeviceCount.setText(String.format("%d %s", getUserSession().getAddedDevices().size(), "Devices Added"));
            layoutAddVehicleImage.setVisibility(View.GONE);
            layoutAddDeviceButton.setVisibility(View.GONE);
            ptoWeighSensorLayOut.setVisibility(View.GONE);
            layoutSimCard.setVisibility(View.GONE);
            tvSimCardNo.setVisibility(View.GONE);
        } else {
            layoutSimCard.setVisibility(View.VISIBLE);
            tvSimCardNo.setVisibility(View.VISIBLE);
            // The PTO and weight-sensor boxes appear only when the selected vehicle reports that
            // hardware. A hidden box stays unchecked, so submit sends false for it.
            if (getUserSession().getSelectedVehicle().getHasPTOConnected()) {
                ptoCheckBox.setVisibility(View.VISIBLE);
            } else {
                ptoCheckBox.setVisibility(View.GONE);
            }
            if (getUserSession().getSelectedVehicle().getHasWeightSensorConnected()) {
                weighSensorCheckBox.setVisibility(View.VISIBLE);
            } else {
                weighSensorCheckBox.setVisibility(View.GONE);
            }
        }
        // Tamper seals tags are offered only for maintenance and uninstall, and add cable only for
        // install and maintenance. Both also depend on the presenter's isSealsTagsRequired. For
        // example, maintenance with seals required shows both sections, while install with seals
        // required shows only add cable.
        if (operation == Operation.Maintenance || operation == Operation.UninstallDevice) {
            if (getPresenter().isSealsTagsRequired()) {
                layoutTamperSealsTags.setVisibility(View.VISIBLE);
            } else {
                layoutTamperSealsTags.setVisibility(View.GONE);
            }
        } else {
            layoutTamperSealsTags.setVisibility(View.GONE);
        }
        if (operation == Operation.InstallDevice || operation == Operation.Maintenance) {
            if (getPresenter().isSealsTagsRequired()) {
                layoutAddCable.setVisibility(View.VISIBLE);
            } else {
                layoutAddCable.setVisibility(View.GONE);
            }
        } else {
            layoutAddCable.setVisibility(View.GONE);
        }
    }

    private void bindViewWithValues() {
        // Prefers the selected device's SIM number over the vehicle's. If neither is selected the
        // field is set to an empty string, and the user can type a number or scan it.
        if (operation == Operation.InstallDevice || operation == Operation.Maintenance) {
            String simCardNo = "";
            if (getUserSession().getSelectedDevice() != null) {
                simCardNo = getUserSession().getSelectedDevice().SimCardNumber;
            } else if (getUserSession().getSelectedVehicle() != null) {
                simCardNo = getUserSession().getSelectedVehicle().SimCardNumber;
            }
            layoutSimCard.setVisibility(View.VISIBLE);
            tvSimCardNo.setVisibility(View.VISIBLE);
            edtSimCardNo.setText(simCardNo);
        }
    }

    @Override
    protected void injectFragment(AppComponent appComponent) {
        DaggerActivityComponent.builder().appComponent(appComponent).activityModule(new ActivityModule(this)).build().inject(this);
    }

    @Override
    protected ConfirmOperationPresenter getPresenter() {
        return mPresenter;
    }

    /**
     * Every view callback checks getActivity() first because presenter responses can arrive after
     * the fragment has detached.
     */
    @Override
    public void showMessage(String message) {
        if (getActivity() == null) {
            return;
        }
        ToastUtils.showShortMessage(message, getActivity());
    }

    @Override
    public void showProgressDialog() {
        if (getActivity() == null) {
            return;
        }
        ((BaseActivity) getActivity()).showWaitDialog();
        // Done stays disabled while a request is in flight so a second tap cannot submit twice.
        // hideProgressDialog enables it again.
        btnDone.setEnabled(false);
    }

    @Override
    public void hideProgressDialog() {
        if (getActivity() == null) {
            return;
        }
        ((BaseActivity) getActivity()).hideWaitDialog();
        btnDone.setEnabled(true);
    }

    private void initEvents() {

    }

    /**
     * One handler serves all clickable views and dispatches on view id. Any id that is not listed
     * here does nothing.
     */
    @OnClick({R.id.btnTamperSealsTags, R.id.btnDeviceTypeDialog, R.id.btnAddCable, R.id.btnAddVehicleImage, R.id.imageViewAttach, R.id.btnDone, R.id.layoutTakenSignature, R.id.btnAddSignature, R.id.imgSimQRCodeScanner})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnDeviceTypeDialog:
                showDeviceAddDialog();
                break;
            case R.id.btnTamperSealsTags:
                showViewSealsTags();
                break;
            case R.id.btnAddCable:
                showSealsTagsAddDialog();
                break;
            case R.id.btnAddVehicleImage:
                showVehicleImagePage();
                break;
            case R.id.btnAddSignature:
                showSignaturePad();
                break;
            case R.id.imageViewAttach:
                showCameraImage();
                break;
            case R.id.btnDone:
                onSubmit();
                break;
            case R.id.imgSimQRCodeScanner:
                showQRCodeScannerForSim();
                break;
            case R.id.layoutTakenSignature:
                showTakenSignature();
                break;
        }
    }

    private void showDeviceAddDialog() {
        AddDeviceDialogFragment fragment = AddDeviceDialogFragment.newInstance();
        // The picked item is ignored. The label is recounted from the session's added-devices
        // list, which the dialog is expected to have updated.
        fragment.setOnItemClickListener(item -> {
                    txtAddedDeviceCount.setVisibility(View.VISIBLE);
                    txtAddedDeviceCount.setText(String.format("%d %s", getUserSession().getAddedDevices().size(), "Devices Added"));
                }
        );
        if (getActivity() != null) {
            fragment.show(getActivity().getSupportFragmentManager(), "");
        }
    }

    private void showSealsTagsAddDialog() {
        AddSealsTagsToVehicleAmnityFragment fragment = AddSealsTagsToVehicleAmnityFragment.newInstance();
        if (getActivity() != null) {
            fragment.show(getActivity().getSupportFragmentManager(), "");
        }
    }

    /**
     * Replaces this screen and passes true as the second argument to replaceFragment, passing the
     * current operation along so the seals tags list matches it.
     */
    private void showViewSealsTags() {
        if (getActivity() != null) {
            ((StartOperationActivity) getActivity()).replaceFragment(ViewSealsTagsFragment.newInstance(operation), true);
        }
    }

    private void showSignaturePad() {
        SignatureDialogFragment dialogFragment = SignatureDialogFragment.getInstance(getString(R.string.title_signature));
        // The dialog returns the signature as an encoded string that ImageUtils turns into a
        // bitmap. An empty result clears the preview but still overwrites selectedSignature, so an
        // earlier signature is discarded.
        dialogFragment.setOnFinished(signature -> {
            selectedSignature = signature;
            if (!Validate.isEmpty(selectedSignature)) {
                Bitmap bitmap = ImageUtils.decodeToBitMap(selectedSignature);
                imgTakenSignature.setImageBitmap(bitmap);
                layoutTakenSignatureContainer.setVisibility(View.VISIBLE);
            }
            else {
                layoutTakenSignatureContainer.setVisibility(View.GONE);
            }
        });
        if (getFragmentManager() != null)
            dialogFragment.show(getFragmentManager(), getClassTag());
    }

    /**
     * Install checks for builds whose flavor contains the AboodabiDOT value. They require a
     * supplier instead of a customer. Checks run in order and only the first failure is shown.
     */
    private boolean validateAllCommonFieldsForDOTInstallation() {
        if (getUserSession().getSelectedServer() == null) {
            showMessage(getString(R.string.message_select_Server));
            return false;
        } else if (getUserSession().getSelectedSupplier() == null) {
            showMessage(getString(R.string.message_select_supplier));
            return false;
        } else if (Validate.isEmpty(selectedSignature)) {
            showMessage(getString(R.string.message_empty_signature));
            return false;
        } else if (Validate.isEmpty(edtOdometer)) {
            showMessage(getString(R.string.message_empty_odometer));
            return false;
        } else if (isSimCardMandatory()) {
            showMessage(getString(R.string.message_empty_sim_card_no));
            // isSimCardMandatory returns true when the SIM is missing, so true here means a failed
            // check.
            return false;
        } else if (getUserSession().getLastLocation()==null || getUserSession().getLastLocation().getLocation() == null) {
            showMessage(getString(R.string.message_invalid_location_accuracy));
            return false;
        } else if (getUserSession().getLoggedInUser().PDAOperationGPSAccuracyInMeters > 0) {
            if (getUserSession().getLastLocation().getAccuracy() > getUserSession().getLoggedInUser().PDAOperationGPSAccuracyInMeters) {
                showMessage(getString(R.string.message_invalid_location_accuracy));
                return false;
            }
        } else if (getUserSession().getLastLocation().getAccuracy() > 100) {
            showMessage(getString(R.string.message_invalid_location_accuracy));
            return false;
        }
        return true;
    }

    /**
     * Uninstall and maintenance checks for the AboodabiDOT flavor. They require neither a customer
     * nor a supplier and never check the SIM number. The location rules are the same as in the
     * other validators.
     */
    private boolean validateAllCommonFieldsForDOT() {
        if (getUserSession().getSelectedServer() == null) {
            showMessage(getString(R.string.message_select_Server));
            return false;
        } else if (Validate.isEmpty(selectedSignature)) {
            showMessage(getString(R.string.message_empty_signature));
            return false;
        } else if (Validate.isEmpty(edtOdometer)) {
            showMessage(getString(R.string.message_empty_odometer));
            return false;
        } else if (getUserSession().getLastLocation()==null || getUserSession().getLastLocation().getLocation() == null) {
            showMessage(getString(R.string.message_invalid_location_accuracy));
            return false;
        } else if (getUserSession().getLoggedInUser().PDAOperationGPSAccuracyInMeters > 0) {
            if (getUserSession().getLastLocation().getAccuracy() > getUserSession().getLoggedInUser().PDAOperationGPSAccuracyInMeters) {
                showMessage(getString(R.string.message_invalid_location_accuracy));
                return false;
            }
        } else if (getUserSession().getLastLocation().getAccuracy() > 100) {
            showMessage(getString(R.string.message_invalid_location_accuracy));
            return false;
        }
        return true;
    }

    /**
     * Blocks submission only for an install with a selected device whose stored SIM number is
     * empty while the SIM field is also empty. With no device selected this never blocks.
     */
    private boolean isSimCardMandatory() {
        return operation == Operation.InstallDevice
                && getUserSession().getSelectedDevice() != null
                && Validate.isEmpty(getUserSession().getSelectedDevice().SimCardNumber)
                && Validate.isEmpty(edtSimCardNo);
    }

    /**
     * Checks for every other flavor. A customer is required and a supplier is not checked. The
     * signature, odometer, SIM and location checks follow in the same order.
     */
    private boolean validateAllCommonFields() {
        if (getUserSession().getSelectedServer() == null) {
            showMessage(getString(R.string.message_select_Server));
            return false;
        } else if (getUserSession().getSelectedCustomer() == null) {
            showMessage(getString(R.string.message_select_customer));
            return false;
        } else if (Validate.isEmpty(selectedSignature)) {
            showMessage(getString(R.string.message_empty_signature));
            return false;
        } else if (Validate.isEmpty(edtOdometer)) {
            showMessage(getString(R.string.message_empty_odometer));
            return false;
        } else if (isSimCardMandatory()) {
            showMessage(getString(R.string.message_empty_sim_card_no));
            return false;
        } else if (getUserSession().getLastLocation()==null || getUserSession().getLastLocation().getLocation() == null) {
            showMessage(getString(R.string.message_invalid_location_accuracy));
            return false;
        } else if (getUserSession().getLoggedInUser().PDAOperationGPSAccuracyInMeters > 0) {
            if (getUserSession().getLastLocation().getAccuracy() > getUserSession().getLoggedInUser().PDAOperationGPSAccuracyInMeters) {
                showMessage(getString(R.string.message_invalid_location_accuracy));
                return false;
            }
        } else if (getUserSession().getLastLocation().getAccuracy() > 100) {
            showMessage(getString(R.string.message_invalid_location_accuracy));
            return false;
        }
        return true;
    }

    private boolean validateAllInstallFields() {
        // The else-if condition is the exact negation of the if condition, so every build runs
        // exactly one of the two common validators.
        if (BuildConfig.FLAVOR.contains(ProductFlavor.AboodabiDOT.getValue())) {
            if (!validateAllCommonFieldsForDOTInstallation())
                return false;
        } else if (!BuildConfig.FLAVOR.contains(ProductFlavor.AboodabiDOT.getValue())) {
            if (!validateAllCommonFields())
                return false;
        }
        if (getUserSession().getSelectedVehicle() == null) {
            showMessage(getString(R.string.message_select_vehicle));
            return false;
        }
        // getSelectedServer() is non-null here because both common validators reject a null server
        // first. The vehicle image flag in the session must be set before installs on servers that
        // require vehicle attachments.
        if (getUserSession().getSelectedServer().IsRequiredVehicleAttachmentsForInstallation) {
            if (!getUserSession().isVehicleImageUploaded()) {
                showMessage(getString(R.string.message_empty_vehicle_image));
                return false;
            }
        }
        return true;
    }

    private boolean validateAllUninstallFields() {
        if (BuildConfig.FLAVOR.contains(ProductFlavor.AboodabiDOT.getValue())) {
            if (!validateAllCommonFieldsForDOT())
                return false;
        } else if (!BuildConfig.FLAVOR.contains(ProductFlavor.AboodabiDOT.getValue())) {
            if (!validateAllCommonFields())
                return false;
        }
        if (getUserSession().getSelectedVehicle() == null) {
            showMessage(getString(R.string.message_select_vehicle));
            return false;
        }
        return true;
    }

    private boolean validateAllMaintenanceFields() {
        if (BuildConfig.FLAVOR.contains(ProductFlavor.AboodabiDOT.getValue())) {
            if (!validateAllCommonFieldsForDOT())
                return false;
        } else if (!BuildConfig.FLAVOR.contains(ProductFlavor.AboodabiDOT.getValue())) {
            if (!validateAllCommonFields())
                return false;
        }
        if (getUserSession().getSelectedVehicle() == null) {
            showMessage(getString(R.string.message_select_vehicle));
            return false;
        }
        return true;
    }

    /**
     * orderStatusID is the status record returned by the presenter, and the seals tags are linked
     * to it. If seals are not required the operation completes straight away.
     */
    private void saveSealsTagsDetails(long orderStatusID) {
        if (getPresenter().isSealsTagsRequired()) {
            getPresenter().InsUpdMstSealTag(orderStatusID, getUserSession().getSelectedCustomer(),
                    getUserSession().getSelectedVehicle(), getUserSession().getSelectedServer(),
                    getUserSession().getAddedSealsTags());
        } else {
            completeOperation();
        }
    }

    private void completeOperation() {
        // The session process is cleared before the activity check, so it is reset even when the
        // fragment has already detached and no toast or finish happens.
        getUserSession().clearCurrentProcess();
        if (getActivity() == null) {
            return;
        }
        ToastUtils.showShortMessage(getString(R.string.message_success_submit), getActivity());
        getActivity().finish();
    }

    @Override
    public void onInstallationSuccess(long orderStatusID) {
        saveSealsTagsDetails(orderStatusID);
    }

    /**
     * Only maintenance goes on to save seals tags. An uninstall update completes at once, without
     * sending the session's seals tags.
     */
    @Override
    public void onUpdateSuccess(long orderStatusID) {
        if (operation == Operation.Maintenance) {
            saveSealsTagsDetails(orderStatusID);
        } else {
            completeOperation();
        }
    }

    @Override
    public void onAttachImageSuccess() {
        if (getActivity() == null) {
            return;
        }
        if (operation == Operation.InstallDevice) {
            getPresenter().setInstallationFinishedStatus(getUserSession().getSelectedServer(), getUserSession().getSelectedCustomer(), getUserSession().getSelectedSupplier(), getUserSession().getSelectedVehicle(),
                    getUserSession().getSelectedDevice(), getUserSession().getSelectedRFID(), selectedSignature, edtRemark.getText().toString(),
                    GConvert.ToDouble(edtOdometer.getText().toString()), edtSimCardNo.getText().toString(), ptoCheckBox.isChecked(), weighSensorCheckBox.isChecked());
        } else if (operation == Operation.UninstallDevice) {
            getPresenter().UpdMstVehicleMasterStatus(getUserSession().getSelectedServer(), getUserSession().getSelectedCustomer(), getUserSession().getSelectedSupplier(),
                    getUserSession().getSelectedVehicle(), selectedSignature, edtRemark.getText().toString(), GConvert.ToDouble(edtOdometer.getText().toString()));
        } else if (operation == Operation.Maintenance) {
            getPresenter().InsUpdMntInstallationStatusForFieldMan(getUserSession().getSelectedServer(), getUserSession().getSelectedCustomer(), getUserSession().getSelectedSupplier(),
                    getUserSession().getSelectedVehicle(), selectedSignature, edtRemark.getText().toString(), GConvert.ToDouble(edtOdometer.getText().toString()));
        }
    }

    @Override
    public void onAddSealsTagsSuccess() {
        completeOperation();
    }

    /**
     * On a seals tags failure the message is shown and the activity still finishes, without
     * calling clearCurrentProcess the way completeOperation does.
     */
    @Override
    public void onAddSealsTagsFailed(String message) {
        if (getActivity() == null) {
            return;
        }
        ToastUtils.showShortMessage(message, getActivity());
        getActivity().finish();
    }

    private void showVehicleImagePage() {
        startActivity(new Intent(getActivity(), VehicleImageActivity.class));
    }

    /**
     * Each operation runs its own validator, and only a passing result triggers the matching
     * submit. An operation outside these three does nothing.
     */
    private void onSubmit() {
        if (operation == Operation.InstallDevice) {
            if (validateAllInstallFields())
                submitInstallDevice();
        } else if (operation == Operation.UninstallDevice) {
            if (validateAllUninstallFields())
                submitUninstallDevice();
        } else if (operation == Operation.Maintenance) {
            if (validateAllMaintenanceFields())
                submitMaintenance();
        }
    }

    private void submitInstallDevice() {
            // When attachments are required and none have been taken, only a message is shown and
            // nothing is sent. With photos, the upload runs first and onAttachImageSuccess
            // continues the flow.
            if (getPresenter().isAttachmentsRequired()) {
                if (Validate.isEmpty(fileArrayList)) {
                    showMessage(getString(R.string.message_empty_image_attachment));
                } else {
                    getPresenter().InsMntInstallationStatusAttachment(operation, fileArrayList);
                }
            } else {
                getPresenter().setInstallationFinishedStatus(getUserSession().getSelectedServer(), getUserSession().getSelectedCustomer(),
                        getUserSession().getSelectedSupplier(), getUserSession().getSelectedVehicle(), getUserSession().getSelectedDevice(),
                        getUserSession().getSelectedRFID(), selectedSignature, edtRemark.getText().toString(),
                        GConvert.ToDouble(edtOdometer.getText().toString()), edtSimCardNo.getText().toString(),
                        ptoCheckBox.isChecked(),
                        weighSensorCheckBox.isChecked());
            }
    }

    private void submitUninstallDevice() {
            if (getPresenter().isAttachmentsRequired()) {
                if (Validate.isEmpty(fileArrayList)) {
                    showMessage(getString(R.string.message_empty_image_attachment));
                    return;
                } else {
                    getPresenter().InsMntInstallationStatusAttachment(operation, fileArrayList);
                }
            } else {
                getPresenter().UpdMstVehicleMasterStatus(getUserSession().getSelectedServer(), getUserSession().getSelectedCustomer(), getUserSession().getSelectedSupplier(), getUserSession().getSelectedVehicle(),
                        selectedSignature, edtRemark.getText().toString(), GConvert.ToDouble(edtOdometer.getText().toString()));
            }
    }

    private void submitMaintenance() {
            if (getPresenter().isAttachmentsRequired()) {
                if (Validate.isEmpty(fileArrayList)) {
                    showMessage(getString(R.string.message_empty_image_attachment));
                    return;
                } else {
                    getPresenter().InsMntInstallationStatusAttachment(operation, fileArrayList);
                }
            } else {
                getPresenter().InsUpdMntInstallationStatusForFieldMan(getUserSession().getSelectedServer(), getUserSession().getSelectedCustomer(),
                        getUserSession().getSelectedSupplier(), getUserSession().getSelectedVehicle(), selectedSignature,
                        edtRemark.getText().toString(), GConvert.ToDouble(edtOdometer.getText().toString()));
            }
    }

    private void showTakenSignature() {
        // Opens the enlarged view only when a signature exists. The dialog receives the signature
        // title and the encoded signature under the keys AttachmentImageName and AttachmentImage.
        if (getActivity() == null || Validate.isEmpty(selectedSignature)) {
            return;
        }
        ImageViewDialog imageViewDialog = ImageViewDialog.newInstance();
        Bundle bundle = new Bundle();
        bundle.putString("AttachmentImageName", getString(R.string.title_signature));
        bundle.putString("AttachmentImage", selectedSignature);
        imageViewDialog.setArguments(bundle);
        imageViewDialog.show(getActivity().getSupportFragmentManager(), getClassTag());
    }

    private void showQRCodeScannerForSim() {
        // Without permissions this only starts the request and the scanner does not open on this
        // tap. Once permission is granted, the user has to tap again.
        if (isPermissionsGraded()) {
            QRCodeScannerDialogFragment dialogFragment = QRCodeScannerDialogFragment.getInstance(getString(R.string.title_scan_sim));
            // The barcode format is ignored and only the decoded text is used.
            dialogFragment.setOnReceived((data, barcodeFormat) -> processQRForSim(data));
            if (getFragmentManager() != null)
                dialogFragment.show(getFragmentManager(), getClassTag());
        }
    }

    private void processQRForSim(String data) {
        if (getActivity() == null) {
            return;
        }
        if (!Validate.isEmpty(data)) {
            // QR fields are separated by "||"; the SIM card number is the second one
            String[] simCardDetails = data.split("\\|\\|");
            // The SIM field is set only when at least two fields are present. For example,
            // "A||8997" fills in 8997, while text without "||" splits into one element and leaves
            // the field unchanged with no message.
            if (!Validate.isEmpty(simCardDetails) && simCardDetails.length > 1) {
                edtSimCardNo.setText(simCardDetails[1]);
            }
        } else {
            showMessage(getString(R.string.message_invalid_qr_sim));
        }
    }

    /**
     * Checks the whole Constants.APP_PERMISSIONS set at once. If any are missing it requests them
     * with request code 324 and returns false, so the caller skips its action.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private boolean isPermissionsGraded() {
        if (!RuntimePermissionUtils.checkPermissionsGranted(getActivity(), Constants.APP_PERMISSIONS)) {
            RuntimePermissionUtils.requestPermissions(getActivity(), Constants.APP_PERMISSIONS, 324);
            return false;
        } else
            return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The camera app returns a small thumbnail bitmap in the "data" extra. Results from other
        // requests, or from a cancelled capture, are ignored.
        if (requestCode == Constants.CAMERA_REQUEST && resultCode == Activity.RESULT_OK && data != null && data.hasExtra("data")) {
            if (isPermissionsGraded()) {
                Bitmap photo = (Bitmap) data.getExtras().get("data");
                if (getActivity() != null) {
                    // The bitmap is saved to MediaStore and its file path is looked up, so the
                    // attachment list holds real Files for upload.
                    Uri tempUri = getImageUri(getActivity(), photo);
                    File finalFile = new File(getRealPathFromURI(tempUri));
                    fileArrayList.add(finalFile);
                    fillImage(fileArrayList);
                }
            }

        }

    }

    /**
     * Builds a new adapter and layout manager on every call, showing the whole list again in a
     * horizontal row.
     */
    private void fillImage(ArrayList<File> uriList) {
        attachmentsListAdapter = new AttachmentsListAdapter(uriList, getActivity());
        rvAttachments.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rvAttachments.setAdapter(attachmentsListAdapter);
    }

    private Uri getImageUri(Context inContext, Bitmap inImage) {
        // Both sides are forced to 1000 px whatever the source aspect ratio, so a 640x480
        // thumbnail is stretched to 1000x1000. Each capture adds a new gallery entry titled
        // "Title".
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(inImage, 1000, 1000, true);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), scaledBitmap, "Title", null);
        return Uri.parse(path);
    }

    /**
     * Reads the file path from the MediaStore DATA column of the first row. It returns an empty
     * string when the resolver or the cursor is null.
     */
    private String getRealPathFromURI(Uri contentUri) {
        if (getActivity().getContentResolver() != null) {
            Cursor cursor = getActivity().getContentResolver().query(contentUri, null, null, null, null);
            if (cursor != null) {
                cursor.moveToFirst();
                int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                String path = cursor.getString(idx);
                cursor.close();
                return path;
            }
        }
        return "";
    }

    /**
     * Uses the same permission gate as the SIM scanner. The result arrives in onActivityResult
     * under Constants.CAMERA_REQUEST.
     */
    private void showCameraImage() {
        if (isPermissionsGraded()) {
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            startActivityForResult(cameraIntent, Constants.CAMERA_REQUEST);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_confirm_installation;
    }
}
