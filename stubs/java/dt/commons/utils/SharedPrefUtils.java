// Stand-in for the maker's dt.commons library: shared preferences writes.
package dt.commons.utils;

import android.content.SharedPreferences;

public class SharedPrefUtils {
    public static void putString(SharedPreferences prefs, String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
