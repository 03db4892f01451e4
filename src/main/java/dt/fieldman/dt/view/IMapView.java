package dt.fieldman.dt.view;

/**
 * Declares nothing beyond the four IBaseView callbacks.
 */
public interface IMapView extends IBaseView {
}
