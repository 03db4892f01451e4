/*
 * Collects a supplier, company, vehicle, device and optional RFID for starting an installation,
 * keeping every choice in the user session and asking the presenter to load the lists that depend
 * on it. Setup loads suppliers and companies, writes earlier session choices back into the fields,
 * then attaches watchers and item listeners. Picking a supplier loads devices and RFIDs, and
 * picking a company loads vehicles; the presenter answers through the fill callbacks, which set
 * the adapters. A Boolean tag on each field marks a text change made by code, so its watcher keeps
 * the session value, while any other edit clears that selection or its dependents. The start
 * button checks the session and hands the choices and both checkbox states to the presenter, and
 * moveToStopTestingVehicleFragment picks the next screen.
 */
package dt.fieldman.dt.fragments;

import android.Manifest;
import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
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
import dt.fieldman.dt.BuildConfig;
import dt.fieldman.dt.R;
import dt.fieldman.dt.activity.StartOperationActivity;
import dt.fieldman.dt.adapters.CommonAutoCompleteAdapter;
import dt.fieldman.dt.di.component.AppComponent;
import dt.fieldman.dt.di.component.DaggerActivityComponent;
import dt.fieldman.dt.di.module.ActivityModule;
import dt.fieldman.dt.dialogs.QRCodeScannerDialogFragment;
import dt.fieldman.dt.enums.Operation;
import dt.fieldman.dt.enums.ProductFlavor;
import dt.fieldman.dt.enums.VehicleStatus;
import dt.fieldman.dt.model.Company;
import dt.fieldman.dt.model.Devices;
import dt.fieldman.dt.model.RFID;
import dt.fieldman.dt.model.Supplier;
import dt.fieldman.dt.model.Vehicle;
import dt.fieldman.dt.presenter.DOTStartInstallationPresenter;
import dt.fieldman.dt.view.IDOTStartInstallation;

import java.util.List;

import javax.inject.Inject;

public class DOTStartInstallationFragment extends BaseFragment implements IDOTStartInstallation {


    /**
     * Set by DOTStartInstallationFragment_MembersInjector during injectFragment; every presenter
     * call here needs it set first.
     */
    @Inject
    DOTStartInstallationPresenter mPresenter;

    @BindView(R.id.actSupplier)
    TypeFacedAutoCompleteTextView actSupplier;

    @BindView(R.id.actVehicles)
    TypeFacedAutoCompleteTextView actVehicles;

    @BindView(R.id.actCompany)
    TypeFacedAutoCompleteTextView actCompany;

    @BindView(R.id.actDevices)
    TypeFacedAutoCompleteTextView actDevices;

    @BindView(R.id.actRFID)
    TypeFacedAutoCompleteTextView actRFID;

    @BindView(R.id.layoutRasidInputs)
    LinearLayout layoutRasidInputs;


    /**
     * Read only when the start button is pressed; both states go straight to setStartInstallation.
     */
    @BindView(R.id.checkBoxPTO)
    TypeFacedCheckBox checkBoxPTO;


    @BindView(R.id.checkBoxWeighSensor)
    TypeFacedCheckBox checkBoxWeighSensor;

    public DOTStartInstallationFragment() {

    }

