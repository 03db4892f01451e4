/*
 * Marker contract that adds nothing to the four IBaseView methods it inherits.
 */
package dt.fieldman.dt.view;

public interface IAddDeviceDialogView extends IBaseView {
}
