/*
 * Gson-mapped access right: string module and right identifiers, display names, and boolean flags
 * for view, add, edit, delete, read and default page.
 */
package dt.fieldman.dt.model;

import com.google.gson.annotations.Expose;

public class UserRightDetail
{
    @Expose
    public boolean IsReadPage;
    @Expose
    public String RightsName;
    @Expose
    public String MenuDisplayName;
    @Expose
    public boolean HasDefaultPage;
    @Expose
    public boolean HasEdit;
    @Expose
    public boolean HasAdd;
    @Expose
    public String ModuleID;
    @Expose
    public String ModuleName;
    @Expose
    public boolean HasView;
    @Expose
    public boolean HasDelete;
    @Expose
    public String RightsID;

}
