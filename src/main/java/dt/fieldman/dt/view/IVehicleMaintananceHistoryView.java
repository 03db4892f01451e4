/*
 * Receives a list of VehicleMaintainHistory entries through the single fillMaintainanace callback.
 */
package dt.fieldman.dt.view;

import dt.fieldman.dt.model.VehicleMaintainHistory;

import java.util.List;

public interface IVehicleMaintananceHistoryView extends IBaseView {
    void fillMaintainanace(List<VehicleMaintainHistory> maintainanceList);
}
