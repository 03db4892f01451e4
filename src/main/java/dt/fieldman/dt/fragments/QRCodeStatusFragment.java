/*
 * Lets the user pick a server, then a customer, then a vehicle, and shows that vehicle's details
 * and master status, either from the list or from a scanned QR code. Each selection drives the
 * presenter: a server choice asks it for customers, and a customer choice asks it for that
 * customer's vehicles. The presenter answers through fillCustomers and fillVehicles. The loaded
 * vehicle list is kept so a scanned code can be matched against it, and scanning is offered only
 * after a server and a customer are chosen and camera permission is granted.
 */
package dt.fieldman.dt.fragments;

import android.Manifest;
import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import dt.commons.utils.GConvert;
import dt.commons.utils.GenUtils;
import dt.commons.utils.RuntimePermissionUtils;
import dt.commons.utils.ToastUtils;
import dt.commons.utils.Validate;
import dt.commons.views.TypeFacedAutoCompleteTextView;
import dt.commons.views.TypeFacedTextView;
import dt.fieldman.dt.R;
import dt.fieldman.dt.activity.BaseActivity;
import dt.fieldman.dt.adapters.CommonAutoCompleteAdapter;
import dt.fieldman.dt.di.component.AppComponent;
import dt.fieldman.dt.di.component.DaggerActivityComponent;
import dt.fieldman.dt.di.module.ActivityModule;
import dt.fieldman.dt.dialogs.QRCodeScannerDialogFragment;
import dt.fieldman.dt.enums.VehicleMasterStatus;
import dt.fieldman.dt.model.ApplicationMainPageDetails;
import dt.fieldman.dt.model.Customer;
import dt.fieldman.dt.model.Vehicle;
import dt.fieldman.dt.presenter.QRCodeStatusPresenter;
import dt.fieldman.dt.view.IQRCodeStatusView;

import java.util.List;

import javax.inject.Inject;

/**
 * Shows the details and master status of the vehicle whose QR code is scanned (or picked) for a server and customer.
 */
public class QRCodeStatusFragment extends BaseFragment implements IQRCodeStatusView {

    @BindView(R.id.actApplicationServers)
    TypeFacedAutoCompleteTextView actApplicationServers;
    @BindView(R.id.actCustomer)
    TypeFacedAutoCompleteTextView actCustomer;
    @BindView(R.id.actVehicles)
    TypeFacedAutoCompleteTextView actVehicles;
    @BindView(R.id.txtVehicleStatus)
    TypeFacedTextView txtVehicleStatus;

    @Inject
    QRCodeStatusPresenter mPresenter;

    /**
     * onClick checks selectedServer and selectedCustomer; vehicles stays null until fillVehicles
     * delivers a list and is reset whenever the server changes.
     */
    private ApplicationMainPageDetails selectedServer;
    private Customer selectedCustomer;
    private List<Vehicle> vehicles;

    @Override
    protected void initViewsAndListeners() {
        // The server list comes from the logged-in user; if it is empty, no adapter is set and the
        // server box offers nothing to pick.
        if (!Validate.isEmpty(getPresenter().getLoggedInUser().ApplicationMainPageDetails)) {
            actApplicationServers.setAdapter(new CommonAutoCompleteAdapter(getActivity(), R.layout.autocomplete_common_row,
                    getPresenter().getLoggedInUser().ApplicationMainPageDetails));
        }
        actApplicationServers.setOnItemClickListener((parent, view, position, id) -> {
            GenUtils.hideSoftKeyboard(getActivity());
            selectedServer = (ApplicationMainPageDetails) parent.getItemAtPosition(position);
            // Picking a new server discards the old customer and vehicles and clears both boxes,
            // so a vehicle from the previous server can't be shown or matched by a scan.
            selectedCustomer = null;
            vehicles = null;
            actCustomer.setText("");
            actVehicles.setAdapter(null);
            actVehicles.setText("");
            getPresenter().getCustomers(selectedServer);
        });
        actCustomer.setOnItemClickListener((parent, view, position, id) -> {
            GenUtils.hideSoftKeyboard(getActivity());
            selectedCustomer = (Customer) parent.getItemAtPosition(position);
            getPresenter().getVehicles(selectedCustomer, selectedServer);
        });
        actVehicles.setOnItemClickListener((parent, view, position, id) -> {
            GenUtils.hideSoftKeyboard(getActivity());
            showVehicleStatus((Vehicle) parent.getItemAtPosition(position));
        });
    }

