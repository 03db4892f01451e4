/*
 * Contract for starting an installation. It receives customer, vehicle, device and RFID lists, a
 * device-search refresh hook and a move to the stop-testing step.
 */
package dt.fieldman.dt.view;

import dt.fieldman.dt.model.Devices;
import dt.fieldman.dt.model.RFID;
import dt.fieldman.dt.model.Vehicle;

import java.util.List;

public interface IStartInstallation extends IBaseView {

    /**
     * Wildcard-typed, so implementers must cast each customer element themselves.
     */
    void fillCustomers(List<?> customers);

    void fillVehicles(List<Vehicle> vehicleList);

    void moveToStopTestingVehicleFragment();

    void fillDevices(List<Devices> deviceList);

    void fillRFIDs(List<RFID> rfids);

    void setDeviceSearchResults();
}
