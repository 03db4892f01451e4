/*
 * Holds one maintenance history row that Gson reads from JSON: customer and user names, device,
 * SIM and PCB identifiers, vehicle identifiers and type, odometer and entry values, and several
 * remark and reason texts. Every field is public and exposed. Each field also has a getter and a
 * setter that read or write it directly, with no validation or copying, so field access and the
 * accessors always see the same value. Gson matches JSON keys to field names exactly and ignores
 * the accessors.
 */
package dt.fieldman.dt.model;

import com.google.gson.annotations.Expose;

public class VehicleMaintainHistory
{
    @Expose
    public String CustomerName;

    @Expose
    public String DeviceType;
    @Expose
    public String PCBSerialNo;
    @Expose
    public String DeviceID;
    @Expose
    public String SimCardNumber;
    @Expose
    public String VehicleID;
    @Expose
    public String RegistrationNumber;
    @Expose
    public String ChasisNumber;
    @Expose
    public String VehicleTypeName;
    /**
     * Odometer and EnteredOn are primitive ints, so a row whose JSON leaves them out keeps 0
     * rather than null, and callers cannot tell a missing value from a real 0.
     */
    @Expose
    public int Odometer;
    @Expose
    public int EnteredOn;
    @Expose
    public String UserName;
    @Expose
    public String ReaderDeviceID;
    @Expose
    public String ApplicationServerName;
    /**
     * Remarks, the three Reason fields, InstallationStatusName and the two RemarksFor fields are
     * separate String keys, and each one stays null when its key is missing.
     */
    @Expose
    public String Remarks;
    @Expose
    public String ReasonForMaintenance;
    @Expose
    public String ReasonForMaintenanceSolution;
    @Expose
    public String ReasonForUninstallation;
    @Expose
    public String InstallationStatusName;
    @Expose
    public String RemarksForMaintenanceSolution;
    @Expose
    public String RemarksForMaintenance;

    /**
     * Getters return the stored String reference, so a null field comes back as null and callers
     * must check it before use.
     */
    public String getCustomerName() {
        return CustomerName;
    }

    public void setCustomerName(String customerName) {
        CustomerName = customerName;
    }

    public String getDeviceType() {
        return DeviceType;
    }

    public void setDeviceType(String deviceType) {
        DeviceType = deviceType;
    }

    public String getPCBSerialNo() {
        return PCBSerialNo;
    }

    /**
     * The parameter is spelled in lower case, but the setter still assigns the upper-case
     * PCBSerialNo field. Every setter here assigns exactly the field its name matches.
     */
    public void setPCBSerialNo(String pcbSerialNo) {
        PCBSerialNo = pcbSerialNo;
    }

    public String getDeviceID() {
        return DeviceID;
    }

    public void setDeviceID(String deviceID) {
        DeviceID = deviceID;
    }

    public String getSimCardNumber() {
        return SimCardNumber;
    }

    public void setSimCardNumber(String simCardNumber) {
        SimCardNumber = simCardNumber;
    }

    public String getVehicleID() {
        return VehicleID;
    }

    public void setVehicleID(String vehicleID) {
        VehicleID = vehicleID;
    }

    public String getRegistrationNumber() {
        return RegistrationNumber;
    }

    public void setRegistrationNumber(String registrationNumber) {
        RegistrationNumber = registrationNumber;
    }

    public String getChasisNumber() {
        return ChasisNumber;
    }

    public void setChasisNumber(String chasisNumber) {
        ChasisNumber = chasisNumber;
    }

    public String getVehicleTypeName() {
        return VehicleTypeName;
    }

    public void setVehicleTypeName(String vehicleTypeName) {
        VehicleTypeName = vehicleTypeName;
    }

    /**
     * Returns the raw int with no unit conversion, and 0 can mean the key was absent.
     */
    public int getOdometer() {
        return Odometer;
    }

    public void setOdometer(int odometer) {
        Odometer = odometer;
    }

    /**
     * Returns the int Gson stored for EnteredOn, unchanged.
     */
    public int getEnteredOn() {
        return EnteredOn;
    }

    public void setEnteredOn(int enteredOn) {
        EnteredOn = enteredOn;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getReaderDeviceID() {
        return ReaderDeviceID;
    }

    public void setReaderDeviceID(String readerDeviceID) {
        ReaderDeviceID = readerDeviceID;
    }

    public String getApplicationServerName() {
        return ApplicationServerName;
    }

    public void setApplicationServerName(String applicationServerName) {
        ApplicationServerName = applicationServerName;
    }

    public String getRemarks() {
        return Remarks;
    }

    public void setRemarks(String remarks) {
        Remarks = remarks;
    }

    public String getReasonForMaintenance() {
        return ReasonForMaintenance;
    }

    public void setReasonForMaintenance(String reasonForMaintenance) {
        ReasonForMaintenance = reasonForMaintenance;
    }

    public String getReasonForMaintenanceSolution() {
        return ReasonForMaintenanceSolution;
    }

    public void setReasonForMaintenanceSolution(String reasonForMaintenanceSolution) {
        ReasonForMaintenanceSolution = reasonForMaintenanceSolution;
    }

    /**
     * Setters store null or empty text as given.
     */
    public String getReasonForUninstallation() {
        return ReasonForUninstallation;
    }

    public void setReasonForUninstallation(String reasonForUninstallation) {
        ReasonForUninstallation = reasonForUninstallation;
    }

    public String getInstallationStatusName() {
        return InstallationStatusName;
    }

    public void setInstallationStatusName(String installationStatusName) {
        InstallationStatusName = installationStatusName;
    }

    public String getRemarksForMaintenanceSolution() {
        return RemarksForMaintenanceSolution;
    }

    public void setRemarksForMaintenanceSolution(String remarksForMaintenanceSolution) {
        RemarksForMaintenanceSolution = remarksForMaintenanceSolution;
    }

    public String getRemarksForMaintenance() {
        return RemarksForMaintenance;
    }

    /**
     * The last pair works the same way: the setter replaces the field outright and keeps no
     * earlier value.
     */
    public void setRemarksForMaintenance(String remarksForMaintenance) {
        RemarksForMaintenance = remarksForMaintenance;
    }
}
