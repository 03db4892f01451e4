// Stand-in for the maker's dt.commons library: file extension and MIME type for uploads.
package dt.commons.utils;

import java.io.File;
import java.net.URLConnection;

public class RetrofitUtils {
    /** The extension with its dot (".jpg"), or "". */
    public static String getExtension(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot);
    }

    /** The MIME type for the file's name, or null when unknown. */
    public static String getFileMimeType(File file) {
        return URLConnection.guessContentTypeFromName(file.getName().toLowerCase());
    }
}
