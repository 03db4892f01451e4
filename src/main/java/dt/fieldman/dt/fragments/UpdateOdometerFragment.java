/*
 * Lets the user pick an application server, then a customer of that server, then one of that
 * customer's vehicles, and submit a new odometer reading above zero for that vehicle. Each choice
 * is stored in the shared user session and makes the presenter load the next list. That list comes
 * back through fillCompanies or fillVehicles as an autocomplete adapter. Text watchers clear the
 * dependent choices when the user edits a field, while a Boolean view tag marks text set by code
 * so those watchers keep the session as it is. A vehicle can also be chosen by scanning a QR code
 * matched against the loaded vehicle list, and a successful update closes the host activity.
 */
package dt.fieldman.dt.fragments;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import dt.commons.utils.GConvert;
import dt.commons.utils.GenUtils;
import dt.commons.utils.RuntimePermissionUtils;
import dt.commons.utils.ToastUtils;
import dt.commons.utils.Validate;
import dt.commons.views.TypeFacedAutoCompleteTextView;
import dt.commons.views.TypeFacedButton;
import dt.commons.views.TypeFacedEditText;
import dt.fieldman.dt.R;
import dt.fieldman.dt.activity.StartOperationActivity;
import dt.fieldman.dt.adapters.CommonAutoCompleteAdapter;
import dt.fieldman.dt.di.component.AppComponent;
import dt.fieldman.dt.di.component.DaggerActivityComponent;
import dt.fieldman.dt.di.module.ActivityModule;
import dt.fieldman.dt.dialogs.QRCodeScannerDialogFragment;
import dt.fieldman.dt.model.ApplicationMainPageDetails;
import dt.fieldman.dt.model.Customer;
import dt.fieldman.dt.model.Vehicle;
import dt.fieldman.dt.presenter.UpdateOdometerPresenter;
import dt.fieldman.dt.view.IUpdateOdometer;

import java.util.List;

import javax.inject.Inject;

/**
 * Several methods cast getActivity() to StartOperationActivity, so those paths throw
 * ClassCastException if this fragment is attached to any other activity.
 */
public class UpdateOdometerFragment extends BaseFragment implements IUpdateOdometer {

    @Inject
    UpdateOdometerPresenter mPresenter;

    @BindView(R.id.actCustomer)
    TypeFacedAutoCompleteTextView actCustomer;

    @BindView(R.id.actApplicationServers)
    TypeFacedAutoCompleteTextView actApplicationServers;

    @BindView(R.id.actVehicles)
    TypeFacedAutoCompleteTextView actVehicles;

    @BindView(R.id.edtOdometerVal)
    TypeFacedEditText edtOdometerVal;

    @BindView(R.id.btnUpdateOdometer)
    TypeFacedButton btnUpdateOdometer;

    public UpdateOdometerFragment() {
        // Required empty public constructor
    }

