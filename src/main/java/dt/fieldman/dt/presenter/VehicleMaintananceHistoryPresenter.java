/*
 * Fetches the maintenance and installation history of one vehicle and hands it to the history
 * view, and stores each location update in the session as the last location. The single request is
 * built from the logged-in user, language, page, customer company and vehicle numbers. Its
 * callback hides the progress dialog and either fills the list or reports an error.
 */
package dt.fieldman.dt.presenter;

import android.location.Location;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;

import dt.commons.interfaces.LocationInterface;
import dt.fieldman.dt.R;
import dt.fieldman.dt.di.component.AppComponent;
import dt.fieldman.dt.io.AppApiService;
import dt.fieldman.dt.model.ApplicationMainPageDetails;
import dt.fieldman.dt.model.Customer;
import dt.fieldman.dt.model.Vehicle;
import dt.fieldman.dt.model.VehicleMaintainHistory;
import dt.fieldman.dt.view.IVehicleMaintananceHistoryView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VehicleMaintananceHistoryPresenter extends BasePresenter<IVehicleMaintananceHistoryView> implements
        LocationInterface {

    public VehicleMaintananceHistoryPresenter(IVehicleMaintananceHistoryView mView, AppApiService appApiService,
                                              AppComponent appComponent) {
        super(mView, appApiService, appComponent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onDestroy() {
        // Unlike the other lifecycle hooks here, destroy is passed on to the base presenter.
        super.onDestroy();
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onLocationChanged(Location location) {
        getUserSession().setLastLocation(location);
    }

    /**
     * Only shows the localized error and does not hide the progress dialog; the response callback
     * hides it before calling this.
     */
    @Override
    public void onError() {
        mView.showMessage(getContext().getString(R.string.message_error_occurred));
    }

    public void getMaintainanceDetails(ApplicationMainPageDetails applicationMainPage, Customer customer, Vehicle
            vehicle) {
        // Offline, the method returns before showing any dialog or message.
        if (!isDeviceOnline()) return;

        // Built from an empty JsonObject with the user and language added by hand, instead of from
        // getDefaultParameter() as in the other presenters.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("UserUno", getLoggedInUser().UserUno);
        jsonObject.addProperty("LanguageUno", getLanguageUno());
        jsonObject.addProperty("ApplicationMainPageID", applicationMainPage.ApplicationMainPageID);
        jsonObject.addProperty("ApplicationServerCompanyUno", customer.ApplicationServerCompanyUno);
        // The vehicle's VehicleUno is sent under the name ApplicationServerVehicleUno.
        jsonObject.addProperty("ApplicationServerVehicleUno", vehicle.VehicleUno);
        jsonObject.addProperty("Condition", 1);

        mView.showProgressDialog();
        appApiService.GetMntInstallationStatusForFieldMan(getRequestBody(jsonObject))
                .enqueue(new Callback<List<VehicleMaintainHistory>>() {
                    @Override
                    public void onResponse(@NonNull Call<List<VehicleMaintainHistory>> call, @NonNull Response<List<VehicleMaintainHistory>> response) {
                        // If the context check fails the response is ignored and the dialog is
                        // left as it is.
                        if (!isValidContext()) return;
                        mView.hideProgressDialog();
                        if (response.isSuccessful()) {
                            mView.fillMaintainanace(response.body());
                        } else onError();
                    }

                    @Override
                    public void onFailure(@NonNull Call<List<VehicleMaintainHistory>> call, @NonNull Throwable t) {
                        // After the context check, this path hides the dialog and shows a fixed
                        // English text instead of the localized message used by onError().
                        if (!isValidContext()) return;
                        mView.hideProgressDialog();
                        mView.showMessage("Error Occurred!");
                    }
                });
    }
}
