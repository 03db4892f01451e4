/*
 * Supplies the uninstall screen with its two lists: the customers for a server, and then the
 * vehicles of a chosen customer that can be uninstalled. Each request is skipped when the device
 * is offline and shows a progress dialog while it runs. Both responses are judged only by their
 * HTTP success status, and the body is passed to the IUnInstallation view as it is. This class
 * does not override onError, so failures reach the inherited handler.
 */
package dt.fieldman.dt.presenter;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;

import dt.fieldman.dt.di.component.AppComponent;
import dt.fieldman.dt.enums.VehicleStatus;
import dt.fieldman.dt.io.AppApiService;
import dt.fieldman.dt.model.ApplicationMainPageDetails;
import dt.fieldman.dt.model.Customer;
import dt.fieldman.dt.model.Vehicle;
import dt.fieldman.dt.view.IUnInstallation;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UnInstallationPresenter extends BasePresenter<IUnInstallation> {

    public UnInstallationPresenter(IUnInstallation view, AppApiService appApiService, AppComponent appComponent) {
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

    /**
     * Unlike the start-installation version, this request carries no CustomerUno, only the server
     * ID and Condition 1. The result feeds fillCompanies rather than fillCustomers.
     */
    public void getCustomers(ApplicationMainPageDetails _applicationMainPageDetails) {
        if (!isDeviceOnline())
            return;

        JsonObject jsonObject = getDefaultParameter();
        jsonObject.addProperty("ApplicationMainPageID", _applicationMainPageDetails.ApplicationMainPageID);
        jsonObject.addProperty("Condition", 1);

        mView.showProgressDialog();
        appApiService.GetMstCustomers(getRequestBody(jsonObject)).enqueue(new Callback<List<Customer>>() {
            @Override
            public void onResponse(@NonNull Call<List<Customer>> call, @NonNull Response<List<Customer>> response) {
                mView.hideProgressDialog();
                // A successful status passes the body through even when it is null, while any
                // other status goes to the inherited onError.
                if (response.isSuccessful()) {
                    mView.fillCompanies(response.body());
                } else {
                    onError();
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<Customer>> call,@NonNull Throwable t) {
                mView.hideProgressDialog();
                // A network failure shows this fixed text instead of going through onError.
                mView.showMessage("Error Occurred!");
            }
        });
    }

    /**
     * Uses the VehiclesForUninstall condition, so this list differs from the one the installation
     * flow requests for the same customer. The customer and details arguments must be non-null.
     */
    public void getVehicles(Customer _customer, ApplicationMainPageDetails _applicationMainPageDetails) {
        if (!isDeviceOnline())
            return;
        JsonObject jsonObject = getDefaultParameter();
        jsonObject.addProperty("Condition", VehicleStatus.VehiclesForUninstall.getValue());
        jsonObject.addProperty("ApplicationMainPageID", _applicationMainPageDetails.ApplicationMainPageID);
        jsonObject.addProperty("ApplicationServerCompanyUno", _customer.ApplicationServerCompanyUno);
        jsonObject.addProperty("CustomerUno",_customer.CustomerUno );

        mView.showProgressDialog();
        appApiService.GetMstVehicle(getRequestBody(jsonObject)).enqueue(new Callback<List<Vehicle>>() {
            @Override
            public void onResponse(@NonNull Call<List<Vehicle>> call, @NonNull Response<List<Vehicle>> response) {
                // When the context is no longer valid, the callback returns before the progress
                // dialog is hidden.
                if (!isValidContext()) return;
                mView.hideProgressDialog();
                if (response.isSuccessful()) {
                    mView.fillVehicles(response.body());
                } else {
                    onError();
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<Vehicle>> call,@NonNull Throwable t) {
                if (!isValidContext()) return;
                onError();
            }
        });
    }
}
