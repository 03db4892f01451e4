/*
 * Shows one image full screen in a zoomable SubsamplingScaleImageView, taken either from a Base64
 * string or from a URL in the fragment arguments. onCreateView inflates the layout and binds the
 * views with ButterKnife. Then initViews picks the image source and the title, and initEvents
 * wires the toolbar menu to dismiss. A Base64 image is decoded right away on the calling thread. A
 * URL is handed to Picasso through the target field, which onDestroyView cancels before unbinding,
 * so no late callback writes to a cleared image field.
 */
package dt.fieldman.dt.dialogs;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import dt.commons.utils.ToastUtils;
import dt.commons.utils.Validate;
import dt.commons.views.TypeFacedTextView;
import dt.fieldman.dt.R;
import dt.fieldman.dt.utils.Toolbar;

public class ImageViewDialog extends DialogFragment {
    //region Variables

    Unbinder unbinder;
    // Picasso holds targets weakly
    Target target;

    //endregion

    //region Bind Views

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.txtTitle)
    TypeFacedTextView txtTitle;

    @BindView(R.id.image)
    SubsamplingScaleImageView image;

    //endregion

    //region Create Instance

    public ImageViewDialog() {
        // Required empty public constructor
    }

    /**
     * Only sets STYLE_NORMAL with the DialogFullScreen theme and puts no arguments. The caller
     * must call setArguments with AttachmentImage or imageUrl, and optionally AttachmentImageName,
     * or nothing is loaded.
     */
    public static ImageViewDialog newInstance() {
        ImageViewDialog imageViewDialog = new ImageViewDialog();
        imageViewDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogFullScreen);
        return imageViewDialog;
    }

    //endregion

    //region Override Methods

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.dialog_image_view_fragment, container);
        // initViews and initEvents below use the bound fields, so binding must come first; the
        // Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        initViews();
        initEvents();
        return view;
    }

    @Override
    public void onDestroyView() {
        // target is only assigned on the URL path, so for Base64 images it stays null and there is
        // nothing to cancel.
        if (target != null) {
            Picasso.get().cancelRequest(target);
        }
        super.onDestroyView();
        unbinder.unbind();
    }

    //endregion

    //region Private Methods

    private void initViews() {
        toolbar.setTitle(getString(R.string.title_image_preview));


        Bundle bundle = getArguments();

        if (bundle != null) {

            // AttachmentImage takes precedence: when that key is present, imageUrl is ignored even
            // if the Base64 string turns out to be empty.
            if (bundle.containsKey("AttachmentImage")) {
                String strImage = bundle.getString("AttachmentImage");

                // A missing or empty string shows a toast and leaves the image view without an
                // image.
                if (!Validate.isEmpty(strImage)) {
                    // The attachment image is passed as a Base64 string
                    byte[] decodedByte = Base64.decode(strImage, Base64.DEFAULT);
                    // decodeByteArray returns null when the bytes are not a decodable image, and
                    // in that case the img_defualt drawable is shown instead.
                    final Bitmap bitmap = BitmapFactory.decodeByteArray(decodedByte, 0, decodedByte.length);
                    image.setImage(bitmap != null ? ImageSource.bitmap(bitmap) : ImageSource.resource(R.drawable.img_defualt));
                    // Applied only on the Base64 path; images loaded by URL keep the view's
                    // default minimum DPI.
                    image.setMinimumDpi(0);
                } else {
                    ToastUtils.showShortMessage("No Image to display", getActivity());
                }
            } else if (bundle.containsKey("imageUrl")) {
                loadImageByUrl(bundle.getString("imageUrl"));
            }


            // Set independently of which image source was used; an absent or empty name leaves
            // txtTitle unchanged.
            if (bundle.containsKey("AttachmentImageName")) {
                String strImageName = bundle.getString("AttachmentImageName");

                if (!Validate.isEmpty(strImageName)) {
                    txtTitle.setText(strImageName);
                }
            }
        }


    }

    private void initEvents() {

        toolbar.setOnMenuClickListener(this::dismiss);
    }

    /**
     * The placeholder, success and failure callbacks of the anonymous Target all write into the
     * same image view, so it always ends on either the loaded bitmap or img_defualt.
     */
    private void loadImageByUrl(String imageUrl) {

        try {
            // Stored in the field, not a local, so onDestroyView can cancel this exact request.
            target = new Target() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    image.setImage(ImageSource.bitmap(bitmap));
                }

                @Override
                public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                    image.setImage(ImageSource.resource(R.drawable.img_defualt));
                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {
                    // Show the default image while loading
                    image.setImage(ImageSource.resource(R.drawable.img_defualt));
                }
            };
            // error() supplies a drawable to onBitmapFailed, but that callback ignores it and sets
            // img_defualt itself.
            Picasso.get().load(imageUrl).error(R.drawable.img_defualt).into(target);
        } catch (Exception e) {
            // Any exception raised while building the request falls back to the default image
            // rather than leaving the view blank.
            e.printStackTrace();
            image.setImage(ImageSource.resource(R.drawable.img_defualt));
        }
    }

    //endregion
}
