/*
 * Asks the server for a device's status records and hands them to the vehicle-status view.
 * onCheckCommunicationWithDevice builds a JSON request from the default parameters, the device id
 * and, when present, the server and customer selected in the user session. It then shows a
 * progress dialog and enqueues GetDeviceStatus. The callback hides the dialog and routes the
 * result to the view, to onError, or to a fixed message.
 */
package dt.fieldman.dt.presenter;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;

import dt.fieldman.dt.R;
import dt.fieldman.dt.di.component.AppComponent;
import dt.fieldman.dt.io.AppApiService;
import dt.fieldman.dt.model.DeviceStatus;
import dt.fieldman.dt.view.IDisplayVehicleStatusView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DisplayVehicleStatusPresenter extends BasePresenter<IDisplayVehicleStatusView> {


    public DisplayVehicleStatusPresenter(IDisplayVehicleStatusView view, AppApiService appApiService, AppComponent
            appComponent) {
        super(view, appApiService, appComponent);
    }


    /**
     * Returns without any request or view call when isDeviceOnline reports false.
     */
    public void onCheckCommunicationWithDevice(String deviceId) {
        if (!isDeviceOnline()) {
            return;
        }

        JsonObject jsonObject = getDefaultParameter();
        jsonObject.addProperty("DeviceID", deviceId);

        // ApplicationMainPageID and ApplicationServerCompanyUno are each sent only when the
        // session has a selected server or customer; otherwise the key is left out of the request
        // rather than sent as null.
        if (getUserSession().getSelectedServer() != null) {
            jsonObject.addProperty("ApplicationMainPageID", getUserSession()
                    .getSelectedServer().ApplicationMainPageID);
        }

        if (getUserSession().getSelectedCustomer() != null) {
            jsonObject.addProperty("ApplicationServerCompanyUno", getUserSession()
                    .getSelectedCustomer().ApplicationServerCompanyUno);
        }


        mView.showProgressDialog();
        appApiService
                .GetDeviceStatus(getRequestBody(jsonObject))
                .enqueue(
                        new Callback<List<DeviceStatus>>() {
                            @Override
                            public void onResponse(@NonNull Call<List<DeviceStatus>> call, @NonNull Response<List<DeviceStatus>> response) {
                                mView.hideProgressDialog();
                                // An HTTP error status goes to onError, while a network failure
                                // reaches onFailure and shows the literal "Device Not
                                // Communicating!" instead.
                                if (response.isSuccessful()) {
                                    mView.showDeviceConnectionList(response.body());
                                } else {
                                    onError();
                                }
                            }

                            @Override
                            public void onFailure(@NonNull Call<List<DeviceStatus>> call, @NonNull Throwable t) {
                                mView.hideProgressDialog();
                                mView.showMessage("Device Not Communicating!");
                            }
                        });

    }

    @Override
    public void onError() {
        mView.showMessage(getContext().getString(R.string.message_error_occurred));
    }

}
