/*
 * Adds a maintenance-success signal to the vehicle and company callbacks of IDOTBaseView.
 */
package dt.fieldman.dt.view;

public interface IDOTMaintenanceView extends IDOTBaseView {

    void onMaintenanceSuccess();

}
