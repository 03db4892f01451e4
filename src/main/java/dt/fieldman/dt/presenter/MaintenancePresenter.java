/*
 * Loads customers and then maintenance vehicles for the maintenance view, and stores location
 * fixes in the user session. getCustomer requests the customers for a server with Condition 1 and
 * passes them to fillCustomer. getVehicles requests the vehicles for a chosen customer and server
 * with the VehiclesForMaintenance condition and passes them to fillVehicles. Both return early
 * when offline, show a progress dialog and hide it in every callback, then report errors through
 * onError or a fixed message.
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
import dt.fieldman.dt.view.IMaintenanceView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MaintenancePresenter extends BasePresenter<IMaintenanceView> implements LocationInterface {


    //region Constructor

    public MaintenancePresenter(IMaintenanceView view, AppApiService appApiService, AppComponent appComponent) {
        super(view, appApiService, appComponent);
    }

    //endregion

    //region LifeCycle Methods


    @Override
    public void onCreate() {
        // onCreate only delegates to BasePresenter, and the resume, pause and destroy overrides
        // below do nothing.
        super.onCreate();
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {

    }

    //endregion

    //region LocationInterface Implemented Method

    @Override
    public void onLocationChanged(Location location) {
        // Fixes delivered through LocationInterface are saved as the session's last location and
        // are not kept in this presenter.
        getUserSession().setLastLocation(location);
    }

    //endregion

    @Override
    public void onError() {
        // Used for non-success HTTP statuses and shows the app's generic error string.
        mView.showMessage(getContext().getString(R.string.message_error_occurred));
    }

    /**
     * serverDetails must be non-null, since its ApplicationMainPageID is read before any request
     * is made.
     */
    public void getCustomer(ApplicationMainPageDetails serverDetails) {
        if (!isDeviceOnline()) {
            return;
        }

        JsonObject jsonObject = getDefaultParameter();
        jsonObject.addProperty("ApplicationMainPageID", serverDetails.ApplicationMainPageID);
        jsonObject.addProperty("Condition", 1);

        mView.showProgressDialog();

        appApiService
                .GetMstCustomers(getRequestBody(jsonObject))
                .enqueue(
                        new Callback<List<Customer>>() {
                            @Override
                            public void onResponse(@NonNull Call<List<Customer>> call, @NonNull Response<List<Customer>> response) {
                                mView.hideProgressDialog();
                                // A non-success status goes to onError's resource string, while a
                                // network failure shows the literal "Error Occurred!". The body of
                                // a successful response is passed to fillCustomer as is.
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

    /**
     * Both arguments must be non-null, because the request needs the customer's
     * ApplicationServerCompanyUno and CustomerUno and the server's ApplicationMainPageID.
     */
    public void getVehicles(Customer customer, ApplicationMainPageDetails serverDetails) {
        if (!isDeviceOnline()) {
            return;
        }

        JsonObject jsonObject = getDefaultParameter();
        // Condition here is the VehicleStatus.VehiclesForMaintenance value, where getCustomer
        // sends a literal 1.
        jsonObject.addProperty("Condition", VehicleStatus.VehiclesForMaintenance.getValue());
        jsonObject.addProperty("ApplicationMainPageID", serverDetails.ApplicationMainPageID);
        jsonObject.addProperty("ApplicationServerCompanyUno", customer.ApplicationServerCompanyUno);
        jsonObject.addProperty("CustomerUno", customer.CustomerUno);

        mView.showProgressDialog();

        appApiService
                .GetMstVehicle(getRequestBody(jsonObject))
                .enqueue(
                        new Callback<List<Vehicle>>() {
                            @Override
                            public void onResponse(@NonNull Call<List<Vehicle>> call, @NonNull Response<List<Vehicle>> response) {
                                mView.hideProgressDialog();
                                // Mirrors getCustomer: a non-success status goes to onError, and a
                                // network failure shows "Error Occurred!" after the dialog is
                                // hidden.
                                if (response.isSuccessful()) {
                                    mView.fillVehicles(response.body());
                                } else {
                                    onError();
                                }
                            }

                            @Override
                            public void onFailure(@NonNull Call<List<Vehicle>> call, @NonNull Throwable t) {
                                mView.hideProgressDialog();
                                mView.showMessage("Error Occurred!");
                            }
                        });

    }
}
