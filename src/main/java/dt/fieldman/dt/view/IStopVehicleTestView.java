/*
 * Receives DeviceStatus connection entries, and a signal that stopping the test succeeded.
 */
package dt.fieldman.dt.view;

import dt.fieldman.dt.model.DeviceStatus;

import java.util.List;

public interface IStopVehicleTestView extends IBaseView {
    void onStopTestSuccess();

    void showDeviceConnectionList(List<DeviceStatus> deviceStatus);
}
