/*
 * Presenter for an IInfoView that passes its view, API service and component to BasePresenter and
 * adds no behaviour of its own.
 */
package dt.fieldman.dt.presenter;

import dt.fieldman.dt.di.component.AppComponent;
import dt.fieldman.dt.io.AppApiService;
import dt.fieldman.dt.view.IInfoView;

public class InfoDialogPresenter extends BasePresenter<IInfoView> {

    public InfoDialogPresenter(IInfoView view, AppApiService appApiService, AppComponent appComponent) {
        super(view, appApiService, appComponent);
    }
}
