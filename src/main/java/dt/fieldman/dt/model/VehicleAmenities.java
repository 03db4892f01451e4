/*
 * Gson-mapped pair: a name string and an integer number.
 */
package dt.fieldman.dt.model;

import com.google.gson.annotations.Expose;

public class VehicleAmenities {
    @Expose
    public String VehicleAmenitiesForName;
    @Expose
    public int VehicleAmenitiesForUno;
}
