/*
 * Receives a list of FieldEngineer assignees, and a save outcome given as a boolean status with an
 * accompanying message.
 */
package dt.fieldman.dt.view;

import dt.fieldman.dt.model.FieldEngineer;

import java.util.List;

public interface IInventoryManagementView extends IBaseView {
    void fillAssignee(List<FieldEngineer> assigneeList);

    void onSaveComplete(boolean status, String message);

}
