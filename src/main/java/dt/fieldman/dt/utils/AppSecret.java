/*
 * Hidden gesture: repeated long presses on the given image count up, show a countdown from the
 * sixth press, and from the eleventh press show the base URL and switch logging on.
 */
package dt.fieldman.dt.utils;

import android.content.Context;
import android.widget.ImageView;

import dt.commons.utils.LogUtils;
import dt.commons.utils.ToastUtils;
import dt.fieldman.dt.R;

public class AppSecret {

    /**
     * Shared by every attached view and never reset, so presses add up across screens for the life
     * of the process.
     */
    private static int keyCount = 0;
    private static int INFORMATION_THRESHOLD = 5;
    private static int UNLOCK_THRESHOLD = 10;

    public static void setUpWith(ImageView imageView, Context context){
        imageView.setOnLongClickListener(view -> {
            try {
                if (keyCount >= UNLOCK_THRESHOLD) {
                    ToastUtils.showShortMessage("URL : " + context.getString(R.string.base_url), context);
                    LogUtils.LOGGING_ENABLED = true;
                } else if (keyCount >= INFORMATION_THRESHOLD) {
                    ToastUtils.showShortMessage("You are about to unlock." + "still " + (UNLOCK_THRESHOLD-keyCount) + " hit expected" ,context);
                    keyCount++;
                } else {
                    keyCount++;
                }

            } catch(Exception e) {
                LogUtils.LOGD("App secret", e.getMessage());
            }
            // Returning false leaves the long press unconsumed.
            return false;
        });
    }

}
