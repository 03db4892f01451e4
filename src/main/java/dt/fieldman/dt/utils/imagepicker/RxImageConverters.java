package dt.fieldman.dt.utils.imagepicker;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Converters for the Uris the picker emits.
 */
public class RxImageConverters {

    /**
     * Copies the content of the Uri into the file, off the main thread; emits the file.
     */
    public static Observable<File> uriToFile(Context context, Uri uri, File file) {
        // The copy runs on the io scheduler when subscribed to, and the file is delivered on the
        // main thread. An IOException ends the stream with onError.
        return Observable.fromCallable(() -> {
            // Both streams are closed even when the copy fails, which may leave the file partly
            // written.
            try (InputStream in = context.getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                // Copies in 8 KB chunks until read reports the end of the stream.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
            return file;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