    /**
     * Takes no arguments, because all screen state is read from the user session.
     */
    public static DOTStartInstallationFragment newInstance() {
        DOTStartInstallationFragment fragment = new DOTStartInstallationFragment();
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Watchers are attached last, so the text that bindViewWithValues restores does not run them.
     */
    @Override
    protected void initViewsAndListeners() {

        // Applies to the host activity's window, so the whole activity resizes when the keyboard
        // opens, keeping the lower fields reachable.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setInitialValues();
        bindViewWithValues();
        initEvents();
    }

    private void bindViewWithValues() {
        setPreSelectedItem();
    }

    private void initEvents() {


        //Watchers
        actCompany.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A user edit drops the chosen vehicle and the vehicle list, since vehicles are
                // loaded per company; the tag is reset afterwards so only one change made by code
                // is exempt.
                if (!shouldPersistData(actCompany)) {
                    clearCompanyRelatedData();
                }
                actCompany.setTag(false);
            }
        });


        actSupplier.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A user edit clears the chosen device and RFID and both lists, since they are
                // loaded per supplier; the supplier selection itself stays in the session.
                if (!shouldPersistData(actSupplier)) {
                    clearSupplierRelatedData();
                }
                actSupplier.setTag(false);
            }


        });

        actVehicles.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the vehicle selection is dropped; the list stays so the user can pick
                // again.
                if (!shouldPersistData(actVehicles)) {
                    clearVehicleRelatedData();
                }
                actVehicles.setTag(false);
            }


        });

        actDevices.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!shouldPersistData(actDevices)) {
                    getUserSession().setSelectedDevice(null);
                }
                actDevices.setTag(false);
            }


        });

        actRFID.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!shouldPersistData(actRFID)) {
                    getUserSession().setSelectedRFID(null);
                }
                actRFID.setTag(false);
            }


        });

        //spinner Listener
        actSupplier.setOnItemClickListener((adapterView, view, position, id) -> {

            // An autocomplete pick replaces the field text first, so the watcher has already
            // cleared the device and RFID choices before this stores the supplier and reloads both
            // lists.
            Supplier supplier = (Supplier) adapterView.getItemAtPosition(position);
            getUserSession().setSelectedSupplier(supplier);
            GenUtils.hideSoftKeyboard(getActivity());

            if (getUserSession().getSelectedServer() != null) { // Checking whether SERVER spinner has some value or not
                getPresenter().getDevices(supplier, getUserSession().getSelectedServer());
            }
        });

        actCompany.setOnItemClickListener((adapterView, view, position, id) -> {
            Company company = (Company) adapterView.getItemAtPosition(position);
            getUserSession().setSelectedCompany(company);
            GenUtils.hideSoftKeyboard(getActivity());

            if (getUserSession().getSelectedServer() != null) {
                // Vehicles are requested with the installation status filter, and only when a
                // server is chosen.
                getPresenter().getVehicles(getUserSession().getSelectedCompany(), getUserSession().getSelectedServer(), VehicleStatus.VehiclesForInstallation.getValue()); // Update vehicle drop down depending on company selection
            }
        });

        actVehicles.setOnItemClickListener((adapterView, view, position, id) -> {
            // The activity is cast below to pass the plate number, so a detached fragment stops
            // here.
            if (getActivity() == null) return;
            Vehicle vehicle = (Vehicle) adapterView.getItemAtPosition(position);
            getUserSession().setSelectedVehicle(vehicle);
            GenUtils.hideSoftKeyboard(getActivity());
            if (vehicle != null) ((StartOperationActivity) getActivity()).setPlateNumber(vehicle.VehicleName);
        });

        actDevices.setOnItemClickListener((adapterView, view, position, id) -> {
            Devices devices = (Devices) adapterView.getItemAtPosition(position);
            getUserSession().setSelectedDevice(devices);
            GenUtils.hideSoftKeyboard(getActivity());
        });

        actRFID.setOnItemClickListener((adapterView, view, position, id) -> {
            RFID rfid = (RFID) adapterView.getItemAtPosition(position);
            getUserSession().setSelectedRFID(rfid);
            GenUtils.hideSoftKeyboard(getActivity());
        });

    }

    /**
     * True only when the tag holds Boolean true; a tag that was never set is null and counts as
     * false.
     */
    private boolean shouldPersistData(TypeFacedAutoCompleteTextView view) {
        return view.getTag() != null && (boolean) view.getTag();
    }

    /**
     * getDOTServers runs only when the logged-in user's ApplicationMainPageDetails is not empty,
     * and its result is ignored here; suppliers and companies are requested with the session
     * server even when it is null.
     */
    private void setInitialValues() {
        if (!Validate.isEmpty(getPresenter().getLoggedInUser().ApplicationMainPageDetails)) {
            getDOTServers();
        }
        mPresenter.getSuppliers(getUserSession().getSelectedServer()); // Getting suppliers
        mPresenter.getCompanies(getUserSession().getSelectedServer()); // Getting companies

    }

    /**
     * Called when the company text changes by hand; vehicles are the only data that depend on the
     * company.
     */
    private void clearCompanyRelatedData() {
        getUserSession().setSelectedVehicle(null);
        actVehicles.setAdapter(null);
        actVehicles.setText("");
    }

    private void clearSupplierRelatedData() {
        getUserSession().setSelectedDevice(null);
        actDevices.setAdapter(null);
        actDevices.setText("");

        getUserSession().setSelectedRFID(null);
        actRFID.setAdapter(null);
        actRFID.setText("");
    }

    /**
     * Leaves the vehicle adapter in place, unlike the company and supplier clears.
     */
    private void clearVehicleRelatedData() {
        getUserSession().setSelectedVehicle(null);
    }

    /**
     * Each tag is set before its setText so that, once watchers exist, restoring a value does not
     * clear the session. Example: with a server and supplier in the session, devices are requested
     * and the supplier field shows its CompanyName with tag true; a field with no session value
     * gets empty text, which clears its related data if watchers are already attached.
     */
    private void setPreSelectedItem() {
        if (getActivity() == null) return;
        // Whenever the screen comes back, setting already chosen choices.
        if (getUserSession().getSelectedServer() != null && getUserSession().getSelectedSupplier() != null) {
            getPresenter().getDevices(getUserSession().getSelectedSupplier(), getUserSession().getSelectedServer()); // Updating devices and rfids according to supplier
            actSupplier.setTag(true);
            actSupplier.setText(getUserSession().getSelectedSupplier().CompanyName);
        } else actSupplier.setText("");

        if (getUserSession().getSelectedServer() != null && getUserSession().getSelectedCompany() != null) {
            getPresenter().getVehicles(getUserSession().getSelectedCompany(), getUserSession().getSelectedServer(), VehicleStatus.VehiclesForInstallation.getValue());
            actCompany.setTag(true);
            actCompany.setText(getUserSession().getSelectedCompany().CompanyName);
        } else actCompany.setText("");

        if (getUserSession().getSelectedVehicle() != null) {
            actVehicles.setTag(true);
            actVehicles.setText(getUserSession().getSelectedVehicle().VehicleName);
            ((StartOperationActivity) getActivity()).setPlateNumber(getUserSession().getSelectedVehicle().VehicleName);

        } else actVehicles.setText("");

        if (getUserSession().getSelectedDevice() != null) {
            actDevices.setTag(true);
            actDevices.setText(getUserSession().getSelectedDevice().DeviceId);

        } else actDevices.setText("");

        if (getUserSession().getSelectedRFID() != null) {
            actRFID.setTag(true);
            actRFID.setText(getUserSession().getSelectedRFID().DeviceId);

        } else actRFID.setText("");
    }

    @Override
    protected void injectFragment(AppComponent appComponent) {

        // Builds an activity component from the app component with this fragment as the view of
        // ActivityModule, then fills mPresenter.
        DaggerActivityComponent.builder()
                .appComponent(appComponent)
                .activityModule(new ActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected DOTStartInstallationPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void showMessage(String message) {
        // Toasts need a context, so messages arriving after detach are dropped.
        if (this.getActivity() == null) return;
        ToastUtils.showShortMessage(message, this.getActivity());
    }

    @Override
    public void showProgressDialog() {
        // Only StartOperationActivity hosts this fragment as far as these casts assume; a detached
        // fragment skips the call.
        if (getActivity() == null) return;
        ((StartOperationActivity) getActivity()).showProgressDialog();
    }


    @Override
    public void hideProgressDialog() {
        if (getActivity() == null) return;
        ((StartOperationActivity) getActivity()).hideProgressDialog();
    }

    @Override
    public void fillVehicles(List<Vehicle> vehicles) {
        if (getActivity() == null) return;
        // An empty or null result keeps the previous vehicle adapter, whereas fillDevices and
        // fillRFIDs set a null adapter.
        if (!Validate.isEmpty(vehicles)) {
            actVehicles.setAdapter(new CommonAutoCompleteAdapter(getActivity(), R.layout.spinner_row_common, vehicles));
        }
    }

    @Override
    public void fillSuppliers(List<?> suppliers) {
        // Has no detach check and sets an adapter even for an empty list.
        actSupplier.setAdapter(new CommonAutoCompleteAdapter(getActivity(), R.layout.spinner_row_common, suppliers));
    }

    @Override
    public void fillCompanies(List<?> companies) {
        actCompany.setAdapter(new CommonAutoCompleteAdapter(getActivity(), R.layout.spinner_row_common, companies));
    }


    @Override
    public void fillDevices(List<Devices> devices) {
        // A null adapter empties the suggestions, and processQRForDevice then reports the scan as
        // invalid.
        if (getActivity() == null) return;
        if (!Validate.isEmpty(devices)) {
            actDevices.setAdapter(new CommonAutoCompleteAdapter(getActivity(), R.layout.spinner_row_common, devices));
        } else {
            actDevices.setAdapter(null);
        }
    }

    @Override
    public void fillRFIDs(List<RFID> rfids) {
        if (getActivity() == null) return;
        if (!Validate.isEmpty(rfids)) {
            actRFID.setAdapter(new CommonAutoCompleteAdapter(getActivity(), R.layout.spinner_row_common, rfids));
        } else {
            actRFID.setAdapter(null);
        }
    }

    @Override
    public void moveToStopTestingVehicleFragment() {
        if (getActivity() == null) return;
        // The build flavor is checked before the server. Example: a flavor name containing the
        // AboodabiDOT value always goes to StopVehicleTestFragment; otherwise a server with
        // IsOutsideDTNetwork set goes to ConfirmOperationFragment for InstallDevice, and any other
        // case, including no server, goes to StopVehicleTestFragment.
        if (BuildConfig.FLAVOR.contains(ProductFlavor.AboodabiDOT.getValue()))
        {
            ((StartOperationActivity) getActivity()).replaceFragment(StopVehicleTestFragment.newInstance(), true);
            return;
        }
        if (getUserSession().getSelectedServer() != null && getUserSession().getSelectedServer().IsOutsideDTNetwork)
            ((StartOperationActivity) getActivity()).replaceFragment(ConfirmOperationFragment.newInstance(Operation.InstallDevice), true);
        else
            ((StartOperationActivity) getActivity()).replaceFragment(StopVehicleTestFragment.newInstance(), true);

    }

    @Override
    public void setDeviceSearchResults() {
        if (getActivity() == null) return;
        bindViewWithValues();
    }

    private boolean validateAllFields() {
        // Checks run in order and stop at the first gap, showing its message. The server check
        // passes when a server is chosen or when getDOTServers returns true, and getDOTServers
        // runs only when no server is chosen. RFID is optional here.
        if (getUserSession().getSelectedServer() == null && !getDOTServers()) {
            showMessage(getString(R.string.message_select_Server));
            return false;
        }

        if (getUserSession().getSelectedSupplier() == null) {
            showMessage(getString(R.string.message_select_supplier));
            return false;
        }

        if (getUserSession().getSelectedVehicle() == null) {
            showMessage(getString(R.string.message_select_vehicle));
            return false;
        }

        if (getUserSession().getSelectedDevice() == null) {
            showMessage(getString(R.string.message_select_device));
            return false;
        }


        return true;
    }

    /**
     * Guards the supplier and company refresh buttons, which need only a server.
     */
    private boolean validateForDropDown() {
        if (getUserSession().getSelectedServer() == null && !getDOTServers()) {
            showMessage(getString(R.string.message_select_Server));
            return false;
        }
        return true;
    }

    /**
     * Guards vehicle, device and RFID refreshes and the vehicle scan; each of these requires a
     * supplier as well as a server.
     */
    private boolean validateForVehicleDropDown() {
        if (getUserSession().getSelectedServer() == null && !getDOTServers()) {
            showMessage(getString(R.string.message_select_Server));
            return false;
        }

        if (getUserSession().getSelectedSupplier() == null) {
            showMessage(getString(R.string.message_select_supplier));
            return false;
        }


        return true;
    }

    @TargetApi(Build.VERSION_CODES.M)
    private boolean isPermissionsGraded() {
        if (!RuntimePermissionUtils.checkPermissionsGranted(getActivity(), new String[]{Manifest.permission.CAMERA})) {
            // 324 is the camera permission request code checked in onRequestPermissionsResult
            RuntimePermissionUtils.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA},
                    324);
            return false;
        }

        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Any grant for this request code opens the vehicle scanner; a refusal only shows a toast.
        if (requestCode == 324) {
            if (RuntimePermissionUtils.verifyPermissions(grantResults)) {
                showQRCodeScannerForVehicle();
            } else {
                ToastUtils.showShortMessage(getString(R.string.message_allow_requested_permissions_to_proceed), getActivity());
            }
        }
    }

    private void showQRCodeScannerForVehicle() {
        // When permission is missing nothing opens now, and the scanner is shown again after the
        // grant.
        if (isPermissionsGraded()) {
            QRCodeScannerDialogFragment dialogFragment = QRCodeScannerDialogFragment.getInstance(getString(R.string.title_scan_vehicle));
            dialogFragment.setOnReceived((qrCode, barcodeformat) -> processQRForVehicle(qrCode));
            if (getFragmentManager() != null)
                dialogFragment.show(getFragmentManager(), getClassTag());
        }
    }

    private void processQRForVehicle(String qrCode) {
        if (getActivity() == null) return;

        // Example: "1234||abc" splits on the literal "||" into "1234" and "abc", so vehicleUno
        // becomes 1234; an empty code leaves 0, which is reported as invalid.
        int vehicleUno = 0;
        if (!Validate.isEmpty(qrCode)) {
            String[] result = qrCode.split("\\|\\|");
            if (!Validate.isEmpty(result)) {
                vehicleUno = GConvert.ToInt(result[0]);
            }
        }

        // The match is looked up only in the vehicles already loaded into the adapter, so an empty
        // or missing list fails at once.
        if (vehicleUno == 0 || actVehicles.getAdapter() == null || actVehicles.getAdapter().getCount() <= 0) {
            showMessage(getString(R.string.message_invalid_qr_vehicle));
            return;
        }

        boolean isVehicleAvailable = false;
        // The loop does not stop at a match, so when several entries share the number each is
        // applied and the last one stays selected.
        for (int i = 0; i < actVehicles.getAdapter().getCount(); i++) {
            Vehicle vehicle = (Vehicle) actVehicles.getAdapter().getItem(i);
            if (vehicle.VehicleUno == vehicleUno) {
                isVehicleAvailable = true;
                getUserSession().setSelectedVehicle(vehicle);
                // The session keeps the match even when its name is empty; the text, tag and plate
                // number are set only for a non-empty name.
                if (!Validate.isEmpty(vehicle.VehicleName)) {
                    actVehicles.setTag(true);
                    actVehicles.setText(vehicle.VehicleName);
                    ((StartOperationActivity) getActivity()).setPlateNumber(vehicle.VehicleName);
                }
            }
        }

        if (!isVehicleAvailable) {
            showMessage(getString(R.string.message_invalid_qr_vehicle));
        }
    }

    /**
     * searchOnServer is passed through to the presenter unchanged; the detach check runs when the
     * code arrives, since the dialog may outlive the fragment.
     */
    private void showQRCodeScannerForDevice(boolean searchOnServer) {
        if (isPermissionsGraded()) {
            QRCodeScannerDialogFragment dialogFragment = QRCodeScannerDialogFragment.getInstance(getString(R.string.title_scan_device));
            dialogFragment.setOnReceived((qrCode, barcodeformat) -> {
                if (getActivity() != null) processQRForDevice(qrCode, searchOnServer);
            });
            if (getFragmentManager() != null)
                dialogFragment.show(getFragmentManager(), getClassTag());
        }
    }

    private void processQRForDevice(String qrCode, boolean searchOnServer) {
        if (Validate.isEmpty(qrCode)) return;
        // The replace turns "\\|\\|" into the literal "||". Example: "A||D7" has two parts, so
        // company "A" and device "D7" go to getDevicesById; "A||" splits into one part and falls
        // through to the local search with the whole text.
        if (qrCode.contains("\\|\\|".replace("\\", ""))
                && qrCode.split("\\|\\|").length > 1) {
            String companyName = qrCode.split("\\|\\|")[0];
            String deviceID = qrCode.split("\\|\\|")[1];
            getPresenter().getDevicesById(companyName, deviceID, searchOnServer);
        } else {
            if (actDevices.getAdapter() == null || actDevices.getAdapter().getCount() <= 0) {
                showMessage(getString(R.string.message_invalid_qr_device));
            } else {
                boolean isDeviceIdentified = false;
                // Compares the whole code with each DeviceId in the loaded list; as with vehicles,
                // the last match wins.
                for (int i = 0; i < actDevices.getAdapter().getCount(); i++) {
                    Devices device = (Devices) actDevices.getAdapter().getItem(i);
                    if (Validate.isEqual(device.DeviceId, qrCode)) {
                        isDeviceIdentified = true;
                        getUserSession().setSelectedDevice(device);
                        if (!Validate.isEmpty(device.DeviceId)) {
                            actDevices.setTag(true);
                            actDevices.setText(device.DeviceId);
                        }
                    }
                }

                if (!isDeviceIdentified) {
                    showMessage(getString(R.string.message_invalid_qr_device));
                }

            }
        }
    }

    @OnClick({R.id.imgSupplierRefresh, R.id.imgCompanyRefresh, R.id.ImgVehicleRefresh, R.id.imgVehicleRefresh, R.id.imgDeviceRefresh, R.id.imgRFIDRefresh
            , R.id.btnStartInstallation, R.id.imgVehicleQRCodeScanner, R.id.imgDeviceQRCodeScanner})
    public void onClick(View view) {
        // The keyboard is hidden with the clicked view's window token before any action runs.
        GenUtils.hideSoftKeyboard(getActivity(), view.getWindowToken());
        switch (view.getId()) {
            case R.id.btnStartInstallation:
                // The RFID may be null here since validateAllFields does not require it.
                if (validateAllFields())
                    getPresenter().setStartInstallation(getUserSession().getSelectedServer()
                            , getUserSession().getSelectedSupplier(), getUserSession().getSelectedVehicle()
                            , getUserSession().getSelectedDevice(), getUserSession().getSelectedRFID(), checkBoxPTO.isChecked(), checkBoxWeighSensor.isChecked());
                break;
            case R.id.imgSupplierRefresh:
                if (validateForDropDown())
                    getPresenter().getSuppliers(getUserSession().getSelectedServer()); // Getting suppliers
                break;

            case R.id.imgCompanyRefresh:
                if (validateForDropDown())
                    mPresenter.getCompanies(getUserSession().getSelectedServer());
                break;

            case R.id.ImgVehicleRefresh:
                if (validateForVehicleDropDown())
                    getPresenter().getVehicles(getUserSession().getSelectedCompany(), getUserSession().getSelectedServer(), VehicleStatus.VehiclesForInstallation.getValue());
                break;

            // Both buttons reload devices and RFIDs together through getDevices.
            case R.id.imgDeviceRefresh:
            case R.id.imgRFIDRefresh:
                if (validateForVehicleDropDown())
                    getPresenter().getDevices(getUserSession().getSelectedSupplier(), getUserSession().getSelectedServer());
                break;

            case R.id.imgVehicleQRCodeScanner:
                if (validateForVehicleDropDown())
                    showQRCodeScannerForVehicle();
                break;

            // Unlike the vehicle scan, this runs with no server or supplier check.
            case R.id.imgDeviceQRCodeScanner:
                showQRCodeScannerForDevice(false);
                break;
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_dot_start_installation;
    }


}
