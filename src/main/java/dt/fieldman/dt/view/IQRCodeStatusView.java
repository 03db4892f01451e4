/*
 * Takes a wildcard-typed customer list, whose elements implementers must cast, and a typed Vehicle
 * list.
 */
package dt.fieldman.dt.view;

import dt.fieldman.dt.model.Vehicle;

import java.util.List;

public interface IQRCodeStatusView extends IBaseView {

    void fillCustomers(List<?> customers);
    void fillVehicles(List<Vehicle> vehicleList);

}
