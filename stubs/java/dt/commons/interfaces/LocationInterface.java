// Stand-in for the maker's dt.commons library: receiver of LocationPoller fixes.
package dt.commons.interfaces;

import android.location.Location;

public interface LocationInterface {
    /** Called with each new location fix. */
    void onLocationChanged(Location location);
}
