/*
 * Receives location callbacks for its view: each new fix is stored as the session's last location,
 * and a location error shows the generic error message without hiding the progress dialog, unlike
 * the base onError.
 */
package dt.fieldman.dt.presenter;

import android.location.Location;

import dt.commons.interfaces.LocationInterface;
import dt.fieldman.dt.R;
import dt.fieldman.dt.di.component.AppComponent;
import dt.fieldman.dt.io.AppApiService;
import dt.fieldman.dt.view.IAddDeviceDialogView;

public class AddDeviceDialogPresenter extends BasePresenter<IAddDeviceDialogView> implements LocationInterface {

    public AddDeviceDialogPresenter(IAddDeviceDialogView view, AppApiService apiService, AppComponent appComponent) {
        super(view, apiService, appComponent);
    }

    @Override
    public void onLocationChanged(Location location) {
        getUserSession().setLastLocation(location);
    }

    @Override
    public void onError() {
        mView.showMessage(getContext().getString(R.string.message_error_occurred));
    }
}
