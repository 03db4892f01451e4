/*
 * Two parameterless display requests, one for enlarged images and one for vehicle images.
 */
package dt.fieldman.dt.view;

public interface IVehicleImagesView extends IBaseView {
    void showEnlargedImages();

    void showVehicleImages();
}
