/*
 * Marker contract with no methods beyond those inherited from IBaseView.
 */
package dt.fieldman.dt.view;

public interface IEmptyView extends IBaseView {
}
