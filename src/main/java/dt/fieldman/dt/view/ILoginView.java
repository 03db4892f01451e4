/*
 * Separate username and password error signals, plus navigation to the home activity.
 */
package dt.fieldman.dt.view;

public interface ILoginView extends IBaseView {
    void onUsernameError();

    void onPasswordError();

    void gotoHomeActivity();

}
