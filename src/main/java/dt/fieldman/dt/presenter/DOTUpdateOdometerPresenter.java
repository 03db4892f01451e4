/*
 * Drives the odometer update screen. getVehicles lists a company's active vehicles using the
 * VehiclesForUninstall condition, and UpdateOdometer sends the entered reading for one of them.
 * Unlike the other presenters, a rejected response or an empty body in UpdateOdometer is routed to
 * onError. onError hides the progress dialog before showing the message, which covers the failure
 * paths that skip hideProgressDialog.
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
import dt.fieldman.dt.model.Company;
import dt.fieldman.dt.model.Vehicle;
import dt.fieldman.dt.model.WebResponse;
import dt.fieldman.dt.view.IDOTUpdateOdometer;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DOTUpdateOdometerPresenter extends DOTBasePresenter<IDOTUpdateOdometer> {

    public DOTUpdateOdometerPresenter(IDOTUpdateOdometer mView, AppApiService appApiService, AppComponent appComponent) {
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
     * Show message if webservice is not responding properly
     */
    @Override
    public void onError() {
        mView.hideProgressDialog();
        mView.showMessage(getContext().getString(R.string.message_error_occurred));
    }

    /**
     * This two-argument form sits beside the inherited three-argument getVehicles and fixes the
     * status filters itself. It also sends the company's CompanyUno as both
     * ApplicationServerCompanyUno and CustomerUno.
     */
    public void getVehicles(Company company, ApplicationMainPageDetails applicationServerDetail) {
        if (!isDeviceOnline())
            return;

        JsonObject parameters = getDefaultParameter();
        parameters.addProperty("VehicleMasterStatusUno", VehicleMasterStatus.Active.getValue());
        parameters.addProperty("Condition", VehicleStatus.VehiclesForUninstall.getValue());
        parameters.addProperty("ApplicationMainPageID", applicationServerDetail.ApplicationMainPageID);
        parameters.addProperty("ApplicationServerCompanyUno", company.CompanyUno);
        parameters.addProperty("CustomerUno", company.CompanyUno);
        mView.showProgressDialog();

        appApiService.GetMstVehicle(getRequestBody(parameters)).enqueue(new Callback<List<Vehicle>>() {
            @Override
            public void onResponse(@NonNull Call<List<Vehicle>> call, @NonNull Response<List<Vehicle>> response) {

                if (!isValidContext()) return;
                mView.hideProgressDialog();
                // Only the HTTP status is checked, not isValidResponse, and the body is forwarded
                // as it is, so fillVehicles can receive null for a successful empty body.
                if (response.isSuccessful()) {
                    mView.fillVehicles(response.body());
                } else {
                    onError();
                }

            }

            @Override
            public void onFailure(@NonNull Call<List<Vehicle>> call, @NonNull Throwable t) {
                if (!isValidContext()) return;
                onError();
            }
        });
    }

    /**
     * realOdometer is sent unchanged as CurrentOdometer. Here ApplicationServerCompanyUno comes
     * from company.ApplicationServerCompanyUno, not from CompanyUno as in getVehicles.
     */
    public void UpdateOdometer(ApplicationMainPageDetails applicationServerDetail, Company company, Vehicle vehicle, double realOdometer) {
        if (!isDeviceOnline())
            return;

        JsonObject parameters = getDefaultParameter();
        parameters.addProperty("VehicleUno", vehicle.VehicleUno);
        parameters.addProperty("ApplicationServerVehicleCompanyUno", vehicle.CompanyUno);
        parameters.addProperty("CurrentOdometer", realOdometer);
        parameters.addProperty("ApplicationMainPageID", applicationServerDetail.ApplicationMainPageID);

        parameters.addProperty("ApplicationServerCompanyUno", company.ApplicationServerCompanyUno);
        parameters.addProperty("CustomerUno", company.CompanyUno);

        mView.showProgressDialog();

        appApiService.UpdTrnOdometer(getRequestBody(parameters)).enqueue(new Callback<WebResponse>() {
            @Override
            public void onResponse(@NonNull Call<WebResponse> call, @NonNull Response<WebResponse> response) {

                if (!isValidContext()) return;
                mView.hideProgressDialog();
                WebResponse result = response.body();

                // Both a rejected response and a null body fall through to onError, so the user
                // always gets some message.
                if (isValidResponse(response) && result != null) {
                    if (result.Status) {
                        mView.onFinishUpdateSuccess();
                    } else if (!Validate.isEmpty(result.ErrorMessage)) {
                        mView.showMessage(result.ErrorMessage);
                    } else {
                        onUnsuccessful();
                    }
                } else {
                    onError();
                }
            }

            @Override
            public void onFailure(@NonNull Call<WebResponse> call, @NonNull Throwable t) {
                if (!isValidContext()) return;
                onError();
            }
        });
    }
}
