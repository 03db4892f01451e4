/*
 * Sends a field technician's image attachments, installation, uninstall, maintenance and seal/tag
 * submissions to the server, and reports each outcome back to the confirmation screen. Each server
 * method runs the same sequence: it returns early when offline, builds a Gson JsonObject from the
 * inherited default parameters, adds vehicle, device and session data, shows a progress dialog,
 * then enqueues an asynchronous Retrofit call. That call's callback hides the dialog and routes to
 * a view success method, the server's error message, or the inherited failure handlers. The user
 * session is the shared state: location fixes from the location interface are stored there and
 * later copied into payloads, and the selected vehicle, device, reasons and remarks are read from
 * it. The image and seal/tag calls send multipart forms with files as separate parts and the JSON
 * as a final "Data" part; the other calls send one request body built from the JSON.
 */
package dt.fieldman.dt.presenter;

import android.location.Location;
import android.util.Log;

import androidx.annotation.NonNull;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import dt.commons.interfaces.LocationInterface;
import dt.commons.utils.RetrofitUtils;
import dt.commons.utils.Validate;
import dt.fieldman.dt.BuildConfig;
import dt.fieldman.dt.di.component.AppComponent;
import dt.fieldman.dt.enums.InstallationStatus;
import dt.fieldman.dt.enums.Operation;
import dt.fieldman.dt.enums.ProductFlavor;
import dt.fieldman.dt.enums.SealsTagsStatus;
import dt.fieldman.dt.enums.VehicleMasterStatus;
import dt.fieldman.dt.io.AppApiService;
import dt.fieldman.dt.model.ApplicationMainPageDetails;
import dt.fieldman.dt.model.Customer;
import dt.fieldman.dt.model.Devices;
import dt.fieldman.dt.model.RFID;
import dt.fieldman.dt.model.SealsTags;
import dt.fieldman.dt.model.Supplier;
import dt.fieldman.dt.model.Vehicle;
import dt.fieldman.dt.model.WebResponse;
import dt.fieldman.dt.view.IConfirmInstallationView;

import io.fabric.sdk.android.Fabric;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Presenter for the confirmation screen that also receives location fixes through
 * LocationInterface. The last fix is kept in the user session rather than in a field here, so
 * every payload reads it from the session when it is built.
 */
public class ConfirmOperationPresenter extends BasePresenter<IConfirmInstallationView> implements LocationInterface {
    /**
     * CONSTRUCTOR
     *
     * @param view
     * @param appApiService
     * @param appComponent
     */
    public ConfirmOperationPresenter(IConfirmInstallationView view, AppApiService appApiService, AppComponent appComponent) {
        // View, API service and component are all handed to the base presenter; this class
        // declares no fields of its own.
        super(view, appApiService, appComponent);
    }

    /*********************************************************************************************/
    /* PRESENTER METHODS */

    @Override
    public void onCreate() {
        // Only onCreate defers to the base presenter; the other lifecycle hooks below are empty.
        super.onCreate();
    }

    /**
     * No Call is stored and nothing is cancelled on pause or destroy, so a request keeps running
     * after the screen goes away; each callback checks isValidContext before it touches the view.
     */
    @Override
    public void onResume() {
        // default
    }

    @Override
    public void onPause() {
        // default
    }

    @Override
    public void onDestroy() {
        // default
    }

    @Override
    public void onLocationChanged(Location location) {
        // Overwrites the session's last location on every fix. A request built before any fix has
        // arrived omits Latitude and Longitude.
        getUserSession().setLastLocation(location);
    }

    /*********************************************************************************************/
    /* SERVER CALLS */

