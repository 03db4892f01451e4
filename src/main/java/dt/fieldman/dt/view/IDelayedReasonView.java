/*
 * Marker contract; implementers provide only the inherited IBaseView methods.
 */
package dt.fieldman.dt.view;

public interface IDelayedReasonView extends IBaseView {
}
