/*
 * Wraps vehicle amenities with the serial number of a device.
 */
package dt.fieldman.dt.model;

import com.google.gson.annotations.Expose;

public class NewVehicleAmenities {
    @Expose
    public VehicleAmenities vehicleAmenities;
    @Expose
    public String DeviceSerialNumber;
}
