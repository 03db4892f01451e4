/*
 * Shows a small untitled dialog with camera and gallery buttons and reports the user's choice to a
 * listener. Callers create it with getInstance, may hide either button with setCameraEnabled or
 * setGalleryEnabled, and register the listener, all before the view is created, because the flags
 * are read only then. A click passes 1 for camera or 2 for gallery to the listener and dismisses
 * the dialog.
 */
package dt.fieldman.dt.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import dt.commons.views.TypeFacedButton;
import dt.fieldman.dt.R;

public class PhotoUploadMenuDialogFragment extends DialogFragment {
    //region Variables
    static Object parameter;
    //endregion

    //region Bind Views
    @BindView(R.id.btnCamera)
    TypeFacedButton btnCamera;
    @BindView(R.id.btnGallery)
    TypeFacedButton btnGallery;

    boolean isCameraEnabled = true;
    boolean isGalleryEnabled = true;
    onItemClickListener onItemClickListener;

    //endregion

    //region Constructor
    public PhotoUploadMenuDialogFragment() {
        // Required empty public constructor
    }

    /**
     * Stores the object in the class-wide parameter field, replacing any earlier one, and returns
     * a dialog with no arguments.
     */
    public static PhotoUploadMenuDialogFragment getInstance(Object object) {
        parameter = object;
        return new PhotoUploadMenuDialogFragment();
    }

    //endregion

    //region Override Methods
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Theme 0 keeps the default dialog theme; together with FEATURE_NO_TITLE in
        // onCreateDialog, this removes the title bar.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // A window feature must be requested before the dialog's content is set, which is why it
        // happens here rather than in onCreateView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    public void setOnItemClickListener(@Nullable onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setCameraEnabled(boolean cameraEnabled) {
        isCameraEnabled = cameraEnabled;
    }

    public void setGalleryEnabled(boolean galleryEnabled) {
        isGalleryEnabled = galleryEnabled;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.dialog_photo_upload_menu, container, false);
        ButterKnife.bind(this, view);


        bindViewWithValues();
        return view;
    }
    //endregion

    void bindViewWithValues() {
        // Visibility is applied only here, so changing a flag after the view exists has no effect
        // until the view is created again.
        if (isCameraEnabled)
            btnCamera.setVisibility(View.VISIBLE);
        else
            btnCamera.setVisibility(View.GONE);

        if (isGalleryEnabled)
            btnGallery.setVisibility(View.VISIBLE);
        else
            btnGallery.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    // Camera reports 1, gallery reports 2
    @OnClick({R.id.btnCamera, R.id.btnGallery})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnCamera:
                // Without a listener, a click does nothing and the dialog stays open.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(1);
                    dismiss();
                }
                break;

            case R.id.btnGallery:
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(2);
                    dismiss();
                }
                break;
        }
    }

    /**
     * Receives 1 for camera or 2 for gallery, as sent by onClick.
     */
    public interface onItemClickListener {
        void onItemClick(int id);
    }
}
