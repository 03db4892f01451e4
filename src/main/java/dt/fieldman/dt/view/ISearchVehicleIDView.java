/*
 * Receives customer and vehicle lists and a maintenance-success signal.
 */
package dt.fieldman.dt.view;

import dt.fieldman.dt.model.Customer;
import dt.fieldman.dt.model.Vehicle;

import java.util.List;

public interface ISearchVehicleIDView extends IBaseView {
    void fillCustomer(List<Customer> customerList);

    void fillVehicles(List<Vehicle> vehicleList);

    /**
     * Same element type as fillVehicles but a separate callback, so implementers can route detail
     * lists elsewhere.
     */
    void fillVehiclesDetailsList(List<Vehicle> vehiclesList);

    void onMaintenanceSuccess();
}
