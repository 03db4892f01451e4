/*
 * Ties the map view to BasePresenter, passing the view, API service and component through
 * unchanged.
 */
package dt.fieldman.dt.presenter;

import dt.fieldman.dt.di.component.AppComponent;
import dt.fieldman.dt.io.AppApiService;
import dt.fieldman.dt.view.IMapView;

public class MapPresenter extends BasePresenter<IMapView> {

    public MapPresenter(IMapView view, AppApiService appApiService, AppComponent appComponent) {
        super(view, appApiService, appComponent);
    }
}
