/*
 * Talks to the server for the seal and tag screen. getSealsTags fetches the seals and tags fitted
 * to one vehicle, and InsUpdMstSealTag reports one of them as replaced, with a reason and a photo.
 * Both methods return at once when isDeviceOnline is false. Otherwise they build a parameter
 * object from getDefaultParameter plus server, customer and vehicle keys, show the progress dialog
 * and send an asynchronous Retrofit call. Their callbacks do nothing once isValidContext is false;
 * otherwise a valid response goes to the view and a failure goes to onError.
 */
package dt.fieldman.dt.presenter;

import androidx.annotation.NonNull;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import dt.commons.utils.RetrofitUtils;
import dt.fieldman.dt.di.component.AppComponent;
import dt.fieldman.dt.enums.SealsTagsStatus;
import dt.fieldman.dt.io.AppApiService;
import dt.fieldman.dt.model.ApplicationMainPageDetails;
import dt.fieldman.dt.model.Customer;
import dt.fieldman.dt.model.Reasons;
import dt.fieldman.dt.model.SealsTags;
import dt.fieldman.dt.model.Vehicle;
import dt.fieldman.dt.model.WebResponse;
import dt.fieldman.dt.view.IViewSealsTagsStatus;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ViewSealsTagsPresenter extends BasePresenter<IViewSealsTagsStatus> {

    //region Constructor

    public ViewSealsTagsPresenter(IViewSealsTagsStatus view, AppApiService appApiService, AppComponent appComponent) {
        super(view, appApiService, appComponent);
    }

    //endregion

    //region Presenter Methods

    /**
     * SERVER CALL - TO GET THE SEALS AND TAGS FITTED TO THE VEHICLE
     */
    public void getSealsTags(ApplicationMainPageDetails applicationMainPageDetails, Customer customer, Vehicle vehicle) {
        if (!isDeviceOnline()) {
            return;
        }

        // getDefaultParameter supplies the shared base fields. The keys added here select the
        // server, the customer's company and customer, and the vehicle, so all three arguments
        // must be non-null.
        JsonObject jsonObject = getDefaultParameter();
        jsonObject.addProperty("ApplicationMainPageID", applicationMainPageDetails.ApplicationMainPageID);
        jsonObject.addProperty("ApplicationServerCompanyUno", customer.ApplicationServerCompanyUno);
        jsonObject.addProperty("CustomerUno", customer.CustomerUno);
        jsonObject.addProperty("ApplicationServerVehicleUno", vehicle.VehicleUno);
        jsonObject.addProperty("Condition", 0);

        mView.showProgressDialog();

        appApiService.GetMstVehicleSealTag(getRequestBody(jsonObject)).enqueue(new Callback<List<SealsTags>>() {
            @Override
            public void onResponse(@NonNull Call<List<SealsTags>> call, @NonNull Response<List<SealsTags>> response) {
                // The context check comes before hideProgressDialog, so a response that arrives
                // after the view is gone touches no view at all.
                if (!isValidContext()) {
                    return;
                }
                mView.hideProgressDialog();

                if (isValidResponse(response)) {
                    mView.selasDetails(response.body());
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<SealsTags>> call, @NonNull Throwable t) {
                if (!isValidContext()) {
                    return;
                }
                onError();
            }
        });
    }

    /**
     * SERVER CALL - TO REPORT A TAMPERED SEAL OR TAG WITH ITS REASON AND PHOTO
     */
    public void InsUpdMstSealTag(Customer customer, Vehicle vehicle, ApplicationMainPageDetails applicationMainPageDetails,
                                 SealsTags sealsTags, Reasons reason, File file) {
        if (!isDeviceOnline()) {
            return;
        }

        JsonObject data = getDefaultParameter();
        // Unlike the fetch, this request also records the logged-in user as AssignedBy and sends
        // the vehicle's own company number.
        data.addProperty("AssignedBy", getLoggedInUser().UserUno);
        data.addProperty("ApplicationMainPageID", applicationMainPageDetails.ApplicationMainPageID);
        data.addProperty("ApplicationServerCompanyUno", customer.ApplicationServerCompanyUno);
        data.addProperty("CustomerUno", customer.CustomerUno);
        data.addProperty("ApplicationServerVehicleUno", vehicle.VehicleUno);
        data.addProperty("ApplicationServerVehicleCompanyUno", vehicle.CompanyUno);

        JsonObject tag = new JsonObject();
        tag.addProperty("SealTagUno", sealsTags.SealTagUno);
        tag.addProperty("SealTagTypeUno", sealsTags.SealTagTypeUno);
        tag.addProperty("SealTagSerialNumber", sealsTags.SealTagSerialNumber);
        // The status sent is always the Replaced_By_Field_Engineer value, whatever status the seal
        // or tag had before.
        tag.addProperty("SealTagStatusUno", SealsTagsStatus.Replaced_By_Field_Engineer.getValue());
        tag.addProperty("VehicleAmenityUno", sealsTags.VehicleAmenitiesForUno);
        tag.addProperty("CableTagLockNumber", sealsTags.CableTagLockNumber);
        tag.addProperty("Remarks", reason.ReasonRemark);
        tag.addProperty("ReasonUno", reason.ReasonUno);
        tag.addProperty("AttachmentFileExtension", RetrofitUtils.getExtension(file));
        // The content type has the form data:<mime>;base64; for a file whose MIME type is
        // image/jpeg, this gives data:image/jpeg;base64.
        tag.addProperty("AttachmentContentType", "data:" + RetrofitUtils.getFileMimeType(file) + ";base64");
        tag.addProperty("AttachmentFileName", file.getName());
        // The JSON carries an empty AttachmentFile; the file's bytes travel in the separate
        // multipart part of the same name below.
        tag.addProperty("AttachmentFile", "");

        // The single seal or tag goes out as a one-element SealsTagList array.
        JsonArray sealsTagList = new JsonArray();
        sealsTagList.add(tag);
        data.add("SealsTagList", sealsTagList);
        data.addProperty("Condition", 1);

        // The request has two form parts: AttachmentFile holds the raw file with its MIME type,
        // and Data holds the JSON text built above.
        MultipartBody multipartBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("AttachmentFile", file.getName(), RequestBody.create(MediaType.parse(RetrofitUtils.getFileMimeType(file)), file))
                .addFormDataPart("Data", data.toString())
                .build();

        mView.showProgressDialog();

        appApiService.InsUpdMstSealTag(multipartBody).enqueue(new Callback<WebResponse>() {
            @Override
            public void onResponse(@NonNull Call<WebResponse> call, @NonNull Response<WebResponse> response) {
                if (!isValidContext()) {
                    return;
                }
                mView.hideProgressDialog();

                // The view gets the server's Status flag and ErrorMessage, passed on only when
                // isValidResponse accepts the response.
                WebResponse serverResponse = response.body();
                if (isValidResponse(response)) {
                    mView.onSealsTagsTamperComplete(serverResponse.Status, serverResponse.ErrorMessage);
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

    //endregion
}
