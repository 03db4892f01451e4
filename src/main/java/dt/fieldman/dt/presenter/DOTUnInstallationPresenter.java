/*
 * Ties the DOT uninstallation view to DOTBasePresenter, passing the view, API service and
 * component straight to it and adding nothing of its own.
 */
package dt.fieldman.dt.presenter;

import dt.fieldman.dt.di.component.AppComponent;
import dt.fieldman.dt.io.AppApiService;
import dt.fieldman.dt.view.IDOTUnInstallation;

public class DOTUnInstallationPresenter extends DOTBasePresenter<IDOTUnInstallation> {

    public DOTUnInstallationPresenter(IDOTUnInstallation mView, AppApiService appApiService, AppComponent appComponent) {
        super(mView, appApiService, appComponent);
    }
}
