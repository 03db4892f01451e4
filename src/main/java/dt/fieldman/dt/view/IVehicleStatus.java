/*
 * Receives Customer and Vehicle lists alongside the inherited IBaseView messaging and progress
 * methods.
 */
package dt.fieldman.dt.view;

import dt.fieldman.dt.model.Customer;
import dt.fieldman.dt.model.Vehicle;

import java.util.List;

public interface IVehicleStatus extends IBaseView {
    void fillCompanies(List<Customer> customers);

    void fillVehicles(List<Vehicle> vehicleList);



}