    @Override
    public void fillCustomers(List<?> customers) {
        // Presenter results may arrive after the fragment has left its activity; the early return
        // avoids building an adapter without a context.
        if (getActivity() == null) return;
        actCustomer.setAdapter(new CommonAutoCompleteAdapter(getActivity(), R.layout.spinner_row_common, customers));
    }

    @Override
    public void fillVehicles(List<Vehicle> vehicleList) {
        if (getActivity() == null) return;
        vehicles = vehicleList;
        actVehicles.setAdapter(new CommonAutoCompleteAdapter(getActivity(), R.layout.spinner_row_common, vehicleList));
    }

    private void showVehicleStatus(Vehicle vehicle) {
        // Starts with the raw status number and replaces it with the name of any enum constant
        // whose value matches. For example, a status of 7 with no matching constant is shown as 7.
        String status = String.valueOf(vehicle.VehicleMasterStatusUno);
        for (VehicleMasterStatus masterStatus : VehicleMasterStatus.values()) {
            if (masterStatus.getValue() == vehicle.VehicleMasterStatusUno) status = masterStatus.name();
        }
        txtVehicleStatus.setText(String.format("Vehicle: %s\nVehicle ID: %s\nRegistration: %s\nType: %s\nDevice: %s\nSIM: %s\nStatus: %s",
                vehicle.VehicleName, vehicle.VehicleID, vehicle.RegistrationNumber, vehicle.VehicleTypeName,
                vehicle.DeviceID, vehicle.SimCardNumber, status));
    }

    @OnClick(R.id.imgVehicleQRCodeScanner)
    public void onClick(View view) {
        if (getActivity() == null) return;
        GenUtils.hideSoftKeyboard(getActivity(), view.getWindowToken());
        // The server is checked before the customer, so with neither picked only the select-server
        // message appears.
        if (selectedServer == null) {
            showMessage(getString(R.string.message_select_Server));
        } else if (selectedCustomer == null) {
            showMessage(getString(R.string.message_select_customer));
        } else {
            showQRCodeScannerForVehicle();
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    private boolean isPermissionsGraded() {
        String[] permissions = {Manifest.permission.CAMERA};
        // If camera permission is missing, this requests it with code 324 and returns false, so
        // the tap that triggered the request opens no scanner.
        if (!RuntimePermissionUtils.checkPermissionsGranted(getActivity(), permissions)) {
            RuntimePermissionUtils.requestPermissions(getActivity(), permissions, 324);
            return false;
        }
        return true;
    }

    private void showQRCodeScannerForVehicle() {
        if (!isPermissionsGraded()) return;
        QRCodeScannerDialogFragment fragment = QRCodeScannerDialogFragment.getInstance(getString(R.string.title_scan_vehicle));
        fragment.setOnReceived((text, format) -> processQRForVehicle(text));
        // Without a fragment manager the dialog is built but never shown.
        if (getFragmentManager() != null) fragment.show(getFragmentManager(), getClassTag());
    }

    // QR payload: "<VehicleUno>||..."
    private void processQRForVehicle(String text) {
        if (getActivity() == null) return;
        // The vehicle number is the text before the first ||, converted with GConvert.ToInt. For
        // example, 15||abc gives the piece 15, and a code without || uses the whole text. Empty
        // text yields 0, which counts as no match.
        int vehicleUno = Validate.isEmpty(text) ? 0 : GConvert.ToInt(text.split("\\|\\|")[0]);
        // Matching needs the list from fillVehicles; before that list arrives, or when no vehicle
        // has the number, the not-found message is shown.
        if (vehicleUno != 0 && vehicles != null) {
            for (Vehicle vehicle : vehicles) {
                if (vehicle.VehicleUno == vehicleUno) {
                    actVehicles.setText(vehicle.VehicleName);
                    showVehicleStatus(vehicle);
                    return;
                }
            }
        }
        txtVehicleStatus.setText(getString(R.string.message_qr_vehicle_not_found));
    }

    @Override
    protected void injectFragment(AppComponent appComponent) {
        // Builds the component around this fragment and fills the @Inject mPresenter field that
        // getPresenter returns.
        DaggerActivityComponent.builder().appComponent(appComponent).activityModule(new ActivityModule(this)).build().inject(this);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_qr_code_status;
    }

    @Override
    protected QRCodeStatusPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void showMessage(String message) {
        if (getActivity() != null) ToastUtils.showShortMessage(message, getActivity());
    }

    @Override
    public void showProgressDialog() {
        if (getActivity() != null) ((BaseActivity) getActivity()).showWaitDialog();
    }

    @Override
    public void hideProgressDialog() {
        if (getActivity() != null) ((BaseActivity) getActivity()).hideWaitDialog();
    }
}
