/*
 * Extends IDOTBaseView with device and RFID lists and a wildcard-typed supplier list. It also adds
 * a device-search refresh hook and a move to the stop-testing step.
 */
package dt.fieldman.dt.view;

import dt.fieldman.dt.model.Devices;
import dt.fieldman.dt.model.RFID;

import java.util.List;

public interface IDOTStartInstallation extends IDOTBaseView{
    void moveToStopTestingVehicleFragment();

    void fillDevices(List<Devices> devices);

    void fillRFIDs(List<RFID> rfids);

    void setDeviceSearchResults();

    void fillSuppliers(List<?> suppliers);
}
