/*
 * Receives vehicle, device and RFID lists, and a parameterless move to the stop-testing step.
 */
package dt.fieldman.dt.view;

import dt.fieldman.dt.model.Devices;
import dt.fieldman.dt.model.RFID;
import dt.fieldman.dt.model.Vehicle;

import java.util.List;

public interface IStartVehicleTest extends IBaseView {

    void moveToStopTesting();

    void fillVehicles(List<Vehicle> vehicles);

    void fillDevices(List<Devices> devices);

    void fillRFIDs(List<RFID> rfids);

}
