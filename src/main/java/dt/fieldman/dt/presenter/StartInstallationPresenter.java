/*
 * Drives the start-installation screen by sending JSON requests through AppApiService and passing
 * results to the IStartInstallation view. Each request starts from getDefaultParameter(), is
 * skipped entirely when isDeviceOnline() is false, shows a progress dialog and is sent with
 * Retrofit's asynchronous enqueue. Its callbacks return early when isValidContext() is false and
 * otherwise hide the dialog before reading the body. The usual flow loads customers, then that
 * customer's vehicles and devices, and finally posts the installation-started status.
 * getDevicesById is another way in: it resolves a scanned device, stores the server, customer and
 * device in the user session, and then chains into getVehicles.
 */
package dt.fieldman.dt.presenter;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;

import dt.commons.utils.Validate;
import dt.fieldman.dt.R;
import dt.fieldman.dt.di.component.AppComponent;
import dt.fieldman.dt.enums.VehicleAmenities;
import dt.fieldman.dt.enums.VehicleMasterStatus;
import dt.fieldman.dt.enums.VehicleStatus;
import dt.fieldman.dt.io.AppApiService;
import dt.fieldman.dt.model.ApplicationMainPageDetails;
import dt.fieldman.dt.model.Customer;
import dt.fieldman.dt.model.Devices;
import dt.fieldman.dt.model.RFID;
import dt.fieldman.dt.model.Vehicle;
import dt.fieldman.dt.model.WebResponse;
import dt.fieldman.dt.utils.FilterUtils;
import dt.fieldman.dt.view.IStartInstallation;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StartInstallationPresenter extends BasePresenter<IStartInstallation> {

    public StartInstallationPresenter(IStartInstallation view, AppApiService appApiService, AppComponent appComponent) {
        super(view, appApiService, appComponent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onDestroy() {

    }

    /**
     * Marks the vehicle as InstallationStarted on the server and, on success, moves the view to
     * the stop-testing screen. The page details, customer, vehicle and devices arguments are
     * dereferenced without checks, so they must be non-null. _rfid may be null, and the two
     * booleans are sent as they are.
     */
    public void setStartInstallation(ApplicationMainPageDetails _applicationMainPageDetails, Customer _customer, Vehicle _vehicle, Devices _devices, RFID _rfid, boolean _ptoConnected, boolean _weighSensorConnected) {
        if (!isDeviceOnline())
            return;

        JsonObject jsonObject = getDefaultParameter();
        jsonObject.addProperty("VehicleUno", _vehicle.VehicleUno);
        jsonObject.addProperty("ApplicationMainPageID", _applicationMainPageDetails.ApplicationMainPageID);
        jsonObject.addProperty("ApplicationServerCompanyUno", _customer.ApplicationServerCompanyUno);
        jsonObject.addProperty("VehicleUno", _vehicle.VehicleUno);
        // The vehicle's own CompanyUno is sent here, while ApplicationServerCompanyUno above comes
        // from the customer.
        jsonObject.addProperty("ApplicationServerVehicleCompanyUno", _vehicle.CompanyUno);
        jsonObject.addProperty("VehicleMasterStatusUno", VehicleMasterStatus.InstallationStarted.getValue());
        jsonObject.addProperty("IsPTOConnected", _ptoConnected);
        jsonObject.addProperty("IsWeighSensorConnected", _weighSensorConnected);

        // Latitude and Longitude are left out of the body entirely when no location has been
        // recorded yet, rather than being sent as zero. StartOperationPresenter.onLocationChanged
        // is one place that records it.
        if (getUserSession().getLastLocation() != null) {
            jsonObject.addProperty("Latitude", getUserSession().getLastLocation().getLatitude());
            jsonObject.addProperty("Longitude", getUserSession().getLastLocation().getLongitude());
        }

        jsonObject.addProperty("DeviceID", _devices.DeviceId);

        // ReaderDeviceID is added only when a reader was chosen and its DeviceId is non-empty. A
        // null or blank reader sends no key at all.
        if (_rfid != null && !Validate.isEmpty(_rfid.DeviceId)) {
            jsonObject.addProperty("ReaderDeviceID", _rfid.DeviceId);
        }

        jsonObject.addProperty("Condition", 0);

        // The dialog shown here is hidden on every path that passes the context check: directly in
        // onResponse, or through onError after a failure.
        mView.showProgressDialog();
        appApiService.UpdMstVehicleMasterStatus(getRequestBody(jsonObject)).enqueue(new Callback<WebResponse>() {
            @Override
            public void onResponse(@NonNull Call<WebResponse> call, @NonNull Response<WebResponse> response) {
                if (!isValidContext()) return;
                mView.hideProgressDialog();
                WebResponse webResponse = response.body();
                // The dialog is hidden before this check, so it is already gone even when the
                // response is rejected or the body is null. Either of those cases ends here with
                // nothing more shown by this callback.
                if (!isValidResponse(response) || webResponse == null)return;
                // There are three outcomes. Status true moves on to the next screen. Status false
                // with a server message shows that message. Status false with no message falls
                // back to the inherited onUnsuccessful().
                if (webResponse.Status) {
                    mView.moveToStopTestingVehicleFragment();
                } else if (!Validate.isEmpty(webResponse.ErrorMessage)) {
                    mView.showMessage(webResponse.ErrorMessage);
                } else {
                    onUnsuccessful();
                }
            }

            @Override
            public void onFailure(@NonNull Call<WebResponse> call, @NonNull Throwable t) {
                if (!isValidContext()) return;
                onError();
            }
        });
    }

    /**
     * The failure callbacks in this class reach this override, which hides the progress dialog and
     * then shows the generic error string.
     */
    @Override
    public void onError() {
        mView.hideProgressDialog();
        mView.showMessage(getContext().getString(R.string.message_error_occurred));
    }

    /**
     * Loads the customer's vehicles that can take an installation, using the
     * VehiclesForInstallation condition, and passes a non-null list to fillVehicles. Besides any
     * call from the view, getDevicesById calls it after building a customer from a device lookup.
     */
    public void getVehicles(Customer _customer, ApplicationMainPageDetails _applicationMainPageDetails) {
        if (!isDeviceOnline())
            return;
        JsonObject jsonObject = getDefaultParameter();
        jsonObject.addProperty("Condition", VehicleStatus.VehiclesForInstallation.getValue());
        jsonObject.addProperty("ApplicationMainPageID", _applicationMainPageDetails.ApplicationMainPageID);
        jsonObject.addProperty("ApplicationServerCompanyUno", _customer.ApplicationServerCompanyUno);
        jsonObject.addProperty("CustomerUno", _customer.CustomerUno);

        mView.showProgressDialog();
        appApiService.GetMstVehicle(getRequestBody(jsonObject)).enqueue(new Callback<List<Vehicle>>() {
            @Override
            public void onResponse(@NonNull Call<List<Vehicle>> call, @NonNull Response<List<Vehicle>> response) {
                if (!isValidContext()) return;
                mView.hideProgressDialog();
                List<Vehicle> vehicles = response.body();
                if (!isValidResponse(response) || vehicles == null)
                    return;
                mView.fillVehicles(vehicles);
            }

            @Override
            public void onFailure(@NonNull Call<List<Vehicle>> call, @NonNull Throwable t) {
                if (!isValidContext()) return;
                onError();
            }
        });
    }

    /**
     * Loads the customer list for one server, and a non-null list goes straight to fillCustomers.
     * The details argument must be non-null.
     */
    public void getCustomers(ApplicationMainPageDetails _applicationMainPageDetails) {
        if (!isDeviceOnline())
            return;

        JsonObject jsonObject = getDefaultParameter();
        jsonObject.addProperty("CustomerUno", 0);
        jsonObject.addProperty("ApplicationMainPageID", _applicationMainPageDetails.ApplicationMainPageID);
        jsonObject.addProperty("Condition", 1);

        mView.showProgressDialog();
        appApiService.GetMstCustomers(getRequestBody(jsonObject)).enqueue(new Callback<List<Customer>>() {
            @Override
            public void onResponse(@NonNull Call<List<Customer>> call, @NonNull Response<List<Customer>> response) {
                if (!isValidContext()) return;
                mView.hideProgressDialog();
                List<Customer> customers = response.body();
                if (!isValidResponse(response) || customers == null)
                    return;
                mView.fillCustomers(customers);
            }

            @Override
            public void onFailure(@NonNull Call<List<Customer>> call, @NonNull Throwable t) {
                if (!isValidContext()) return;
                onError();
            }
        });
    }

    /**
     * Loads the devices for a customer on one server. A non-null list is split into tracking
     * devices and readers by segregateDevicesAndRFID.
     */
    public void getDevices(Customer _customer, ApplicationMainPageDetails _applicationMainPageDetails) {
        if (!isDeviceOnline()) return;
        JsonObject jsonObject = getDefaultParameter();
        jsonObject.addProperty("ApplicationMainPageID", _applicationMainPageDetails.ApplicationMainPageID);
        jsonObject.addProperty("CustomerUno", _customer.CustomerUno);
        jsonObject.addProperty("ApplicationServerCompanyUno", _customer.ApplicationServerCompanyUno);
        jsonObject.addProperty("Condition", 1);
        mView.showProgressDialog();
        appApiService.GetMstDevice(getRequestBody(jsonObject)).enqueue(new Callback<List<Devices>>() {
            @Override
            public void onResponse(@NonNull Call<List<Devices>> call, @NonNull Response<List<Devices>> response) {
                if (!isValidContext()) return;
                mView.hideProgressDialog();
                List<Devices> devices = response.body();
                if (!isValidResponse(response) || devices == null)
                    return;
                segregateDevicesAndRFID(response.body());
            }

            @Override
            public void onFailure(@NonNull Call<List<Devices>> call, @NonNull Throwable t) {
                if (!isValidContext()) return;
                onError();
            }
        });
    }

    /******
     * segregate tracking devices and RFID readers
     ********/
    private void segregateDevicesAndRFID(List<Devices> _devices) {
        // Worked example: for an RFID-type entry, a non-RFID entry with IsTrackingDevice true, and
        // a non-RFID entry with IsTrackingDevice false, this list gets only the second. The first
        // goes to the reader list, and the third ends up in neither list.
        List<Devices> devices = new ArrayList<>();
        for (Devices device : _devices) {
            if (device.DeviceTypeUno != VehicleAmenities.RFID.getValue() && device.IsTrackingDevice) {
                devices.add(device);
            }
        }

        // Each reader is copied into a new RFID that carries only DeviceId and SimCardNumber.
        // Every other field of the device is dropped.
        List<RFID> rfids = new ArrayList<>();
        for (Devices device : _devices) {
            if (device.DeviceTypeUno == VehicleAmenities.RFID.getValue()) {
                RFID rfid = new RFID();
                rfid.DeviceId = device.DeviceId;
                rfid.SimCardNumber = device.SimCardNumber;
                rfids.add(rfid);
            }
        }

        // Both lists are handed to the view even when empty. This happens, for example, when every
        // returned device is a non-tracking, non-RFID type.
        mView.fillDevices(devices);
        mView.fillRFIDs(rfids);
    }

    /**
     * Looks up one device by type and ID. When the server accepts it, this selects the device's
     * server and customer in the user session and marks them IsSelectedByQR. When _isReader is
     * true, the device is treated as a reader and is not stored as the selected device.
     */
    public void getDevicesById(String _deviceTypeUNO, String _deviceID, boolean _isReader) {
        if (!isDeviceOnline()) return;
        JsonObject jsonObject = getDefaultParameter();
        jsonObject.addProperty("DeviceTypeUno", _deviceTypeUNO);
        jsonObject.addProperty("DeviceId", _deviceID);
        jsonObject.addProperty("Condition", 2);
        mView.showProgressDialog();
        appApiService.GetMstDeviceById(getRequestBody(jsonObject)).enqueue(new Callback<Devices>() {
            @Override
            public void onResponse(@NonNull Call<Devices> call, @NonNull Response<Devices> response) {
                if (!isValidContext()) return;
                mView.hideProgressDialog();
                Devices devices = response.body();

                if (!isValidResponse(response) || devices == null)
                    return;

                if (devices.Status) {
                    // The server ID from the device is matched against the logged-in user's server
                    // list. A null result means the user has no entry for that server, so nothing
                    // is stored in the session.
                    ApplicationMainPageDetails applicationMainPageDetail = FilterUtils.getApplicationMainPageDetails(devices.ApplicationMainPageID, getLoggedInUser().ApplicationMainPageDetails);
                    if (applicationMainPageDetail != null) {
                        applicationMainPageDetail.IsSelectedByQR = true;
                        getUserSession().setSelectedServer(applicationMainPageDetail);
                        // A CustomerUno of 0 means no customer is linked to the device. The
                        // message is shown and no vehicles are fetched, but a non-reader device is
                        // still stored below.
                        if (devices.CustomerUno == 0) {
                            mView.showMessage(getContext().getString(R.string.message_not_assigned_customer));
                        } else {
                            // The customer is built from fields carried on the device rather than
                            // fetched, so only these four fields are set.
                            Customer customer = new Customer();
                            customer.IsSelectedByQR = true;
                            customer.CustomerUno = devices.CustomerUno;
                            customer.ApplicationServerCompanyUno = devices.ApplicationServerCompanyUno;
                            customer.CustomerName = devices.CustomerName;
                            getUserSession().setSelectedCustomer(customer);
                            // This chains a second request, which shows its own progress dialog
                            // after this one has been hidden.
                            getVehicles(customer, applicationMainPageDetail);
                        }
                        if (!_isReader) {
                            devices.IsSelectedByQR = true;
                            getUserSession().setSelectedDevice(devices);
                        }
                    } else {
                        mView.showMessage(getContext().getString(R.string.message_not_assigned_server));
                    }
                    // Called once the session updates are done, in both the server-found and
                    // server-missing branches. It is not called when Status is false.
                    mView.setDeviceSearchResults();
                } else {
                    mView.showMessage(getContext().getString(R.string.message_invalid_qr_device));
                }
            }

            @Override
            public void onFailure(@NonNull Call<Devices> call, @NonNull Throwable t) {
                if (!isValidContext()) return;
                onError();
            }
        });
    }
}
