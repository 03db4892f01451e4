/*
 * Device type id and name, with whether vehicle attachment is allowed.
 */
package dt.fieldman.dt.model;

import com.google.gson.annotations.Expose;

public class DeviceTypes {
    @Expose
    public int DeviceTypeUno;
    @Expose
    public String DeviceTypeName;
    @Expose
    public boolean IsAttachVehicleAllowed;
}
