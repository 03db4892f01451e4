/*
 * Lookups that scan a list of model objects in order and return the first one whose id field
 * equals the given id.
 */
package dt.fieldman.dt.utils;

import dt.fieldman.dt.model.ApplicationMainPageDetails;
import dt.fieldman.dt.model.VehicleAmenities;

import java.util.List;

public class FilterUtils {
    public static ApplicationMainPageDetails getApplicationMainPageDetails(int mainPageId, List<ApplicationMainPageDetails> applicationMainPageDetails){
        for (ApplicationMainPageDetails details : applicationMainPageDetails) {
            if (details.ApplicationMainPageID == mainPageId) {
                return details;
            }
        }
        // Reached when nothing matches or the list is empty; a null list instead throws
        // NullPointerException from the loop.
        return null;
    }

    public static VehicleAmenities getVehicleAmenitiesType(int vehicleAmenitiesForUno, List<VehicleAmenities> vehicleAmenities){
        for(VehicleAmenities details : vehicleAmenities){
            if(details.VehicleAmenitiesForUno == vehicleAmenitiesForUno){
                return details;
            }
        }
        return null;
    }
}
