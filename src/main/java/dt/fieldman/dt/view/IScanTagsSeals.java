/*
 * Receives Customer companies and a Vehicle list, and a save-complete signal that carries no
 * status or message.
 */
package dt.fieldman.dt.view;

import dt.fieldman.dt.model.Customer;
import dt.fieldman.dt.model.Vehicle;

import java.util.List;

public interface IScanTagsSeals extends IBaseView {
    void onSaveComplete();

    void fillCompanies(List<Customer> companies);

    void fillVehicles(List<Vehicle> vehicles);
}
