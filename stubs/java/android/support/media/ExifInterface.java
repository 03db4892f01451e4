// Stand-in for the support library's ExifInterface that Picasso 2.71828 calls: androidx's one.
package android.support.media;

import java.io.IOException;

public class ExifInterface extends androidx.exifinterface.media.ExifInterface {
    public ExifInterface(String filename) throws IOException {
        super(filename);
    }
}