    /**
     * SERVER CALL - FOR ATTACHING IMAGES DURING INSTALL / UNINSTALL / MAINTENANCE
     *
     * @param operation
     * @param imageList
     */
    public void InsMntInstallationStatusAttachment(Operation operation, ArrayList<File> imageList) {
        // When offline the method returns before building the body or showing a dialog, so the
        // view gets no callback from this call.
        if (!isDeviceOnline())
            return;

        // getSelectedVehicle is dereferenced three times without a null check, so a vehicle must
        // already be selected in the session.
        final JsonObject jsonObject = getDefaultParameter();
        jsonObject.addProperty("VehicleUno", getUserSession().getSelectedVehicle().VehicleUno);
        jsonObject.addProperty("VehicleID", getUserSession().getSelectedVehicle().VehicleID);
        jsonObject.addProperty("RegistrationNumber", getUserSession().getSelectedVehicle().RegistrationNumber);

        // The device ID depends on the operation: for InstallDevice it is the device the user
        // picked, and for uninstall or maintenance it is the device already recorded on the
        // vehicle. Any other operation sends no DeviceID.
        if (operation == Operation.InstallDevice)
            jsonObject.addProperty("DeviceID", getUserSession().getSelectedDevice().DeviceId);

        if (operation == Operation.UninstallDevice || operation == Operation.Maintenance)
            jsonObject.addProperty("DeviceID", getUserSession().getSelectedVehicle().DeviceID);

        // Maps the operation to an installation status: UninstallDevice gives Removal, Maintenance
        // gives Maintenance, and anything else, including InstallDevice, gives Installation.
        jsonObject.addProperty("InstallationStatusUno", operation == Operation.UninstallDevice ? InstallationStatus.Removal.getValue()
                : operation == Operation.Maintenance ? InstallationStatus.Maintenance.getValue() : InstallationStatus.Installation.getValue());
        jsonObject.addProperty("DefaultAttachmentTypeUno", 28);

        JsonArray jsonArray = new JsonArray();

        // Builds a multipart form in which each image becomes its own ImageFile part and the JSON
        // description is appended last as the Data part.
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);

        // When Validate.isEmpty reports no images, AttachmentList goes out as an empty array and
        // Data is the only form part.
        if (!Validate.isEmpty(imageList)) {
            for(int i = 0; i < imageList.size(); i++) {
                final JsonObject imageFileObject = new JsonObject();

                File imageFile = imageList.get(i);

                // A file missing from disk still adds an empty JSON object to the list but no form
                // part. For example, three files with the second missing give three AttachmentList
                // entries and two ImageFile parts.
                if (imageFile.exists()) {
                    // ImageFile in the JSON is an empty string; the bytes travel in the form part
                    // added below under the same field name.
                    imageFileObject.addProperty("ImageFile", "");

                    imageFileObject.addProperty("FileExtension", RetrofitUtils.getExtension(imageFile));
                    // The content type is written as a data-URI prefix. For example, a MIME type
                    // of image/png becomes data:image/png;base64, while the bytes themselves are
                    // sent raw as a form part.
                    imageFileObject.addProperty("ImageFileContentType", "data:" + RetrofitUtils.getFileMimeType(imageFile) + ";base64");
                    imageFileObject.addProperty("ImageFileName", imageFile.getName());

                    // MediaType.parse returns null for a type it cannot parse, and OkHttp then
                    // sends the part without a Content-Type header.
                    builder.addFormDataPart("ImageFile", imageFile.getName(), RequestBody.create(MediaType.parse(RetrofitUtils.getFileMimeType(imageFile)), imageFile));
                }

                jsonArray.add(imageFileObject);
            }
        }

        jsonObject.add("AttachmentList" , jsonArray);
        // The JSON is serialised only after the loop so that AttachmentList is complete, and Data
        // ends up after every image part.
        builder.addFormDataPart("Data", jsonObject.toString());

        MultipartBody multipartBody = builder.build();

        // Shown only once the body is built. onResponse hides it before reading the body, while
        // onFailure calls only onError.
        mView.showProgressDialog();

