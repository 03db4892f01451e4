/*
 * Ties the DOT vehicle status view to DOTBasePresenter, passing the view, API service and
 * component straight to it with no behaviour of its own.
 */
package dt.fieldman.dt.presenter;

import dt.fieldman.dt.di.component.AppComponent;
import dt.fieldman.dt.io.AppApiService;
import dt.fieldman.dt.view.IDOTVehicleStatus;

public class DOTVehicleStatusPresenter extends DOTBasePresenter<IDOTVehicleStatus> {

    public DOTVehicleStatusPresenter(IDOTVehicleStatus mView, AppApiService appApiService, AppComponent appComponent) {
        super(mView, appApiService, appComponent);
    }
}
