/*
 * Loads assignable users and saves seal-tag inventory moves for the inventory management view. The
 * caller passes an Operation value. getAssigneeUsers turns it into a user filter for FillMstUser
 * and fills the assignee list. saveScannedData turns it into a Condition and assignee for
 * InsUpdMstSealTagMaster and reports the server's status back. Both return early when the device
 * is offline, show a progress dialog before enqueuing, and check isValidContext in each callback
 * before touching the view.
 */
package dt.fieldman.dt.presenter;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;

import dt.fieldman.dt.di.component.AppComponent;
import dt.fieldman.dt.enums.Operation;
import dt.fieldman.dt.io.AppApiService;
import dt.fieldman.dt.model.AssetType;
import dt.fieldman.dt.model.FieldEngineer;
import dt.fieldman.dt.model.WebResponse;
import dt.fieldman.dt.view.IInventoryManagementView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InventoryManagementPresenter extends BasePresenter<IInventoryManagementView> {

    //region Constructor

    public InventoryManagementPresenter(IInventoryManagementView view, AppApiService appApiService,
                                        AppComponent appComponent) {
        super(view, appApiService, appComponent);
    }

    //endregion

    //region LifeCycle Methods


    @Override
    public void onResume() {

    }

    /**
     * onResume, onPause and onDestroy are all overridden with empty bodies, so these lifecycle
     * calls do nothing for this presenter.
     */
    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {

    }

    //endregion

    public void getAssigneeUsers(int operation) {
        if (!isDeviceOnline()) {
            return;
        }

        JsonObject jsonObject = getDefaultParameter();
        jsonObject.addProperty("Condition", 0);
        // Maps the transfer type to FillUserCondition: store-to-supervisor sends 20,
        // supervisor-to-technician 19 and technician-to-technician 21. Any other operation, such
        // as StoreInventory, sends no FillUserCondition key, only Condition 0 and CustomerUno.
        if (operation == Operation.TransferInventoryStoreToSuperVisor.getValue()) {
            jsonObject.addProperty("FillUserCondition", 20);
        } else if (operation == Operation.TransferInventorySupervisorToTechnician.getValue()) {
            jsonObject.addProperty("FillUserCondition", 19);
        } else if (operation == Operation.TransferInventoryTechnicianToTechnician.getValue()) {
            jsonObject.addProperty("FillUserCondition", 21);
        }
        jsonObject.addProperty("CustomerUno", getLoggedInUser().CustomerUno);

        mView.showProgressDialog();

        appApiService
                .FillMstUser(getRequestBody(jsonObject))
                .enqueue(
                        new Callback<List<FieldEngineer>>() {
                            @Override
                            public void onResponse(@NonNull Call<List<FieldEngineer>> call, @NonNull Response<List<FieldEngineer>> response) {
                                // The response may arrive after the screen is gone, so
                                // isValidContext is checked first; when it fails, no view method
                                // runs, not even hideProgressDialog.
                                if (!isValidContext()) {
                                    return;
                                }
                                mView.hideProgressDialog();
                                List<FieldEngineer> engineers = response.body();
                                // An unsuccessful response or a null body returns with only the
                                // dialog hidden; no message is shown and fillAssignee is not
                                // called.
                                if (!isValidResponse(response) || engineers == null) {
                                    return;
                                }
                                mView.fillAssignee(engineers);
                            }

                            @Override
                            public void onFailure(@NonNull Call<List<FieldEngineer>> call, @NonNull Throwable t) {
                                if (!isValidContext()) {
                                    return;
                                }
                                onError();
                            }
                        });

    }

    /**
     * Sends one seal-tag batch starting at sealTagSerialNumberFrom with numberOfItems items.
     * sealType must be non-null because its AssetTypeUno is read unconditionally, and AssignedBy
     * is always the logged-in user's UserUno.
     */
    public void saveScannedData(String sealTagSerialNumberFrom, int numberOfItems,
                                FieldEngineer fieldEngineer, AssetType sealType, int operation) {
        if (!isDeviceOnline()) {
            return;
        }

        JsonObject jsonObject = getDefaultParameter();
        jsonObject.addProperty("AssignedBy", getLoggedInUser().UserUno);
        jsonObject.addProperty("SealTagSerialNumberFrom", sealTagSerialNumberFrom);
        jsonObject.addProperty("NumberofItems", numberOfItems);
        jsonObject.addProperty("SealTagTypeUno", sealType.AssetTypeUno);


        // Storing inventory sends Condition 0 and AssignedTo 0 and ignores fieldEngineer.
        // Transfers send Condition 1 for supervisor-to-technician, 2 for store-to-supervisor and 3
        // for technician-to-technician; for example, a technician-to-technician transfer to an
        // engineer with UserUno 57 sends Condition 3 and AssignedTo 57.
        if (operation == Operation.StoreInventory.getValue()) {
            jsonObject.addProperty("Condition", 0);
            jsonObject.addProperty("AssignedTo", 0);
        } else {

            if (operation == Operation.TransferInventorySupervisorToTechnician.getValue()) {
                jsonObject.addProperty("Condition", 1);
            } else if (operation == Operation.TransferInventoryStoreToSuperVisor.getValue()) {
                jsonObject.addProperty("Condition", 2);
            } else if (operation == Operation.TransferInventoryTechnicianToTechnician.getValue()) {
                jsonObject.addProperty("Condition", 3);
            }

            // A null fieldEngineer on a transfer leaves AssignedTo out of the request, and an
            // operation matching none of the transfer values also leaves Condition out.
            if (fieldEngineer != null) {
                jsonObject.addProperty("AssignedTo", fieldEngineer.UserUno);
            }
        }

        mView.showProgressDialog();

        appApiService
                .InsUpdMstSealTagMaster(getRequestBody(jsonObject))
                .enqueue(
                        new Callback<WebResponse>() {

                            @Override
                            public void onResponse(@NonNull Call<WebResponse> call, @NonNull Response<WebResponse> response) {
                                if (!isValidContext()) {
                                    return;
                                }
                                mView.hideProgressDialog();
                                WebResponse webResponse = response.body();
                                // Unlike getAssigneeUsers, an invalid response or null body here
                                // is reported through onError; otherwise the server's Status and
                                // ErrorMessage go to onSaveComplete unchanged.
                                if (!isValidResponse(response) || webResponse == null) {
                                    onError();
                                    return;
                                }
                                mView.onSaveComplete(webResponse.Status, webResponse.ErrorMessage);
                            }

                            @Override
                            public void onFailure(@NonNull Call<WebResponse> call, @NonNull Throwable t) {
                                if (!isValidContext()) {
                                    return;
                                }
                                onError();
                            }
                        });
    }
}
