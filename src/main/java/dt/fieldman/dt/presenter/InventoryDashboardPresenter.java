/*
 * Ties the inventory dashboard view to BasePresenter; the constructor takes the component before
 * the API service and passes both on in the superclass's order.
 */
package dt.fieldman.dt.presenter;

import dt.fieldman.dt.di.component.AppComponent;
import dt.fieldman.dt.io.AppApiService;
import dt.fieldman.dt.view.IInventoryDashBoardView;

public class InventoryDashboardPresenter extends BasePresenter<IInventoryDashBoardView> {

    public InventoryDashboardPresenter(IInventoryDashBoardView view, AppComponent appComponent, AppApiService appApiService) {
        super(view, appApiService, appComponent);
    }
}
