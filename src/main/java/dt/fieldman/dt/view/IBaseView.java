package dt.fieldman.dt.view;

/**
 * This interface defines the behavior of all views.
 */
public interface IBaseView {
    void showMessage(String message);

    /**
     * Every view interface here except IDialogInteraction extends IBaseView, so each must
     * implement this.
     */
    void onInvalidSession();

    void showProgressDialog();

    void hideProgressDialog();
}
