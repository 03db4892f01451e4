/*
 * Drives the screen where an installer picks a server, customer, vehicle, device and RFID, then
 * starts an installation. Each pick is stored in the user session. Picking a higher level asks the
 * presenter to load the lists below it: a server loads customers, and a customer loads vehicles
 * and devices. Those lists come back through the fill methods as autocomplete adapters. Text
 * watchers on the five fields drop a stored pick, and the levels under it, when the text changes,
 * unless a Boolean view tag marks the text as set by code. Vehicles and devices can also be picked
 * by QR code or by an NFC message sent over EventBus, and the start button sends every pick and
 * both checkbox states to the presenter.
 */
package dt.fieldman.dt.fragments;

import android.Manifest;
import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import dt.commons.utils.GConvert;
import dt.commons.utils.GenUtils;
import dt.commons.utils.RuntimePermissionUtils;
import dt.commons.utils.ToastUtils;
import dt.commons.utils.Validate;
import dt.commons.views.TypeFacedAutoCompleteTextView;
import dt.commons.views.TypeFacedCheckBox;
import dt.fieldman.dt.R;
import dt.fieldman.dt.activity.StartOperationActivity;
import dt.fieldman.dt.adapters.CommonAutoCompleteAdapter;
import dt.fieldman.dt.di.component.AppComponent;
import dt.fieldman.dt.di.component.DaggerActivityComponent;
import dt.fieldman.dt.di.module.ActivityModule;
import dt.fieldman.dt.dialogs.NFCScannerDialogFragment;
import dt.fieldman.dt.dialogs.QRCodeScannerDialogFragment;
import dt.fieldman.dt.enums.MessageType;
import dt.fieldman.dt.enums.Operation;
import dt.fieldman.dt.model.ApplicationMainPageDetails;
import dt.fieldman.dt.model.Customer;
import dt.fieldman.dt.model.Devices;
import dt.fieldman.dt.model.MessageEvent;
import dt.fieldman.dt.model.RFID;
import dt.fieldman.dt.model.Vehicle;
import dt.fieldman.dt.presenter.StartInstallationPresenter;
import dt.fieldman.dt.view.IStartInstallation;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StartInstallationFragment extends BaseFragment implements IStartInstallation {

    /**
     * Request code sent with the camera permission request and matched in
     * onRequestPermissionsResult; results carrying any other code are ignored there.
     */
    private static final int CAMERA_REQUEST_CODE = 324;

    @Inject
    StartInstallationPresenter mPresenter;
    @BindView(R.id.actApplicationServers)
    TypeFacedAutoCompleteTextView actApplicationServers;
    @BindView(R.id.actCustomer)
    TypeFacedAutoCompleteTextView actCustomer;
    @BindView(R.id.actVehicles)
    TypeFacedAutoCompleteTextView actVehicles;
    @BindView(R.id.actDevices)
    TypeFacedAutoCompleteTextView actDevices;
    @BindView(R.id.actRFID)
    TypeFacedAutoCompleteTextView actRFID;

    @BindView(R.id.layoutRasidInputs)
    LinearLayout layoutRasidInputs;

    @BindView(R.id.checkBoxPTO)
    TypeFacedCheckBox checkBoxPTO;

    @BindView(R.id.checkBoxWeighSensor)
    TypeFacedCheckBox checkBoxWeighSensor;

    /**
     * Set when the vehicle NFC button opens the scanner. onEvent checks it and clears it, so the
     * next NfcDataReceived message is applied to the vehicle field only once.
     */
    boolean isNfcForVehicleSelected = false;
    /**
     * Same as the vehicle flag, but routes the next NFC message to onNfcReceivedForDevice.
     */
    boolean isNfcForDeviceSelected = false;

    public static StartInstallationFragment newInstance() {
        return new StartInstallationFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Text set by code is settled now (restored views included): the user's next edit clears the related selections
        actApplicationServers.setTag(false);
        actCustomer.setTag(false);
        actVehicles.setTag(false);
        actDevices.setTag(false);
        actRFID.setTag(false);
    }

    /**
     * Setup runs in a fixed order: server adapter, then restoring stored picks, then attaching
     * listeners. Because the watchers are attached last, the setText calls made while restoring on
     * this first pass reach no watcher.
     */
    @Override
    protected void initViewsAndListeners() {

        setInitialValues();
        bindViewWithValues();
        initEvents();

    }

    private void bindViewWithValues() {
        setPreSelectedItem();
    }

    private void initEvents() {
        actApplicationServers.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A tag of true means code just set this text, so the stored selection is kept.
                // False or null means the user typed, which wipes the server and everything
                // chained to it. The tag is then reset, so it shields only that one change.
                if (!shouldPersistData(actApplicationServers)) {
                    clearServerRelatedData();
                }
                actApplicationServers.setTag(false);
            }
        });

        actCustomer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A user edit of the customer text drops the customer and the vehicle, device and
                // RFID that hang off it.
                if (!shouldPersistData(actCustomer)) {
                    clearCustomerRelatedData();
                }
                actCustomer.setTag(false);
            }
        });

        actVehicles.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only the vehicle pick is dropped; the vehicle list stays, so the user can pick
                // again without a reload.
                if (!shouldPersistData(actVehicles)) {
                    clearVehicleRelatedData();
                }
                actVehicles.setTag(false);
            }
        });

        actDevices.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The device list is kept; only the stored device is dropped.
                if (!shouldPersistData(actDevices)) {
                    getUserSession().setSelectedDevice(null);
                }
                actDevices.setTag(false);

            }
        });

        actRFID.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only the stored RFID is dropped; the RFID list is kept.
                if (!shouldPersistData(actRFID)) {
                    getUserSession().setSelectedRFID(null);
                }
                actRFID.setTag(false);

            }
        });

        // AutoCompleteTextView replaces the field text before it calls this listener. The watcher
        // has therefore already cleared the old server and its children, and this listener stores
        // the new server and requests its customers, which come back through fillCustomers.
        actApplicationServers.setOnItemClickListener((adapterView, view, i, l) -> {

            ApplicationMainPageDetails server = (ApplicationMainPageDetails) adapterView.getItemAtPosition(i);
            getUserSession().setSelectedServer(server);
            GenUtils.hideSoftKeyboard(getActivity());

            mPresenter.getCustomers(server);

        });

        // Vehicles and devices are requested only when a server is stored, because both presenter
        // calls need the server as well as the customer.
        actCustomer.setOnItemClickListener((adapterView, view, i, l) -> {

            Customer customer = (Customer) adapterView.getItemAtPosition(i);
            getUserSession().setSelectedCustomer(customer);
            GenUtils.hideSoftKeyboard(getActivity());

            if (getUserSession().getSelectedServer() != null) {
                getPresenter().getVehicles(getUserSession().getSelectedCustomer(), getUserSession().getSelectedServer());
                getPresenter().getDevices(customer, getUserSession().getSelectedServer());
            }
        });

        // A pick whose activity is gone is ignored before the cast to StartOperationActivity. A
        // chosen vehicle's name is also passed to the host as the plate number.
        actVehicles.setOnItemClickListener((adapterView, view, i, l) -> {
            if (getActivity() == null) {
                return;
            }
            Vehicle vehicle = (Vehicle) adapterView.getItemAtPosition(i);
            getUserSession().setSelectedVehicle(vehicle);
            GenUtils.hideSoftKeyboard(getActivity());

            if (vehicle != null)
                ((StartOperationActivity) getActivity()).setPlateNumber(vehicle.VehicleName);
        });

        actDevices.setOnItemClickListener((adapterView, view, i, l) -> {

            Devices device = (Devices) adapterView.getItemAtPosition(i);
            getUserSession().setSelectedDevice(device);
            GenUtils.hideSoftKeyboard(getActivity());
        });

        actRFID.setOnItemClickListener((adapterView, view, i, l) -> {

            RFID rfid = (RFID) adapterView.getItemAtPosition(i);
            getUserSession().setSelectedRFID(rfid);
            GenUtils.hideSoftKeyboard(getActivity());
        });
    }

    /**
     * Only a Boolean true tag counts as text set by code. A null tag (never set) and false both
     * count as a user edit. The cast assumes any non-null tag is a Boolean.
     */
    private boolean shouldPersistData(TypeFacedAutoCompleteTextView textView) {
        return !(textView.getTag() == null || !(boolean) textView.getTag());
    }

    /**
     * Servers come from the logged-in user's data. When that list is empty, no adapter is set and
     * the server field offers no suggestions.
     */
    private void setInitialValues() {
        if (!Validate.isEmpty(getPresenter().getLoggedInUser().ApplicationMainPageDetails))
            actApplicationServers.setAdapter(new CommonAutoCompleteAdapter(getActivity(), R.layout.autocomplete_common_row, getPresenter().getLoggedInUser().ApplicationMainPageDetails));
    }

    // When server changes care to remove customer and vehicle, if any selected
    private void clearServerRelatedData() {
        getUserSession().setSelectedServer(null);
        getUserSession().setSelectedCustomer(null);
        actCustomer.setAdapter(null);
        // Emptying the customer text also fires the customer watcher. With a tag that is not true,
        // that watcher runs clearCustomerRelatedData, so devices and RFID are cleared as well,
        // although this method never touches them directly.
        actCustomer.setText("");

        getUserSession().setSelectedVehicle(null);
        actVehicles.setAdapter(null);
        actVehicles.setText("");
    }

    // When customer changes care to remove vehicle, device and RFID if any selected
    private void clearCustomerRelatedData() {
        getUserSession().setSelectedCustomer(null);

        getUserSession().setSelectedVehicle(null);
        actVehicles.setAdapter(null);
        actVehicles.setText("");

        getUserSession().setSelectedDevice(null);
        actDevices.setAdapter(null);
        actDevices.setText("");

        getUserSession().setSelectedRFID(null);
        actRFID.setAdapter(null);
        actRFID.setText("");
    }

    // When vehicle changes care to remove selected Vehicle if any selected
    private void clearVehicleRelatedData() {
        getUserSession().setSelectedVehicle(null);
    }

    /**
     * Restores all five fields from the session. Each field with a stored pick gets a tag of true
     * just before setText, so its watcher keeps the pick. Each field without one is emptied, and
     * once the watchers are attached, as when setDeviceSearchResults calls this again, that counts
     * as a user edit. For example, with no stored server, the empty server text runs
     * clearServerRelatedData, so a stored customer and vehicle are gone before their own blocks
     * are checked.
     */
    private void setPreSelectedItem() {

        if (getActivity() == null) {
            return;
        }

        // Restoring the server also reloads its customer list, so the customer field has
        // suggestions again.
        if (getUserSession().getSelectedServer() != null) {
            getPresenter().getCustomers(getUserSession().getSelectedServer());
            actApplicationServers.setTag(true);
            actApplicationServers.setText(getUserSession().getSelectedServer().ApplicationServerName);
        } else {
            actApplicationServers.setText("");
        }


        // The customer is restored only together with a server, because the vehicle and device
        // requests below need both.
        if (getUserSession().getSelectedServer() != null && getUserSession().getSelectedCustomer() != null) {
            getPresenter().getVehicles(getUserSession().getSelectedCustomer(),getUserSession().getSelectedServer());
            getPresenter().getDevices(getUserSession().getSelectedCustomer(), getUserSession().getSelectedServer());
            actCustomer.setTag(true);
            actCustomer.setText(getUserSession().getSelectedCustomer().CustomerName);
        } else {
            actCustomer.setText("");
        }

        // Vehicle, device and RFID are restored from the session without checking for a server or
        // customer.
        if (getUserSession().getSelectedVehicle() != null) {
            actVehicles.setTag(true);
            actVehicles.setText(getUserSession().getSelectedVehicle().VehicleName);
            ((StartOperationActivity) getActivity()).setPlateNumber(getUserSession().getSelectedVehicle().VehicleName);
        } else {
            actVehicles.setText("");
        }

        if (getUserSession().getSelectedDevice() != null) {
            actDevices.setTag(true);
            actDevices.setText(getUserSession().getSelectedDevice().DeviceId);
        } else {
            actDevices.setText("");
        }

        if (getUserSession().getSelectedRFID() != null) {
            actRFID.setTag(true);
            actRFID.setText(getUserSession().getSelectedRFID().DeviceId);
        } else {
            actRFID.setText("");
        }
    }

    @Override
    protected void injectFragment(AppComponent appComponent) {
        // Builds an activity component around this fragment and injects mPresenter; getPresenter
        // returns null until this has run.
        DaggerActivityComponent.builder()
                .appComponent(appComponent)
                .activityModule(new ActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected StartInstallationPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_start_installation;
    }

    /**
     * Messages are dropped when the fragment is detached, since there is then no activity to show
     * the toast in.
     */
    @Override
    public void showMessage(String message) {
        if (getActivity() != null)
            ToastUtils.showShortMessage(message, getActivity());
    }

    /**
     * The progress dialog belongs to the host, which is cast to StartOperationActivity.
     */
    @Override
    public void showProgressDialog() {
        if (getActivity() == null) {
            return;
        }
        ((StartOperationActivity) getActivity()).showProgressDialog();
    }

    @Override
    public void hideProgressDialog() {
        if (getActivity() == null) {
            return;
        }
        ((StartOperationActivity) getActivity()).hideProgressDialog();
    }

    /**
     * An empty vehicle list leaves the previous adapter in place. fillDevices and fillRFIDs
     * instead set the adapter to null in that case.
     */
    @Override
    public void fillVehicles(List<Vehicle> vehicles) {
        if (getActivity() == null) {
            return;
        }
        if (!Validate.isEmpty(vehicles)) {
            actVehicles.setAdapter(new CommonAutoCompleteAdapter(getActivity(), R.layout.spinner_row_common, vehicles));
        }
    }

    /**
     * Sets a new adapter whatever the list holds, with no attachment or emptiness check.
     */
    @Override
    public void fillCustomers(List<?> customers) {
        actCustomer.setAdapter(new CommonAutoCompleteAdapter(getActivity(), R.layout.spinner_row_common, customers));
    }

    @Override
    public void fillDevices(List<Devices> devices) {
        if (getActivity() == null) {
            return;
        }
        // An empty device list removes the adapter, so the QR and NFC local searches report an
        // invalid device.
        if (!Validate.isEmpty(devices)) {
            actDevices.setAdapter(new CommonAutoCompleteAdapter(getActivity(), R.layout.spinner_row_common, devices));
        } else {
            actDevices.setAdapter(null);
        }
    }

    @Override
    public void fillRFIDs(List<RFID> rfids) {
        if (getActivity() == null) {
            return;
        }
        if (!Validate.isEmpty(rfids)) {
            actRFID.setAdapter(new CommonAutoCompleteAdapter(getActivity(), R.layout.spinner_row_common, rfids));
        } else {
            actRFID.setAdapter(null);
        }
    }

    /**
     * Servers flagged IsOutsideDTNetwork go to the confirmation screen for
     * Operation.InstallDevice. All other servers, and the case with no stored server, go to
     * StopVehicleTestFragment. Every branch passes true as the second argument to replaceFragment.
     */
    @Override
    public void moveToStopTestingVehicleFragment() {
        if (getActivity() == null) {
            return;
        }
        if (getUserSession().getSelectedServer() != null) {
            if (getUserSession().getSelectedServer().IsOutsideDTNetwork) {
                ((StartOperationActivity) getActivity()).replaceFragment(ConfirmOperationFragment.newInstance(Operation.InstallDevice), true);
            } else
                ((StartOperationActivity) getActivity()).replaceFragment(StopVehicleTestFragment.newInstance(), true);
        } else {
            ((StartOperationActivity) getActivity()).replaceFragment(StopVehicleTestFragment.newInstance(), true);
        }
    }

    /**
     * Re-runs setPreSelectedItem, so the fields show whatever the session now holds. This also
     * re-requests customers, vehicles and devices for the stored server and customer.
     */
    @Override
    public void setDeviceSearchResults() {
        if (getActivity() == null) {
            return;
        }
        bindViewWithValues();
    }

    /**
     * Only the server and customer are required. Vehicle, device and RFID may still be null when
     * the start request is sent. The first missing pick is reported, server before customer.
     */
    private boolean validateAllFields() {
        if (getUserSession().getSelectedServer() == null) {
            showMessage(getString(R.string.message_select_Server));
            return false;
        } else if (getUserSession().getSelectedCustomer() == null) {
            showMessage(getString(R.string.message_select_customer));
            return false;
        } else {
            return true;
        }
    }

    /**
     * Gates the customer refresh button, which needs only a server.
     */
    private boolean validateForCustomerDropDown() {
        if (getUserSession().getSelectedServer() == null) {
            showMessage(getString(R.string.message_select_Server));
            return false;
        } else {
            return true;
        }
    }

    /**
     * Same checks as validateAllFields. It gates the vehicle and device scan buttons and the
     * refresh buttons, which need both a server and a customer.
     */
    private boolean validateForVehicleDropDown() {
        if (getUserSession().getSelectedServer() == null) {
            showMessage(getString(R.string.message_select_Server));
            return false;
        } else if (getUserSession().getSelectedCustomer() == null) {
            showMessage(getString(R.string.message_select_customer));
            return false;
        } else {
            return true;
        }
    }

    /**
     * Returns true when camera permission is already granted. Otherwise it starts the system
     * request and returns false, so the caller does nothing yet, and the answer later arrives in
     * onRequestPermissionsResult.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private boolean isPermissionsGraded() {
        if (!RuntimePermissionUtils.checkPermissionsGranted(getActivity(), new String[]{Manifest.permission.CAMERA})) {
            RuntimePermissionUtils.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, CAMERA_REQUEST_CODE);
            return false;
        }
        return true;
    }

    /**
     * A grant always opens the vehicle QR scanner, whichever scan button asked for the permission.
     * A denial only shows a toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == CAMERA_REQUEST_CODE) {
            if (RuntimePermissionUtils.verifyPermissions(grantResults)) {
                showQRCodeScannerForVehicle();
            } else {
                ToastUtils.showShortMessage(getString(R.string.message_allow_requested_permissions_to_proceed), getActivity());
            }
        }
    }

    /**
     * The decoded text goes to processQRForVehicle, and the format argument is not used. No dialog
     * appears when the fragment manager is null.
     */
    private void showQRCodeScannerForVehicle() {
        if (isPermissionsGraded()) {
            QRCodeScannerDialogFragment qrCodeScannerDialogFragment = QRCodeScannerDialogFragment.getInstance(getString(R.string.title_scan_vehicle));
            qrCodeScannerDialogFragment.setOnReceived((text, format) -> {
                processQRForVehicle(text);
            });

            if (getFragmentManager() != null)
                qrCodeScannerDialogFragment.show(getFragmentManager(), getClassTag());

        }
    }

    /**
     * The fragment is registered only between onStart and onStop, so NFC messages posted while it
     * is stopped never reach onEvent.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Runs on the main thread so it can touch the views. Each flag is cleared before its handler
     * runs, so one scan is applied once. If both flags are set, the same message goes to the
     * vehicle and to the device.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        if (event.messageType == MessageType.NfcDataReceived) {
            if (isNfcForVehicleSelected) {
                // We have to clear flag
                isNfcForVehicleSelected = false;
                onNfcReceivedForVehicle(event.message);
            }

            if (isNfcForDeviceSelected) {
                // We have to clear flag
                isNfcForDeviceSelected = false;
                boolean isForcedLoad = false;
                onNfcReceivedForDevice(event.message, isForcedLoad);
            }
        }
    }

    /**
     * The prompt toast shows even when permission is missing. The dialog returns nothing here; the
     * tag content comes back as a MessageEvent to onEvent.
     */
    private void showNfcScannerForVehicle() {
        showMessage("Place device close to NfcTag");

        if (isPermissionsGraded()) {
            NFCScannerDialogFragment nfcScannerDialogFragment = NFCScannerDialogFragment.getInstance(getString(R.string.title_scan_vehicle));

            if (getFragmentManager() != null)
                nfcScannerDialogFragment.show(getFragmentManager(), getClassTag());

        }
    }

    private void showNfcScannerForDevice() {
        showMessage("Place device close to NfcTag");

        if (isPermissionsGraded()) {
            NFCScannerDialogFragment nfcScannerDialogFragment = NFCScannerDialogFragment.getInstance(getString(R.string.title_scan_device));

            if (getFragmentManager() != null)
                nfcScannerDialogFragment.show(getFragmentManager(), getClassTag());

        }
    }

    /**
     * A vehicle QR code carries the vehicle number as its first "||" segment. For example,
     * "1234||rest" gives 1234. A result of 0 counts as no number.
     */
    private void processQRForVehicle(String qrText) {

        if (getActivity() == null) {
            return;
        }

        int vehicleUno = 0;

        if (!Validate.isEmpty(qrText)) {
            // split takes a regex, so the pipes are escaped. Trailing empty segments are dropped,
            // so text of only "||" gives a zero-length array, and the isEmpty check stops index 0
            // from being read.
            String[] array_split = qrText.split("\\|\\|");
            if (!Validate.isEmpty(array_split)) {
                vehicleUno = GConvert.ToInt(array_split[0]);
            }
        }

        boolean vehicleFound = false;


        // Scanning needs a loaded vehicle list. An unreadable code and an empty list both give the
        // same invalid-QR message.
        if (vehicleUno == 0 || (actVehicles.getAdapter() == null) || (actVehicles.getAdapter().getCount() <= 0)) {
            showMessage(getString(R.string.message_invalid_qr_vehicle));
            return;
        }

        // search and set selected
        for (int i = 0; i < actVehicles.getAdapter().getCount(); i++) {
            // The loop does not stop at a match, so if two vehicles share a VehicleUno, the last
            // one stays selected. The tag is set before setText so the watcher keeps the new pick.
            // A vehicle with an empty name is stored, but the field text is left unchanged.
            Vehicle vehicle = (Vehicle) actVehicles.getAdapter().getItem(i);
            if (vehicle.VehicleUno == vehicleUno) {
                vehicleFound = true;
                getUserSession().setSelectedVehicle(vehicle);
                if (!Validate.isEmpty(vehicle.VehicleName)) {
                    actVehicles.setTag(true);
                    actVehicles.setText(vehicle.VehicleName);
                    ((StartOperationActivity) getActivity()).setPlateNumber(vehicle.VehicleName);
                }
            }
        }
        if (!vehicleFound) {
            showMessage(getString(R.string.message_invalid_qr_vehicle));
        }

    }

    @OnClick({R.id.imgDeviceQRCodeScanner, R.id.imgDeviceNFCScanner, R.id.imgCustomerRefresh, R.id.ImgVehicleRefresh, R.id.imgDeviceRefresh,
            R.id.btnAddTags, R.id.btnStartInstallation, R.id.imgRFIDRefresh, R.id.imgVehicleNFCScanner, R.id.imgVehicleQRCodeScanner, 2131296369})
    public void onClick(View view) {
        // The keyboard is hidden with the clicked view's window token before any action runs.
        GenUtils.hideSoftKeyboard(getActivity(), view.getWindowToken());
        switch (view.getId()) {


            case R.id.imgVehicleQRCodeScanner:

                if (validateForVehicleDropDown()) {
                    showQRCodeScannerForVehicle();
                }

                break;

            case R.id.imgVehicleNFCScanner:

                if (validateForVehicleDropDown()) {
                    showNfcScannerForVehicle();
                    // The flag is set here because the tag data only arrives later, through
                    // onEvent.
                    isNfcForVehicleSelected = true;
                }
                break;

            case R.id.imgDeviceQRCodeScanner:
                // Device QR scanning runs without the dropdown checks and always passes false for
                // isForcedLoad.
                boolean isForcedLoad = false;
                showQRCodeScannerForDevice(isForcedLoad);
                break;

            case R.id.imgDeviceNFCScanner:
                if (validateForVehicleDropDown()) {
                    showNfcScannerForDevice();
                    isNfcForDeviceSelected = true;
                }
                break;

            case R.id.imgCustomerRefresh:
                if (validateForCustomerDropDown())
                    getPresenter().getCustomers(getUserSession().getSelectedServer());
                break;

            case R.id.ImgVehicleRefresh:
                if (validateForVehicleDropDown())
                    getPresenter().getVehicles(getUserSession().getSelectedCustomer(), getUserSession().getSelectedServer());
                break;

            case R.id.imgDeviceRefresh:
                if (validateForVehicleDropDown())
                    getPresenter().getDevices(getUserSession().getSelectedCustomer(), getUserSession().getSelectedServer());
                break;

            case R.id.imgRFIDRefresh:
                if (validateForVehicleDropDown())
                    getPresenter().getDevices(getUserSession().getSelectedCustomer(), getUserSession().getSelectedServer());
                break;

            case R.id.btnAddTags:
                if (validateAllFields())
                    showSealsTagsAddDialog();
                break;

            case R.id.btnStartInstallation:

                // Checkbox states are read at click time and sent along with the stored picks,
                // some of which may be null.
                if (validateAllFields()) {
                    getPresenter().setStartInstallation(getUserSession().getSelectedServer(), getUserSession().getSelectedCustomer(), getUserSession().getSelectedVehicle(), getUserSession().getSelectedDevice(), getUserSession().getSelectedRFID(), checkBoxPTO.isChecked(), checkBoxWeighSensor.isChecked());
                }
                break;

            default:
                break;
        }
    }

    /**
     * isForcedLoad is captured by the lambda and passed on. The attachment check runs when a scan
     * arrives, because the fragment may have been detached by then.
     */
    private void showQRCodeScannerForDevice(boolean isForcedLoad) {

        if (isPermissionsGraded()) {
            QRCodeScannerDialogFragment qrCodeScannerDialogFragment = QRCodeScannerDialogFragment.getInstance(getString(R.string.title_scan_device));
            qrCodeScannerDialogFragment.setOnReceived((text, format) -> {
                if (getActivity() == null) {
                    return;
                }
                processQRForDevice(text, isForcedLoad);
            });

            if (getFragmentManager() != null)
                qrCodeScannerDialogFragment.show(getFragmentManager(), getClassTag());

        }
    }

    /**
     * Handles two code formats. "id||imei" goes to the presenter for a lookup by id and IMEI, with
     * no local search. Any other text is compared whole against the DeviceId of each loaded
     * device.
     */
    private void processQRForDevice(String qrText, boolean isForcedLoad) {

        if (Validate.isEmpty(qrText)) {
            return;
        }
        // The replace call removes the backslashes, so contains looks for a plain "||". A code
        // like "A||" passes contains but splits into one segment, since the trailing empty one is
        // dropped. It therefore falls through to the local search using the full text "A||".
        if (qrText.contains("\\|\\|".replace("\\", "")) && qrText.split("\\|\\|").length > 1) {
            String deviceId = qrText.split("\\|\\|")[0];
            String deviceImeiNo = qrText.split("\\|\\|")[1];
            getPresenter().getDevicesById(deviceId, deviceImeiNo, isForcedLoad);
            return;
        }

        boolean deviceFound = false;

        // A missing or empty device list gives the invalid-device message before any comparison.
        if ((actDevices.getAdapter() == null) || (actDevices.getAdapter().getCount() <= 0)) {
            showMessage(getString(R.string.message_invalid_qr_device));
            return;
        }

        // search and set selected
        for (int i = 0; i < actDevices.getAdapter().getCount(); i++) {
            Devices device = (Devices) actDevices.getAdapter().getItem(i);
            // As with vehicles, the loop keeps going after a match, so the last matching device
            // wins. A device with an empty id is stored, but the field text is left unchanged.
            if (Validate.isEqual(device.DeviceId, qrText)) {
                deviceFound = true;
                getUserSession().setSelectedDevice(device);
                if (!Validate.isEmpty(device.DeviceId)) {
                    actDevices.setTag(true);
                    actDevices.setText(device.DeviceId);
                }
            }
        }
        if (!deviceFound) {
            showMessage(getString(R.string.message_invalid_qr_device));
        }

    }

    /**
     * Works like processQRForVehicle, but keeps the first segment as a string and compares it with
     * String.valueOf(VehicleUno). It must therefore match the number's plain decimal form: "0042"
     * does not match 42.
     */
    public void onNfcReceivedForVehicle(String text) {

        if (getActivity() == null) {
            return;
        }

        String vehicleNo = null;

        if (!Validate.isEmpty(text)) {
            String[] array_split = text.split("\\|\\|");
            if (!Validate.isEmpty(array_split)) {
                vehicleNo = array_split[0];
                // The raw vehicle segment is shown as a toast before the search result.
                showMessage(vehicleNo);
            }
        }

        boolean vehicleFound = false;
        // A null vehicleNo means empty text or nothing in front of the first "||".
        if (vehicleNo == null || (actVehicles.getAdapter() == null) || (actVehicles.getAdapter().getCount() <= 0)) {
            showMessage(getString(R.string.message_invalid_qr_vehicle));
            return;
        }

        // search and set selected
        for (int i = 0; i < actVehicles.getAdapter().getCount(); i++) {
            Vehicle vehicle = (Vehicle) actVehicles.getAdapter().getItem(i);
            if (vehicleNo.equals(String.valueOf(vehicle.VehicleUno))) {
                vehicleFound = true;
                getUserSession().setSelectedVehicle(vehicle);
                if (!Validate.isEmpty(vehicle.VehicleName)) {
                    actVehicles.setTag(true);
                    actVehicles.setText(vehicle.VehicleName);
                    ((StartOperationActivity) getActivity()).setPlateNumber(vehicle.VehicleName);
                }
            }
        }
        if (!vehicleFound) {
            showMessage(getString(R.string.message_invalid_qr_vehicle));
        }
    }

    /**
     * Unlike the QR path, the local search compares only the first segment, so "A" and "A||" both
     * look for DeviceId "A". "A||B" starts the online lookup with IMEI "B" instead.
     */
    public void onNfcReceivedForDevice(String text, boolean isForcedLoad) {

        if (getActivity() == null) {
            return;
        }

        String deviceId = null;
        if (Validate.isEmpty(text)) {
            return;
        }
        String[] array_split = text.split("\\|\\|");
        if (!Validate.isEmpty(array_split)) {
            deviceId = array_split[0];
            // The scanned id is shown as a toast whether or not it is found later.
            showMessage(deviceId);
        }

        // format for online search
        if (text.contains("\\|\\|".replace("\\", ""))) {
            if (text.split("\\|\\|").length > 1) {
                String deviceImeiNo = text.split("\\|\\|")[1];
                // Returns before the local search, so the lookup result comes back through the
                // presenter and not through this method.
                getPresenter().getDevicesById(deviceId, deviceImeiNo, isForcedLoad);
                return;
            }
        }

        boolean deviceFound = false;
        // deviceId is non-null past this check, so the equals call below cannot throw even if a
        // device has no id.
        if (deviceId == null || (actDevices.getAdapter() == null) || (actDevices.getAdapter().getCount() <= 0)) {
            showMessage(getString(R.string.message_invalid_qr_device));
            return;
        }

        // search and set selected
        for (int i = 0; i < actDevices.getAdapter().getCount(); i++) {
            Devices device = (Devices) actDevices.getAdapter().getItem(i);
            if (deviceId.equals(String.valueOf(device.DeviceId))) {
                deviceFound = true;
                getUserSession().setSelectedDevice(device);
                if (!Validate.isEmpty(device.DeviceId)) {
                    actDevices.setTag(true);
                    actDevices.setText(device.DeviceId);
                }
            }
        }
        if (!deviceFound) {
            showMessage(getString(R.string.message_invalid_qr_device));
        }
    }

    /**
     * Opens the seals and tags dialog on the activity's support fragment manager with an empty
     * tag; nothing is shown when the fragment is detached.
     */
    private void showSealsTagsAddDialog() {
        AddSealsTagsToVehicleAmnityFragment addSealsTagsToVehicleAmnityFragment = AddSealsTagsToVehicleAmnityFragment.newInstance();
        if (getActivity() != null)
            addSealsTagsToVehicleAmnityFragment.show(getActivity().getSupportFragmentManager(), "");
    }
}
