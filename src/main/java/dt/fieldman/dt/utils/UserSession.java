/*
 * Keeps the app's login state, credentials and current field-work selections, so screens can share
 * them through one object. The server, customer, supplier, company, vehicle, device, RFID, user
 * and last location go into SharedPreferences as Gson JSON. Maintenance and uninstall reasons,
 * remarks, the vehicle images, the upload flag and the added device and seal lists live only in
 * this instance's fields. Clearing runs as a cascade: choosing a server can clear the customer,
 * setting a customer clears the current process, and DestroySession ends up running all of these
 * clears.
 */
package dt.fieldman.dt.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Environment;

import com.google.gson.Gson;

import dt.commons.utils.SharedPrefUtils;
import dt.commons.utils.Validate;
import dt.fieldman.dt.BuildConfig;
import dt.fieldman.dt.R;
import dt.fieldman.dt.enums.ProductFlavor;
import dt.fieldman.dt.model.ApplicationMainPageDetails;
import dt.fieldman.dt.model.Company;
import dt.fieldman.dt.model.Customer;
import dt.fieldman.dt.model.Devices;
import dt.fieldman.dt.model.NewVehicleAmenities;
import dt.fieldman.dt.model.RFID;
import dt.fieldman.dt.model.Reasons;
import dt.fieldman.dt.model.SealsTags;
import dt.fieldman.dt.model.Supplier;
import dt.fieldman.dt.model.User;
import dt.fieldman.dt.model.UserLocation;
import dt.fieldman.dt.model.Vehicle;
import dt.fieldman.dt.model.VehicleImages;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class UserSession {

    /**
     * Backing store for every persisted value; all keys read and written below share this one
     * preferences file.
     */
    SharedPreferences mPrefs;

    Context context;
    /**
     * In-memory state for the current job; it is not written to preferences, so it is lost when
     * this instance is discarded.
     */
    private VehicleImages vehicleImages = new VehicleImages();
    private List<NewVehicleAmenities> addedDeviceList = new ArrayList<NewVehicleAmenities>();
    private List<SealsTags> addedSealsTags = new ArrayList<SealsTags>();
    private boolean isVehicleImageUploaded;


    /**
     * Maintenance and uninstall choices, also held only in memory and reset to null by
     * clearCurrentProcess.
     */
    private Reasons selectedReasonForMaintenance;
    private Reasons selectedSolutionForMaintenance;
    private String selectedRemarksForMaintenanceSolution;
    private String selectedRemarksForMaintenance;


    private String selectedRemarksForUninstall;
    private Reasons selectedReasonForUninstall;


    /**
     * Both arguments are stored as given; the Context is needed later for the files directory and
     * the base_url string resource.
     */
    public UserSession(SharedPreferences mPrefs, Context context) {
        this.mPrefs = mPrefs;
        this.context = context;
    }

    /**
     * Defaults to false when the flag has never been written, so a fresh install reads as logged
     * out.
     */
    public boolean isLoggedIn() {
        return mPrefs.getBoolean("isLoggedIn", false);
    }

    public void setIsLoggedIn(boolean isLoggedIn) {
        mPrefs.edit().putBoolean("isLoggedIn", isLoggedIn).apply();
    }

    /**
     * Get the Logged in User
     */
    public User getLoggedInUser() {
        // A missing key gives null, and Gson returns null for null input, so callers must handle a
        // null user when nobody is logged in.
        Gson gson = new Gson();
        String response = mPrefs.getString("LoggedInUser", null);
        return gson.fromJson(response, User.class);
    }

    /**
     * Set the Logged In user
     */
    public void setLoggedInUser(User user) {

        // A null user is stored as an empty string rather than removed; Gson treats empty input as
        // no document, so the getter still returns null.
        if (user == null) {
            /*Clear the stored user*/
            SharedPrefUtils.putString(mPrefs, "LoggedInUser", "");
        } else {
            Gson gson = new Gson();
            SharedPrefUtils.putString(mPrefs, "LoggedInUser", gson.toJson(user, User.class));
        }

    }


    /**
     * Get the user name
     */
    public String getUserName() {
        // Returns an empty string, never null, when no name is stored, including after
        // DestroySession writes null and removes the key.
        return mPrefs.getString("username", "");
    }

    /**
     * Uses apply(), so the write reaches disk asynchronously while the in-memory preference value
     * updates at once.
     */
    public void setUserName(String user) {
        mPrefs.edit().putString("username", user).apply();
    }


    /**
     * Get the password
     */
    public String getPassword() {
        return mPrefs.getString("password", "");
    }

    public void setPassword(String password) {
        mPrefs.edit().putString("password", password).apply();
    }

    /**
     * Get the users last known GPS location
     */
    public UserLocation getLastLocation() {
        // Returns null before any location has been saved or after it was cleared with a null
        // Location.
        Gson gson = new Gson();
        String response = mPrefs.getString("LastKnownLocation", null);
        return gson.fromJson(response, UserLocation.class);
    }

    /**
     * Set the Last Known user location
     */
    public void setLastLocation(Location location) {

        if (location == null) {
            //Clear the stored location
            SharedPrefUtils.putString(mPrefs, "LastKnownLocation", "");
        } else {
            // Only accuracy, latitude and longitude are copied from the Location; time, altitude
            // and provider are not kept.
            UserLocation userlocation = new UserLocation();
            userlocation.setAccuracy(location.getAccuracy());
            userlocation.setLatitude(location.getLatitude());
            userlocation.setLongitude(location.getLongitude());
            Gson gson = new Gson();
            SharedPrefUtils.putString(mPrefs, "LastKnownLocation", gson.toJson(userlocation, UserLocation.class));
        }

    }

    /**
     * Returns the stored server as a fresh object on each call, so changes to the result are not
     * saved unless it is passed back to setSelectedServer.
     */
    public ApplicationMainPageDetails getSelectedServer() {
        Gson gson = new Gson();
        String response = mPrefs.getString("selectedServer", null);
        return gson.fromJson(response, ApplicationMainPageDetails.class);
    }

    public void setSelectedServer(ApplicationMainPageDetails server) {

        if (server == null) {
            /*Clear the stored server*/
            SharedPrefUtils.putString(mPrefs, "selectedServer", "");
        } else {
            Gson gson = new Gson();
            SharedPrefUtils.putString(mPrefs, "selectedServer", gson.toJson(server, ApplicationMainPageDetails.class));
        }
        // The selected customer is kept only for the AboodabiDOT flavor
        if (!BuildConfig.FLAVOR.contains(ProductFlavor.AboodabiDOT.getValue())) {
            // This call also runs clearCurrentProcess through setSelectedCustomer, so changing
            // server discards the in-progress job in those flavors.
            setSelectedCustomer(null);
        }
    }

    /**
     * Get the selected Customer
     */
    public Customer getSelectedCustomer() {
        // Deserialized anew on each call; the result is a copy, not shared state.
        Gson gson = new Gson();
        String response = mPrefs.getString("selectedCustomer", null);
        return gson.fromJson(response, Customer.class);
    }

    /**
     * Set the selected Customer
     */
    public void setSelectedCustomer(Customer customer) {

        if (customer == null) {
            /*Clear the stored customer*/
            SharedPrefUtils.putString(mPrefs, "selectedCustomer", "");
        } else {
            Gson gson = new Gson();
            SharedPrefUtils.putString(mPrefs, "selectedCustomer", gson.toJson(customer, Customer.class));
        }
        // Runs even when the same customer is set again, so any customer change resets the device,
        // vehicle, images and maintenance data.
        clearCurrentProcess();
    }

    /**
     * Get the selected Supplier
     */
    public Supplier getSelectedSupplier() {
        Gson gson = new Gson();
        String response = mPrefs.getString("selectedSupplier", null);
        return gson.fromJson(response, Supplier.class);
    }

    /**
     * Set the selected Supplier
     */
    public void setSelectedSupplier(Supplier supplier) {

        if (supplier == null) {
            /*Clear the stored supplier*/
            SharedPrefUtils.putString(mPrefs, "selectedSupplier", "");
        } else {
            Gson gson = new Gson();
            SharedPrefUtils.putString(mPrefs, "selectedSupplier", gson.toJson(supplier, Supplier.class));
        }
    }

    /**
     * Get the selected Company
     */
    public Company getSelectedCompany() {
        Gson gson = new Gson();
        String response = mPrefs.getString("selectedCompany", null);
        return gson.fromJson(response, Company.class);
    }

    /**
     * Set the selected Company
     */
    public void setSelectedCompany(Company company) {

        if (company == null) {
            /*Clear the stored company*/
            SharedPrefUtils.putString(mPrefs, "selectedCompany", "");
        } else {
            Gson gson = new Gson();
            SharedPrefUtils.putString(mPrefs, "selectedCompany", gson.toJson(company, Company.class));
        }
    }

    /**
     * Get the selected Vehicle
     */
    public Vehicle getSelectedVehicle() {
        Gson gson = new Gson();
        String response = mPrefs.getString("selectedVehicle", null);
        return gson.fromJson(response, Vehicle.class);
    }

    /**
     * Set the selected Vehicle
     */
    public void setSelectedVehicle(Vehicle vehicle) {

        if (vehicle == null) {
            /*Clear the stored vehicle*/
            SharedPrefUtils.putString(mPrefs, "selectedVehicle", "");
        } else {
            Gson gson = new Gson();
            SharedPrefUtils.putString(mPrefs, "selectedVehicle", gson.toJson(vehicle, Vehicle.class));
        }
    }

    /**
     * These reason and remark accessors only touch fields, with no preference writes, so values
     * survive only as long as this UserSession instance.
     */
    public Reasons getSelectedReasonForUnInstall() {
        return selectedReasonForUninstall;
    }

    public void setSelectedReasonForUnInstall(Reasons reason) {
        this.selectedReasonForUninstall = reason;
    }

    public String getSelectedRemarksForMaintenanceSolution() {
        return selectedRemarksForMaintenanceSolution;
    }

    public void setSelectedRemarksForMaintenanceSolution(String remark) {
        this.selectedRemarksForMaintenanceSolution = remark;
    }

    public Reasons getSelectedReasonForMaintenance() {
        return selectedReasonForMaintenance;
    }

    public void setSelectedReasonForMaintenance(Reasons reason) {
        this.selectedReasonForMaintenance = reason;
    }

    public Reasons getSelectedSolutionForMaintenance() {
        return selectedSolutionForMaintenance;
    }

    public void setSelectedSolutionForMaintenance(Reasons reason) {
        this.selectedSolutionForMaintenance = reason;
    }

    /**
     * False until a caller sets it, and reset to false by clearCurrentProcess.
     */
    public boolean isVehicleImageUploaded() {
        return isVehicleImageUploaded;
    }

    public void setIsVehicleImageUploaded(boolean isUploaded) {
        this.isVehicleImageUploaded = isUploaded;
    }

    public String getSelectedRemarksForUninstall() {
        return selectedRemarksForUninstall;
    }

    public void setSelectedRemarksForUninstall(String remark) {
        this.selectedRemarksForUninstall = remark;
    }

    public String getSelectedRemarksForMaintenance() {
        return selectedRemarksForMaintenance;
    }

    public void setSelectedRemarksForMaintenance(String remark) {
        this.selectedRemarksForMaintenance = remark;
    }

    public Devices getSelectedDevice() {
        Gson gson = new Gson();
        String response = mPrefs.getString("selectedDevice", null);
        return gson.fromJson(response, Devices.class);
    }

    public void setSelectedDevice(Devices device) {

        if (device == null) {
            /*Clear the stored device*/
            SharedPrefUtils.putString(mPrefs, "selectedDevice", "");
        } else {
            Gson gson = new Gson();
            SharedPrefUtils.putString(mPrefs, "selectedDevice", gson.toJson(device, Devices.class));
        }
    }

    public RFID getSelectedRFID() {
        Gson gson = new Gson();
        String response = mPrefs.getString("selectedRFID", null);
        return gson.fromJson(response, RFID.class);
    }

    public void setSelectedRFID(RFID rfid) {

        if (rfid == null) {
            /*Clear the stored RFID*/
            SharedPrefUtils.putString(mPrefs, "selectedRFID", "");
        } else {
            Gson gson = new Gson();
            SharedPrefUtils.putString(mPrefs, "selectedRFID", gson.toJson(rfid, RFID.class));
        }
    }

    /**
     * Returns the live list, not a copy; callers add to it directly, and clearCurrentProcess
     * empties this same list in place, so held references see it emptied.
     */
    public List<NewVehicleAmenities> getAddedDevices() {
        return addedDeviceList;
    }

    public List<SealsTags> getAddedSealsTags() {
        return addedSealsTags;
    }

    public VehicleImages getVehicleImages() {
        return vehicleImages;
    }

    /**
     * Replaces the reference and hands back the same object, so callers can assign and use it in
     * one expression.
     */
    public VehicleImages setVehicleImages(VehicleImages images) {
        this.vehicleImages = images;
        return images;
    }


    /*Directory to store check list camera captured image*/
    public File getFileAttachmentDirectory() {

        // The CheckListAttachment folder is made under external storage when it is mounted,
        // otherwise under the app's internal files directory.
        File mediaStorageDir = null;
        // Compares the storage state string with MEDIA_MOUNTED, so a read-only mount falls back to
        // internal storage.
        Boolean isSDPresent = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        if (isSDPresent) {
            mediaStorageDir = new File(Environment.getExternalStorageDirectory()
                    + "/CheckListAttachment");
            // The mkdirs result is not checked; it returns false when the folder already exists,
            // and the File is returned either way.
            mediaStorageDir.mkdirs();
        } else {
            mediaStorageDir = new File(context.getFilesDir()
                    + "/CheckListAttachment");
            mediaStorageDir.mkdirs();
        }
        return mediaStorageDir;

    }

    /**
     * Builds the attachment URL prefix from the base_url resource, keeping its scheme, authority
     * and first path segment; returns null when the URL is malformed or has an empty path.
     */
    public String getBaseImageURL() {
        URL url = null;
        String appBaseUrl = null;
        try {
            url = new URL(context.getString(R.string.base_url));
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        if (url != null) {
            if (!Validate.isEmpty(url.getPath())) {

                String appName = url.getPath().split("/")[1];
                appBaseUrl = url.getProtocol() + "://" + url.getAuthority() + "/" + appName + "/Common/Attachment?";
            }
        }
        return appBaseUrl;
    }

    /**
     * The customer is cleared here directly because setSelectedServer keeps it in the AboodabiDOT
     * flavor.
     */
    public void clearUserSelection() {
        setSelectedServer(null);
        setSelectedCustomer(null);
        clearCurrentProcess();
    }

    /**
     * Resets per-job state only; login data, server, customer, supplier, company and last location
     * are left unchanged.
     */
    public void clearCurrentProcess() {
        setSelectedDevice(null);
        setSelectedRFID(null);
        setSelectedVehicle(null);
        // A new empty VehicleImages replaces the old one, so callers holding the old object no
        // longer affect the session.
        setVehicleImages(new VehicleImages());
        setIsVehicleImageUploaded(false);
        setSelectedSolutionForMaintenance(null);
        setSelectedReasonForMaintenance(null);
        setSelectedRemarksForMaintenanceSolution(null);
        setSelectedRemarksForMaintenance(null);
        setSelectedReasonForUnInstall(null);
        setSelectedRemarksForUninstall(null);
        // The lists are cleared in place rather than replaced, which keeps the references returned
        // by the getters valid.
        addedDeviceList.clear();
        addedSealsTags.clear();
    }

    /**
     * Destroy session
     */
    public void DestroySession() {
        // Writing null for name and password removes those keys from SharedPreferences, so the
        // getters fall back to empty strings.
        setIsLoggedIn(false);
        setUserName(null);
        setPassword(null);
        setLoggedInUser(null);
        clearUserSelection();
    }
}
