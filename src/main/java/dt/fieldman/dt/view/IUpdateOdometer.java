/*
 * Receives a Customer company list and a Vehicle list, plus a signal when the update finishes.
 */
package dt.fieldman.dt.view;

import dt.fieldman.dt.model.Customer;
import dt.fieldman.dt.model.Vehicle;

import java.util.List;

public interface IUpdateOdometer extends IBaseView {
    void onFinishUpdateSuccess();

    void fillCompanies(List<Customer> companies);

    void fillVehicles(List<Vehicle> vehicles);
}
