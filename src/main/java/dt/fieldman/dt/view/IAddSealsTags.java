/*
 * Reports the outcome of scan validation: a SealsTags result on success, or a message string on
 * failure.
 */
package dt.fieldman.dt.view;

import dt.fieldman.dt.model.SealsTags;

public interface IAddSealsTags extends IBaseView {
    void onValidateScanDataSuccess(SealsTags sealsTags);

    void onValidateScanDataFailure(String message);
}
