/*
 * Receives a list of DeviceStatusDetails entries through a single deviceDetail callback.
 */
package dt.fieldman.dt.view;

import dt.fieldman.dt.model.DeviceStatusDetails;

import java.util.List;

public interface IDeviceStatus extends IBaseView {

    void deviceDetail(List<DeviceStatusDetails> deviceStatusDetails);

}
