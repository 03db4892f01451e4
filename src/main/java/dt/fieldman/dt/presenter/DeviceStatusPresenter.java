/*
 * Looks up one device by type and ID across every server and hands the list of status details to
 * the view. It uses the same online check, progress dialog and context checks as the other
 * presenters, with Condition code 1.
 */
package dt.fieldman.dt.presenter;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;

import dt.fieldman.dt.di.component.AppComponent;
import dt.fieldman.dt.io.AppApiService;
import dt.fieldman.dt.model.DeviceStatusDetails;
import dt.fieldman.dt.view.IDeviceStatus;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeviceStatusPresenter extends BasePresenter<IDeviceStatus> {

    public DeviceStatusPresenter(IDeviceStatus view, AppApiService appApiService, AppComponent appComponent) {
        super(view, appApiService, appComponent);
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

    /**
     * deviceCategoryId is sent as an int, and a non-null result list goes to deviceDetail even
     * when it is empty.
     */
    public void getDevicesById(int deviceCategoryId, String deviceId, boolean isRFID) {
        if (!isDeviceOnline())
            return;

        JsonObject parameters = getDefaultParameter();
        parameters.addProperty("DeviceTypeUno", deviceCategoryId);
        parameters.addProperty("DeviceId", deviceId);
        parameters.addProperty("Condition", 1);
        mView.showProgressDialog();

        appApiService.GetDevicesStatusOnAllTheServer(getRequestBody(parameters)).enqueue(new Callback<List<DeviceStatusDetails>>() {
            @Override
            public void onResponse(@NonNull Call<List<DeviceStatusDetails>> call, @NonNull Response<List<DeviceStatusDetails>> response) {

                if (!isValidContext()) return;
                // The dialog is hidden before the response is validated, so a rejected response
                // still dismisses it.
                mView.hideProgressDialog();
                List<DeviceStatusDetails> result = response.body();

                if (!isValidResponse(response)) return;

                if (result != null) {
                    mView.deviceDetail(result);
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<DeviceStatusDetails>> call, @NonNull Throwable t) {
                if (!isValidContext()) return;
                onError();
            }
        });
    }
}
