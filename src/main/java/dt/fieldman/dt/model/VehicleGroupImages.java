/*
 * Gson-mapped image entry with a numeric key, a name and a selection flag.
 */
package dt.fieldman.dt.model;

import com.google.gson.annotations.Expose;

public class VehicleGroupImages {
    @Expose
    public int VehicleGroupImageUno;

    @Expose
    public String VehicleGroupImageName;
    @Expose
    public boolean isSelected;

}
