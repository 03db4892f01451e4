/*
 * Ties the dashboard view to BasePresenter; the constructor takes the component before the API
 * service and passes both on in the superclass's order.
 */
package dt.fieldman.dt.presenter;

import dt.fieldman.dt.di.component.AppComponent;
import dt.fieldman.dt.io.AppApiService;
import dt.fieldman.dt.view.IDashBoardView;

public class DashboardPresenter extends BasePresenter<IDashBoardView> {

    public DashboardPresenter(IDashBoardView view, AppComponent appComponent, AppApiService appApiService) {
        super(view, appApiService, appComponent);
    }
}
