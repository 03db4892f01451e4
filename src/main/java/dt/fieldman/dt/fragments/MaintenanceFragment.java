/*
 * Runs a maintenance form where the user picks a server, then a customer, then a vehicle, with
 * each choice narrowing the next autocomplete list, plus an issue, a solution and two remarks. The
 * selections live in the user session rather than in the views. Item clicks store a choice and ask
 * the presenter for the next list, which comes back through fillCustomer and fillVehicles. Editing
 * a field clears the session selections downstream of it, unless the field's tag marks the text as
 * set by code. A vehicle can also be chosen by QR scan, or by an NFC payload that arrives over
 * EventBus while the fragment is started, and submitting validates the session before opening the
 * confirm screen.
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
import dt.fieldman.dt.presenter.MaintenancePresenter;
import dt.fieldman.dt.view.IMaintenanceView;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MaintenanceFragment extends BaseFragment implements IMaintenanceView {

    @BindView(R.id.actApplicationServers)
    TypeFacedAutoCompleteTextView actApplicationServers;
    @BindView(R.id.actCustomer)
    TypeFacedAutoCompleteTextView actCustomer;
    @BindView(R.id.actVehicles)
    TypeFacedAutoCompleteTextView actVehicles;
    /**
     * Visible only while a vehicle is selected: the vehicle click, a QR or NFC match and a
     * restored vehicle show it, and clearVehicleRelatedData hides it.
     */
    @BindView(R.id.layoutMaitananceHistory)
    LinearLayout layoutMaintanaceHistory;
    @BindView(R.id.spinnerIssues)
    Spinner spinnerIssues;
    @BindView(R.id.spinnerSolutions)
    Spinner spinnerSolutions;
    @BindView(R.id.edtRemarkForSolution)
    TypeFacedEditText edtRemarkForSolution;
    @BindView(R.id.edtRemarkForMaintenance)
    TypeFacedEditText edtRemarkForMaintenance;

    /**
     * Stays null until injectFragment runs; every presenter call in this class goes through
     * getPresenter.
     */
    @Inject
    MaintenancePresenter mPresenter;

    public static MaintenanceFragment newInstance() {
        return new MaintenanceFragment();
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
     * Adapters and restored text are applied before the watchers are attached, so restoring text
     * from the session cannot trigger any clearing; bindViewWithValues does nothing.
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
                // Typed text drops the server and everything below it, while text set by code (tag
                // true) keeps them. Resetting the tag afterwards makes the flag cover only that
                // one setText.
                if (!shouldPersistData(actApplicationServers))
                    clearServerRelatedData();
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
                // Same rule one level down: typed customer text drops the customer and vehicle but
                // keeps the server.
                if (!shouldPersistData(actCustomer))
                    clearCustomerRelatedData();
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
                if (!shouldPersistData(actVehicles))
                    clearVehicleRelatedData();
                actVehicles.setTag(false);
            }
        });
        // Choosing a suggestion replaces the field's text before this listener runs, so the
        // watcher above has already cleared the old customer and vehicle by the time the new
        // server is stored.
        actApplicationServers.setOnItemClickListener((parent, view, position, id) -> {

            GenUtils.hideSoftKeyboard(getActivity());
            ApplicationMainPageDetails pageDetails = (ApplicationMainPageDetails) parent.getItemAtPosition(position);
            getUserSession().setSelectedServer(pageDetails);
            getPresenter().getCustomer(pageDetails);
        });

        // Vehicles are requested only when a server is in the session, because the lookup needs
        // both.
        actCustomer.setOnItemClickListener((parent, view, position, id) -> {
            GenUtils.hideSoftKeyboard(getActivity());
            Customer customer = (Customer) parent.getItemAtPosition(position);
            getUserSession().setSelectedCustomer(customer);
            if (getUserSession().getSelectedServer() != null)
                getPresenter().getVehicles(customer, getUserSession().getSelectedServer());
        });

        // The casts below assume the host is StartOperationActivity, which receives the vehicle
        // name as the plate number.
        actVehicles.setOnItemClickListener((parent, view, position, id) -> {
            GenUtils.hideSoftKeyboard(getActivity());
            Vehicle vehicle = ((Vehicle) parent.getItemAtPosition(position));
            getUserSession().setSelectedVehicle(vehicle);
            layoutMaintanaceHistory.setVisibility(View.VISIBLE);

            if (getActivity() != null) {
                ((StartOperationActivity) getActivity()).setPlateNumber(vehicle.VehicleName);
            }
        });
    }

    private void clearVehicleRelatedData() {
        getUserSession().setSelectedVehicle(null);
        layoutMaintanaceHistory.setVisibility(View.GONE);
    }

    /**
     * Removing the adapters keeps stale customers and vehicles from being picked. The setText("")
     * calls also fire the customer and vehicle watchers, which (with tags false) clear again and
     * hide the history layout through clearVehicleRelatedData.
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
     * The vehicle field's setText("") fires its watcher, which hides the history layout as well.
     */
    private void clearCustomerRelatedData() {
        getUserSession().setSelectedCustomer(null);
        getUserSession().setSelectedVehicle(null);
        actVehicles.setAdapter(null);
        actVehicles.setText("");
    }

    // A true tag marks text that was set programmatically and must not clear dependent selections
    private boolean shouldPersistData(TypeFacedAutoCompleteTextView textView) {
        return textView.getTag() != null && ((boolean) textView.getTag());
    }

    /**
     * Spinner and server lists come from the logged-in user. When a list is empty, its view gets
     * no adapter, and validateAllFields later rejects the null spinner selection.
     */
    private void setInitialValues() {
        if (!Validate.isEmpty(getPresenter().getLoggedInUser().Reasons)) {
            spinnerIssues.setAdapter(new CommonSpinnerAdapter(getActivity(), R.layout.spinner_row_common, getPresenter().getLoggedInUser().Reasons));
        }

        if (!Validate.isEmpty(getPresenter().getLoggedInUser().Solutions)) {
            spinnerSolutions.setAdapter(new CommonSpinnerAdapter(getActivity(), R.layout.spinner_row_common, getPresenter().getLoggedInUser().Solutions));
        }

        if (!Validate.isEmpty(getPresenter().getLoggedInUser().ApplicationMainPageDetails)) {
            actApplicationServers.setAdapter(new CommonAutoCompleteAdapter(getActivity(), R.layout.autocomplete_common_row, getPresenter().getLoggedInUser().ApplicationMainPageDetails));
        }
        setPreSelectedItem();

    }

    /**
     * Rebuilds the fields from the session. For example, with server S, no customer and vehicle V,
     * it requests S's customers and shows S, leaves the customer field empty, shows V and shows
     * the history layout. The customer is restored only together with a server, but the vehicle is
     * restored regardless. Each tag is set before setText so that, if watchers are attached, the
     * text keeps the selections; onResume resets the tags.
     */
    private void setPreSelectedItem() {
        if (getActivity() == null) return;

        if (getUserSession().getSelectedServer() != null) {
            getPresenter().getCustomer(getUserSession().getSelectedServer());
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
            layoutMaintanaceHistory.setVisibility(View.VISIBLE);

        } else {
            layoutMaintanaceHistory.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the component around this fragment's module and injects it, which is what fills
     * mPresenter.
     */
    @Override
    protected void injectFragment(AppComponent appComponent) {
        DaggerActivityComponent.builder()
                .appComponent(appComponent)
                .activityModule(new ActivityModule(this))
                .build().inject(this);
    }

    @Override
    protected MaintenancePresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_maintenance;
    }

    @Override
    public void showMessage(String message) {
        if (getActivity() != null)
            ToastUtils.showShortMessage(message, getActivity());
    }

    @Override
    public void showProgressDialog() {
        if (getActivity() == null) return;
        ((StartOperationActivity) getActivity()).showProgressDialog();
    }

    @Override
    public void hideProgressDialog() {
        if (getActivity() == null) return;
        ((StartOperationActivity) getActivity()).hideProgressDialog();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * A non-empty result replaces the vehicle suggestions; an empty one keeps whatever adapter was
     * there, including none after a clear.
     */
    @Override
    public void fillVehicles(List<Vehicle> vehicles) {
        if (getActivity() == null) return;
        if (!Validate.isEmpty(vehicles)) {
            actVehicles.setAdapter(new CommonAutoCompleteAdapter(getActivity(), R.layout.spinner_row_common, vehicles));
        }
    }

    /**
     * Same rule for customers: an empty result leaves the current adapter in place.
     */
    @Override
    public void fillCustomer(List<Customer> customers) {
        if (getActivity() == null) return;
        if (!Validate.isEmpty(customers)) {
            actCustomer.setAdapter(new CommonAutoCompleteAdapter(getActivity(), R.layout.spinner_row_common, customers));

        }
    }

    @Override
    public void onMaintenanceSuccess() {
        if (getActivity() == null) return;
        ToastUtils.showShortMessage(getString(R.string.message_success_submit), getActivity());
    }

    @OnClick({R.id.btnSearchVehicle, R.id.btnStartMaintenance, R.id.btnListMaintainceHistory, R.id.ImgVehicleRefresh, R.id.imgCustomerRefresh, R.id.imgVehicleQRCodeScanner, R.id.imgVehicleNFCScanner})
    public void onClick(View view) {
        // Every button here is ignored once the fragment is detached, because each branch needs
        // the activity.
        if (getActivity() == null) return;
        GenUtils.hideSoftKeyboard(getActivity(), view.getWindowToken());

        switch (view.getId()) {
            case R.id.ImgVehicleRefresh:
                onVehicleRefresh();
                break;
            case R.id.imgCustomerRefresh:
                onCustomerRefresh();
                break;
            case R.id.btnStartMaintenance:
                // Validation also copies the issue, solution and remarks into the session, so they
                // are saved only when every check passes.
                if (validateAllFields()) {
                    ((StartOperationActivity) getActivity()).replaceFragment(ConfirmOperationFragment.newInstance(Operation.Maintenance), true);
                }
                break;

            case R.id.btnListMaintainceHistory:
                ((StartOperationActivity) getActivity()).replaceFragment(VehicleMaintainanceFragment.newInstance(), true);
                break;

            case R.id.btnSearchVehicle:
                ((StartOperationActivity) getActivity()).replaceFragment(SearchVehicleIDFragment.newInstance(), false);
                break;
            // Both scanners match against the loaded vehicle list, which exists only after a
            // server and customer are chosen.
            case R.id.imgVehicleQRCodeScanner:
                if (validateForVehicleDropDown())
                    showQRCodeScannerForVehicle();
                break;
            case R.id.imgVehicleNFCScanner:
                if (validateForVehicleDropDown())
                    showNfcScannerForVehicle();
                break;
        }
    }

    /**
     * Needs both the server and the customer, and toasts the first one missing.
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

    private void onCustomerRefresh() {
        if (getUserSession().getSelectedServer() == null) {
            ToastUtils.showShortMessage(getString(R.string.message_empty_server), getActivity());
            return;
        }
        getPresenter().getCustomer(getUserSession().getSelectedServer());
    }

    private void bindViewWithValues() {
    }


    /**
     * Checks run in a fixed order and stop at the first failure, so the user sees one message at a
     * time. The spinners return null only when they have no items.
     */
    private boolean validateAllFields() {
        if (getUserSession().getSelectedServer() == null) {
            ToastUtils.showShortMessage(getString(R.string.message_empty_server), getActivity());
            return false;
        }
        if (getUserSession().getSelectedCustomer() == null) {
            ToastUtils.showShortMessage(getString(R.string.message_empty_customer), getActivity());
            return false;
        }

        if (getUserSession().getSelectedVehicle() == null) {
            showMessage(getString(R.string.message_select_vehicle));
            return false;
        }

        if (spinnerIssues.getSelectedItem() == null) {
            ToastUtils.showShortMessage(getString(R.string.message_empty_issue), getActivity());
            return false;
        }

        if (spinnerSolutions.getSelectedItem() == null) {
            ToastUtils.showShortMessage(getString(R.string.message_empty_solution), getActivity());
            return false;
        }

        getUserSession().setSelectedReasonForMaintenance((Reasons) spinnerIssues.getSelectedItem());
        getUserSession().setSelectedSolutionForMaintenance((Reasons) spinnerSolutions.getSelectedItem());
        getUserSession().setSelectedRemarksForMaintenanceSolution(edtRemarkForSolution.getText().toString());
        getUserSession().setSelectedRemarksForMaintenance(edtRemarkForMaintenance.getText().toString());
        return true;
    }

    /**
     * Same server and customer checks as the refresh path, but with the select-style messages and
     * no vehicle or spinner checks.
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
     * If the camera permission is missing, this requests it with request code 324 and returns
     * false, so the scan does not start in this call and the user must tap again. The QR and NFC
     * scanners both use this check.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private boolean isPermissionsGraded() {
        if (!RuntimePermissionUtils.checkPermissionsGranted(getActivity(), new String[]{Manifest.permission.CAMERA})) {
            RuntimePermissionUtils.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, 324);
            return false;
        }
        return true;
    }

    private void showQRCodeScannerForVehicle() {

        if (!isPermissionsGraded())
            return;

        QRCodeScannerDialogFragment fragment = QRCodeScannerDialogFragment.getInstance(getString(R.string.title_scan_vehicle)
        );
        // Only the decoded text is used; the format argument is ignored.
        fragment.setOnReceived((text, format) -> {
            processQRForVehicle(text);
        });

        if (getFragmentManager() != null)
            fragment.show(getFragmentManager(), getClassTag());
    }

    /**
     * The payload is split on "||" and the first piece is converted to an int. For example,
     * "57||abc" gives 57, which is then compared with each VehicleUno. A result of 0, or a missing
     * or empty vehicle list, is reported as an invalid code.
     */
    private void processQRForVehicle(String qrData) {
        if (getActivity() == null) return;

        String[] formattedData = null;
        int vehicleUno = 0;


        if (!Validate.isEmpty(qrData)) {
            formattedData = qrData.split("\\|\\|");
            if (!Validate.isEmpty(formattedData)) {
                vehicleUno = GConvert.ToInt(formattedData[0]);
            }
        }

        if (vehicleUno == 0 || actVehicles.getAdapter() == null || actVehicles.getAdapter().getCount() <= 0) {
            showMessage(getString(R.string.message_invalid_qr_vehicle));
            return;
        }
        boolean isVehicleMatched = false;
        // The loop does not stop at a match, so with duplicate ids the last match stays selected.
        // A vehicle with an empty name is stored in the session without updating the field, the
        // plate or the history layout. The tag is set before setText so the watcher keeps the
        // selection just made.
        for (int i = 0; i < actVehicles.getAdapter().getCount(); i++) {
            Vehicle vehicle = ((Vehicle) actVehicles.getAdapter().getItem(i));
            if (vehicle.VehicleUno == vehicleUno) {
                getUserSession().setSelectedVehicle(vehicle);
                if (!Validate.isEmpty(vehicle.VehicleName)) {
                    actVehicles.setTag(true);
                    actVehicles.setText(vehicle.VehicleName);
                    layoutMaintanaceHistory.setVisibility(View.VISIBLE);
                    ((StartOperationActivity) getActivity()).setPlateNumber(vehicle.VehicleName);
                }
                isVehicleMatched = true;
            }
        }

        if (!isVehicleMatched)
            showMessage(getString(R.string.message_invalid_qr_vehicle));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so NFC events reach this fragment only between
        // onStart and onStop.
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
     * Delivered on the main thread, which the view updates in the handler need. Other message
     * types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) {
        if (messageEvent.messageType == MessageType.NfcDataReceived) {
            onNfcReceivedForVehicle(messageEvent.message);
        }
    }

    /**
     * Unlike the QR path, this compares the first "||" piece as a string against the decimal
     * VehicleUno, so "57" matches 57 but "057" does not. The raw piece is also shown as a toast
     * before the lookup.
     */
    public void onNfcReceivedForVehicle(String data) {
        if (getActivity() == null) return;
        String vehicleUnoStr = null;


        if (!Validate.isEmpty(data)) {
            String[] formattedData = data.split("\\|\\|");
            if (!Validate.isEmpty(formattedData)) {
                vehicleUnoStr = formattedData[0];
                showMessage(vehicleUnoStr);
            }
        }

        if (vehicleUnoStr == null || actVehicles.getAdapter() == null || actVehicles.getAdapter().getCount() <= 0) {
            showMessage(getString(R.string.message_invalid_qr_vehicle));
            return;
        }


        boolean isVehicleMatched = false;
        // The loop keeps going after a match, and the last duplicate wins, as on the QR path.
        for (int i = 0; i < actVehicles.getAdapter().getCount(); i++) {
            Vehicle vehicle = ((Vehicle) actVehicles.getAdapter().getItem(i));

            if (vehicleUnoStr.equals(String.valueOf(vehicle.VehicleUno))) {

                getUserSession().setSelectedVehicle(vehicle);
                if (!Validate.isEmpty(vehicle.VehicleName)) {
                    actVehicles.setTag(true);
                    actVehicles.setText(vehicle.VehicleName);
                    layoutMaintanaceHistory.setVisibility(View.VISIBLE);
                    ((StartOperationActivity) getActivity()).setPlateNumber(vehicle.VehicleName);
                }
                isVehicleMatched = true;
            }
        }

        if (!isVehicleMatched)
            showMessage(getString(R.string.message_invalid_qr_vehicle));
    }


    /**
     * The prompt is shown before the permission check, so it appears even when the permission
     * request stops the scan. The scanned payload does not come back through this method; it is
     * handled in onEvent.
     */
    private void showNfcScannerForVehicle() {
        showMessage("Place device close to NfcTag");
        if (!isPermissionsGraded())
            return;

        NFCScannerDialogFragment fragment = NFCScannerDialogFragment.getInstance(getString(R.string.title_scan_vehicle));

        if (getFragmentManager() != null)
            fragment.show(getFragmentManager(), getClassTag());
    }


}
