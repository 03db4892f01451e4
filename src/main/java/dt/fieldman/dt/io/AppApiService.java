/*
 * Declares the Retrofit HTTP endpoints the app calls: user validation, devices, seals and tags,
 * installation status, vehicles, customers, companies, attachments and odometer updates, plus a
 * streamed file download and a reverse-geocode lookup. All but two requests are POSTs whose whole
 * body is a caller-built RequestBody, so the parameter names and encoding live with the callers.
 * The configured converter maps each reply into a model class or a WebResponse. Relative paths
 * resolve against the base URL given when Retrofit builds the service. Each method returns an
 * unstarted Call that the caller must execute or enqueue.
 */
package dt.fieldman.dt.io;

import com.google.gson.JsonObject;

import dt.fieldman.dt.model.Company;
import dt.fieldman.dt.model.Customer;
import dt.fieldman.dt.model.DeviceStatus;
import dt.fieldman.dt.model.DeviceStatusDetails;
import dt.fieldman.dt.model.Devices;
import dt.fieldman.dt.model.FieldEngineer;
import dt.fieldman.dt.model.SealsTags;
import dt.fieldman.dt.model.Supplier;
import dt.fieldman.dt.model.User;
import dt.fieldman.dt.model.Vehicle;
import dt.fieldman.dt.model.VehicleAttachments;
import dt.fieldman.dt.model.VehicleMaintainHistory;
import dt.fieldman.dt.model.WebResponse;

import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface AppApiService {

    /**
     * Users
     */
    @POST("ValidateUser")
    Call<User> GetValidateUser(@Body RequestBody params);

    /**
     * Returns the user list as FieldEngineer records.
     */
    @POST("FillMstUser")
    Call<List<FieldEngineer>> FillMstUser(@Body RequestBody params);


    /**
     * Devices
     */
    @POST("GetMstDevice")
    Call<List<Devices>> GetMstDevice(@Body RequestBody params);

    /**
     * Returns one Devices object rather than a list, so the server reply must be a single JSON
     * object.
     */
    @POST("GetMstDeviceById")
    Call<Devices> GetMstDeviceById(@Body RequestBody params);

    @POST("GetDevicesStatusOnAllTheServer")
    Call<List<DeviceStatusDetails>> GetDevicesStatusOnAllTheServer(@Body RequestBody params);

    @POST("GetDeviceStatus")
    Call<List<DeviceStatus>> GetDeviceStatus(@Body RequestBody params);

    @POST("GetDevicesStatusOnAllTheServer")
    Call<List<SealsTags>> GetSealsTags(@Body RequestBody params);

    /**
     * Tags and Seals
     */
    @POST("GetVehicleSealsTagBySerialNumber")
    Call<SealsTags> GetVehicleSealsTagBySerialNumber(@Body RequestBody params);


    @POST("GetMstVehicleSealTag")
    Call<List<SealsTags>> GetMstVehicleSealTag(@Body RequestBody params);

    /**
     * Like every insert or update call in this interface, replies with a WebResponse rather than
     * the stored record.
     */
    @POST("InsUpdMstSealTag")
    Call<WebResponse> InsUpdMstSealTag(@Body RequestBody params);

    @POST("InsUpdMstSealTagMaster")
    Call<WebResponse> InsUpdMstSealTagMaster(@Body RequestBody params);

    /**
     * Installation
     */
    @POST("GetMntInstallationStatusForFieldMan")
    Call<List<VehicleMaintainHistory>> GetMntInstallationStatusForFieldMan(@Body RequestBody params);

    @POST("InsUpdMntInstallationStatusForFieldMan")
    Call<WebResponse> InsUpdMntInstallationStatusForFieldMan(@Body RequestBody params);

    /**
     * Vehicles
     */
    @POST("GetMstVehicle")
    Call<List<Vehicle>> GetMstVehicle(@Body RequestBody params);

    @POST("SearchMstVehicleAllServers")
    Call<List<Vehicle>> SearchMstVehicleAllServers(@Body RequestBody params);

    @POST("UpdMstVehicleMasterStatus")
    Call<WebResponse> UpdMstVehicleMasterStatus(@Body RequestBody params);

    @POST("UpdMstVehicleDevice")
    Call<WebResponse> UpdMstVehicleDevice(@Body RequestBody params);

    /**
     * Customer, Company and Supplier
     */
    @POST("GetMstCustomers")
    Call<List<Customer>> GetMstCustomers(@Body RequestBody params);

    @POST("GetMstCompanies")
    Call<List<Company>> GetMstCompanies(@Body RequestBody params);

    @POST("GetMstCompanies")
    Call<List<Supplier>> GetMstSuppliers(@Body RequestBody params);

    /**
     *
     * Utilities
     */
    @POST("UpdTrnOdometer")
    Call<WebResponse> UpdTrnOdometer(@Body RequestBody params);

    @Streaming
    @GET
    Call<ResponseBody> downloadUpdate(@Url String url);

    /**
     * The braced path segment is filled from key, URL-encoded by Retrofit, and the reply stays a
     * raw JsonObject for the caller to read.
     */
    @GET("key={YOUR_API_KEY}")
    Call<JsonObject> GetReverseGeoCode(@Path("YOUR_API_KEY") String key);

    /**
     * Vehicle attachments
     */
    @POST("GetVehicleAttachment")
    Call<List<VehicleAttachments>> GetVehicleAttachment(@Body RequestBody params);

    @POST("InsVehicleAttachment")
    Call<WebResponse> InsVehicleAttachment(@Body RequestBody params);

    /**
     *Add attachments while installation
     */


    @POST("InsMntInstallationStatusAttachment")
    Call<WebResponse> InsMntInstallationStatusAttachment(@Body RequestBody params);
}
