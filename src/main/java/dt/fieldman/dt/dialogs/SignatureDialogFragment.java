/*
 * Shows a title and a drawing pad in a dialog with Clear and Done buttons. On Done it gives the
 * listener an empty string when the pad reports nothing drawn, otherwise the pad's current look as
 * a Base64 PNG, and then closes. The title reaches onCreateView through a static field, so every
 * instance shares it and the most recent getInstance call decides the text.
 */
package dt.fieldman.dt.dialogs;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import java.io.ByteArrayOutputStream;

import dt.commons.views.TypeFacedTextView;
import dt.fieldman.dt.R;
import dt.fieldman.dt.uiutils.SignaturePadView;

/**
 * Signature pad; hands back the signature as a Base64 PNG, or "" when nothing was drawn.
 */
public class SignatureDialogFragment extends DialogFragment {
    //region Variables
    private static String title;
    /**
     * May be null; Done still closes the dialog without reporting.
     */
    private OnFinished onFinished;
    /**
     * Set in onCreateView and used by both buttons and by getSignature.
     */
    private SignaturePadView signaturePad;
    //endregion

    public SignatureDialogFragment() {
        // Required empty public constructor
    }

    /**
     * Creates the dialog with the given title.
     */
    public static SignatureDialogFragment getInstance(String dialogTitle) {
        // Stored statically, not per instance, before the fragment is created.
        title = dialogTitle;
        return new SignatureDialogFragment();
    }

    /**
     * Sets the listener that receives the signature when Done is pressed.
     */
    public void setOnFinished(OnFinished onFinished) {
        this.onFinished = onFinished;
    }

    //region Override Methods
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removes the dialog window's own title bar; the title shows in txtTitle instead.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_signature, container, false);
        ((TypeFacedTextView) view.findViewById(R.id.txtTitle)).setText(title);
        signaturePad = view.findViewById(R.id.signaturePad);
        view.findViewById(R.id.btnClear).setOnClickListener(v -> signaturePad.clear());
        view.findViewById(R.id.btnDone).setOnClickListener(v -> {
            if (onFinished != null) {
                // isEmpty is checked first, so an untouched pad yields "" instead of an encoded
                // blank image.
                onFinished.onFinished(signaturePad.isEmpty() ? "" : getSignature());
            }
            dismiss();
        });
        return view;
    }
    //endregion

    //region Private Methods
    private String getSignature() {
        // The bitmap matches the pad's on-screen size; for a 600 by 300 pad it is 600 × 300 × 4 =
        // 720,000 bytes before compression.
        Bitmap bitmap = Bitmap.createBitmap(signaturePad.getWidth(), signaturePad.getHeight(), Bitmap.Config.ARGB_8888);
        signaturePad.draw(new Canvas(bitmap));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        // NO_WRAP keeps the encoded text on one line with no line breaks.
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
    //endregion

    public interface OnFinished {
        void onFinished(String signature);
    }
}
