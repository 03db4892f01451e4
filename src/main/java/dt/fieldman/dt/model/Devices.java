/*
 * Gson model of a device master record: communication address and port, SIM, type, owning
 * customer, status, assigned vehicle, server and firmware details.
 */
package dt.fieldman.dt.model;

import com.google.gson.annotations.Expose;

public class Devices {
    @Expose
    public boolean LocationRequired;
    @Expose
    public boolean IsTrackingDevice;
    @Expose
    public int ComsPort;
    @Expose
    public String ComsIPAddress;
    @Expose
    public int DeviceTypeUno;
    @Expose
    public String SimCardNumber;
    @Expose
    public int CustomerUno;
    @Expose
    public int DeviceMasterStatusUno;
    @Expose
    public int AssignedVehicleUno;
    @Expose
    public boolean IsAttachVehicleAllowed;
    /**
     * InstalledOn is an int here; the matching field in DeviceStatusDetails is a long.
     */
    @Expose
    public int InstalledOn;
    @Expose
    public boolean Status;
    @Expose
    public int ApplicationServerCompanyUno;
    /**
     * Refers to the application server entry only by id, where DeviceStatusDetails embeds the
     * whole object.
     */
    @Expose
    public int ApplicationMainPageID;
    @Expose
    public String ApplicationServerName;
    @Expose
    public String Remarks;
    @Expose
    public String AccessPointName;
    @Expose
    public String CustomerName;
    @Expose
    public String DeviceMasterStatusName;
    @Expose
    public String AssignedVehicleID;
    @Expose
    public String DeviceId;
    @Expose
    public String DeviceTypeName;
    @Expose
    public String BoardID;
    @Expose
    public String FirmWareVersion;
    /**
     * HasVehicle arrives as an int, so checks against it must compare numbers rather than treat it
     * as a boolean.
     */
    @Expose
    public int HasVehicle;
    @Expose
    public boolean IsSelectedByQR;
}
