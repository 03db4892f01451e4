/*
 * Two parameterless signals: the assignment succeeded, and testing finished.
 */
package dt.fieldman.dt.view;

public interface ISignatureView extends IBaseView {
    void onAssignedSuccess();

    void onTestingFinished();
}
