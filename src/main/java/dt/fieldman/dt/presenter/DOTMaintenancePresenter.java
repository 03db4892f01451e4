/*
 * Drives the maintenance screen and stores each location update in the user session, so later
 * requests can read it through getLastLocation. The lifecycle hooks do nothing beyond the base
 * onCreate.
 */
package dt.fieldman.dt.presenter;

import android.location.Location;

import dt.commons.interfaces.LocationInterface;
import dt.fieldman.dt.R;
import dt.fieldman.dt.di.component.AppComponent;
import dt.fieldman.dt.io.AppApiService;
import dt.fieldman.dt.view.IDOTMaintenanceView;

public class DOTMaintenancePresenter extends DOTBasePresenter<IDOTMaintenanceView> implements LocationInterface {

    public DOTMaintenancePresenter(IDOTMaintenanceView mView, AppApiService appApiService, AppComponent appComponent) {
        super(mView, appApiService, appComponent);
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onLocationChanged(Location location) {
        // Keeps only the latest fix and replaces any earlier one.
        getUserSession().setLastLocation(location);
    }

    /**
     * Show message if webservice is not responding properly
     */
    @Override
    public void onError() {
        // Only shows the message and leaves the progress dialog as it is.
        mView.showMessage(getContext().getString(R.string.message_error_occurred));
    }
}
