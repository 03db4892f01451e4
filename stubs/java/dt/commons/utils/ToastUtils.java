// Stand-in for the maker's dt.commons library: toasts.
package dt.commons.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    /** Shows a short toast; nothing when there is no context. */
    public static void showShortMessage(String message, Context context) {
        if (context != null) Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
