// Stand-in for the maker's dt.commons library: location updates from Android's LocationManager.
package dt.commons.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;

import dt.commons.interfaces.LocationInterface;

public class LocationPoller implements LocationListener {
    private static final long INTERVAL_MS = 10000;
    private final LocationManager locationManager;
    private LocationInterface listener;

    public LocationPoller(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** Hands the last known fix, then each new one, to the listener (replacing the previous listener). */
    public void startPolling(LocationInterface listener) {
        stopPolling();
        this.listener = listener;
        try {
            for (String provider : locationManager.getProviders(true)) {
                Location last = locationManager.getLastKnownLocation(provider);
                if (last != null) listener.onLocationChanged(last);
                locationManager.requestLocationUpdates(provider, INTERVAL_MS, 0, this, Looper.getMainLooper());
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    public void stopPolling() {
        locationManager.removeUpdates(this);
        listener = null;
    }

    /** Asks the user to turn on GPS when it is off. */
    public void promptToEnableGPS(Activity activity) {
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) return;
        new AlertDialog.Builder(activity)
                .setMessage("GPS is disabled. Do you want to enable it?")
                .setPositiveButton(android.R.string.yes, (dialog, which) ->
                        activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)))
                .setNegativeButton(android.R.string.no, null)
                .show();
    }

    @Override
    public void onLocationChanged(Location location) {
        if (listener != null) listener.onLocationChanged(location);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
