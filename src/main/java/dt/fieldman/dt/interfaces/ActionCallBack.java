/*
 * Reports an action's outcome: success, or failure with a message.
 */
package dt.fieldman.dt.interfaces;

public interface ActionCallBack {
    void onSuccess();

    void onFailed(String message);
}
