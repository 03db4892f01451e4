/*
 * Receives a list of DeviceStatus connection entries to display, plus the IBaseView methods.
 */
package dt.fieldman.dt.view;

import dt.fieldman.dt.model.DeviceStatus;

import java.util.List;

public interface IDisplayVehicleStatusView extends IBaseView {
    void showDeviceConnectionList(List<DeviceStatus> deviceStatus);
}
