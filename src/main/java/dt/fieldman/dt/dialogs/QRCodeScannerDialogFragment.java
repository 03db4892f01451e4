/*
 * Full-screen scanner dialog that shows the back camera preview and decodes frames with zxing
 * until a code is found. Once the preview surface exists, surfaceCreated opens and starts the
 * camera and asks for a single frame; onPreviewFrame decodes it on a computation thread, then
 * either hands the result to handleResult on the main thread or asks for the next frame. The
 * camera and the decode in flight live as long as the surface: surfaceDestroyed disposes the
 * decode and releases the camera.
 */
package dt.fieldman.dt.dialogs;

import android.graphics.Color;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.IOException;

import dt.fieldman.dt.R;
import dt.fieldman.dt.utils.Toolbar;

import io.reactivex.Maybe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Full-screen camera preview that decodes QR (and other zxing) codes and hands over the first one.
 */
public class QRCodeScannerDialogFragment extends DialogFragment
        implements SurfaceHolder.Callback, Camera.PreviewCallback {
    //region Variables
    private OnReceived onReceived;
    /**
     * Non-null only between surfaceCreated and surfaceDestroyed.
     */
    private Camera camera;
    /**
     * The decode in flight; each frame replaces it, and surfaceDestroyed disposes it.
     */
    private Disposable decoding;
    //endregion

    public QRCodeScannerDialogFragment() {
        // Required empty public constructor
    }

    /**
     * Creates the scanner with the given title.
     */
    public static QRCodeScannerDialogFragment getInstance(String dialogTitle) {
        QRCodeScannerDialogFragment fragment = new QRCodeScannerDialogFragment();
        Bundle arguments = new Bundle();
        // onCreateView reads this "title" key, so the fragment must be created through this
        // method.
        arguments.putString("title", dialogTitle);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Sets the listener that receives the scanned text and its format.
     */
    public void setOnReceived(OnReceived onReceived) {
        this.onReceived = onReceived;
    }

    //region Override Methods
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A full-screen black theme without a title bar, so the preview fills the screen.
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_qr_code_scanner, container, false);
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        // Assumes arguments exist, which holds only when the fragment came from getInstance.
        toolbar.setTitle(getArguments().getString("title"));
        toolbar.showBackButton();
        toolbar.setBackgroundColor(Color.BLACK);
        toolbar.setOnMenuClickListener(this::dismiss);
        ((SurfaceView) view.findViewById(R.id.surfaceView)).getHolder().addCallback(this);
        return view;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Camera.open() opens the first back-facing camera and returns null when there is none; in
        // that case nothing is scanned.
        camera = Camera.open();
        if (camera == null) return;
        try {
            camera.setPreviewDisplay(holder);
        } catch (IOException e) {
            // A failure to attach the display is only printed; the preview is still started below.
            e.printStackTrace();
        }
        Camera.Parameters parameters = camera.getParameters();
        // Continuous-picture focus is set only when supported; otherwise the camera keeps its
        // default mode.
        if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            camera.setParameters(parameters);
        }
        // Rotates only the on-screen preview for portrait; the frames passed to onPreviewFrame
        // keep the sensor's orientation.
        camera.setDisplayOrientation(90);
        camera.startPreview();
        // One-shot delivery hands over a single frame, so a new one is asked for only after the
        // previous decode found nothing.
        camera.setOneShotPreviewCallback(this);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (decoding != null) decoding.dispose();
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    // Decodes the frame off the main thread; asks for the next frame until a code is found
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // The frame is sized by the current preview size; for example, 1280x720 gives a 1280x720
        // luminance source over the first 921600 bytes.
        Camera.Size size = camera.getParameters().getPreviewSize();
        // fromCallable gives an empty Maybe when decode returns null, so "no code" reaches the
        // completion handler, which asks for the next frame; an error is printed and no further
        // frame is asked for, which ends the scan.
        decoding = Maybe.fromCallable(() -> decode(data, size.width, size.height))
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> handleResult(result.getText(), result.getBarcodeFormat()),
                        Throwable::printStackTrace,
                        () -> camera.setOneShotPreviewCallback(this));
    }
    //endregion

    //region Private Methods
    private Result decode(byte[] data, int width, int height) {
        try {
            // The crop covers the whole frame (left and top 0, full width and height) without
            // mirroring; HybridBinarizer turns luminance into black and white for the reader,
            // which tries every format it supports.
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false))));
        } catch (NotFoundException e) {
            // null means no code in this frame and leads to the request for the next frame.
            return null;
        }
    }
    //endregion

    /**
     * Hands a decoded code to the listener and closes the scanner.
     */
    public void handleResult(String text, BarcodeFormat format) {
        // The listener is optional; the scanner closes either way.
        if (onReceived != null) {
            onReceived.onReceived(text, format);
        }
        dismiss();
    }

    /**
     * Receives the text and the zxing format of the first code decoded.
     */
    public interface OnReceived {
        void onReceived(String text, BarcodeFormat format);
    }
}