        appApiService.InsMntInstallationStatusAttachment(multipartBody).enqueue(new Callback<WebResponse>() {
            @Override
            public void onResponse(@NonNull Call<WebResponse> call, @NonNull Response<WebResponse> response) {
                // The callback can arrive after the screen is gone; isValidContext stops every
                // view call in that case.
                if (!isValidContext())
                    return;

                mView.hideProgressDialog();

                WebResponse serverResponse = response.body();
                // Status true leads to onAttachImageSuccess, Status false with a message shows
                // that message, and Status false without one calls onUnsuccessful. If
                // isValidResponse fails or the body is null, nothing follows the hidden dialog.
                if (isValidResponse(response) && serverResponse != null) {
                    if (serverResponse.Status)
                        mView.onAttachImageSuccess();
                    else if (!Validate.isEmpty(serverResponse.ErrorMessage))
                        mView.showMessage(serverResponse.ErrorMessage);
                    else
                        onUnsuccessful();
                }
            }

            @Override
            public void onFailure(@NonNull Call<WebResponse> call, @NonNull Throwable t) {
                if (!isValidContext())
                    return;

                // Retrofit reports transport and conversion exceptions here, and they all go to
                // the inherited onError.
                onError();
            }
        });
    }

    /**
     * SERVER CALL - TO UPDATE INSTALLATION STATUS TO FINISHED WHEN DEVICE IS INSTALLED
     *
     * @param applicationMainPageDetails
     * @param customer
     * @param supplier
     * @param vehicle
     * @param devices
     * @param rfid
     * @param attachment
     * @param remarks
     * @param odometer
     * @param simeCardNumber
     * @param isPtoConnected
     * @param iSWeightSensorConnected
     */
    public void setInstallationFinishedStatus(ApplicationMainPageDetails applicationMainPageDetails,
                                              Customer customer, Supplier supplier,
                                              Vehicle vehicle, Devices devices, RFID rfid, String attachment, String remarks, double odometer,String simeCardNumber, boolean isPtoConnected,boolean iSWeightSensorConnected) {
        if (!isDeviceOnline()) {
            return;
        }

        // Each device the user added to the session becomes one VehicleAmenitiesList entry that
        // pairs its amenity type with its serial number. Every element needs a non-null
        // vehicleAmenities or the loop throws.
        JsonArray additionalVehicleAmenities = new JsonArray();
        if (!Validate.isEmpty(getUserSession().getAddedDevices())) {
            for (int i = 0; i < getUserSession().getAddedDevices().size(); i++) {
                JsonObject data = new JsonObject();
                data.addProperty("VehicleAmenitiesForUno", getUserSession().getAddedDevices().get(i).vehicleAmenities.VehicleAmenitiesForUno);
                data.addProperty("ReferenceID", getUserSession().getAddedDevices().get(i).DeviceSerialNumber);

                additionalVehicleAmenities.add(data);
            }
        }

        final JsonObject data = getDefaultParameter();
        data.addProperty("ApplicationMainPageID", applicationMainPageDetails.ApplicationMainPageID);

        // The company depends on the build flavor: a flavor name containing the AboodabiDOT value
        // sends the supplier's company, and any other flavor sends the customer's. Only the object
        // actually read must be non-null.
        if(!BuildConfig.FLAVOR.contains(ProductFlavor.AboodabiDOT.getValue()))
            data.addProperty("ApplicationServerCompanyUno", customer.ApplicationServerCompanyUno);
        else
            data.addProperty("ApplicationServerCompanyUno", supplier.ApplicationServerCompanyUno);

        data.addProperty("VehicleID", vehicle.VehicleID);
        data.addProperty("VehicleTypeName", vehicle.VehicleTypeName);
        data.addProperty("VehicleUno", vehicle.VehicleUno);
        data.addProperty("RegistrationNumber", vehicle.RegistrationNumber);
        // Both flags are sent as JSON booleans.
        data.addProperty("IsPTOConnected",isPtoConnected);
        data.addProperty("IsWeighSensorConnected",iSWeightSensorConnected );


        data.addProperty("ApplicationServerVehicleCompanyUno", vehicle.CompanyUno);

        if (!Validate.isEmpty(remarks)) {
            data.addProperty("Remarks", remarks);
        }

        data.addProperty("DeviceID", devices.DeviceId);
        // The same odometer value is sent again below as Odometer.
        data.addProperty("CurrentOdometer", odometer);
        // With no RFID reader, ReaderDeviceID is sent as an empty string rather than left out.
        if(rfid!=null)
          data.addProperty("ReaderDeviceID", rfid.DeviceId);
        else
          data.addProperty("ReaderDeviceID", "");

        data.addProperty("VehicleMasterStatusUno", VehicleMasterStatus.Active.getValue());

        // Coordinates come from the last fix stored by onLocationChanged; without one, both keys
        // are left out.
        if (getUserSession().getLastLocation() != null) {
            data.addProperty("Latitude", getUserSession().getLastLocation().getLatitude());
            data.addProperty("Longitude", getUserSession().getLastLocation().getLongitude());
        }

        data.add("VehicleAmenitiesList", additionalVehicleAmenities);

        // Marks the record as an Installation. The attachment is a string inside the JSON with the
        // extension fixed to .png, unlike the multipart image call.
        data.addProperty("InstallationStatusUno", InstallationStatus.Installation.getValue());
        data.addProperty("FileExtension", ".png");
        data.addProperty("AttachmentFile", attachment);

        // DT > ADD VALUE FOR ODOMETER AND "SIM CARD NUMBER"
        data.addProperty("Odometer", odometer);
        data.addProperty("SimCardNumber", simeCardNumber);

        data.addProperty("Condition", 0);

        mView.showProgressDialog();

        // getRequestBody wraps the whole JSON as one request body; no file parts are sent.
        appApiService.UpdMstVehicleDevice(getRequestBody(data)).enqueue(new Callback<WebResponse>() {
            @Override
            public void onResponse(@NonNull Call<WebResponse> call, @NonNull Response<WebResponse> response) {
                if (!isValidContext()) {
                    return;
                }

                mView.hideProgressDialog();

                WebResponse serverResponse = response.body();
                // A null body after a valid response does nothing further. On success, an
                // "Installation Finished" event is logged and the server's
                // TrnInstallationStatusUno is passed to onInstallationSuccess.
                if (isValidResponse(response)) {
                    if (serverResponse != null) {
                        if (serverResponse.Status) {
                            // Answers is only called when Fabric has been initialised, so builds
                            // without Fabric skip the event without error.
                            if (Fabric.isInitialized()) Answers.getInstance().logCustom(new CustomEvent("Installation Finished"));
                            mView.onInstallationSuccess(serverResponse.TrnInstallationStatusUno);
                        } else if (!Validate.isEmpty(serverResponse.ErrorMessage)) {
                            mView.showMessage(serverResponse.ErrorMessage);
                        } else {
                            onUnsuccessful();
                        }
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<WebResponse> call, @NonNull Throwable t) {
                if (!isValidContext()) {
                    return;
                }

                onError();
            }
        });
    }

    /**
     * SERVER CALL - FOR SETTING UNINSTALL STATUS
     *
     * @param applicationMainPageDetails - Application main page details are required as it contains APPLICATION ID
     * @param customer                   - Customer configuration for this company
     * @param supplier
     * @param vehicle                    - Vehicle selected to configure for
     * @param attachment
     * @param remarks
     * @param odometer
     */
    public void UpdMstVehicleMasterStatus(ApplicationMainPageDetails applicationMainPageDetails,
                                          Customer customer, Supplier supplier,
                                          Vehicle vehicle, String attachment, String remarks, double odometer) {
        if (!isDeviceOnline()) {
            return;
        }

        // In the uninstall payload the device ID comes from the vehicle record, and the company is
        // always the customer's whatever the flavor.
        final JsonObject data = getDefaultParameter();
        data.addProperty("VehicleUno", vehicle.VehicleUno);
        data.addProperty("VehicleTypeName", vehicle.VehicleTypeName);
        data.addProperty("VehicleID", vehicle.VehicleID);
        data.addProperty("RegistrationNumber", vehicle.RegistrationNumber);
        data.addProperty("DeviceID", vehicle.DeviceID);
        data.addProperty("CurrentOdometer", odometer);
        data.addProperty("ApplicationMainPageID", applicationMainPageDetails.ApplicationMainPageID);
        data.addProperty("ApplicationServerCompanyUno", customer.ApplicationServerCompanyUno);
        data.addProperty("ApplicationServerVehicleCompanyUno", vehicle.CompanyUno);

        if (!Validate.isEmpty(remarks)) {
            data.addProperty("Remarks", remarks);
        }

        if (getUserSession().getLastLocation() != null) {
            data.addProperty("Latitude", getUserSession().getLastLocation().getLatitude());
            data.addProperty("Longitude", getUserSession().getLastLocation().getLongitude());
        }

        // Marks the vehicle Uninstalled and the installation as Removal.
        // getSelectedReasonForUnInstall is dereferenced without a null check, so a reason must
        // already be chosen.
        data.addProperty("VehicleMasterStatusUno", VehicleMasterStatus.Uninstalled.getValue());
        data.addProperty("InstallationStatusUno", InstallationStatus.Removal.getValue());
        data.addProperty("ReasonUnoForUninstallation", getUserSession().getSelectedReasonForUnInstall().ReasonUno);

        // The chosen uninstall remarks are optional and left out when empty.
        if (!Validate.isEmpty(getUserSession().getSelectedRemarksForUninstall())) {
            data.addProperty("RemarksForUninstallation", getUserSession().getSelectedRemarksForUninstall());
        }

        data.addProperty("FileExtension", ".png");
        data.addProperty("AttachmentFile", attachment);

        data.addProperty("Condition", 0);

        mView.showProgressDialog();

        appApiService.UpdMstVehicleMasterStatus(getRequestBody(data)).enqueue(new Callback<WebResponse>() {
            @Override
            public void onResponse(@NonNull Call<WebResponse> call, @NonNull Response<WebResponse> response) {
                if (!isValidContext())
                    return;

                mView.hideProgressDialog();

                WebResponse serverResponse = response.body();
                // Success logs "Uninstall Finished" and calls onUpdateSuccess, the same view
                // method the maintenance call uses; the installation call uses
                // onInstallationSuccess instead.
                if (isValidResponse(response) && serverResponse != null) {
                    if (serverResponse.Status) {
                        if (Fabric.isInitialized()) Answers.getInstance().logCustom(new CustomEvent("Uninstall Finished"));
                        mView.onUpdateSuccess(serverResponse.TrnInstallationStatusUno);
                    } else if (!Validate.isEmpty(serverResponse.ErrorMessage))
                        mView.showMessage(serverResponse.ErrorMessage);
                    else
                        onUnsuccessful();
                }
            }

            @Override
            public void onFailure(@NonNull Call<WebResponse> call, @NonNull Throwable t) {
                if (!isValidContext())
                    return;

                onError();
            }
        });
    }

    /**
     * SERVER CALL - FOR SETTING MAINTENANCE STATUS
     *
     * @param applicationMainPageDetails
     * @param customer
     * @param supplier
     * @param vehicle
     * @param attachment
     * @param remarks
     * @param odometer
     */
    public void InsUpdMntInstallationStatusForFieldMan(ApplicationMainPageDetails applicationMainPageDetails,
                                                       Customer customer, Supplier supplier, Vehicle vehicle, String attachment, String remarks, double odometer) {
        if (!isDeviceOnline()) {
            return;
        }

        // The maintenance payload follows the uninstall one but sends no
        // ApplicationServerVehicleCompanyUno or VehicleMasterStatusUno.
        final JsonObject data = getDefaultParameter();
        data.addProperty("VehicleUno", vehicle.VehicleUno);
        data.addProperty("VehicleTypeName", vehicle.VehicleTypeName);
        data.addProperty("VehicleID", vehicle.VehicleID);
        data.addProperty("RegistrationNumber", vehicle.RegistrationNumber);
        data.addProperty("DeviceID", vehicle.DeviceID);
        data.addProperty("CurrentOdometer", odometer);
        data.addProperty("ApplicationMainPageID", applicationMainPageDetails.ApplicationMainPageID);
        data.addProperty("ApplicationServerCompanyUno", customer.ApplicationServerCompanyUno);

        if (!Validate.isEmpty(remarks)) {
            data.addProperty("Remarks", remarks);
        }

        if (getUserSession().getLastLocation() != null) {
            data.addProperty("Latitude", getUserSession().getLastLocation().getLatitude());
            data.addProperty("Longitude", getUserSession().getLastLocation().getLongitude());
            // Only this call also sends the fix's accuracy in metres.
            data.addProperty("GPSAccuracyInMeters", getUserSession().getLastLocation().getAccuracy());
        }

        if (!Validate.isEmpty(getUserSession().getSelectedRemarksForMaintenance())) {
            data.addProperty("RemarksForMaintenance", getUserSession().getSelectedRemarksForMaintenance());
        }

        if (!Validate.isEmpty(getUserSession().getSelectedRemarksForMaintenanceSolution())) {
            data.addProperty("RemarksForMaintenanceSolution", getUserSession().getSelectedRemarksForMaintenanceSolution());
        }

        // Both a maintenance reason and a solution must be selected in the session; if either is
        // null, this throws before any request is made.
        data.addProperty("ReasonUnoForMaintenance", getUserSession().getSelectedReasonForMaintenance().ReasonUno);
        data.addProperty("ReasonUnoForMaintenanceSolution", getUserSession().getSelectedSolutionForMaintenance().ReasonUno);
        data.addProperty("InstallationStatusUno", InstallationStatus.Maintenance.getValue());
        data.addProperty("FileExtension", ".png");
        data.addProperty("AttachmentFile", attachment);
        data.addProperty("Condition", 0);

        mView.showProgressDialog();

        appApiService.InsUpdMntInstallationStatusForFieldMan(getRequestBody(data)).enqueue(new Callback<WebResponse>() {
            @Override
            public void onResponse(@NonNull Call<WebResponse> call, @NonNull Response<WebResponse> response) {
                if (!isValidContext())
                    return;

                mView.hideProgressDialog();
                // Logs "success" as soon as any HTTP response arrives, whatever its status code or
                // body.
                Log.d("maintenanceSubmitError", "success");

                WebResponse serverResponse = response.body();
                if (isValidResponse(response) && serverResponse != null) {
                    if (serverResponse.Status) {
                        if (Fabric.isInitialized()) Answers.getInstance().logCustom(new CustomEvent("Maintenance Finished"));
                        mView.onUpdateSuccess(serverResponse.TrnInstallationStatusUno);
                    } else if (!Validate.isEmpty(serverResponse.ErrorMessage))
                        mView.showMessage(serverResponse.ErrorMessage);
                    else
                        onUnsuccessful();
                }
            }

            @Override
            public void onFailure(@NonNull Call<WebResponse> call, @NonNull Throwable t) {
                // Logged before the context check, so failures are written to the log even after
                // the screen is gone.
                Log.d("maintenanceSubmitError", ""+t);
                if (!isValidContext())
                    return;

                onError();
            }
        });
    }

    /**
     * SERVER CALL - FOR ATTACHING SEALS AND TAGS TO THE INSTALLED VEHICLE
     *
     * @param installationStatusUno
     * @param customer
     * @param vehicle
     * @param applicationMainPageDetails
     * @param selectedSealsTagsList
     */
    public void InsUpdMstSealTag(long installationStatusUno, Customer customer, Vehicle vehicle,
                                 ApplicationMainPageDetails applicationMainPageDetails, List<SealsTags> selectedSealsTagsList) {
        if (!isDeviceOnline()) {
            return;
        }

        // AssignedBy is the logged-in user's number, and the installationStatusUno argument is
        // sent as TrnInstallationStatusUno.
        JsonObject data = getDefaultParameter();
        data.addProperty("AssignedBy", getLoggedInUser().UserUno);
        data.addProperty("AssignedTo", 1);
        data.addProperty("ApplicationMainPageID", applicationMainPageDetails.ApplicationMainPageID);
        data.addProperty("ApplicationServerCompanyUno", customer.ApplicationServerCompanyUno);
        data.addProperty("CustomerUno", customer.CustomerUno);
        data.addProperty("ApplicationServerVehicleUno", vehicle.VehicleUno);
        data.addProperty("TrnInstallationStatusUno", installationStatusUno);
        data.addProperty("ApplicationServerVehicleCompanyUno", vehicle.CompanyUno);

        JsonArray addedSealsAndTags = new JsonArray();

        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);

        // Builds the same kind of multipart form as the image call, with one JSON entry per list
        // element.
        if (!Validate.isEmpty(selectedSealsTagsList)) {
            for (SealsTags tag : selectedSealsTagsList) {
                JsonObject sealsTagResponseData = new JsonObject();

                // A null entry still adds an empty object to SealsTagList, so the list always has
                // the same length as the input.
                if (tag != null) {
                    sealsTagResponseData.addProperty("SealTagUno", tag.SealTagUno);
                    sealsTagResponseData.addProperty("SealTagTypeUno", tag.SealTagTypeUno);
                    sealsTagResponseData.addProperty("SealTagSerialNumber", tag.SealTagSerialNumber);
                    // Every non-null tag is sent with the Active status and ReasonUno 0.
                    sealsTagResponseData.addProperty("SealTagStatusUno", SealsTagsStatus.Active.getValue());
                    sealsTagResponseData.addProperty("VehicleAmenityUno", tag.VehicleAmenitiesForUno);
                    sealsTagResponseData.addProperty("CableTagLockNumber", tag.CableTagLockNumber);
                    sealsTagResponseData.addProperty("Remarks", tag.Remarks);
                    sealsTagResponseData.addProperty("ReasonUno", 0);
                }

                // A tag with a file gets the same split as the image call: metadata and an empty
                // AttachmentFile go in the JSON, and the bytes go in an AttachmentFile form part.
                // For example, tags A with a file, B without and C with a file give three list
                // entries and two AttachmentFile parts before Data.
                if (tag != null && tag.AttachedFile != null) {
                    sealsTagResponseData.addProperty("AttachmentFileExtension", RetrofitUtils.getExtension(tag.AttachedFile));
                    sealsTagResponseData.addProperty("AttachmentContentType", "data:" + RetrofitUtils.getFileMimeType(tag.AttachedFile) + ";base64");
                    sealsTagResponseData.addProperty("AttachmentFileName", tag.AttachedFile.getName());
                    sealsTagResponseData.addProperty("AttachmentFile", "");

                    builder.addFormDataPart("AttachmentFile", tag.AttachedFile.getName(), RequestBody.create(MediaType.parse(RetrofitUtils.getFileMimeType(tag.AttachedFile)), tag.AttachedFile));
                }

                addedSealsAndTags.add(sealsTagResponseData);
            }
        }

        data.add("SealsTagList", addedSealsAndTags);

        // Condition is 1 here, where the installation, uninstall and maintenance calls send 0.
        data.addProperty("Condition", 1);
        builder.addFormDataPart("Data", data.toString());

        MultipartBody multipartBody = builder.build();

        mView.showProgressDialog();

        appApiService.InsUpdMstSealTag(multipartBody).enqueue(new Callback<WebResponse>() {
            @Override
            public void onResponse(@NonNull Call<WebResponse> call, @NonNull Response<WebResponse> response) {
                if (!isValidContext())
                    return;

                mView.hideProgressDialog();

                WebResponse serverResponse = response.body();
                // Unlike the other calls, every outcome here reaches the view. A false Status goes
                // to onAddSealsTagsFailed with the server's message, which may be empty or null,
                // and an invalid response or null body goes to onError.
                if (isValidResponse(response) && serverResponse != null) {
                    if (serverResponse.Status) {
                        mView.onAddSealsTagsSuccess();
                    } else {
                        mView.onAddSealsTagsFailed(serverResponse.ErrorMessage);
                    }
                } else {
                    onError();
                }
            }

            @Override
            public void onFailure(@NonNull Call<WebResponse> call, @NonNull Throwable t) {
                if (!isValidContext()) {
                    return;
                }

                onError();
            }
        });
    }
}
