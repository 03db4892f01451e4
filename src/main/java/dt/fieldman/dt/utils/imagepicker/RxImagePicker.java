package dt.fieldman.dt.utils.imagepicker;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Headless fragment that opens the camera or the gallery and emits the picked image's Uri.
 */
public class RxImagePicker extends Fragment {
    //region Variables
    private static final String TAG = "RxImagePicker";
    /**
     * Replaced on each request, so a result reaches only the latest requestImage's subscribers.
     */
    private PublishSubject<Uri> publishSubject;
    private Uri cameraUri;
    //endregion

    /**
     * Returns the picker attached to the given fragment manager, adding it if needed.
     */
    public static RxImagePicker with(FragmentManager fragmentManager) {
        // Looking up by tag keeps one picker per fragment manager.
        RxImagePicker picker = (RxImagePicker) fragmentManager.findFragmentByTag(TAG);
        if (picker == null) {
            picker = new RxImagePicker();
            // kept when the activity is recreated, so the pick in progress still reaches its subscriber
            picker.setRetainInstance(true);
            // commitNow attaches the fragment at once, so requestImage can use requireContext and
            // startActivityForResult right after.
            fragmentManager.beginTransaction().add(picker, TAG).commitNow();
        }
        return picker;
    }

    /**
     * Opens the given source; emits the image's Uri once it is picked, then completes.
     */
    public Observable<Uri> requestImage(Sources source) {
        // A PublishSubject only passes the Uri to those already subscribed, so callers subscribe
        // before the result comes back.
        publishSubject = PublishSubject.create();
        Intent intent;
        if (source == Sources.CAMERA) {
            // The camera app writes the photo into a new media store entry
            cameraUri = requireContext().getContentResolver()
                    .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        } else {
            intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        }
        // The source's ordinal is the request code, which onActivityResult uses to tell camera
        // from gallery.
        startActivityForResult(intent, source.ordinal());
        return publishSubject;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // The camera leaves its photo at cameraUri rather than in data, while the gallery's
            // Uri comes in data.
            publishSubject.onNext(requestCode == Sources.CAMERA.ordinal() ? cameraUri : data.getData());
        } else if (requestCode == Sources.CAMERA.ordinal()) {
            // nothing was taken: drop the empty media store entry
            requireContext().getContentResolver().delete(cameraUri, null, null);
        }
        // Completes in every case, so a cancelled pick ends without emitting anything.
        publishSubject.onComplete();
    }
}
