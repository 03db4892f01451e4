/*
 * Adds one parameterless signal, that stopping the test succeeded, to IBaseView.
 */
package dt.fieldman.dt.view;

public interface IFailedTest extends IBaseView {
    void onStopTestSuccess();
}
