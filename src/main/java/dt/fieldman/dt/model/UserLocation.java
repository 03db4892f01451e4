/*
 * Plain holder for a latitude, longitude and accuracy, each zero until set, which getLocation
 * turns into an Android Location.
 */
package dt.fieldman.dt.model;

import android.location.Location;

public class UserLocation {
    private double latitude;
    private double longitude;
    private float accuracy;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public float getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }

    /**
     * The stored fix as an Android location.
     */
    public Location getLocation() {
        // A new Location is built on every call, so changes made to the returned object don't
        // reach this holder.
        Location location = new Location("");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(accuracy);
        return location;
    }
}
