/*
 * Single dismissal callback; unlike its neighbours, it does not extend IBaseView.
 */
package dt.fieldman.dt.view;

public interface IDialogInteraction {
    void dismissed();
}
