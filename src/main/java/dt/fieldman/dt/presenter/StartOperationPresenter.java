/*
 * Keeps the user session's last known location up to date while this presenter lives. Polling
 * starts in onCreate with the presenter as listener, each fix is written with setLastLocation, and
 * polling stops in onDestroy before the base teardown. Other presenters read that location, for
 * example to add coordinates to the installation-start request.
 */
package dt.fieldman.dt.presenter;

import android.app.Activity;
import android.location.Location;

import dt.commons.interfaces.LocationInterface;
import dt.commons.utils.LocationPoller;
import dt.fieldman.dt.di.component.AppComponent;
import dt.fieldman.dt.io.AppApiService;
import dt.fieldman.dt.view.IInstallationTabsView;

public class StartOperationPresenter extends BasePresenter<IInstallationTabsView> implements LocationInterface {

    private LocationPoller locationPoller;
    public StartOperationPresenter(IInstallationTabsView view, AppApiService appApiService, AppComponent appComponent, LocationPoller locationPoller) {
        super(view, appApiService, appComponent);
        this.locationPoller = locationPoller;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // This registers the presenter as the listener, so onLocationChanged begins receiving
        // updates from this point on.
        locationPoller.startPolling(this);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        locationPoller.stopPolling();
        super.onDestroy();
    }

    @Override
    public void onLocationChanged(Location location) {
        getUserSession().setLastLocation(location);
    }

    public void promptToEnableGPS(Activity activity) {
        // When the poller is null the call does nothing, and no prompt is shown.
        if (locationPoller != null) {
            locationPoller.promptToEnableGPS(activity);
        }
    }
}
