/*
 * Adds the shared lookups for companies, vehicles and devices to the base presenter, for the
 * screens that pick a server, supplier, vehicle and device. Each lookup follows the same path: it
 * stops at once if isDeviceOnline is false, builds the JSON body from getDefaultParameter plus its
 * own fields, shows the progress dialog and enqueues an asynchronous Retrofit call. The callbacks
 * return early when isValidContext is false, so nothing reaches a view that is gone. Device lists
 * are handed to the segregateDevicesAndRFID hook for subclasses to split.
 */
package dt.fieldman.dt.presenter;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;

import dt.fieldman.dt.di.component.AppComponent;
import dt.fieldman.dt.io.AppApiService;
import dt.fieldman.dt.model.ApplicationMainPageDetails;
import dt.fieldman.dt.model.Company;
import dt.fieldman.dt.model.Devices;
import dt.fieldman.dt.model.Supplier;
import dt.fieldman.dt.model.Vehicle;
import dt.fieldman.dt.view.IDOTBaseView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DOTBasePresenter<T extends IDOTBaseView> extends BasePresenter<T> {

    public DOTBasePresenter(T view, AppApiService appApiService, AppComponent appComponent) {
        super(view, appApiService, appComponent);
    }

    /**
     * Requests every company for the given server page with CustomerUno 0 and Condition code 5,
     * then passes a non-null list to fillCompanies.
     */
    public void getCompanies(ApplicationMainPageDetails applicationServerDetail) {
        if (!isDeviceOnline())
            return;

        JsonObject parameters = getDefaultParameter();
        parameters.addProperty("CustomerUno", 0);
        parameters.addProperty("ApplicationMainPageID", applicationServerDetail.ApplicationMainPageID);
        parameters.addProperty("Condition", 5);

        mView.showProgressDialog();

        appApiService.GetMstCompanies(getRequestBody(parameters)).enqueue(new Callback<List<Company>>() {
            @Override
            public void onResponse(@NonNull Call<List<Company>> call, @NonNull Response<List<Company>> response) {

                if (!isValidContext()) return;
                // The dialog is hidden before isValidResponse is checked, so it is dismissed even
                // when the response is then rejected.
                mView.hideProgressDialog();
                List<Company> companies = response.body();

                if (!isValidResponse(response)) return;

                if (companies != null) {
                    mView.fillCompanies(companies);
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<Company>> call, @NonNull Throwable t) {
                if (!isValidContext()) return;
                onError();
            }
        });
    }

    /**
     * Unlike getCompanies, the Condition code comes from the caller as vehicleStatus, and the
     * company narrows the result through ApplicationServerCompanyUno.
     */
    public void getVehicles(Company company, ApplicationMainPageDetails applicationServerDetail, int vehicleStatus) {
        if (!isDeviceOnline())
            return;

        JsonObject parameters = getDefaultParameter();
        parameters.addProperty("Condition", vehicleStatus);
        parameters.addProperty("ApplicationMainPageID", applicationServerDetail.ApplicationMainPageID);
        parameters.addProperty("ApplicationServerCompanyUno", company.CompanyUno);
        mView.showProgressDialog();

        appApiService.GetMstVehicle(getRequestBody(parameters)).enqueue(new Callback<List<Vehicle>>() {
            @Override
            public void onResponse(@NonNull Call<List<Vehicle>> call, @NonNull Response<List<Vehicle>> response) {

                if (!isValidContext()) return;
                mView.hideProgressDialog();
                List<Vehicle> vehicles = response.body();

                if (!isValidResponse(response)) return;

                if (vehicles != null) {
                    mView.fillVehicles(vehicles);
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
     * The supplier supplies both CustomerUno, from its CompanyUno, and its own
     * ApplicationServerCompanyUno, with the fixed Condition code 7.
     */
    public void getDevices(Supplier supplier, ApplicationMainPageDetails applicationServerDetail) {
        if (!isDeviceOnline())
            return;

        JsonObject parameters = getDefaultParameter();
        parameters.addProperty("ApplicationMainPageID", applicationServerDetail.ApplicationMainPageID);
        parameters.addProperty("CustomerUno", supplier.CompanyUno);
        parameters.addProperty("ApplicationServerCompanyUno", supplier.ApplicationServerCompanyUno);
        parameters.addProperty("Condition", 7);
        mView.showProgressDialog();

        appApiService.GetMstDevice(getRequestBody(parameters)).enqueue(new Callback<List<Devices>>() {
            @Override
            public void onResponse(@NonNull Call<List<Devices>> call, @NonNull Response<List<Devices>> response) {

                if (!isValidContext()) return;
                mView.hideProgressDialog();
                List<Devices> devices = response.body();

                if (!isValidResponse(response)) return;

                if (devices != null) {
                    // The list is not shown directly: segregateDevicesAndRFID decides what the
                    // view receives.
                    segregateDevicesAndRFID(response.body());
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<Devices>> call, @NonNull Throwable t) {
                if (!isValidContext()) return;
                onError();
            }
        });
    }

    /**
     * This base version ignores the list, so a subclass that calls getDevices without overriding
     * it never sees the devices.
     */
    protected void segregateDevicesAndRFID(List<Devices> body) {
    }
}
