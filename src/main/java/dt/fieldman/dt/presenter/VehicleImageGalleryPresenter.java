/*
 * Ties the vehicle image gallery view to BasePresenter, passing the view, API service and
 * component through unchanged.
 */
package dt.fieldman.dt.presenter;

import dt.fieldman.dt.di.component.AppComponent;
import dt.fieldman.dt.io.AppApiService;
import dt.fieldman.dt.view.IVehicleImagesView;

public class VehicleImageGalleryPresenter extends BasePresenter<IVehicleImagesView> {

    public VehicleImageGalleryPresenter(IVehicleImagesView view, AppApiService appApiService, AppComponent appComponent) {
        super(view, appApiService, appComponent);
    }
}
