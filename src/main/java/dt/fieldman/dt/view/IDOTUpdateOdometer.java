/*
 * Adds an update-finished signal to the IDOTBaseView vehicle and company callbacks.
 */
package dt.fieldman.dt.view;

public interface IDOTUpdateOdometer extends IDOTBaseView {
    void onFinishUpdateSuccess();
}
