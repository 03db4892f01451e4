/*
 * Lets the user pick an application server, then a customer of that server, then one of that
 * customer's vehicles, through three autocomplete fields. Each choice is kept in the user session,
 * and the vehicle name goes to the host StartOperationActivity as the plate number. Picking a
 * server or customer asks the presenter for the next list, and the fillCompanies and fillVehicles
 * callbacks put results into the dropdowns. Text watchers clear the lower selections when a field
 * is edited by hand, while a true view tag marks a change made by code so the selections survive
 * it. A vehicle can also be chosen by QR scan, and the buttons open the status or seals-tags
 * screen once all three selections exist.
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

import dt.commons.utils.GConvert;
import dt.commons.utils.GenUtils;
import dt.commons.utils.RuntimePermissionUtils;
import dt.commons.utils.ToastUtils;
import dt.commons.utils.Validate;
import dt.commons.views.TypeFacedAutoCompleteTextView;
import dt.commons.views.TypeFacedButton;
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
import dt.fieldman.dt.presenter.VehicleStatusPresenter;
import dt.fieldman.dt.view.IVehicleStatus;

import java.util.List;

import javax.inject.Inject;

public class VehicleStatusFragment extends BaseFragment implements IVehicleStatus {


    @BindView(R.id.actCustomer)
    TypeFacedAutoCompleteTextView actCustomer;

    @BindView(R.id.actApplicationServers)
    TypeFacedAutoCompleteTextView actApplicationServers;


    @BindView(R.id.actVehicles)
    TypeFacedAutoCompleteTextView actVehicles;


    @BindView(R.id.btnViewTags)
    TypeFacedButton btnViewTags;

    /**
     * Set by injectFragment through the Dagger activity component; getPresenter returns it, so it
     * is null until injection has run.
     */
    @Inject
    VehicleStatusPresenter mPresenter;


    /**
     * Takes no arguments: the preselected server, customer and vehicle are read from the user
     * session in setPreSelectedItem.
     */
    public static VehicleStatusFragment newInstance() {
        return new VehicleStatusFragment();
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
     * setInitialValues runs before initEvents, so the setText calls in setPreSelectedItem happen
     * before any text watcher is attached; the true tags they leave stay until onResume or a
     * watcher resets them.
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
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // With a true tag the change passes without clearing anything; otherwise, as on a
                // user keystroke, the server, customer and vehicle choices are all dropped.
                if (!shouldPersistData(actApplicationServers)) {
                    clearServerRelatedData();
                }

                // Resetting the tag after every change makes the exemption last for one change
                // only: with the tag true one change keeps the selections, and the next keystroke
                // runs clearServerRelatedData.
                actApplicationServers.setTag(false);

            }
        });

        actCustomer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rule one level down: a hand edit drops the customer and vehicle but keeps
                // the server.
                if (!shouldPersistData(actCustomer)) {
                    clearCustomerRelatedData();
                }

                actCustomer.setTag(false);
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
                // Only the vehicle selection is dropped; there is no lower list to clear.
                if (!shouldPersistData(actVehicles)) {
                    clearVehicleRelatedData();
                }

                actVehicles.setTag(false);
            }
        });

        // AutoCompleteTextView writes the chosen item's text before calling this listener, so the
        // watcher above has already cleared older selections when the new server is stored here.
        actApplicationServers.setOnItemClickListener((parent, view, position, id) -> {
            ApplicationMainPageDetails serverDetails = (ApplicationMainPageDetails) parent.getItemAtPosition(position);

            getUserSession().setSelectedServer(serverDetails);

            GenUtils.hideSoftKeyboard(getActivity());

            // Requests the customer list for this server; the dropdown is filled when
            // fillCompanies is called.
            getPresenter().getCustomer(serverDetails);
        });

        actCustomer.setOnItemClickListener((parent, view, position, id) -> {

            GenUtils.hideSoftKeyboard(getActivity());

            Customer customer = (Customer) parent.getItemAtPosition(position);

            getUserSession().setSelectedCustomer(customer);

            // Without a stored server the vehicle list cannot be requested, so only the customer
            // is kept.
            if (getUserSession().getSelectedServer() != null) {
                getPresenter().getVehicles(customer, getUserSession().getSelectedServer());
            }


        });

        actVehicles.setOnItemClickListener((parent, view, position, id) -> {

            GenUtils.hideSoftKeyboard(getActivity());

            Vehicle vehicle = (Vehicle) parent.getItemAtPosition(position);
            getUserSession().setSelectedVehicle(vehicle);
            // The cast requires the host activity to be StartOperationActivity.
            if (getActivity() != null) {
                ((StartOperationActivity) getActivity()).setPlateNumber(vehicle.VehicleName);
            }
        });

    }

    // A true tag marks text set by code, so the related selections must be kept
    private boolean shouldPersistData(TypeFacedAutoCompleteTextView textView) {
        return ((textView.getTag() != null) && (Boolean) textView.getTag());
    }

    private void setInitialValues() {
        if (!Validate.isEmpty(getPresenter().getLoggedInUser().ApplicationMainPageDetails)) {
            actApplicationServers.setAdapter(new CommonAutoCompleteAdapter(getActivity(),
                    R.layout.autocomplete_common_row, getPresenter().getLoggedInUser().ApplicationMainPageDetails));
        }

        /**
         * Set Pre selected item
         */
        setPreSelectedItem();
    }

    /**
     * Restores the selections from the user session and reloads the dependent lists. The customer
     * is only restored, and its vehicles only requested, when a server is stored too, while the
     * vehicle is restored whenever one is stored.
     */
    private void setPreSelectedItem() {

        if (getActivity() == null) {
            return;
        }

        if (getUserSession().getSelectedServer() != null) {

            getPresenter().getCustomer(getUserSession().getSelectedServer());
            // The tag is set before setText so that a watcher seeing this change keeps the
            // selections instead of clearing them.
            actApplicationServers.setTag(true);
            actApplicationServers.setText(getUserSession().getSelectedServer().ApplicationServerName);
        }

        if (getUserSession().getSelectedServer() != null
                && getUserSession().getSelectedCustomer() != null) {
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
     * Clears from the server level down: a customer and vehicle belong to the chosen server, so
     * both selections, their adapters and their texts are reset. These setText calls can fire the
     * customer and vehicle watchers, which, with a false tag, clear the same lower selections
     * again.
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

    private void clearCustomerRelatedData() {
        getUserSession().setSelectedCustomer(null);

        getUserSession().setSelectedVehicle(null);
        actVehicles.setAdapter(null);
        actVehicles.setText("");
    }

    /**
     * The field text is left as typed; only the session choice is removed.
     */
    private void clearVehicleRelatedData() {
        getUserSession().setSelectedVehicle(null);
    }


    /**
     * Sets the server adapter when the logged-in user has at least one server; the seals-tags
     * button is shown only when the presenter reports that seals or tags are required.
     */
    private void bindViewWithValues() {
        if (getPresenter().getLoggedInUser().ApplicationMainPageDetails != null
                && getPresenter().getLoggedInUser().ApplicationMainPageDetails.size() > 0) {

            actApplicationServers.setAdapter(new CommonAutoCompleteAdapter(getActivity(),
                    R.layout.spinner_row_common, getPresenter().getLoggedInUser().ApplicationMainPageDetails));
        }

        if (getPresenter().isSealsTagsRequired()) {
            btnViewTags.setVisibility(View.VISIBLE);
        } else {
            btnViewTags.setVisibility(View.GONE);
        }

    }

    /**
     * Builds an activity component from the app component with an ActivityModule for this fragment
     * and injects into it, which sets mPresenter.
     */
    @Override
    protected void injectFragment(AppComponent applicationComponent) {
        DaggerActivityComponent
                .builder()
                .appComponent(applicationComponent)
                .activityModule(new ActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected VehicleStatusPresenter getPresenter() {
        return mPresenter;
    }

//region IVehicleStatus Interface implementation
    @Override
    public void showMessage(String msg) {
        // Callbacks can arrive after the fragment has left its activity; the null check then drops
        // the message instead of failing.
        if (getActivity() != null) {
            ToastUtils.showShortMessage(msg, getActivity());
        }
    }

    @Override
    public void showProgressDialog() {
        // Progress is shown by the host StartOperationActivity, not by this fragment.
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

    @Override
    public void fillVehicles(List<Vehicle> vehicles) {
        // An empty vehicle list leaves the current adapter in place, whereas fillCompanies sets an
        // adapter for whatever list it receives.
        if (getActivity() != null && actVehicles != null && !Validate.isEmpty(vehicles)) {
            actVehicles.setAdapter(new CommonAutoCompleteAdapter(getActivity(), R.layout.spinner_row_common, vehicles));
        }
    }

    @Override
    public void fillCompanies(List<Customer> customerList) {
        if (getActivity() != null && actCustomer != null) {
            actCustomer.setAdapter(new CommonAutoCompleteAdapter(getActivity(),
                    R.layout.spinner_row_common, customerList));
        }
    }

//endregion


    private boolean validateAllFields() {

        // Checks in hierarchy order and reports only the first missing selection; with a server
        // but no customer the user sees the customer message and the vehicle is not checked.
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

        return true;
    }

    private boolean validateForVehicleDropDown() {

        // The QR scan picks a vehicle from the customer's loaded list, so only the server and
        // customer must be chosen first.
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
     * Returns false right after requesting the camera permission, so the scanner does not open on
     * that tap; once it is granted the user must tap again. 324 is the request code handed to the
     * permission request.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private boolean isPermissionsGraded() {
        if (!RuntimePermissionUtils.checkPermissionsGranted(getActivity(), new String[]{Manifest.permission.CAMERA})) {
            RuntimePermissionUtils.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}
                    , 324);

            return false;
        }
        return true;
    }


    private void showQRCodeScannerForVehicle() {
        if (isPermissionsGraded()) {
            QRCodeScannerDialogFragment qrCodeScannerDialogFragment = QRCodeScannerDialogFragment.getInstance(getString(R.string.title_scan_vehicle));
            // The scanned text is handed to processQRForVehicle.
            qrCodeScannerDialogFragment.setOnReceived((contents, format) -> {
                processQRForVehicle(contents);
            });

            // The dialog is shown only while a fragment manager is available, under this
            // fragment's class tag.
            if (getFragmentManager() != null) {
                qrCodeScannerDialogFragment.show(getFragmentManager(), getClassTag());
            }
        }
    }

    // The QR code holds the vehicle id before the first "||" separator
    private void processQRForVehicle(String contents) {
        if (getActivity() == null) {
            return;
        }

        // 0 means no id: it stays 0 when the contents are empty and is rejected below.
        int vehicleUno = 0;

        if (!Validate.isEmpty(contents)) {
            // The separator is escaped because split takes a regex; "57||A" gives parts {"57",
            // "A"}, and text without "||" gives a single part holding the whole string.
            String[] parts = contents.split("\\|\\|");

            if (!Validate.isEmpty(parts)) {
                vehicleUno = GConvert.ToInt(parts[0]);
            }
        }

        // Lookup needs a loaded vehicle list; with no adapter or no items the scan is rejected.
        if (vehicleUno == 0 || actVehicles.getAdapter() == null
                || actVehicles.getAdapter().getCount() <= 0) {
            showMessage(getString(R.string.message_invalid_qr_vehicle));
            return;
        }

        boolean found = false;

        // The loop does not stop at a match, so if several vehicles share the id, the last one
        // ends up selected.
        for (int i = 0; i < actVehicles.getAdapter().getCount(); i++) {
            Vehicle vehicle = (Vehicle) actVehicles.getAdapter().getItem(i);
            if (vehicle.VehicleUno == vehicleUno) {

                getUserSession().setSelectedVehicle(vehicle);
                found = true;

                if (!Validate.isEmpty(vehicle.VehicleName)) {
                    // The tag is set before setText so the vehicle watcher does not clear the
                    // vehicle just stored; with an empty name the vehicle is still selected, but
                    // the field text and plate number stay unchanged.
                    actVehicles.setTag(true);
                    actVehicles.setText(vehicle.VehicleName);
                    ((StartOperationActivity) getActivity()).setPlateNumber(vehicle.VehicleName);
                }
            }
        }

        if (!found) {
            showMessage(getString(R.string.message_invalid_qr_vehicle));
        }


    }


    /**
     * Reloads vehicles for the stored customer and server, stopping with a toast at the first
     * missing selection.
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
     * Reloads the customer list for the stored server.
     */
    private void onCustomerRefresh() {
        if (getUserSession().getSelectedServer() == null) {
            ToastUtils.showShortMessage(getString(R.string.message_empty_server), getActivity());
            return;
        }

        getPresenter().getCustomer(getUserSession().getSelectedServer());
    }

    @OnClick({R.id.btnStartVehicleStatus, R.id.ImgVehicleRefresh, R.id.btnViewTags, R.id.imgCustomerRefresh,R.id.imgVehicleQRCodeScanner})
    public void onClick(View view) {

        // Clicks after the fragment has left its activity are ignored, since every branch uses the
        // activity.
        if(getActivity() == null){
            return;
        }

        // Hides the keyboard using the clicked view's window token.
        GenUtils.hideSoftKeyboard(getActivity(),view.getWindowToken());

        switch (view.getId()) {
            case R.id.btnStartVehicleStatus:
                // Opening the status screen needs all three selections.
                if (validateAllFields()) {
                    ((StartOperationActivity) getActivity()).replaceFragment(DisplayVehicleStatusFragment.newInstance(), true);
                }
                break;


            case R.id.ImgVehicleRefresh:
                onVehicleRefresh();
                break;

            case R.id.btnViewTags:
                // The tags screen gets a null argument and needs the same three selections.
                if (validateAllFields()) {
                    ((StartOperationActivity) getActivity()).replaceFragment(ViewSealsTagsFragment.newInstance(null), true);
                }

                break;

            case R.id.imgCustomerRefresh:
                onCustomerRefresh();
                break;

            case R.id.imgVehicleQRCodeScanner:
                if(validateForVehicleDropDown()){
                    showQRCodeScannerForVehicle();
                }
                break;

            default:
                break;
        }

    }

    @Override
    public int getLayout() {
        return R.layout.fragment_vehicle_status;
    }
}
