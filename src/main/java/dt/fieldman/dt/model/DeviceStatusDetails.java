/*
 * Gson model of a device's status across servers. It mirrors Devices, except that InstalledOn is a
 * long and the ApplicationMainPageID int is replaced by a nested object describing the server that
 * holds the device.
 */
package dt.fieldman.dt.model;

import com.google.gson.annotations.Expose;

public class DeviceStatusDetails {
    @Expose()
    public boolean LocationRequired;
    @Expose()
    public boolean IsTrackingDevice;
    @Expose()
    public int ComsPort;
    @Expose()
    public String ComsIPAddress;
    @Expose()
    public int DeviceTypeUno;
    @Expose()
    public String SimCardNumber;
    @Expose()
    public int CustomerUno;
    @Expose()
    public int DeviceMasterStatusUno;
    @Expose()
    public int AssignedVehicleUno;
    @Expose()
    public boolean IsAttachVehicleAllowed;
    /**
     * Held as a long here while Devices declares it int, so the two classes read the same key into
     * different widths.
     */
    @Expose()
    public long InstalledOn;
    @Expose()
    public boolean Status;
    @Expose()
    public int ApplicationServerCompanyUno;
    @Expose()
    public String ApplicationServerName;
    @Expose()
    public String Remarks;
    @Expose()
    public String AccessPointName;
    /**
     * Gson fills this from a JSON key spelled exactly applicationMainPage, with a lower-case first
     * letter unlike the other keys.
     */
    @Expose()
    public ApplicationMainPageBean applicationMainPage;
    @Expose()
    public String CustomerName;
    @Expose()
    public String DeviceMasterStatusName;
    @Expose()
    public String AssignedVehicleID;
    @Expose()
    public String DeviceId;
    @Expose()
    public String DeviceTypeName;
    @Expose()
    public String BoardID;
    @Expose()
    public String FirmWareVersion;
    @Expose()
    public int HasVehicle;
    @Expose()
    public boolean IsSelectedByQR;


    /**
     * Static nested class, so Gson can create it without an outer instance. Compared with
     * ApplicationMainPageDetails it adds a connection string and the HasLoadAllDeviceInFieldManApp
     * flag, but lacks the server id, the sensor flag and the QR flag.
     */
    public static class ApplicationMainPageBean {
        @Expose()
        public int ApplicationMainPageID;
        @Expose()
        public boolean IsOutsideDTNetwork;
        @Expose()
        public String MainPageLogoDescription;
        @Expose()
        public boolean IsRequiredVehicleAttachmentsForInstallation;
        @Expose()
        public String ConnectionString;
        @Expose()
        public String ApplicationServerName;
        @Expose()
        public String ApplicationServerURL;
        @Expose()
        public boolean HasLoadAllDeviceInFieldManApp;
    }
}
