/*
 * Looks up vehicles by registration number across servers, loads the customer list for the vehicle
 * search view, and records location updates in the user session. Unlike the other presenters,
 * these requests build their JSON from scratch out of the user, language and company numbers
 * rather than calling getDefaultParameter. Each lookup shows the progress dialog and enqueues a
 * Retrofit call. Both of its callbacks hide the dialog before filling the view or showing an
 * error.
 */
package dt.fieldman.dt.presenter;

import android.location.Location;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;

import dt.commons.interfaces.LocationInterface;
import dt.fieldman.dt.R;
import dt.fieldman.dt.di.component.AppComponent;
import dt.fieldman.dt.enums.VehicleStatus;
import dt.fieldman.dt.io.AppApiService;
import dt.fieldman.dt.model.ApplicationMainPageDetails;
import dt.fieldman.dt.model.Customer;
import dt.fieldman.dt.model.Vehicle;
import dt.fieldman.dt.view.ISearchVehicleIDView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * As a LocationInterface it receives location fixes in onLocationChanged, and each fix is stored
 * as the session's last location.
 */
public class SearchVehicleIdPresenter extends BasePresenter<ISearchVehicleIDView> implements LocationInterface {

    public SearchVehicleIdPresenter(final ISearchVehicleIDView view, final AppApiService appApiService,
                                    final AppComponent appComponent) {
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
    public void onDestroy() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onLocationChanged(Location location) {
        getUserSession().setLastLocation(location);
    }

    /**
     * Shows the common error message.
     */
    @Override
    public void onError() {
        // This onError only shows the message; the callbacks below hide the progress dialog before
        // calling it.
        mView.showMessage(getContext().getString(R.string.message_error_occurred));
    }

    /**
     * To fetch vehicle information by registration number
     *
     * @param vehicleRegNo vehicle registration number
     */
    public void getVehicleDetails(String vehicleRegNo) {
        if (!isDeviceOnline()) {
            return;
        }

        // The body is built by hand from the logged-in user's UserUno and CompanyUno plus the
        // language, so getLoggedInUser must return a user here or the call throws before any
        // request.
        final JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("UserUno", getLoggedInUser().UserUno);
        jsonObject.addProperty("LanguageUno", getLanguageUno());
        jsonObject.addProperty("CompanyUno", getLoggedInUser().CompanyUno);
        jsonObject.addProperty("Condition", 10);
        // The registration number is sent exactly as given; there is no trimming or empty check
        // before the request.
        jsonObject.addProperty("RegistrationNumber", vehicleRegNo);

        mView.showProgressDialog();

        appApiService.SearchMstVehicleAllServers(getRequestBody(jsonObject))
                .enqueue(new Callback<List<Vehicle>>() {
                    @Override
                    public void onResponse(@NonNull Call<List<Vehicle>> call, @NonNull Response<List<Vehicle>> response) {
                        // No isValidContext check runs in these callbacks; the dialog is hidden
                        // first in every outcome.
                        mView.hideProgressDialog();

                        // A 2xx response passes its body to fillVehiclesDetailsList as received,
                        // and other statuses show the shared error text through onError.
                        if (response.isSuccessful()) {
                            mView.fillVehiclesDetailsList(response.body());
                        } else {
                            onError();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<List<Vehicle>> call, @NonNull Throwable t) {
                        mView.hideProgressDialog();
                        // Transport failures show this literal text instead of the string resource
                        // that onError uses.
                        mView.showMessage("Error Occurred!");
                    }
                });
    }

    /**
     * To get the Customer list.
     *
     * @param applicationMainPageEntity: Main page entity
     */
    public void getCustomer(final ApplicationMainPageDetails applicationMainPageEntity) {
        if (!isDeviceOnline()) {
            return;
        }

        final JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("UserUno", getLoggedInUser().UserUno);
        jsonObject.addProperty("LanguageUno", getLanguageUno());
        jsonObject.addProperty("CompanyUno", getLoggedInUser().CompanyUno);
        // The customer request adds the page ID and Condition 1 to the hand-built user fields, and
        // the results go to fillCustomer.
        jsonObject.addProperty("ApplicationMainPageID", applicationMainPageEntity.ApplicationMainPageID);
        jsonObject.addProperty("Condition", 1);
        mView.showProgressDialog();

        appApiService.GetMstCustomers(getRequestBody(jsonObject)).
                enqueue(new Callback<List<Customer>>() {
                    @Override
                    public void onResponse(@NonNull Call<List<Customer>> call, @NonNull Response<List<Customer>> response) {
                        mView.hideProgressDialog();

                        if (response.isSuccessful()) {
                            mView.fillCustomer(response.body());
                        } else {
                            onError();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<List<Customer>> call, @NonNull Throwable t) {
                        mView.hideProgressDialog();
                        mView.showMessage("Error Occurred!");
                    }
                });
    }

    public void getVehicles(final Customer customer, final ApplicationMainPageDetails applicationMainPageDetails) {
        if (!isDeviceOnline()) {
            return;
        }

        final JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("UserUno", getLoggedInUser().UserUno);
        jsonObject.addProperty("LanguageUno", getLanguageUno());
        jsonObject.addProperty("Condition", VehicleStatus.VehiclesForUninstall.getValue());
        jsonObject.addProperty("ApplicationMainPageID", applicationMainPageDetails.ApplicationMainPageID);
        jsonObject.addProperty("ApplicationServerCompanyUno", customer.ApplicationServerCompanyUno);
        jsonObject.addProperty("CompanyUno", getLoggedInUser().CompanyUno);
        jsonObject.addProperty("CustomerUno", customer.CustomerUno);
    }


}
