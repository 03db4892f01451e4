/*
 * Base for the IDOT view contracts in this package. It adds a Vehicle list callback and a
 * wildcard-typed company list that implementers must cast.
 */
package dt.fieldman.dt.view;

import dt.fieldman.dt.model.Vehicle;

import java.util.List;

public interface IDOTBaseView extends IBaseView {

    void fillVehicles(List<Vehicle> vehicles);

    void fillCompanies(List<?> companies);
}
