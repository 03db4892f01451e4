/*
 * Declares nothing beyond the inherited IBaseView messaging, session and progress methods.
 */
package dt.fieldman.dt.view;

public interface IDashBoardView extends IBaseView {

}
