/*
 * Receives Customer and Vehicle lists, and a parameterless signal once maintenance succeeds, along
 * with the IBaseView methods.
 */
package dt.fieldman.dt.view;

import dt.fieldman.dt.model.Customer;
import dt.fieldman.dt.model.Vehicle;

import java.util.List;

public interface IMaintenanceView extends IBaseView {
    void onMaintenanceSuccess();

    void fillCustomer(List<Customer> customerList);

    void fillVehicles(List<Vehicle> vehicleList);

}
