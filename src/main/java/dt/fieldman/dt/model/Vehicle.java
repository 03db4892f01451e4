/*
 * Carries one vehicle record that Gson fills from JSON and writes back, with identifiers, company
 * and server names, region and department numbers, registration and type details, and three
 * boolean connection flags. All fields are public and exposed. Some of them also have getter and
 * setter pairs, which read and write the same field with no checks, so code can use either the
 * field or the accessor.
 */
package dt.fieldman.dt.model;

import com.google.gson.annotations.Expose;

public class Vehicle
{
    @Expose
    public int ApplicationMainPageID;
    @Expose
    public String VehicleID;
    @Expose
    public int CompanyUno;
    @Expose
    public String CompanyName;
    @Expose
    public String DeviceID;
    @Expose
    public String VehicleGroupUno;

    public int getCompanyUno() {
        return CompanyUno;
    }

    public void setCompanyUno(int companyUno) {
        CompanyUno = companyUno;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String companyName) {
        CompanyName = companyName;
    }

    public String getVehicleID() {
        return VehicleID;
    }

    public void setVehicleID(String vehicleID) {
        VehicleID = vehicleID;
    }

    public int getApplicationMainPageID() {
        return ApplicationMainPageID;
    }

    public void setApplicationMainPageID(int applicationMainPageID) {
        ApplicationMainPageID = applicationMainPageID;
    }

    public String getApplicationServerName() {
        return ApplicationServerName;
    }

    public void setApplicationServerName(String applicationServerName) {
        ApplicationServerName = applicationServerName;
    }

    /**
     * Gson binds fields wherever they sit in the class, so the fields declared after the accessors
     * are mapped the same way.
     */
    @Expose
    public String ApplicationServerName;
    @Expose
    public int RegionUno;
    @Expose
    public int DepartmentUno;
    @Expose
    public boolean HasWeightSensorConnected;
    @Expose
    public boolean HasTrailerConnected;

    public void setHasPTOConnected(boolean hasPTOConnected) {
        HasPTOConnected = hasPTOConnected;
    }

    public void setHasTrailerConnected(boolean hasTrailerConnected) {
        HasTrailerConnected = hasTrailerConnected;
    }

    public void setHasWeightSensorConnected(boolean hasWeightSensorConnected) {
        HasWeightSensorConnected = hasWeightSensorConnected;
    }

    /**
     * The three Has getters return Boolean by autoboxing the primitive field, so they never return
     * null and give false when the JSON lacked the key.
     */
    public Boolean getHasPTOConnected() {
        return HasPTOConnected;
    }

    public Boolean getHasTrailerConnected() {
        return HasTrailerConnected;
    }

    public Boolean getHasWeightSensorConnected() {
        return HasWeightSensorConnected;
    }

    @Expose
    public boolean HasPTOConnected;
    @Expose
    public int VehicleUno;
    @Expose
    public String SimCardNumber;
    @Expose
    public String VehicleTypeName;
    @Expose
    public String RegistrationNumber;
    @Expose
    public int VehicleMasterStatusUno;
    @Expose
    public String VehicleName;
    @Expose
    public int VehicleTypeUno;

}
