/*
 * Gson model of a user as returned by the user-list endpoint: ids, code, names, email and the
 * group, company, department, section, type, region, unit, login-interface and operation-type ids.
 */
package dt.fieldman.dt.model;

import com.google.gson.annotations.Expose;

/**
 * Model class for Field Engineer
 */

public class FieldEngineer {
    @Expose
    public int UserUno;
    @Expose
    public String UserCode;
    @Expose
    public String FullName;
    @Expose
    public String UserName;
    @Expose
    public String UserEmailID;
    @Expose
    public int UserGroupUno;
    @Expose
    public int CompanyUno;
    @Expose
    public int DepartmentUno;
    @Expose
    public int SectionUno;
    @Expose
    public int UserTypeUno;
    @Expose
    public int RegionUno;
    @Expose
    public int UnitUno;
    @Expose
    public int ExternalLoginValidationInterfaceUno;
    @Expose
    public int OperationTypeUno;
}
