// Stand-in for the maker's dt.commons library: keyboard and app-version helpers.
package dt.commons.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class GenUtils {
    /** Hides the soft keyboard of the activity's focused window. */
    public static void hideSoftKeyboard(Activity activity) {
        if (activity == null) return;
        View view = activity.getCurrentFocus();
        hideSoftKeyboard(activity, (view != null ? view : activity.getWindow().getDecorView()).getWindowToken());
    }

    public static void hideSoftKeyboard(Activity activity, IBinder windowToken) {
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(windowToken, 0);
    }

    /** The app's versionCode. */
    public static int getDeviceVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    /** The app's versionName. */
    public static String getDeviceVersionNumber(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? "" : info.versionName;
    }

    public static boolean isManufacturerLGwithJB() {
        return "LGE".equalsIgnoreCase(Build.MANUFACTURER) && Build.VERSION.SDK_INT >= 16 && Build.VERSION.SDK_INT <= 18;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
