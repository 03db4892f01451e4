/*
 * Receives a Vehicle list; otherwise it needs only the IBaseView methods.
 */
package dt.fieldman.dt.view;

import dt.fieldman.dt.model.Vehicle;

import java.util.List;

public interface ITrainingActivityView extends IBaseView {

    void fillVehicles(List<Vehicle> vehicles);

}
