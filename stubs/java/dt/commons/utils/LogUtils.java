// Stand-in for the maker's dt.commons library: switchable debug log.
package dt.commons.utils;

import android.util.Log;

public class LogUtils {
    public static boolean LOGGING_ENABLED;

    public static void LOGD(String tag, String message) {
        if (LOGGING_ENABLED) Log.d(tag, String.valueOf(message));
    }
}
