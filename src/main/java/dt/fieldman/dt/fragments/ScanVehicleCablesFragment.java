/*
 * Lets a user pick a server, then a customer, then a vehicle from three chained autocomplete
 * fields, scan cable seal and tag QR codes into a list, and submit them through the presenter.
 * Each choice is stored in the user session and drives the next lookup. Choosing a server asks the
 * presenter for customers, choosing a customer asks for vehicles, and the presenter answers
 * through fillCompanies and fillVehicles. A Boolean tag on each field tells its text watcher
 * whether a change came from code, which keeps the session selections below it, or from the user,
 * which clears them. Submit checks the session and the scan list before handing everything to the
 * presenter, and onSaveComplete empties the list.
 */
package dt.fieldman.dt.fragments;

import android.Manifest;
import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.zxing.BarcodeFormat;

import dt.commons.utils.GConvert;
import dt.commons.utils.GenUtils;
import dt.commons.utils.RuntimePermissionUtils;
import dt.commons.utils.ToastUtils;
import dt.commons.utils.Validate;
import dt.commons.views.TypeFacedAutoCompleteTextView;
import dt.fieldman.dt.R;
import dt.fieldman.dt.activity.StartOperationActivity;
import dt.fieldman.dt.adapters.CommonAutoCompleteAdapter;
import dt.fieldman.dt.di.component.AppComponent;
import dt.fieldman.dt.di.component.DaggerActivityComponent;
import dt.fieldman.dt.di.module.ActivityModule;
import dt.fieldman.dt.dialogs.QRCodeScannerDialogFragment;
import dt.fieldman.dt.model.ApplicationMainPageDetails;
import dt.fieldman.dt.model.Customer;
import dt.fieldman.dt.model.SealsTags;
import dt.fieldman.dt.model.Vehicle;
import dt.fieldman.dt.presenter.ScanVehicleCablesPresenter;
import dt.fieldman.dt.view.IScanTagsSeals;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ScanVehicleCablesFragment extends BaseFragment implements IScanTagsSeals {

    public static ScanVehicleCablesFragment newInstance() {
        return new ScanVehicleCablesFragment();
    }

    @BindView(R.id.actCustomer)
    TypeFacedAutoCompleteTextView actCustomer;
    @BindView(R.id.actApplicationServers)
    TypeFacedAutoCompleteTextView actApplicationServers;
    @BindView(R.id.actVehicles)
    TypeFacedAutoCompleteTextView actVehicles;

    @Inject
    ScanVehicleCablesPresenter mPresenter;

    /**
     * Scanned entries collected since the last successful save: processQRForCable fills it, submit
     * sends it, and onSaveComplete empties it.
     */
    List<SealsTags> scanDataList = new ArrayList<>();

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
     * setInitialValues runs before initEvents, so restored text is written while no watcher is
     * attached and does not fire one; the true tags set there stay until onResume resets them.
     */
    @Override
    protected void initViewsAndListeners() {
        setInitialValues();
        initEvents();
        bindViewWithValues();
    }

    private void initEvents() {
        actApplicationServers.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A user edit (tag false) drops the selected server, customer and vehicle. The tag
                // is reset afterwards, so a true tag shields only one programmatic change.
                if (!shouldPersistData(actApplicationServers)) {
                    clearServerRelatedData();
                }
                actApplicationServers.setTag(false);
            }
        });
        actCustomer.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rule one level down: a user edit clears the customer and vehicle but keeps
                // the server selection.
                if (!shouldPersistData(actCustomer)) {
                    clearCustomerRelatedData();
                }
                actCustomer.setTag(false);
            }
        });
        actVehicles.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the session vehicle is cleared; the field text is the user's own edit.
                if (!shouldPersistData(actVehicles)) {
                    clearVehicleRelatedData();
                }
                actVehicles.setTag(false);
            }
        });
        // Choosing a suggestion replaces the field text first, so the watcher above clears the
        // dependent selections before this listener stores the new server and asks the presenter
        // for its customers.
        actApplicationServers.setOnItemClickListener((parent, view, position, id) -> {
            ApplicationMainPageDetails server = (ApplicationMainPageDetails) parent.getItemAtPosition(position);
            getUserSession().setSelectedServer(server);
            GenUtils.hideSoftKeyboard(getActivity());
            mPresenter.getCustomer(server);
        });

        actCustomer.setOnItemClickListener((parent, view, position, id) -> {
            GenUtils.hideSoftKeyboard(getActivity());
            Customer customer = (Customer) parent.getItemAtPosition(position);
            getUserSession().setSelectedCustomer(customer);
            // Vehicles are looked up per customer and server, so no lookup is made without a
            // stored server.
            if(getUserSession().getSelectedServer() != null)
            mPresenter.getVehicles(customer, getUserSession().getSelectedServer());
        });

        actVehicles.setOnItemClickListener((parent, view, position, id) -> {
            GenUtils.hideSoftKeyboard(getActivity());
            Vehicle vehicle = (Vehicle) parent.getItemAtPosition(position);
            getUserSession().setSelectedVehicle(vehicle);
            // The host activity's plate number follows the chosen vehicle's name; the cast assumes
            // the host is StartOperationActivity.
            if (getActivity() != null) ((StartOperationActivity) getActivity()).setPlateNumber(vehicle.VehicleName);
        });
    }


    // A true tag marks text set from code, so the dependent selections are kept.
    private boolean shouldPersistData(TypeFacedAutoCompleteTextView textView) {
        // A field with no tag counts as user input.
        if (textView.getTag() == null) return false;
        return (boolean) textView.getTag();
    }

    private void setInitialValues() {
        // Servers come from the logged-in user; if there are none, the server field gets no
        // adapter here.
        if (!Validate.isEmpty(getPresenter().getLoggedInUser().ApplicationMainPageDetails)) {
            actApplicationServers.setAdapter(new CommonAutoCompleteAdapter(getActivity(), R.layout.autocomplete_common_row, getPresenter().getLoggedInUser().ApplicationMainPageDetails));
        }
        setPreSelectedItem();
    }

    /**
     * Restores the session's server, customer and vehicle into the fields and fetches their lists
     * again. Each field is tagged true before setText, so an attached watcher keeps the session
     * selection instead of clearing it.
     */
    private void setPreSelectedItem() {
        if (null == getActivity()) {
            return;
        }
        if (getUserSession().getSelectedServer() != null) {
            getPresenter().getCustomer(getUserSession().getSelectedServer());
            actApplicationServers.setTag(true);
            actApplicationServers.setText(getUserSession().getSelectedServer().ApplicationServerName);
        }

        // The customer is restored only together with a server, because the vehicle lookup needs
        // both; the vehicle below is restored on its own.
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
     * Emptying the customer and vehicle text also fires their watchers, which clear the lower
     * selections when their tags are false.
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
     * Keeps the server and clears only what depends on the customer.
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

    /**
     * When the user has servers, sets the server adapter with the spinner row layout, replacing
     * the one setInitialValues attached just before.
     */
    private void bindViewWithValues() {
        if (getPresenter().getLoggedInUser().ApplicationMainPageDetails != null && getPresenter().getLoggedInUser().ApplicationMainPageDetails.size() > 0) {
            actApplicationServers.setAdapter(new CommonAutoCompleteAdapter(getActivity(),
                    R.layout.spinner_row_common,
                    getPresenter()
                            .getLoggedInUser()
                            .ApplicationMainPageDetails));
        }
    }

    /**
     * Builds the activity component around this fragment and injects mPresenter; getPresenter
     * returns null until this has run.
     */
    @Override
    protected void injectFragment(AppComponent appComponent) {
        DaggerActivityComponent.builder()
                .appComponent(appComponent)
                .activityModule(new ActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected ScanVehicleCablesPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void showMessage(String message) {
        if (getActivity() != null) ToastUtils.showShortMessage(message, getActivity());
    }

    /**
     * Progress display is delegated to the host activity and skipped once the fragment is
     * detached.
     */
    @Override
    public void showProgressDialog() {
        if (null == getActivity()) {
            return;
        }
        ((StartOperationActivity) getActivity()).showProgressDialog();
    }

    @Override
    public void hideProgressDialog() {
        if (null == getActivity()) {
            return;
        }
        ((StartOperationActivity) getActivity()).hideProgressDialog();
    }

    /**
     * Presenter callback with the vehicles for the selected customer; an empty list leaves the
     * existing adapter in place.
     */
    @Override
    public void fillVehicles(List<Vehicle> vehicleList) {
        if (null == getActivity()) {
            return;
        }
        if (!Validate.isEmpty(vehicleList)) {
            actVehicles.setAdapter(new CommonAutoCompleteAdapter(getActivity(), R.layout.spinner_row_common, vehicleList));
        }
    }

    /**
     * Presenter callback with the customers for the selected server; the list is installed as
     * given.
     */
    @Override
    public void fillCompanies(List<Customer> customerList) {
        actCustomer.setAdapter(new CommonAutoCompleteAdapter(getActivity(), R.layout.spinner_row_common, customerList));
    }

    /**
     * The list is emptied after a save, so the next submit needs new scans; the session selections
     * stay.
     */
    @Override
    public void onSaveComplete() {
        if (getActivity() == null) return;
        scanDataList.clear();
        ToastUtils.showShortMessage("Saved the details", getActivity());
    }

    /**
     * Checks server, customer, vehicle, then scanned entries, in that order, and shows the message
     * for the first one missing. For example, with a vehicle chosen but nothing scanned, only the
     * scan-data message appears.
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
        } else if (Validate.isEmpty(scanDataList)) {
            showMessage(getString(R.string.message_scan_data_empty));
            return false;
        } else {
            return true;
        }
    }

    /**
     * Repeats the first two checks of validateAllFields, with the same messages.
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
     * If camera permission is missing, the request is started and false is returned, so the
     * scanner does not open on this tap.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private boolean isPermissionsGraded() {
        String[] perms = {Manifest.permission.CAMERA};
        if (!RuntimePermissionUtils.checkPermissionsGranted(getActivity(), perms)) {
            RuntimePermissionUtils.requestPermissions(getActivity(), perms, 324);
            return false;
        }
        return true;
    }

    private void showQRCodeScannerForVehicle() {
        if (isPermissionsGraded()) {
            QRCodeScannerDialogFragment qrCodeScannerDialogFragment = QRCodeScannerDialogFragment
                    .getInstance(getString(R.string.title_scan_vehicle));
            // The decoded payload goes to processQRForVehicle; the barcode format is ignored.
            qrCodeScannerDialogFragment.setOnReceived((String rawResult, BarcodeFormat barcodeFormat) -> processQRForVehicle(rawResult));
            if (getFragmentManager() != null) qrCodeScannerDialogFragment.show(getFragmentManager(), getClassTag());
        }
    }

    private void showQRCodeScannerForCable() {
        if (isPermissionsGraded()) {
            QRCodeScannerDialogFragment qrCodeScannerDialogFragment = QRCodeScannerDialogFragment
                    .getInstance(getString(R.string.title_scan_vehicle));
            // The decoded payload goes to processQRForCable; the barcode format is ignored.
            qrCodeScannerDialogFragment.setOnReceived((String rawResult, BarcodeFormat barcodeFormat) -> processQRForCable(rawResult));
            if (getFragmentManager() != null) qrCodeScannerDialogFragment.show(getFragmentManager(), getClassTag());
        }
    }

    // QR payload: "<type id>||<serial number>"
    private void processQRForCable(String rawResult) {
        if (getActivity() == null) return;
        int sealTagId = 0;
        String tagValue = "";
        if (!Validate.isEmpty(rawResult)) {
            // The pattern escapes the pipes, so it splits on the literal two-character separator.
            // For example, "3||AB12" gives ["3", "AB12"], which makes an entry with type id 3 and
            // serial AB12.
            String[] tags = rawResult.split("\\|\\|");
            // A payload without the separator, a type id that converts to 0, or an empty serial is
            // rejected with the invalid-asset message.
            if (tags.length > 1 && GConvert.ToInt(tags[0]) != 0 && !Validate.isEmpty(tags[1])) {
                sealTagId = GConvert.ToInt(tags[0]);
                tagValue = (tags.length > 1 && !Validate.isEmpty(tags[1])) ? tags[1] : "";
                SealsTags data = new SealsTags();
                // The unique id and lock number stay 0. Scanning the same code again appends
                // another entry, because nothing checks for repeats.
                data.SealTagUno = 0;
                data.SealTagSerialNumber = tagValue;
                data.SealTagTypeUno = sealTagId;
                data.CableTagLockNumber = 0;
                scanDataList.add(data);
            } else {
                showMessage(getString(R.string.message_invalid_qr_asset));
            }
        } else {
            showMessage(getString(R.string.message_invalid_qr_asset));
        }
    }

    /**
     * Matches the payload's first segment, as an id, against the vehicles in the vehicle field's
     * adapter, so it can only succeed after fillVehicles has supplied them. For example, "12||x"
     * and "12" both look for VehicleUno 12.
     */
    private void processQRForVehicle(String rawResult) {
        if (getActivity() == null) return;
        int vehicleUno = 0;
        boolean isVehicleFound = false;
        if (!Validate.isEmpty(rawResult)) {
            String tags[] = rawResult.split("\\|\\|");
            if (!Validate.isEmpty(tags))
                vehicleUno = GConvert.ToInt(tags[0]);
        }

        // An id of 0, or a vehicle field with no items, is rejected before the search.
        if (vehicleUno == 0 || actVehicles.getAdapter() == null || actVehicles.getAdapter().getCount() <= 0) {
            showMessage(getString(R.string.message_invalid_qr_vehicle));
            return;
        }

        // The loop does not stop at a match, so if several items share the id, the last one ends
        // up selected.
        for (int i = 0; i < actVehicles.getAdapter().getCount(); i++) {
            Vehicle vehicle = (Vehicle) actVehicles.getAdapter().getItem(i);
            if (vehicle.VehicleUno == vehicleUno) {
                isVehicleFound = true;
                getUserSession().setSelectedVehicle(vehicle);
                if (!Validate.isEmpty(vehicle.VehicleName)) {
                    // Tagging before setText stops the watcher from clearing the session vehicle
                    // stored just above.
                    actVehicles.setTag(true);
                    actVehicles.setText(vehicle.VehicleName);
                    ((StartOperationActivity) getActivity()).setPlateNumber(vehicle.VehicleName);
                }
            }
        }

        if (!isVehicleFound) {
            showMessage(getString(R.string.message_invalid_qr_vehicle));
        }
    }

    /**
     * The scan-cables button and the QR icon both open the cable scanner; the refresh icons reload
     * customers or vehicles for the current session selections.
     */
    @OnClick({R.id.btnSubmit, R.id.btScanCables, R.id.ImgVehicleRefresh, R.id.imgCustomerRefresh, R.id
            .imgSealsTagsQRCodeScanner})
    public void onClick(View view) {
        if (getActivity() == null) return;
        GenUtils.hideSoftKeyboard(getActivity(), view.getWindowToken());
        switch (view.getId()) {
            case R.id.btnSubmit:
                if (validateAllFields()) {
                    // Passes the scan list itself along with the session selections; the list is
                    // emptied only when the presenter reports completion through onSaveComplete.
                    getPresenter().saveScannedData(scanDataList,
                            getUserSession().getSelectedCustomer(),
                            getUserSession().getSelectedVehicle(),
                            getUserSession().getSelectedServer());
                }
                break;
            case R.id.btScanCables:
            case R.id.imgSealsTagsQRCodeScanner:
                showQRCodeScannerForCable();
                break;
            case R.id.ImgVehicleRefresh:
                onVehicleRefresh();
                break;
            case R.id.imgCustomerRefresh:
                onCustomerRefresh();
                break;
        }
    }

    /**
     * Vehicles need both a server and a customer; the first one missing is reported and nothing is
     * loaded.
     */
    private void onVehicleRefresh() {

        if (getUserSession().getSelectedServer() == null) {
            ToastUtils.showShortMessage(getString(R.string.message_empty_server), getActivity());
            return;
        }

        if (getUserSession().getSelectedCustomer() == null) {
            ToastUtils.showShortMessage(getString(R.string.message_empty_customer), getActivity());
            return;
        }
        getPresenter().getVehicles(getUserSession().getSelectedCustomer(), getUserSession().getSelectedServer());
    }

    /**
     * Customers need only a server; without one, a message is shown and nothing is loaded.
     */
    private void onCustomerRefresh() {
        if (getUserSession().getSelectedServer() == null) {
            ToastUtils.showShortMessage(getString(R.string.message_empty_server), getActivity());
            return;
        }
        getPresenter().getCustomer(getUserSession().getSelectedServer());
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_scan_tags_seals;
    }

}
