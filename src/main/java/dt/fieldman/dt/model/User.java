/*
 * Gson model of the logged-in user, carrying identifiers, the auth key, version and update
 * details, and the lookup lists the screens draw from, such as the server list. Every field is
 * marked @Expose. Four of the lists (Reasons, Solutions, UnInstallationReasons and
 * RemoveTagSealReasons) share the Reasons element type.
 */
package dt.fieldman.dt.model;

import com.google.gson.annotations.Expose;

import java.util.List;

public class User {
    @Expose
    public int UserUno;
    @Expose
    public int CompanyUno;
    @Expose
    public int CustomerUno;
    @Expose
    public String AuthKey;
    @Expose
    public boolean Status;
    @Expose
    public String Message;
    @Expose
    public int VersionCode;
    @Expose
    public boolean IsAppStoreURL;
    @Expose
    public String UpdateURL;
    @Expose
    public int PDAOperationGPSAccuracyInMeters;
    @Expose
    public List<ApplicationMainPageDetails> ApplicationMainPageDetails;
    @Expose
    public List<Reasons> Reasons;
    @Expose
    public List<Reasons> Solutions;
    @Expose
    public List<Reasons> UnInstallationReasons;
    @Expose
    public List<Reasons> RemoveTagSealReasons;
    @Expose
    public List<VehicleAmenities> VehicleAmenities;
    @Expose
    public List<DeviceTypes> DeviceTypes;
}
