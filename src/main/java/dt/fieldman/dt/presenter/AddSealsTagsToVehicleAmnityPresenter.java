/*
 * Checks a scanned seal or tag serial number against the server for a given page, customer and
 * vehicle. The request body starts from the base presenter's default parameters and adds the scan
 * and ownership fields. It is sent asynchronously while a progress dialog is shown, and the
 * callback reports success or failure back to the view. Lifecycle hooks do nothing beyond the base
 * cleanup.
 */
package dt.fieldman.dt.presenter;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;

import dt.fieldman.dt.di.component.AppComponent;
import dt.fieldman.dt.enums.SealsTagsStatus;
import dt.fieldman.dt.io.AppApiService;
import dt.fieldman.dt.model.ApplicationMainPageDetails;
import dt.fieldman.dt.model.Customer;
import dt.fieldman.dt.model.SealsTags;
import dt.fieldman.dt.model.Vehicle;
import dt.fieldman.dt.view.IAddSealsTags;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddSealsTagsToVehicleAmnityPresenter extends BasePresenter<IAddSealsTags> {

    public AddSealsTagsToVehicleAmnityPresenter (IAddSealsTags view, AppApiService apiService, AppComponent appComponent) {
        super(view, apiService, appComponent);
    }

    @Override
    public void onResume() {}

    @Override
    public void onPause() {}

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void validateScannedSealsTag(int sealTypeUno, String serialNumber, ApplicationMainPageDetails applicationMainPageDetails, Customer customer, Vehicle vehicle) {
        // Does nothing when offline; the base isDeviceOnline check has already shown the
        // no-internet message in that case.
        if(!isDeviceOnline()) return;
        JsonObject paramsObject = getDefaultParameter();
        paramsObject.addProperty("SealTagTypeUno", sealTypeUno);
        paramsObject.addProperty("SealTagStatusUno", SealsTagsStatus.Active.getValue());
        paramsObject.addProperty("SealTagSerialNumber", serialNumber);
        // Overwrites the status set above
        paramsObject.addProperty("SealTagStatusUno", 0);

        paramsObject.addProperty("ApplicationMainPageID", applicationMainPageDetails.ApplicationMainPageID);
        paramsObject.addProperty("ApplicationServerCompanyUno", customer.ApplicationServerCompanyUno);
        paramsObject.addProperty("ApplicationServerVehicleUno", vehicle.VehicleUno);
        paramsObject.addProperty("CustomerUno", customer.CustomerUno);
        paramsObject.addProperty("VehicleUno", vehicle.VehicleUno);
        paramsObject.addProperty("Condition", 0);

        // The dialog is hidden on every callback path that still has a live view: directly on a
        // response, or through the base onError on failure.
        mView.showProgressDialog();
        appApiService.GetVehicleSealsTagBySerialNumber(getRequestBody(paramsObject)).enqueue(new Callback<SealsTags>() {
            @Override
            public void onResponse(@NonNull Call<SealsTags> call, @NonNull Response<SealsTags> response) {
                // Skips all view work if the view was destroyed while the call was in flight,
                // since onDestroy nulls mView.
                if(!isValidContext()) return;
                mView.hideProgressDialog();
                SealsTags data = response.body();
                // A 401 goes to the view's invalid-session handler, and other failed or empty
                // responses go to onError, so only a successful non-null body reaches the status
                // check.
                if(!isValidResponse(response)) return;
                if(data != null && data.Status)mView.onValidateScanDataSuccess(data);
                else mView.onValidateScanDataFailure(data.Message);
            }

            @Override
            public void onFailure(@NonNull Call<SealsTags> call, @NonNull Throwable t) {
                if(!isValidContext()) return;
                onError();
            }
        });
    }
}
