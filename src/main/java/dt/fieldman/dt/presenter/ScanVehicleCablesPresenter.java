/*
 * Loads customers and their vehicles for the cable and seal tag scanning view, then saves the
 * scanned tags for one vehicle. The two lookups follow one pattern: a JSON body from
 * getDefaultParameter, a progress dialog, an enqueued Retrofit call, and a callback that fills the
 * view on a 2xx response or calls onError otherwise. saveScannedData needs the Customer and
 * Vehicle chosen through those lookups. It builds a JSON document with one entry per scanned tag
 * and posts it as a single multipart form field. Every callback returns early when isValidContext
 * fails.
 */
package dt.fieldman.dt.presenter;

import androidx.annotation.NonNull;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import dt.commons.utils.RetrofitUtils;
import dt.fieldman.dt.di.component.AppComponent;
import dt.fieldman.dt.enums.SealsTagsStatus;
import dt.fieldman.dt.enums.VehicleStatus;
import dt.fieldman.dt.io.AppApiService;
import dt.fieldman.dt.model.ApplicationMainPageDetails;
import dt.fieldman.dt.model.Customer;
import dt.fieldman.dt.model.SealsTags;
import dt.fieldman.dt.model.Vehicle;
import dt.fieldman.dt.model.WebResponse;
import dt.fieldman.dt.view.IScanTagsSeals;

import java.io.File;
import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * To handle server calls for scanning vehicle cables in FieldMan.
 */
public class ScanVehicleCablesPresenter extends BasePresenter<IScanTagsSeals> {

    public ScanVehicleCablesPresenter(final IScanTagsSeals view, final AppApiService appApiService,
                                      final AppComponent appComponent) {
        super(view, appApiService, appComponent);
    }

    /**
     * Lifecycle hooks are empty and enqueued calls are not cancelled, so the callbacks guard
     * themselves with isValidContext.
     */
    @Override
    public void onPause() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onResume() {

    }

