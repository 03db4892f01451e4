// Stand-in for the maker's dt.commons library: image file helpers.
package dt.commons.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

public class FileUtils {
    private static final int MAX_SIDE = 1280;

    /** Downscales the image at path to at most 1280 px a side and rewrites it as JPEG, in place. */
    public static void compressImage(String path, Context context) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) return;
        float scale = Math.min(1f, (float) MAX_SIDE / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
        try (FileOutputStream out = new FileOutputStream(path)) {
            scaled.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** prefix + a unique part + extension (given with its dot). */
    public static String getUniqueRandomFileName(String prefix, String extension) {
        return prefix + "_" + UUID.randomUUID() + extension;
    }
}
