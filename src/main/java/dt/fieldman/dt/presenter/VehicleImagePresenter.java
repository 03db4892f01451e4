/*
 * Uploads the vehicle photos held in the user session as attachments, fetches a vehicle's existing
 * attachments for display, and records each location update in the session. Photos are gathered
 * earlier into the session's VehicleImages. uploadAttachments reads its four slots and sends the
 * present ones in a single request. On success it marks the session as uploaded and replaces
 * VehicleImages with an empty instance, so later captures start fresh. The optional LocationPoller
 * is used only to prompt for GPS, and onLocationChanged writes each fix to the session as the last
 * location.
 */
package dt.fieldman.dt.presenter;

import android.app.Activity;
import android.location.Location;

import androidx.annotation.NonNull;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import dt.commons.interfaces.LocationInterface;
import dt.commons.utils.LocationPoller;
import dt.commons.utils.Validate;
import dt.fieldman.dt.di.component.AppComponent;
import dt.fieldman.dt.enums.AttachmentType;
import dt.fieldman.dt.io.AppApiService;
import dt.fieldman.dt.model.ApplicationMainPageDetails;
import dt.fieldman.dt.model.Vehicle;
import dt.fieldman.dt.model.VehicleAttachments;
import dt.fieldman.dt.model.VehicleImages;
import dt.fieldman.dt.model.WebResponse;
import dt.fieldman.dt.view.ICameraView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VehicleImagePresenter extends BasePresenter<ICameraView> implements LocationInterface {
    /**
     * May be null as passed in; promptToEnableGPS checks for that.
     */
    private LocationPoller locationPoller;

    public VehicleImagePresenter(ICameraView view, AppApiService appApiService, AppComponent appComponent, LocationPoller
            locationPoller) {
        super(view, appApiService, appComponent);
        this.locationPoller = locationPoller;
    }

    public void promptToEnableGPS(Activity activity) {
        // With no poller the prompt is skipped without any message.
        if (locationPoller != null) {
            locationPoller.promptToEnableGPS(activity);
        }
    }

    public void getAttachments(ApplicationMainPageDetails applicationMainPage, Vehicle vehicle) {
        if (!isDeviceOnline()) return;

        JsonObject jsonObject = getDefaultParameter();
        jsonObject.addProperty("ApplicationMainPageID", applicationMainPage.ApplicationMainPageID);
        // The vehicle number is read from the session's selected vehicle, so a vehicle must be
        // selected in the session before this call.
        jsonObject.addProperty("VehicleUno", getUserSession().getSelectedVehicle().VehicleUno);
        jsonObject.addProperty("Condition", 1);

        mView.showProgressDialog();
        appApiService.GetVehicleAttachment(getRequestBody(jsonObject))
                .enqueue(new Callback<List<VehicleAttachments>>() {
                    @Override
                    public void onResponse(@NonNull Call<List<VehicleAttachments>> call, @NonNull Response<List<VehicleAttachments>> response) {
                        if (!isValidContext()) return;

                        mView.hideProgressDialog();

                        // A successful status hands the parsed list to updateImages; any other
                        // status goes to the inherited onError().
                        if (response.isSuccessful()) {
                            mView.updateImages(response.body());
                        } else onError();

                    }

                    @Override
                    public void onFailure(@NonNull Call<List<VehicleAttachments>> call, @NonNull Throwable t) {
                        if (!isValidContext()) return;

                        onError();
                    }
                });
    }

    public void uploadAttachments(ApplicationMainPageDetails applicationMainPage, Vehicle vehicle) {
        if (!isDeviceOnline()) return;

        JsonObject jsonObject = getDefaultParameter();
        jsonObject.addProperty("VehicleUno", vehicle.VehicleUno);
        jsonObject.addProperty("ApplicationServerVehicleCompanyUno", vehicle.CompanyUno);
        jsonObject.addProperty("ApplicationMainPageID", applicationMainPage.ApplicationMainPageID);

        // One entry per non-null image slot, mapped Top to the front side type, Left to left,
        // Right to right and Bottom to the back side type. For example, with only Top and Right
        // set the array has two entries, carrying the front and right side type values. With no
        // images the array is empty and the request is still sent.
        JsonArray array = new JsonArray();
        if (getUserSession().getVehicleImages().TopImage != null) {
            JsonObject object = new JsonObject();
            // Every entry is labelled with the .png extension, and AttachmentFile carries that
            // slot's value from the session.
            object.addProperty("FileExtension", ".png");
            object.addProperty("DefaultAttachmentTypeUno", AttachmentType.FrontSideImageAttachment.getValue());
            object.addProperty("AttachmentFile", getUserSession().getVehicleImages().TopImage);
            array.add(object);
        }

        if (getUserSession().getVehicleImages().LeftImage != null) {
            JsonObject object = new JsonObject();
            object.addProperty("FileExtension", ".png");
            object.addProperty("DefaultAttachmentTypeUno", AttachmentType.LeftSideImageAttachment.getValue());
            object.addProperty("AttachmentFile", getUserSession().getVehicleImages().LeftImage);
            array.add(object);
        }

        if (getUserSession().getVehicleImages().RightImage != null) {
            JsonObject object = new JsonObject();
            object.addProperty("FileExtension", ".png");
            object.addProperty("DefaultAttachmentTypeUno", AttachmentType.RightSideImageAttachment.getValue());
            object.addProperty("AttachmentFile", getUserSession().getVehicleImages().RightImage);
            array.add(object);
        }

        if (getUserSession().getVehicleImages().BottomImage != null) {
            JsonObject object = new JsonObject();
            object.addProperty("FileExtension", ".png");
            object.addProperty("DefaultAttachmentTypeUno", AttachmentType.BackSideImageAttachment.getValue());
            object.addProperty("AttachmentFile", getUserSession().getVehicleImages().BottomImage);
            array.add(object);
        }

        jsonObject.add("AttachmentList", array);
        // Condition 0 is sent here, while the attachment fetch sends 1.
        jsonObject.addProperty("Condition", 0);

        mView.showProgressDialog();
        appApiService.InsVehicleAttachment(getRequestBody(jsonObject))
                .enqueue(new Callback<WebResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<WebResponse> call, @NonNull Response<WebResponse> response) {
                        if (!isValidContext()) return;

                        mView.hideProgressDialog();

                        WebResponse webResponse = response.body();

                        if (isValidResponse(response) && webResponse != null) {
                            if (webResponse.Status) {
                                // Order matters here: the uploaded flag is set and the session
                                // images are replaced before the view is told. A view that reads
                                // the session in onFinishUpload therefore already sees the empty
                                // set.
                                getUserSession().setIsVehicleImageUploaded(true);
                                getUserSession().setVehicleImages(new VehicleImages());
                                mView.onFinishUpload();
                            } else {
                                // A rejected upload leaves the session images in place, so the
                                // same photos can be sent again.
                                if (!Validate.isEmpty(webResponse.ErrorMessage))
                                    mView.showMessage(webResponse.ErrorMessage);
                                else
                                    onUnsuccessful();
                            }
                        } else
                            onError();
                    }

                    @Override
                    public void onFailure(@NonNull Call<WebResponse> call, @NonNull Throwable t) {
                        if (!isValidContext()) return;

                        onError();
                    }
                });
    }

    @Override
    public void onLocationChanged(Location location) {
        // Only stores the fix; nothing here forwards it to the view.
        getUserSession().setLastLocation(location);
    }
}
