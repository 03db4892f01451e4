/*
 * Lets the user pick an application server, then a customer of that server, then a vehicle of that
 * customer, plus a reason and a remark, and on a valid set opens ConfirmOperationFragment for
 * Operation.UninstallDevice. Each pick is stored in the shared user session and makes the
 * presenter load the next list, which comes back through fillCompanies and fillVehicles. Text
 * watchers on the three fields clear the session picks that depend on any field the user edits. A
 * Boolean view tag marks text set by code so those clears are skipped. A vehicle can also be
 * picked by QR code or by NFC data arriving as an EventBus MessageEvent, and both match the
 * scanned number against the loaded vehicle list.
 */
package dt.fieldman.dt.fragments;

import android.Manifest;
import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Spinner;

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
import dt.fieldman.dt.activity.StartOperationActivity;
import dt.fieldman.dt.adapters.CommonAutoCompleteAdapter;
import dt.fieldman.dt.adapters.CommonSpinnerAdapter;
import dt.fieldman.dt.di.component.AppComponent;
import dt.fieldman.dt.di.component.DaggerActivityComponent;
import dt.fieldman.dt.di.module.ActivityModule;
import dt.fieldman.dt.dialogs.NFCScannerDialogFragment;
import dt.fieldman.dt.dialogs.QRCodeScannerDialogFragment;
import dt.fieldman.dt.enums.MessageType;
import dt.fieldman.dt.enums.Operation;
import dt.fieldman.dt.model.ApplicationMainPageDetails;
import dt.fieldman.dt.model.Customer;
import dt.fieldman.dt.model.MessageEvent;
import dt.fieldman.dt.model.Reasons;
import dt.fieldman.dt.model.Vehicle;
import dt.fieldman.dt.presenter.UnInstallationPresenter;
import dt.fieldman.dt.view.IUnInstallation;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UnInstallationFragment extends BaseFragment implements IUnInstallation {

    /**
     * Filled by injectFragment through the Dagger component and returned by getPresenter; every
     * customer and vehicle list load in this class goes through it.
     */
    @Inject
    UnInstallationPresenter mPresenter;

    @BindView(R.id.spinnerReason)
    Spinner spinnerReason;
    @BindView(R.id.actVehicles)
    TypeFacedAutoCompleteTextView actVehicles;
    @BindView(R.id.actCustomer)
    TypeFacedAutoCompleteTextView actCustomer;
    @BindView(R.id.edtRemarkForUninstall)
    TypeFacedEditText edtRemarkForUninstall;
    @BindView(R.id.actApplicationServers)
    TypeFacedAutoCompleteTextView actApplicationServers;

    public UnInstallationFragment() {/*no-op*/}

    /**
     * Takes no arguments; the fragment reads its starting picks from the user session, not from a
     * Bundle.
     */
    public static UnInstallationFragment newInstance() {
        UnInstallationFragment fragment = new UnInstallationFragment();
        return fragment;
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
    }

    /**
     * Order matters: setPreSelectedItem, inside setInitialValues, puts restored text into the
     * fields before initEvents adds the watchers, so that text clears nothing, and the true tags
     * it leaves are reset in onResume.
     */
    @Override
    protected void initViewsAndListeners() {

        setInitialValues();


        initEvents();


        // Runs last, so the server adapter it builds replaces the one from setInitialValues.
        bindViewWithValues();

    }

    private void initEvents() {

        /**
         * Server edit text change
         * */
        actApplicationServers.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int count, int before) {

            }

            @Override
            public void afterTextChanged(Editable s) {


                // A true tag means the text came from code, such as a restore or a scan match, so
                // the picks are kept; any other change, even one letter, drops the server,
                // customer and vehicle picks and empties the two lower fields.
                if (!shouldPersistData(actApplicationServers)) {


                    clearServerRelatedData();

                }

                // Resetting here makes the tag a one-shot marker: only the single setText that
                // followed setTag(true) is spared.
                actApplicationServers.setTag(false);

            }
        });


        /**
         * Customer edit text change
         * */
        actCustomer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int count, int before) {

            }

            @Override
            public void afterTextChanged(Editable s) {


                // Editing the customer drops the customer and vehicle picks but keeps the stored
                // server.
                if (!shouldPersistData(actCustomer)) {


                    clearCustomerRelatedData();
                }


                actCustomer.setTag(false);

            }
        });

        /**
         * Vehicles edit text change
         * */
        actVehicles.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int count, int before) {

            }

            @Override
            public void afterTextChanged(Editable s) {


                // Only the vehicle pick is dropped, since no other field depends on it.
                if (!shouldPersistData(actVehicles)) {


                    clearVehicleRelatedData();

                }


                actVehicles.setTag(false);

            }
        });


        actCustomer.setOnItemClickListener((adapterView, view, i, l) -> {

            Customer item = (Customer) adapterView.getItemAtPosition(i);
            // The session is written before the null check, so a null item clears the stored
            // customer; vehicles are requested against whichever server is stored at that moment.
            getUserSession().setSelectedCustomer(item);

            GenUtils.hideSoftKeyboard(getActivity());

            if (item != null) {
                mPresenter.getVehicles(item, getUserSession().getSelectedServer());
            }

        });


        actVehicles.setOnItemClickListener((adapterView, view, i, l) -> {

            Vehicle item = (Vehicle) adapterView.getItemAtPosition(i);
            getUserSession().setSelectedVehicle(item);
            // A detached fragment stops here with the vehicle already stored; otherwise the plate
            // number is handed to the hosting StartOperationActivity.
            if (getActivity() == null) return;
            if (getActivity() != null)
                ((StartOperationActivity) getActivity()).setPlateNumber(item.VehicleName);
            GenUtils.hideSoftKeyboard(getActivity());

        });

        actApplicationServers.setOnItemClickListener((adapterView, view, i, l) -> {

            ApplicationMainPageDetails item = (ApplicationMainPageDetails) adapterView.getItemAtPosition(i);
            // Stored before the null check, like the customer pick; customers are then loaded for
            // this server.
            getUserSession().setSelectedServer(item);
            GenUtils.hideSoftKeyboard(getActivity());

            if (item != null) {

                mPresenter.getCustomers(item);
            }
        });
    }

    /**
     * Reads the tag set beside programmatic setText calls; a missing tag counts as false, so a
     * field that was never tagged clears its dependents on every change.
     */
    private boolean shouldPersistData(TypeFacedAutoCompleteTextView textView) {
        // check flag for avoiding filter adapter

        if (textView.getTag() != null) {
            return (boolean) textView.getTag();
        }
        return false;
    }

    private void setInitialValues() {

        // The server adapter and the reason spinner are set only when the logged-in user's lists
        // are non-empty; with no reason adapter the spinner has no selected item and
        // validateAllFields stops at the reason check.
        if (!Validate.isEmpty(getPresenter().getLoggedInUser().ApplicationMainPageDetails)) {
            CommonAutoCompleteAdapter adapter = new CommonAutoCompleteAdapter(getActivity(), R.layout.autocomplete_common_row, getUserSession().getLoggedInUser().ApplicationMainPageDetails);
            actApplicationServers.setAdapter(adapter);
        }


        if (!Validate.isEmpty(getPresenter().getLoggedInUser().UnInstallationReasons)) {
            CommonSpinnerAdapter adapter = new CommonSpinnerAdapter(getActivity(), R.layout.spinner_row_common, getUserSession().getLoggedInUser().UnInstallationReasons);
            spinnerReason.setAdapter(adapter);
        }
        setPreSelectedItem();
    }

    /**
     * Restores picks kept in the session: each level reloads the list below it and puts its name
     * back in its field. Customers need a stored server, vehicles need both server and customer,
     * and the vehicle name is restored whenever a vehicle is stored.
     */
    private void setPreSelectedItem() {
        if (getActivity()==null)return;
        if (getUserSession().getSelectedServer() != null) {
            getPresenter().getCustomers(getUserSession().getSelectedServer());

            // setTag(true) must come before setText; in the other order a watcher, once attached,
            // would read the text as a user edit and wipe the picks being restored.
            actApplicationServers.setTag(true);
            actApplicationServers.setText(getUserSession().getSelectedServer().ApplicationServerName);
        }

        if (getUserSession().getSelectedServer() != null && getUserSession().getSelectedCustomer() != null) {
            getPresenter().getVehicles(getUserSession().getSelectedCustomer(), getUserSession().getSelectedServer());

            actCustomer.setTag(true);
            actCustomer.setText(getUserSession().getSelectedCustomer().CustomerName);
        }

        if (getUserSession().getSelectedVehicle() != null) {

            actVehicles.setTag(true);
            actVehicles.setText(getUserSession().getSelectedVehicle().VehicleName);
            ((StartOperationActivity) getActivity()).setPlateNumber(getUserSession().getSelectedVehicle().VehicleName);

        }
    }

    /**
     * Setting the customer text to empty also runs the customer watcher with its tag false, which
     * repeats the customer and vehicle clears; the end state is the same, with all three picks
     * null, both lower fields empty and their adapters removed.
     */
    private void clearServerRelatedData() {

        getUserSession().setSelectedServer(null);
        getUserSession().setSelectedCustomer(null);
        actCustomer.setAdapter(null);
        actCustomer.setText("");
        getUserSession().setSelectedVehicle(null);
        actVehicles.setAdapter(null);
        actVehicles.setText("");


    }

    /**
     * Removing the vehicle adapter before clearing the text leaves no stale vehicles to suggest or
     * to match a scan against.
     */
    private void clearCustomerRelatedData() {

        getUserSession().setSelectedCustomer(null);
        getUserSession().setSelectedVehicle(null);
        actVehicles.setAdapter(null);
        actVehicles.setText("");
    }

    private void clearVehicleRelatedData() {


        getUserSession().setSelectedVehicle(null);
    }

    private void bindViewWithValues() {

        // When the server list is non-empty, builds the field's final server adapter from the
        // presenter's user with the spinner_row_common row layout.
        if (getPresenter().getLoggedInUser().ApplicationMainPageDetails != null && getPresenter().getLoggedInUser().ApplicationMainPageDetails.size() > 0) {
            CommonAutoCompleteAdapter adapter = new CommonAutoCompleteAdapter(getActivity(), R.layout.spinner_row_common, getPresenter().getLoggedInUser().ApplicationMainPageDetails);

            actApplicationServers.setAdapter(adapter);
        }

    }

    @Override
    public int getLayout() {
        return R.layout.fragment_un_installation;
    }

    @Override
    protected void injectFragment(AppComponent appComponent) {
        // Must run before the presenter is used; it builds an ActivityComponent around an
        // ActivityModule for this fragment and fills mPresenter.
        DaggerActivityComponent.builder()
                .appComponent(appComponent)
                .activityModule(new ActivityModule(this))
                .build().inject(this);
    }

    @Override
    protected UnInstallationPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void showMessage(String message) {
        // Toasts need the activity, so messages are dropped while the fragment is detached; every
        // validation and scan error in this class goes through here.
        if (getActivity() != null)
            ToastUtils.showShortMessage(message, getActivity());
    }

    @Override
    public void showProgressDialog() {

        // The progress dialog belongs to the host, which must be a StartOperationActivity or the
        // cast throws ClassCastException.
        if (getActivity() == null)
            return;
        ((StartOperationActivity) getActivity()).showProgressDialog();


    }

    @Override
    public void hideProgressDialog() {

        if (getActivity() == null)
            return;
        ((StartOperationActivity) getActivity()).hideProgressDialog();

    }

    @Override
    public void fillCompanies(List<Customer> customers) {

        // No empty or detached check here, so an empty result still replaces the previous customer
        // list.
        CommonAutoCompleteAdapter adapter = new CommonAutoCompleteAdapter(getActivity(), R.layout.spinner_row_common, customers);
        actCustomer.setAdapter(adapter);
    }

    @Override
    public void fillVehicles(List<Vehicle> vehicles) {

        if (getActivity() == null)
            return;
        // Unlike fillCompanies, an empty list leaves the previous vehicle adapter in place; after
        // clearCustomerRelatedData that adapter is null, so scans report an invalid vehicle.
        if (!Validate.isEmpty(vehicles)) {

            CommonAutoCompleteAdapter adapter = new CommonAutoCompleteAdapter(getActivity(), R.layout.spinner_row_common, vehicles);
            actVehicles.setAdapter(adapter);


        }
    }

    @Override
    public void moveToStartInstallVehicle() {

        if (getActivity() == null)
            return;
        // Shows the success message, then leaves the screen through the activity's back handling.
        showMessage(getString(R.string.message_success_uninstall));
        getActivity().onBackPressed();
    }

    @OnClick({R.id.btnUnInstallation, R.id.imgCustomerRefresh, R.id.ImgVehicleRefresh, R.id.imgVehicleQRCodeScanner, R.id.imgVehicleNFCScanner})
    public void onClick(View view) {
        // The keyboard is closed for every bound button before its action, even when the checks
        // that follow fail.
        GenUtils.hideSoftKeyboard(getActivity(), view.getWindowToken());
        switch (view.getId()) {
            case R.id.btnUnInstallation:
                if (validateAllFields()) {

                    // validateAllFields has already stored the remark; the reason is stored next,
                    // so both are in the session before the confirm screen opens.
                    getUserSession().setSelectedReasonForUnInstall((Reasons) spinnerReason.getSelectedItem());
                    if (getActivity() == null)
                        return;
                    ((StartOperationActivity) getActivity()).replaceFragment(ConfirmOperationFragment.newInstance(Operation.UninstallDevice), true);
                }
                break;

            case R.id.imgCustomerRefresh:

                // Reloading customers needs only a stored server.
                if (validateForCustomerDropDown()) {
                    getPresenter().getCustomers(getUserSession().getSelectedServer());
                }
                break;


            case R.id.ImgVehicleRefresh:

                // Refreshing or scanning vehicles needs both a server and a customer, since the
                // vehicle list belongs to that pair.
                if (validateForVehicleDropDown()) {
                    getPresenter().getVehicles(getUserSession().getSelectedCustomer(), getUserSession().getSelectedServer());
                }
                break;

            case R.id.imgVehicleQRCodeScanner:

                if (validateForVehicleDropDown()) {
                    showQRCodeScannerForVehicle();
                }
                break;

            case R.id.imgVehicleNFCScanner:

                if (validateForVehicleDropDown()) {


                    showNfcScannerForVehicle();


                }
                break;
        }

    }


    /**
     * Returns true only when camera permission is already granted; otherwise it starts the runtime
     * request and returns false, so the caller opens no scanner on that tap. The NFC button is
     * gated on the same camera check.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private boolean isPermissionsGraded() {


        if (!RuntimePermissionUtils.checkPermissionsGranted(getActivity(), new String[]{Manifest.permission.CAMERA})) {
            RuntimePermissionUtils.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, 324);

            return false;
        }


        return true;
    }

    /**
     * Checks server, customer, vehicle and reason in that order and reports only the first one
     * missing; for example, with a server and customer but no vehicle it shows
     * message_select_vehicle and returns false. On success it also writes the remark text,
     * possibly empty, to the session.
     */
    private boolean validateAllFields() {

        if (getUserSession().getSelectedServer() == null) {
            showMessage(getString(R.string.message_select_Server));

            return false;
        } else if (getUserSession().getSelectedCustomer() == null) {
            showMessage(getString(R.string.message_select_customer));


            return false;
        } else if (getUserSession().getSelectedVehicle() == null) {

            showMessage(getString(R.string.message_select_vehicle));

            return false;
        } else if (spinnerReason.getSelectedItem() == null) {

            showMessage(getString(R.string.message_empty_reason));
            return false;
        }

        getUserSession().setSelectedRemarksForUninstall(edtRemarkForUninstall.getText().toString());
        return true;
    }


    private boolean validateForVehicleDropDown() {

        if (getUserSession().getSelectedServer() == null) {
            showMessage(getString(R.string.message_select_Server));

            return false;
        } else if (getUserSession().getSelectedCustomer() == null) {
            showMessage(getString(R.string.message_select_customer));


            return false;
        }
        return true;
    }

    private boolean validateForCustomerDropDown() {

        if (getUserSession().getSelectedServer() == null) {
            showMessage(getString(R.string.message_select_Server));

            return false;
        }
        return true;
    }


    private void showQRCodeScannerForVehicle() {

        if (isPermissionsGraded()) {
            QRCodeScannerDialogFragment qrCodeScannerDialogFragment = QRCodeScannerDialogFragment.getInstance(getString(R.string.title_scan_vehicle));
            // Only the decoded text is used; the reported format is ignored.
            qrCodeScannerDialogFragment.setOnReceived((rawResult, format) -> {

                processQRForVehicle(rawResult);

            });

            if (getFragmentManager() != null) {
                qrCodeScannerDialogFragment.show(getFragmentManager(), getClassTag());
            }

        }
    }

    private void processQRForVehicle(String qrText) {

        if (getActivity() == null)
            return;
        int vehicleUno = 0;
        String[] values = null;

        // Takes the part before the first '||' as the vehicle number: for "42||ABC", values[0] is
        // "42" and vehicleUno becomes 42; text with no '||' is converted whole.
        if (!Validate.isEmpty(qrText) && !Validate.isEmpty((values = qrText.split("\\|\\|")))) {
            vehicleUno = GConvert.ToInt(values[0]);
        }

        // A number of 0, or no loaded vehicles, is reported as an invalid code.
        if (vehicleUno != 0 && actVehicles.getAdapter() != null && actVehicles.getAdapter().getCount() > 0) {
            boolean isFound = false;

            // The loop does not stop at a match, so if two loaded vehicles share the number, the
            // later one ends up selected; a vehicle with an empty name is stored in the session
            // but its field and plate number are not updated.
            for (int i = 0; i < actVehicles.getAdapter().getCount(); i++) {
                Vehicle vehicle = (Vehicle) actVehicles.getAdapter().getItem(i);
                if (vehicle.VehicleUno == vehicleUno) {
                    getUserSession().setSelectedVehicle(vehicle);
                    if (!Validate.isEmpty(vehicle.VehicleName)) {
                        // The tag keeps the vehicle watcher from dropping the pick just stored.
                        actVehicles.setTag(true);
                        actVehicles.setText(vehicle.VehicleName);

                        ((StartOperationActivity) getActivity()).setPlateNumber(vehicle.VehicleName);


                    }
                    isFound = true;
                }
            }

            if (!isFound) {
                showMessage(getString(R.string.message_invalid_qr_vehicle));
            }
        } else {
            showMessage(getString(R.string.message_invalid_qr_vehicle));
        }

    }


    @Override
    public void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so NFC events posted while the fragment is
        // stopped are not delivered here.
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
     * ThreadMode.MAIN delivers on the main thread, which the view updates in
     * onNfcReceivedForVehicle need; other message types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) {

        if (messageEvent.messageType == MessageType.NfcDataReceived) {
            onNfcReceivedForVehicle(messageEvent.message);

        }
    }

    /**
     * Matches as text, not as a number: the first '||' field must equal String.valueOf(VehicleUno)
     * exactly, so "42" matches 42 but "042" does not. Duplicates and empty names behave as in
     * processQRForVehicle.
     */
    public void onNfcReceivedForVehicle(String message) {

        if (getActivity() == null)
            return;

        String[] values = null;

        String vehicleId = null;

        if (!Validate.isEmpty(message)) {

            values = message.split("\\|\\|");

            if (!Validate.isEmpty(values)) {

                vehicleId = values[0];

                // The extracted number is shown as a toast before any matching.
                showMessage(vehicleId);

            }

        }
        if (vehicleId != null && actVehicles.getAdapter() != null && actVehicles.getAdapter().getCount() > 0) {
            boolean isFound = false;

            for (int i = 0; i < actVehicles.getAdapter().getCount(); i++) {
                Vehicle vehicle = (Vehicle) actVehicles.getAdapter().getItem(i);

                if (vehicleId.equals(String.valueOf(vehicle.VehicleUno))) {
                    getUserSession().setSelectedVehicle(vehicle);
                    if (!Validate.isEmpty(vehicle.VehicleName)) {
                        actVehicles.setTag(true);
                        actVehicles.setText(vehicle.VehicleName);

                        ((StartOperationActivity) getActivity()).setPlateNumber(vehicle.VehicleName);
                    }
                    isFound = true;
                }
            }

            if (!isFound) {
                showMessage(getString(R.string.message_invalid_qr_vehicle));
            }
        } else {
            showMessage(getString(R.string.message_invalid_qr_vehicle));
        }
    }


    /**
     * Only opens the dialog and attaches no callback; matching happens in onNfcReceivedForVehicle
     * when a NfcDataReceived MessageEvent arrives.
     */
    private void showNfcScannerForVehicle() {

        // This hint is shown even when the camera check fails and no dialog opens.
        showMessage("Place device close to NfcTag");
        if (isPermissionsGraded()) {
            NFCScannerDialogFragment nfcScannerDialogFragment = NFCScannerDialogFragment.getInstance(getString(R.string.title_scan_vehicle));

            if (getFragmentManager() != null) {
                nfcScannerDialogFragment.show(getFragmentManager(), getClassTag());
            }

        }
    }

}
