/*
 * Receives a Vehicle list and a navigation step that moves on to installing a vehicle.
 */
package dt.fieldman.dt.view;

import dt.fieldman.dt.model.Vehicle;

import java.util.List;

public interface IReInstallation extends IBaseView {
    void moveToStartInstallVehicle();

    void fillVehicles(List<Vehicle> vehicleList);

}
