/*
 * Adds one navigation step, moveToStartInstallVehicle, to the IDOTBaseView list callbacks.
 */
package dt.fieldman.dt.view;

public interface IDOTUnInstallation extends IDOTBaseView {
    void moveToStartInstallVehicle();
}
