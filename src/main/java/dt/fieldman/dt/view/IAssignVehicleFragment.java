/*
 * Contract for a view that assigns a vehicle. It receives lists of vehicles, devices and RFIDs, a
 * single DeviceStatus for the connection, and the vehicle's attachments. It also receives the
 * WebResponse of the assignment, on top of the inherited IBaseView messaging and progress methods.
 */
package dt.fieldman.dt.view;

import dt.fieldman.dt.model.DeviceStatus;
import dt.fieldman.dt.model.Devices;
import dt.fieldman.dt.model.RFID;
import dt.fieldman.dt.model.Vehicle;
import dt.fieldman.dt.model.VehicleAttachments;
import dt.fieldman.dt.model.WebResponse;

import java.util.List;

public interface IAssignVehicleFragment extends IBaseView {
    void fillVehicles(List<Vehicle> vehicles);

    void fillDevices(List<Devices> devices);

    void fillRFIDs(List<RFID> rfids);

    void showDeviceConnectionStatus(DeviceStatus deviceStatus);

    void onAssignedSuccess(WebResponse response);

    void showVehicleAttachments(List<VehicleAttachments> vehicleAttachments);


}
