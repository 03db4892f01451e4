/*
 * Marker contract; implementers need only the inherited IBaseView methods.
 */
package dt.fieldman.dt.view;

public interface IInfoView extends IBaseView {
}
