/*
 * Contract for changing a tested device. It receives device and RFID lists, a Vehicle list through
 * updateSelectedDevice, and a signal that stopping the test succeeded.
 */
package dt.fieldman.dt.view;

import dt.fieldman.dt.model.Devices;
import dt.fieldman.dt.model.RFID;
import dt.fieldman.dt.model.Vehicle;

import java.util.List;

public interface IChangeDeviceTest extends IBaseView {
    void fillDevices(List<Devices> devices);

    void fillRFIDs(List<RFID> rfids);

    void updateSelectedDevice(List<Vehicle> vehicles);

    void onStopTestSuccess();

}
