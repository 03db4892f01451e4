/*
 * Fetches customers and, for a chosen customer, that customer's vehicles from the server, and
 * hands each list to the QR code status view. Each fetch starts from getDefaultParameter, adds its
 * own fields, shows the progress dialog and enqueues a Retrofit call. Its callback hides the
 * dialog and fills the view only when isValidResponse passes and the body is non-null. Transport
 * failures go through onError, which hides the dialog and shows the shared error text. getVehicles
 * sends the ApplicationServerCompanyUno and CustomerUno of the Customer it is given.
 */
package dt.fieldman.dt.presenter;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;

import dt.fieldman.dt.R;
import dt.fieldman.dt.di.component.AppComponent;
import dt.fieldman.dt.enums.VehicleStatus;
import dt.fieldman.dt.io.AppApiService;
import dt.fieldman.dt.model.ApplicationMainPageDetails;
import dt.fieldman.dt.model.Customer;
import dt.fieldman.dt.model.Vehicle;
import dt.fieldman.dt.view.IQRCodeStatusView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * QRCode status page of FieldMan.
 */
public class QRCodeStatusPresenter extends BasePresenter<IQRCodeStatusView> {

    public QRCodeStatusPresenter(final IQRCodeStatusView view, final AppApiService appApiService, final AppComponent appComponent) {
        super(view, appApiService, appComponent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * Pause, destroy and resume do nothing here and no enqueued call is cancelled, so a call in
     * flight still reaches its callback; that is why each callback checks isValidContext first.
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
     * Shows the common error message.
     */
    @Override
    public void onError() {
        // Hiding the dialog here means failure paths can call onError without hiding it
        // themselves.
        mView.hideProgressDialog();
        mView.showMessage(getContext().getString(R.string.message_error_occurred));
    }

    /**
     * To get the vehicle list matching with the selected Customer.
     * @param customer Instance of selected Customer.
     * @param applicationMainPageDetails Details of FieldMan Application
     */
    public void getVehicles(final Customer customer, final ApplicationMainPageDetails applicationMainPageDetails) {
        // With no connection the method returns before the dialog is shown, so no dialog is left
        // open.
        if (!isDeviceOnline()) {
            return;
        }

        final JsonObject jsonObject = getDefaultParameter();
        jsonObject.addProperty("Condition", VehicleStatus.AllVehicles.getValue());
        jsonObject.addProperty("ApplicationMainPageID", applicationMainPageDetails.ApplicationMainPageID);
        jsonObject.addProperty("ApplicationServerCompanyUno", customer.ApplicationServerCompanyUno);
        jsonObject.addProperty("CustomerUno", customer.CustomerUno);

        mView.showProgressDialog();

        appApiService.GetMstVehicle(getRequestBody(jsonObject)).enqueue(new Callback<List<Vehicle>>() {
            @Override
            public void onResponse(@NonNull Call<List<Vehicle>> call, @NonNull Response<List<Vehicle>> response) {
                // Stops when isValidContext fails, so a view that has gone away is not touched;
                // the dialog is then left as it was.
                if (!isValidContext()) {
                    return;
                }
                mView.hideProgressDialog();

                final List<Vehicle> vehicleList = response.body();

                // If the response fails isValidResponse or has no body, the dialog is closed but
                // the list is not filled and no message is shown here.
                if (isValidResponse(response) && vehicleList != null) {
                    mView.fillVehicles(vehicleList);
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
     * @param applicationMainPageDetails Details of FieldMan Application
     */
    public void getCustomers(final ApplicationMainPageDetails applicationMainPageDetails) {
        if (!isDeviceOnline()) {
            return;
        }

        final JsonObject jsonObject = getDefaultParameter();
        // CustomerUno 0 and Condition 1 are sent as fixed values for the customer list, unlike
        // getVehicles, which sends the fields of a real customer.
        jsonObject.addProperty("CustomerUno", 0);
        jsonObject.addProperty("ApplicationMainPageID", applicationMainPageDetails.ApplicationMainPageID);
        jsonObject.addProperty("Condition", 1);

        mView.showProgressDialog();

        appApiService.GetMstCustomers(getRequestBody(jsonObject)).enqueue(new Callback<List<Customer>>() {
            @Override
            public void onResponse(@NonNull Call<List<Customer>> call, @NonNull Response<List<Customer>> response) {
                if (!isValidContext()) {
                    return;
                }
                mView.hideProgressDialog();

                final List<Customer> customerList = response.body();

                if (isValidResponse(response) && customerList != null) {
                    mView.fillCustomers(customerList);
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
}
