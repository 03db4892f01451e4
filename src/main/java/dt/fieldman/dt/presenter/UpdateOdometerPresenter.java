/*
 * Loads the customer list, then the active vehicles of a chosen customer that are in the uninstall
 * condition, and sends a new odometer reading for one vehicle. Each is one Retrofit call enqueued
 * off the main thread. Every request starts from getDefaultParameter(), adds page, company and
 * customer numbers, and shows the progress dialog. The callback hides that dialog before handing
 * the list or the outcome to the IUpdateOdometer view. Callers pass the customer and vehicle
 * returned by the earlier calls, since their identifiers are copied into the later requests.
 */
package dt.fieldman.dt.presenter;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;

import dt.commons.utils.Validate;
import dt.fieldman.dt.R;
import dt.fieldman.dt.di.component.AppComponent;
import dt.fieldman.dt.enums.VehicleMasterStatus;
import dt.fieldman.dt.enums.VehicleStatus;
import dt.fieldman.dt.io.AppApiService;
import dt.fieldman.dt.model.ApplicationMainPageDetails;
import dt.fieldman.dt.model.Customer;
import dt.fieldman.dt.model.Vehicle;
import dt.fieldman.dt.model.WebResponse;
import dt.fieldman.dt.view.IUpdateOdometer;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdateOdometerPresenter extends BasePresenter<IUpdateOdometer> {
    public UpdateOdometerPresenter(IUpdateOdometer mView, AppApiService appApiService, AppComponent appComponent) {
        super(mView, appApiService, appComponent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * Shared failure path that hides the progress dialog and shows the localized generic error.
     * The callbacks reach it after a non-successful HTTP status or a transport failure.
     */
    @Override
    public void onError() {
        mView.hideProgressDialog();
        mView.showMessage(getContext().getString(R.string.message_error_occurred));
    }

    public void getVehicles(Customer customer, ApplicationMainPageDetails applicationMainPage) {
        // When offline the method returns before any view call, so this presenter shows neither a
        // progress dialog nor a message.
        if (!isDeviceOnline()) return;

        JsonObject jsonObject = getDefaultParameter();
        // Asks the server only for vehicles whose master status is Active and whose condition is
        // VehiclesForUninstall, unlike VehicleStatusPresenter, which asks for AllVehicles.
        jsonObject.addProperty("VehicleMasterStatusUno", VehicleMasterStatus.Active.getValue());
        jsonObject.addProperty("Condition", VehicleStatus.VehiclesForUninstall.getValue());
        jsonObject.addProperty("ApplicationMainPageID", applicationMainPage.ApplicationMainPageID);
        jsonObject.addProperty("ApplicationServerCompanyUno", customer.ApplicationServerCompanyUno);
        jsonObject.addProperty("CustomerUno", customer.CustomerUno);

        mView.showProgressDialog();
        appApiService.GetMstVehicle(getRequestBody(jsonObject))
                .enqueue(new Callback<List<Vehicle>>() {
                    @Override
                    public void onResponse(@NonNull Call<List<Vehicle>> call, @NonNull Response<List<Vehicle>> response) {
                        // Drops the result if isValidContext() fails, leaving the view untouched;
                        // the dialog is hidden only after this check passes.
                        if (!isValidContext()) return;

                        mView.hideProgressDialog();

                        if (response.isSuccessful()) {
                            // A successful status passes the parsed body straight through to the
                            // view.
                            mView.fillVehicles(response.body());
                        } else onError();

                    }

                    @Override
                    public void onFailure(@NonNull Call<List<Vehicle>> call, @NonNull Throwable t) {
                        if (!isValidContext()) return;

                        onError();
                    }
                });
    }

    public void getCustomers(ApplicationMainPageDetails applicationMainPage) {
        if (!isDeviceOnline()) return;

        JsonObject jsonObject = getDefaultParameter();
        jsonObject.addProperty("ApplicationMainPageID", applicationMainPage.ApplicationMainPageID);
        jsonObject.addProperty("Condition", 1);

        mView.showProgressDialog();
        appApiService.GetMstCustomers(getRequestBody(jsonObject))
                .enqueue(new Callback<List<Customer>>() {
                    @Override
                    public void onResponse(@NonNull Call<List<Customer>> call, @NonNull Response<List<Customer>> response) {
                        if (!isValidContext()) return;

                        mView.hideProgressDialog();

                        if (response.isSuccessful()) {
                            mView.fillCompanies(response.body());
                        } else onError();
                    }

                    @Override
                    public void onFailure(@NonNull Call<List<Customer>> call, @NonNull Throwable t) {
                        // This failure path hides the dialog and shows a fixed English text
                        // itself, rather than going through onError().
                        mView.hideProgressDialog();
                        mView.showMessage("Error Occurred!");
                    }
                });
    }

    public void UpdateOdometer(ApplicationMainPageDetails applicationMainPage, Customer customer, Vehicle
            vehicle, double odometer) {
        if (!isDeviceOnline()) return;

        JsonObject jsonObject = getDefaultParameter();
        jsonObject.addProperty("VehicleUno", vehicle.VehicleUno);
        // The vehicle's own company number goes under ApplicationServerVehicleCompanyUno, separate
        // from the customer's company number added below.
        jsonObject.addProperty("ApplicationServerVehicleCompanyUno", vehicle.CompanyUno);
        jsonObject.addProperty("CurrentOdometer", odometer);
        jsonObject.addProperty("ApplicationMainPageID", applicationMainPage.ApplicationMainPageID);
        jsonObject.addProperty("ApplicationServerCompanyUno", customer.ApplicationServerCompanyUno);
        jsonObject.addProperty("CustomerUno", customer.CustomerUno);

        mView.showProgressDialog();
        appApiService.UpdTrnOdometer(getRequestBody(jsonObject))
                .enqueue(new Callback<WebResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<WebResponse> call, @NonNull Response
                            <WebResponse> response) {
                        if (!isValidContext()) return;

                        mView.hideProgressDialog();
                        WebResponse webResponse = response.body();

                        // There are three outcomes here. An invalid response or a null body goes
                        // to onError(). Status true tells the view the update finished. Status
                        // false shows the server's ErrorMessage when it is non-empty, and
                        // otherwise falls back to onUnsuccessful().
                        if (isValidResponse(response) && webResponse != null) {
                            if (webResponse.Status) {
                                mView.onFinishUpdateSuccess();
                            } else {
                                if (!Validate.isEmpty(webResponse.ErrorMessage))
                                    mView.showMessage(webResponse.ErrorMessage);
                                else onUnsuccessful();
                            }
                        } else onError();
                    }

                    @Override
                    public void onFailure(@NonNull Call<WebResponse> call, @NonNull Throwable t) {
                        if (!isValidContext()) return;

                        onError();
                    }
                });
    }

    /**
     * No work on resume, destroy or pause, and enqueued calls are not cancelled here; the
     * callbacks rely on isValidContext() instead.
     */
    @Override
    public void onResume() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onPause() {

    }
}
