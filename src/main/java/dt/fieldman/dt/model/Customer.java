/*
 * Gson model of a customer: server company id, code, contact details, organisational unit ids,
 * credit and blocking state, and flags for school, SMS and QR selection.
 */
package dt.fieldman.dt.model;

import com.google.gson.annotations.Expose;

public class Customer {
    @Expose
    public int ApplicationServerCompanyUno;
    @Expose
    public int CustomerUno;
    @Expose
    public String CustomerName;
    @Expose
    public String CustomerCode;
    @Expose
    public String ContactPersonName;
    @Expose
    public String CustomerPhoneNumber;
    @Expose
    public String CustomerMobileNumber;
    @Expose
    public String CustomerEmailID;
    @Expose
    public String Address;
    @Expose
    public String CustomerDetails;
    @Expose
    public int CityUno;
    @Expose
    public int UnitUno;
    @Expose
    public int DepartmentUno;
    @Expose
    public int SectionUno;
    @Expose
    public int RegionUno;
    @Expose
    public String BlockedReason;
    @Expose
    public boolean IsBlocked;
    /**
     * CreditLimit is a double, so amounts are binary floating point rather than exact decimals.
     */
    @Expose
    public double CreditLimit;
    @Expose
    public int SalesManUno;
    @Expose
    public int CustomerFareTypeUno;
    @Expose
    public boolean IsSchool;
    @Expose
    public boolean SMSRequired;
    @Expose
    public boolean IsSelectedByQR;
}
