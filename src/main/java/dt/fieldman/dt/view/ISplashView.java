/*
 * Two navigation targets, the login or the main activity, with no data passed.
 */
package dt.fieldman.dt.view;

public interface ISplashView extends IBaseView {
    void moveToLoginActivity();

    void moveToMainActivity();
}