    public static UpdateOdometerFragment newInstance() {
        return new UpdateOdometerFragment();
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

    @Override
    protected void initViewsAndListeners() {
        // setInitialValues runs before initEvents, so the text it restores is written before any
        // watcher is attached. The tags it leaves true are reset in onResume.
        setInitialValues();
        initEvents();
        bindViewWithValues();
    }

    private void initEvents() {
        this.actApplicationServers.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A true tag means the text came from code (a restore or a QR match), so the
                // selection is kept. Otherwise a user edit invalidates the server and everything
                // below it. Example: the user deletes one letter of a chosen server name, the tag
                // is false, and the server, customer and vehicle are all cleared.
                if (!shouldPersistData(actApplicationServers))
                    clearServerRelatedData();
                actApplicationServers.setTag(false); // after modifying we will set it false
            }
        });
        this.actCustomer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A user edit to the customer drops the customer and the vehicle but keeps the
                // server and its customer list.
                if (!shouldPersistData(actCustomer))
                    clearCustomerRelatedData();
                actCustomer.setTag(false); // after modifying we will set it false
            }
        });
        this.actVehicles.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A user edit to the vehicle drops only the vehicle choice. The vehicle list stays
                // loaded, so another vehicle can be picked.
                if (!shouldPersistData(actVehicles))
                    clearVehicleRelatedData();
                actVehicles.setTag(false); // after modifying we will set it false
            }
        });
        // AutoCompleteTextView replaces the text before it calls this listener. The watcher has
        // therefore already cleared the old server and its dependents, and the new server is
        // stored after that clear.
        this.actApplicationServers.setOnItemClickListener((adapterView, view, position, id) -> {
            ApplicationMainPageDetails details = (ApplicationMainPageDetails) adapterView.getItemAtPosition(position);
            getUserSession().setSelectedServer(details);
            GenUtils.hideSoftKeyboard(getActivity());
            getPresenter().getCustomers(details); // get customers for this server
        });
        this.actCustomer.setOnItemClickListener((adapterView, view, position, id) -> {
            Customer customer = (Customer) adapterView.getItemAtPosition(position);
            getUserSession().setSelectedCustomer(customer);
            GenUtils.hideSoftKeyboard(getActivity());
            // getVehicles takes both the customer and the server, so the request is skipped when
            // no server is stored.
            if (getUserSession().getSelectedServer() != null)
                 getPresenter().getVehicles(customer, getUserSession().getSelectedServer());
        });
        this.actVehicles.setOnItemClickListener((adapterView, view, position, id) -> {
            Vehicle vehicle = (Vehicle) adapterView.getItemAtPosition(position);
            getUserSession().setSelectedVehicle(vehicle);
            GenUtils.hideSoftKeyboard(getActivity());
            // The plate number shown by the host activity follows the chosen vehicle.
            if (getActivity() != null)
                 ((StartOperationActivity) getActivity()).setPlateNumber(vehicle.VehicleName);
        });
    }

    private void bindViewWithValues() {

    }

    private void setInitialValues() {
        // Only the adapter assignment depends on the logged-in user having servers.
        // setPreSelectedItem below runs either way.
        if (!Validate.isEmpty(getPresenter().getLoggedInUser().ApplicationMainPageDetails))
         actApplicationServers.setAdapter(new CommonAutoCompleteAdapter(getActivity(), R.layout.autocomplete_common_row
                    , getPresenter().getLoggedInUser().ApplicationMainPageDetails));
            setPreSelectedItem();
    }

    /**
     * Restores the choices already held in the user session and reloads the customer and vehicle
     * lists so the dropdowns can be used again. Each setText comes after setTag(true), so the
     * restored text is not taken as a user edit.
     */
    private void setPreSelectedItem() {
        if (getActivity() == null)
            return;
        if (getUserSession().getSelectedServer() != null) {
                getPresenter().getCustomers(getUserSession().getSelectedServer());
                actApplicationServers.setTag(true);
                actApplicationServers.setText(getUserSession().getSelectedServer().ApplicationServerName);
            }
        // A customer is restored only together with its server, because the vehicle request needs
        // both.
        if (getUserSession().getSelectedServer() != null && getUserSession().getSelectedCustomer() !=  null) {
                getPresenter().getVehicles(getUserSession().getSelectedCustomer(), getUserSession().getSelectedServer());
                actCustomer.setTag(true);
                actCustomer.setText(getUserSession().getSelectedCustomer().CustomerName);
        }
        // A stored vehicle is shown and sent to the host activity even when no server or customer
        // is stored.
        if (getUserSession().getSelectedVehicle() != null) {
            actVehicles.setTag(true);
            actVehicles.setText(getUserSession().getSelectedVehicle().VehicleName);
            ((StartOperationActivity) getActivity()).setPlateNumber(getUserSession().getSelectedVehicle().VehicleName);
        }
    }

    /**
     * Returns true only when the tag is Boolean true. A null tag, which means the tag was never
     * set, counts as a user edit. The cast expects any non-null tag to be a Boolean.
     */
    private boolean shouldPersistData(TypeFacedAutoCompleteTextView view) {
        return (view.getTag() != null && ((boolean)view.getTag()));
    }

    /**
     * Writing an empty customer text fires the customer watcher. When that tag is not true, the
     * watcher also runs clearCustomerRelatedData, which resets the vehicle a second time.
     */
    private void clearServerRelatedData() {
        getUserSession().setSelectedServer(null);
        getUserSession().setSelectedCustomer(null);
        // Removing the adapters stops lists from the old server being offered until the presenter
        // refills them.
        actCustomer.setAdapter(null);
        actCustomer.setText("");
        getUserSession().setSelectedVehicle(null);
        actVehicles.setAdapter(null);
        actVehicles.setText("");
    }

    private void clearCustomerRelatedData() {
        getUserSession().setSelectedCustomer(null);
        getUserSession().setSelectedVehicle(null);
        actVehicles.setAdapter(null);
        actVehicles.setText("");
    }

    /**
     * The vehicle adapter is kept, unlike in the wider clears, because the list still belongs to
     * the selected customer.
     */
    private void clearVehicleRelatedData() {
        getUserSession().setSelectedVehicle(null);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_update_odometer;
    }

    @Override
    protected void injectFragment(AppComponent appComponent) {
        DaggerActivityComponent.builder().appComponent(appComponent)
                .activityModule(new ActivityModule(this))
                .build().inject(this);
    }

    @Override
    protected UpdateOdometerPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void showMessage(String msg) {
        if (getActivity() != null)
            ToastUtils.showShortMessage(msg, getActivity());
    }

    @Override
    public void showProgressDialog() {
        if (getActivity() == null)
            return;
        ((StartOperationActivity)getActivity()).showProgressDialog();
        // The submit button stays disabled while the host shows its progress dialog, so a second
        // update can't be started until hideProgressDialog enables it again.
        btnUpdateOdometer.setEnabled(false);
    }

    @Override
    public void hideProgressDialog() {
        if (getActivity() == null)
            return;
        ((StartOperationActivity)getActivity()).hideProgressDialog();
        btnUpdateOdometer.setEnabled(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void fillVehicles(List<Vehicle> vehicles) {
        if (getActivity() == null)
            return;
        // An empty or missing result leaves the current adapter in place. After a clear that
        // adapter is null, so the field offers nothing.
        if (!Validate.isEmpty(vehicles))
            actVehicles.setAdapter(new CommonAutoCompleteAdapter(getActivity(), R.layout.spinner_row_common, vehicles));
    }

    @Override
    public void fillCompanies(List<Customer> customers) {
        if (getActivity() == null)
            return;
        if (!Validate.isEmpty(customers))
            actCustomer.setAdapter(new CommonAutoCompleteAdapter(getActivity(), R.layout.spinner_row_common, customers));
    }

    @Override
    public void onFinishUpdateSuccess() {
        if (getActivity() == null)
            return;
        ToastUtils.showShortMessage(getString(R.string.message_success_submit), getContext());
        // Closing the host activity ends the flow after a successful submit.
        getActivity().finish();
    }

    /**
     * Checks the server, then the customer, then the vehicle, then the odometer, and shows only
     * the first failing message. The reading must convert to a value above zero: "0" gives 0 <= 0
     * and is rejected, while "12.5" passes.
     */
    private boolean validateAllFields() {
        if (getUserSession().getSelectedServer() == null) {
            showMessage(getString(R.string.message_select_Server));
            return false;
        }

        if (getUserSession().getSelectedCustomer() == null) {
            showMessage(getString(R.string.message_select_customer));
                return false;
        }

        if (getUserSession().getSelectedVehicle() == null) {
            showMessage(getString(R.string.message_select_vehicle));
            return false;
        }

        if (Validate.isEmpty(edtOdometerVal)) {
            showMessage(getString(R.string.message_odometer_greater));
            return false;
        } else if (GConvert.ToDouble(edtOdometerVal.getText().toString()) <= 0) {
            showMessage(getString(R.string.message_odometer_greater));
            return false;
        }

        return true;
    }

    /**
     * A scan is matched against the customer's vehicle list, so only the server and the customer
     * are required here.
     */
    private boolean validateForVehicleDropDown() {
        if (getUserSession().getSelectedServer() == null) {
            showMessage(getString(R.string.message_select_Server));
            return false;
        }

        if (getUserSession().getSelectedCustomer() == null) {
            showMessage(getString(R.string.message_select_customer));
            return false;
        }
        return true;
    }

    /**
     * Checks the camera permission and requests it when it is missing.
     * @return true if the permission is already granted
     */
    @TargetApi(Build.VERSION_CODES.M)
    private boolean isPermissionsGraded() {
        if (!RuntimePermissionUtils.checkPermissionsGranted(getActivity(),
                new String[] {android.Manifest.permission.CAMERA})) {
            RuntimePermissionUtils.requestPermissions(getActivity(), new String[]
                            {android.Manifest.permission.CAMERA},
                    324);
            return false;
        }
        return true;
    }

    private void showQRCodeScannerForVehicle() {
        if (isPermissionsGraded()) {
            QRCodeScannerDialogFragment dialogFragment = QRCodeScannerDialogFragment.getInstance(getString(R.string.title_scan_vehicle));
            // The scanner reports the raw text and its format, and only the text is used.
            dialogFragment.setOnReceived((rawText, format) -> processQRForVehicle(rawText));
            if (getFragmentManager() != null)
                dialogFragment.show(getFragmentManager(), getClassTag());
        }
    }

    /**
     * Takes the part before the first "||" of the scanned text as a vehicle id and selects the
     * loaded vehicle with that id. Example: "57||XYZ" splits into ["57", "XYZ"], vehicleUno
     * becomes 57, and the vehicle whose VehicleUno is 57 becomes the selection.
     */
    private void processQRForVehicle(String rawText) {
        if (getActivity() == null)
            return;
        int vehicleUno = 0;
        if (!Validate.isEmpty(rawText)) {
            String[] splitValues = rawText.split("\\|\\|");
            if (!Validate.isEmpty(splitValues)) {
                vehicleUno = GConvert.ToInt(splitValues[0]);
            }
        }
        // An id of 0 is treated as no id. A scan made before any vehicle list is loaded can't
        // match anything. Both cases show the invalid-code message.
        if (vehicleUno == 0 || actVehicles.getAdapter() == null || actVehicles.getAdapter().getCount() <= 0) {
            showMessage(getString(R.string.message_invalid_qr_vehicle));
            return;
        }

        boolean isFound = false;
        for (int i = 0; i < actVehicles.getAdapter().getCount(); i++) {
            Vehicle vehicle = (Vehicle) actVehicles.getAdapter().getItem(i);
            if (vehicle.VehicleUno == vehicleUno) {
                getUserSession().setSelectedVehicle(vehicle);
                if (!Validate.isEmpty(vehicle.VehicleName)) {
                    // The true tag keeps the vehicle watcher from clearing the vehicle that was
                    // just stored when its name is written into the field.
                    actVehicles.setTag(true);
                    actVehicles.setText(vehicle.VehicleName);
                    ((StartOperationActivity) getActivity()).setPlateNumber(vehicle.VehicleName);
                }
                isFound = true;
            }
        }
        if (!isFound)
         showMessage(getString(R.string.message_invalid_qr_vehicle));
    }

    private void onVehicleRefresh() {
            // Reloads the vehicle list for the stored customer. Missing choices are reported with
            // the empty-server and empty-customer messages, not the select messages used by
            // validation.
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

    private void onCustomerRefresh() {
        if (getUserSession().getSelectedServer() == null) {
            ToastUtils.showShortMessage(getString(R.string.message_empty_server), getActivity());
            return;
        }
        getPresenter().getCustomers(getUserSession().getSelectedServer());
    }


    @OnClick({R.id.imgCustomerRefresh, R.id.imgVehicleQRCodeScanner, R.id.ImgVehicleRefresh, R.id.btnUpdateOdometer})
    public void onClick(View view) {
        if (getActivity() == null)
            return;
        // The keyboard is hidden for every handled click before the click is dispatched.
        GenUtils.hideSoftKeyboard(getActivity(), view.getWindowToken());
        switch (view.getId()) {
            case R.id.imgCustomerRefresh:
                onCustomerRefresh();
                break;
            case R.id.imgVehicleQRCodeScanner:
                if (validateForVehicleDropDown())
                 showQRCodeScannerForVehicle();
                break;
            case R.id.ImgVehicleRefresh:
                onVehicleRefresh();
                break;
            case R.id.btnUpdateOdometer:
                // The odometer text is converted again here, after validateAllFields has confirmed
                // that it is above zero.
                if (validateAllFields())
                    getPresenter().UpdateOdometer(getUserSession().getSelectedServer(), getUserSession().getSelectedCustomer(), getUserSession().getSelectedVehicle(), GConvert.ToDouble(this.edtOdometerVal.getText().toString()));
                break;
        }
    }
}
