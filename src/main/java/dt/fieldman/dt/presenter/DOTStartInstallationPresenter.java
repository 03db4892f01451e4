/*
 * Drives the start-installation screen. The user picks a server, supplier, vehicle and device
 * through the inherited lookups and getSuppliers, or gets them by a scanned ID through
 * getDevicesById. setStartInstallation then sends the installation-started status. Device lists
 * are split into tracking devices and RFID readers before they reach the view. Selections found by
 * ID are written to the user session rather than returned, and the view is told through
 * setDeviceSearchResults.
 */
package dt.fieldman.dt.presenter;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;

import dt.commons.utils.Validate;
import dt.fieldman.dt.R;
import dt.fieldman.dt.di.component.AppComponent;
import dt.fieldman.dt.enums.VehicleAmenities;
import dt.fieldman.dt.enums.VehicleMasterStatus;
import dt.fieldman.dt.io.AppApiService;
import dt.fieldman.dt.model.ApplicationMainPageDetails;
import dt.fieldman.dt.model.Devices;
import dt.fieldman.dt.model.RFID;
import dt.fieldman.dt.model.Supplier;
import dt.fieldman.dt.model.Vehicle;
import dt.fieldman.dt.model.WebResponse;
import dt.fieldman.dt.utils.FilterUtils;
import dt.fieldman.dt.view.IDOTStartInstallation;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DOTStartInstallationPresenter extends DOTBasePresenter<IDOTStartInstallation> {

    public DOTStartInstallationPresenter(IDOTStartInstallation mView, AppApiService appApiService, AppComponent appComponent) {
        super(mView, appApiService, appComponent);
    }


    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {

    }

    /**
     * Same pattern as getCompanies, with Condition code 4, and the result goes to fillSuppliers.
     */
    public void getSuppliers(ApplicationMainPageDetails applicationMainPageDetails) {
        if (!isDeviceOnline())
            return;

        JsonObject parameters = getDefaultParameter();
        parameters.addProperty("CustomerUno", 0);
        parameters.addProperty("ApplicationMainPageID", applicationMainPageDetails.ApplicationMainPageID);
        parameters.addProperty("Condition", 4);
        mView.showProgressDialog();

        appApiService.GetMstSuppliers(getRequestBody(parameters)).enqueue(new Callback<List<Supplier>>() {
            @Override
            public void onResponse(@NonNull Call<List<Supplier>> call, @NonNull Response<List<Supplier>> response) {

                if (!isValidContext()) return;
                mView.hideProgressDialog();
                List<Supplier> suppliers = response.body();

                if (!isValidResponse(response)) return;

                if (suppliers != null) {
                    mView.fillSuppliers(suppliers);
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<Supplier>> call, @NonNull Throwable t) {
                if (!isValidContext()) return;
                onError();
            }
        });
    }


    @Override
    protected void segregateDevicesAndRFID(List<Devices> devices) {
        List<Devices> trackingDevices = new ArrayList<>();

        for (Devices device : devices) {
//            Create list for eserver amenities except RFID
            if (device.DeviceTypeUno == VehicleAmenities.RFID.getValue()) {
                continue;
            } else if (device.IsTrackingDevice) {
                trackingDevices.add(device);
            }
        }

        List<RFID> rfidDevices = new ArrayList<>();
//      Creating list for RFID
        for (Devices device : devices) {
            if (device.DeviceTypeUno == VehicleAmenities.RFID.getValue()) {
                // Only DeviceId and SimCardNumber are copied into the RFID entry.
                RFID rfid = new RFID();
                rfid.DeviceId = device.DeviceId;
                rfid.SimCardNumber = device.SimCardNumber;
                rfidDevices.add(rfid);
            }
        }


        mView.fillDevices(trackingDevices);
        mView.fillRFIDs(rfidDevices);
    }

    /**
     * Sends the installation-started status for the chosen vehicle and device, and on success
     * moves the view to the stop-testing screen.
     */
    public void setStartInstallation(ApplicationMainPageDetails eserver, Supplier supplier,
                                     Vehicle vehicle, Devices device, RFID readerDevice,
                                     boolean IsPTOConnected, boolean IsWeighSensorConnected) {
        if (!isDeviceOnline())
            return;

        JsonObject parameters = getDefaultParameter();
        parameters.addProperty("VehicleUno", vehicle.VehicleUno);
        parameters.addProperty("ApplicationMainPageID", eserver.ApplicationMainPageID);
        // ApplicationServerCompanyUno comes from the supplier, while
        // ApplicationServerVehicleCompanyUno comes from the vehicle's own CompanyUno.
        parameters.addProperty("ApplicationServerCompanyUno", supplier.CompanyUno);
        parameters.addProperty("ApplicationServerVehicleCompanyUno", vehicle.CompanyUno);
        parameters.addProperty("VehicleMasterStatusUno", VehicleMasterStatus.InstallationStarted.getValue());
        parameters.addProperty("IsPTOConnected", IsPTOConnected);
        parameters.addProperty("IsWeighSensorConnected", IsWeighSensorConnected);

        // Coordinates are added only when a location has been recorded; otherwise the request goes
        // out without Latitude and Longitude.
        if (getUserSession().getLastLocation() != null) {
            parameters.addProperty("Latitude", getUserSession().getLastLocation().getLatitude());
            parameters.addProperty("Longitude", getUserSession().getLastLocation().getLongitude());
        }
        parameters.addProperty("DeviceID", device.DeviceId);
        // The reader is optional: a null reader, or one with an empty DeviceId, leaves
        // ReaderDeviceID out of the request.
        if (readerDevice != null && !Validate.isEmpty(readerDevice.DeviceId)) {
            parameters.addProperty("ReaderDeviceID", readerDevice.DeviceId);
        }

        parameters.addProperty("Condition", 0);
        mView.showProgressDialog();
        appApiService.UpdMstVehicleMasterStatus(getRequestBody(parameters)).enqueue(new Callback<WebResponse>() {
            @Override
            public void onResponse(@NonNull Call<WebResponse> call, @NonNull Response<WebResponse> response) {

                if (!isValidContext()) return;
                mView.hideProgressDialog();
                WebResponse result = response.body();

                if (!isValidResponse(response)) return;

                if (result != null) {
                    // A false Status shows the server's ErrorMessage when there is one, and falls
                    // back to onUnsuccessful otherwise. A null body does nothing.
                    if (result.Status) {
                        mView.moveToStopTestingVehicleFragment();
                    } else if (!Validate.isEmpty(result.ErrorMessage)) {
                        mView.showMessage(result.ErrorMessage);
                    } else {
                        onUnsuccessful();
                    }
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
     * Show message if webservice is not responding properly
     */
    @Override
    public void onError() {
        // Hiding the dialog here matters because onFailure goes straight to onError, without the
        // hideProgressDialog call that onResponse makes.
        mView.hideProgressDialog();
        mView.showMessage(getContext().getString(R.string.message_error_occurred));
    }

    /**
     * Looks up one device by type and ID. If it is valid, it stores the matching server, the
     * customer as a supplier, and, for non-RFID lookups, the device itself in the user session.
     */
    public void getDevicesById(String deviceCategoryId, String deviceId, boolean isRFID) {
        if (!isDeviceOnline())
            return;

        JsonObject parameters = getDefaultParameter();
        // The type ID is sent as a string here, unlike the int sent by DeviceStatusPresenter.
        parameters.addProperty("DeviceTypeUno", deviceCategoryId);
        parameters.addProperty("DeviceId", deviceId);
        parameters.addProperty("Condition", 2);
        mView.showProgressDialog();

        appApiService.GetMstDeviceById(getRequestBody(parameters)).enqueue(new Callback<Devices>() {
            @Override
            public void onResponse(@NonNull Call<Devices> call, @NonNull Response<Devices> response) {

                if (!isValidContext()) return;
                mView.hideProgressDialog();
                Devices result = response.body();

                if (!isValidResponse(response)) return;

                if (result != null) {
                    if (result.Status) {
                        // The server is found by the device's ApplicationMainPageID among the
                        // logged-in user's own page details, so a device on a server the user
                        // cannot use gives null.
                        ApplicationMainPageDetails applicationServerDetail = FilterUtils.getApplicationMainPageDetails(result.ApplicationMainPageID, getLoggedInUser().ApplicationMainPageDetails);
                        if (applicationServerDetail != null) {
                            applicationServerDetail.IsSelectedByQR = true;
                            getUserSession().setSelectedServer(applicationServerDetail);
                            // CustomerUno 0 means no customer is assigned. The user is told, and
                            // no supplier is stored, but the server and device are still saved.
                            if (result.CustomerUno == 0) {
                                mView.showMessage(getContext().getString(R.string.message_not_assigned_customer));
                            } else {
                                Supplier supplier = new Supplier();
                                supplier.IsSelectedByQR = true;
                                supplier.CompanyUno = result.CustomerUno;
                                supplier.ApplicationServerCompanyUno = result.ApplicationServerCompanyUno;
                                supplier.CompanyName = result.CustomerName;
                                getUserSession().setSelectedSupplier(supplier);
                            }
                            // An RFID lookup keeps the selected device unchanged, so scanning a
                            // reader does not replace the tracking device.
                            if (!isRFID) {
                                result.IsSelectedByQR = true;
                                getUserSession().setSelectedDevice(result);
                            }
                        } else {
                            mView.showMessage(getContext().getString(R.string.message_not_assigned_server));
                        }
                        // Called whenever Status is true, even when no server matched, so the view
                        // can refresh from whatever the session now holds.
                        mView.setDeviceSearchResults();
                    } else {
                        mView.showMessage(getContext().getString(R.string.message_invalid_qr_device));
                    }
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