    /**
     * To get the vehicle list matching with the selected Customer.
     *
     * @param customer                   Instance of selected Customer.
     * @param applicationMainPageDetails Details of FieldMan Application
     */
    public void getVehicles(final Customer customer, final ApplicationMainPageDetails applicationMainPageDetails) {
        if (!isDeviceOnline()) {
            return;
        }

        final JsonObject jsonObject = getDefaultParameter();
        // The request carries the selected customer's server company number and customer number,
        // so a different customer yields a different vehicle list.
        jsonObject.addProperty("Condition", VehicleStatus.AllVehicles.getValue());
        jsonObject.addProperty("ApplicationMainPageID", applicationMainPageDetails.ApplicationMainPageID);
        jsonObject.addProperty("ApplicationServerCompanyUno", customer.ApplicationServerCompanyUno);
        jsonObject.addProperty("CustomerUno", customer.CustomerUno);
        mView.showProgressDialog();

        appApiService.GetMstVehicle(getRequestBody(jsonObject)).enqueue(new Callback<List<Vehicle>>() {
            @Override
            public void onResponse(@NonNull Call<List<Vehicle>> call, @NonNull Response<List<Vehicle>> response) {
                if (!isValidContext()) {
                    return;
                }
                mView.hideProgressDialog();

                // Success is judged by the HTTP status alone: the body is handed to fillVehicles
                // as received, and any non-2xx status goes to onError.
                if (response.isSuccessful()) {
                    mView.fillVehicles(response.body());
                } else {
                    onError();
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<Vehicle>> call, @NonNull Throwable t) {
                if (!isValidContext()) {
                    return;
                }
                onError();
            }
        });

    }

    /**
     * To get the Customer list.
     *
     * @param applicationMainPageDetails Details of FieldMan Application
     */
    public void getCustomer(final ApplicationMainPageDetails applicationMainPageDetails) {
        if (!isDeviceOnline()) {
            return;
        }

        final JsonObject jsonObject = getDefaultParameter();
        jsonObject.addProperty("ApplicationMainPageID", applicationMainPageDetails.ApplicationMainPageID);
        // Unlike the QR status presenter, no CustomerUno is added here; only the page ID and
        // Condition 1 are added to the default parameters.
        jsonObject.addProperty("Condition", 1);
        mView.showProgressDialog();

        appApiService.GetMstCustomers(getRequestBody(jsonObject)).enqueue(new Callback<List<Customer>>() {
            @Override
            public void onResponse(@NonNull Call<List<Customer>> call, @NonNull Response<List<Customer>> response) {
                if (!isValidContext()) {
                    return;
                }
                mView.hideProgressDialog();

                if (response.isSuccessful()) {
                    // Customers reach the view through fillCompanies.
                    mView.fillCompanies(response.body());
                } else {
                    onError();
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<Customer>> call, @NonNull Throwable t) {
                if (!isValidContext()) {
                    return;
                }
                onError();
            }
        });
    }

    /**
     * Saves the scanned seal and cable tags against one vehicle of one customer. The header fields
     * come from the logged-in user, the customer and the vehicle, and each tag becomes one JSON
     * object. The whole document is sent as a single form part named Data rather than as a JSON
     * request body. The tag list, customer, vehicle and page details must be non-null, since each
     * is dereferenced before the request.
     */
    public void saveScannedData(List<SealsTags> sealsTags, Customer customer, Vehicle vehicle,
                                ApplicationMainPageDetails applicationMainPageDetails) {
        if (!isDeviceOnline()) {
            return;
        }

        final JsonObject jsonObject = getDefaultParameter();
        // AssignedBy is the logged-in user's number, while AssignedTo and VehicleAmenityUno are
        // sent as fixed values.
        jsonObject.addProperty("AssignedBy", getLoggedInUser().UserUno);
        jsonObject.addProperty("AssignedTo", 1);
        jsonObject.addProperty("ApplicationMainPageID", applicationMainPageDetails.ApplicationMainPageID);
        jsonObject.addProperty("ApplicationServerCompanyUno", customer.ApplicationServerCompanyUno);
        jsonObject.addProperty("CustomerUno", customer.CustomerUno);
        jsonObject.addProperty("VehicleUno", vehicle.VehicleUno);
        jsonObject.addProperty("VehicleAmenityUno", 0);
        // The vehicle's own CompanyUno is sent as its server company, separately from the
        // customer's.
        jsonObject.addProperty("ApplicationServerVehicleCompanyUno", vehicle.CompanyUno);
        JsonArray sealsTagList = new JsonArray();

        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        // Builds one JSON object per scanned tag, in list order, and an empty list still sends an
        // empty SealsTagList. Every tag is sent with the Active status and with blank remarks and
        // attachment name, file and extension.
        for (SealsTags ele : sealsTags
        ) {
            JsonObject tags = new JsonObject();
            tags.addProperty("SealTagUno", ele.SealTagUno);
            tags.addProperty("SealTagTypeUno", ele.SealTagTypeUno);
            tags.addProperty("SealTagSerialNumber", ele.SealTagSerialNumber);
            tags.addProperty("SealTagStatusUno", SealsTagsStatus.Active.getValue());
            tags.addProperty("VehicleAmenityUno", 0);
            tags.addProperty("CableTagLockNumber", ele.CableTagLockNumber);
            tags.addProperty("Remarks", "");
            tags.addProperty("AttachmentFileExtension", "");
            tags.addProperty("AttachmentContentType", "data:" + RetrofitUtils.getFileMimeType(new File("")) + ";base64");
            tags.addProperty("AttachmentFileName", "");
            tags.addProperty("AttachmentFile", "");
            sealsTagList.add(tags);
        }
        jsonObject.add("SealsTagList", sealsTagList);
        jsonObject.addProperty("Condition", 0);
        // The payload travels as the string form of the JSON in one form-data part, so the server
        // receives it in the Data field.
        builder.addFormDataPart("Data", jsonObject.toString());

        final MultipartBody requestBody = builder.build();

        mView.showProgressDialog();
        appApiService.InsUpdMstSealTag(requestBody).enqueue(new Callback<WebResponse>() {
            @Override
            public void onResponse(@NonNull Call<WebResponse> call, @NonNull Response<WebResponse> response) {
                if (!isValidContext()) {
                    return;
                }
                mView.hideProgressDialog();

                // There are three outcomes. A 2xx body whose Status is false shows the server's
                // ErrorMessage. Any other 2xx response, including one with no body, counts as
                // saved and calls onSaveComplete. A non-2xx status goes to onError.
                if (response.isSuccessful() && response.body() != null && !response.body().Status) {
                    mView.showMessage(response.body().ErrorMessage);
                } else if (response.isSuccessful()) {
                    mView.onSaveComplete();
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
