/*
 * Reports install and update results with a long lock id, plus outcomes for image attachment and
 * for seals and tags.
 */
package dt.fieldman.dt.view;

public interface IConfirmInstallationView extends IBaseView {
    void onInstallationSuccess(long lockId);

    void onUpdateSuccess(long lockId);

    void onAttachImageSuccess();

    void onAddSealsTagsSuccess();

    void onAddSealsTagsFailed(String message);
}
