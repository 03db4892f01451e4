/*
 * Receives a SealsTags list via selasDetails, and a tamper outcome as a boolean status with a
 * message.
 */
package dt.fieldman.dt.view;

import dt.fieldman.dt.model.SealsTags;

import java.util.List;

public interface IViewSealsTagsStatus extends IBaseView {

    void selasDetails(List<SealsTags> lst);

    void onSealsTagsTamperComplete(boolean status, String message);

}
