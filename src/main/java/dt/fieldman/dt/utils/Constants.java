/*
 * Shared constants: regex separators for scanned QR payloads, permission request codes and the
 * runtime permission list, an intent extra key, preference keys, the camera request code and the
 * attachment folder name.
 */
package dt.fieldman.dt.utils;

import android.Manifest;

public class Constants {

    /**
     * Regex for two literal pipe characters, for use with String.split; each pipe is escaped
     * because a bare pipe means alternation in a regex.
     */
    public static final String QR_CODE_SPLIT_CHAR_FOR_VEHICLE = "\\|\\|";
    public static final String QR_CODE_SPLIT_CHAR_FOR_DEVICE = "\\|\\|";
    public static final String QR_CODE_SPLIT_CHAR_FOR_CABLE = "\\|\\|";

    public static final int PERMISSIONS_REQUEST_LOCATION = 324;

    public static final int PERMISSIONS_REQUEST_WRITE_SD =325;
    public static final int PERMISSIONS_REQUEST_FOR_LOGIN = 324;

    public static final int CAMERA_PERMISSION_CODE = 100;

    public static final String[] APP_PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    public static String INTENT_KEY_OPERATION = "Operation";

    /**
     * Package-private keys, visible only to classes in this package, under which values are stored
     * in and read from preferences.
     */
    static final String PREFERENCE_KEY_LAST_KNOWN_LOCATION = "LastKnownLocation";

    static final String PREFERENCE_KEY_LOGGED_IN_USER = "LoggedInUser";
    static final String PREFERENCE_KEY_SELECTED_COMPANY = "selectedCompany";
    static final String PREFERENCE_KEY_SELECTED_CUSTOMER = "selectedCustomer";
    static final String PREFERENCE_KEY_SELECTED_SUPPLIER = "selectedSupplier";
    public static final String PREFERENCE_KEY_ADDED_DEVICE_TYPES = "addedDevices";
    static final String PREFERENCE_KEY_SELECTED_SERVER = "selectedServer";
    static final String PREFERENCE_KEY_SELECTED_VEHICLE = "selectedVehicle";
    static final String PREFERENCE_KEY_SELECTED_DEVICE = "selectedDevice";
    static final String PREFERENCE_KEY_SELECTED_RFID = "selectedRFID";

    /**
     * Request code to match against when the camera result comes back to the activity.
     */
    public static final int CAMERA_REQUEST = 1888;

    public static final String MEDIA_CONTAIN_FOLDER = "CheckListAttachment";
}
