/*
 * Lets the user attach a photo of each of four vehicle sides (top, left, right, bottom), shows
 * previews, and hands the set to the presenter for upload. A camera icon tap checks camera
 * permission and opens SelectImageOptions. That starts an EasyImage camera or gallery pick, tagged
 * with the side's slot number. onActivityResult routes the picked file to saveCapturedImage, which
 * corrects EXIF rotation, scales, watermarks with the current time and Base64-encodes a JPEG into
 * the user session's vehicle images. Previews, done() and the upload all read from those session
 * fields. As an ICameraView, updateImages fills the slots from fetched attachments and
 * onFinishUpload closes the screen.
 */
package dt.fieldman.dt.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import androidx.exifinterface.media.ExifInterface;

import butterknife.BindView;
import butterknife.OnClick;

import dt.commons.utils.RuntimePermissionUtils;
import dt.commons.utils.TimeUtils;
import dt.commons.utils.ToastUtils;
import dt.commons.utils.Validate;
import dt.commons.views.TypeFacedButton;
import dt.commons.views.TypeFacedTextView;
import dt.fieldman.dt.R;
import dt.fieldman.dt.di.component.AppComponent;
import dt.fieldman.dt.di.component.DaggerActivityComponent;
import dt.fieldman.dt.di.module.ActivityModule;
import dt.fieldman.dt.dialogs.ImageViewDialog;
import dt.fieldman.dt.enums.AttachmentType;
import dt.fieldman.dt.model.VehicleAttachments;
import dt.fieldman.dt.presenter.VehicleImagePresenter;
import dt.fieldman.dt.utils.ImageUtils;
import dt.fieldman.dt.utils.UserSession;
import dt.fieldman.dt.view.ICameraView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;

import pl.aprilapps.easyphotopicker.DefaultCallback;
import pl.aprilapps.easyphotopicker.EasyImage;

/**
 * The slot number chosen by a camera icon goes to EasyImage as its type and comes back unchanged
 * in the picker callback, so it alone decides which preview, icon and session field a picked image
 * lands in.
 */
public class VehicleImageActivity extends BaseActivity implements  ICameraView {


    /**
     * Preview views, one per side; saveCapturedImage and updateImages set their bitmaps, and
     * tapping one opens the stored image in a dialog.
     */
    @BindView(R.id.ivImageTop)
    ImageView ivImageTop;

    @BindView(R.id.ivImageLeft)
    ImageView ivImageLeft;

    @BindView(R.id.ivImageRight)
    ImageView ivImageRight;

    @BindView(R.id.ivImageBottom)
    ImageView ivImageBottom;

    /**
     * Camera icons that start a pick for their side; saveCapturedImage swaps each to a green
     * drawable once that side is saved from a pick.
     */
    @BindView(R.id.ivCameraTop)
    ImageView ivCameraTop;

    @BindView(R.id.ivCameraLeft)
    ImageView ivCameraLeft;

    @BindView(R.id.ivCameraRight)
    ImageView ivCameraRight;

    @BindView(R.id.ivCameraBottom)
    ImageView ivCameraBottom;

    @BindView(R.id.btnDone)
    TypeFacedButton btnDone;


    /**
     * Filled by injectActivity through VehicleImageActivity_MembersInjector, which assigns this
     * field directly, so it cannot be private.
     */
    @Inject
    VehicleImagePresenter vehicleImagePresenter;

    @Override
    protected VehicleImagePresenter getPresenter() {
        return vehicleImagePresenter;
    }

    @Override
    protected void onResume() {
        super.onResume();


    }

    @Override
    protected void initViewsAndListeners() {

        // The GPS prompt runs on every view setup, before any attachments are fetched.
        getPresenter().promptToEnableGPS(this);
        // Existing attachments are requested only when both a server and a vehicle are selected;
        // otherwise nothing is fetched and done() later reports the missing selection.
        if (getUserSession().getSelectedServer() != null && getUserSession().getSelectedVehicle() != null)
            getPresenter().getAttachments(getUserSession().getSelectedServer(), getUserSession().getSelectedVehicle());

        // Request codes: 0 = top, 1 = left, 2 = right, 3 = bottom
        ivCameraTop.setOnClickListener(view -> {
            // When camera permission is missing, isPermissionsGraded requests it and returns
            // false, so this tap opens nothing; the chooser appears on a later tap once permission
            // is held.
            if (isPermissionsGraded())
                SelectImageOptions(0);
        });

        ivCameraLeft.setOnClickListener(view -> {
            if (isPermissionsGraded())
                SelectImageOptions(1);
        });

        ivCameraRight.setOnClickListener(view -> {
            if (isPermissionsGraded())
                SelectImageOptions(2);
        });

        ivCameraBottom.setOnClickListener(view -> {
            if (isPermissionsGraded())
                SelectImageOptions(3);
        });

        //This allows showing the captured images in a Full Screen
        ivImageTop.setOnClickListener(view -> {
            // The dialog opens only when the session holds a non-null string for this side, from a
            // pick or from updateImages; an empty string is not null and would still open it.
            if (getUserSession().getVehicleImages().TopImage != null) {
                ImageViewDialog imageViewDialog = ImageViewDialog.newInstance();
                Bundle bundle = new Bundle();
                // ImageViewDialog gets the title and the Base64 image through these two argument
                // keys.
                bundle.putString("AttachmentImageName", "Vehicle Top Side Image");
                bundle.putString("AttachmentImage", getUserSession().getVehicleImages().TopImage);
                imageViewDialog.setArguments(bundle);
                imageViewDialog.show(getSupportFragmentManager(), getClassTag());
            } else {
                ToastUtils.showShortMessage("No Image to display", getBaseContext());
            }

        });

        ivImageLeft.setOnClickListener(view -> {
            if (getUserSession().getVehicleImages().LeftImage != null) {
                ImageViewDialog imageViewDialog = ImageViewDialog.newInstance();
                Bundle bundle = new Bundle();
                bundle.putString("AttachmentImageName", "Vehicle Left Side Image");
                bundle.putString("AttachmentImage", getUserSession().getVehicleImages().LeftImage);
                imageViewDialog.setArguments(bundle);
                imageViewDialog.show(getSupportFragmentManager(), "");
            }else{
                ToastUtils.showShortMessage("No Image to display",getBaseContext());
            }

        });

        ivImageRight.setOnClickListener(view -> {
            if(getUserSession().getVehicleImages().RightImage !=null) {
                ImageViewDialog imageViewDialog = ImageViewDialog.newInstance();
                Bundle bundle = new Bundle();
                bundle.putString("AttachmentImageName", "Vehicle Right Side Image");
                bundle.putString("AttachmentImage", getUserSession().getVehicleImages().RightImage);
                imageViewDialog.setArguments(bundle);
                imageViewDialog.show(getSupportFragmentManager(), getClassTag());
            }else{
                ToastUtils.showShortMessage("No Image to display",getBaseContext());
            }
        });

        ivImageBottom.setOnClickListener(view -> {
            if(getUserSession().getVehicleImages().BottomImage !=null) {
                ImageViewDialog imageViewDialog = ImageViewDialog.newInstance();
                Bundle bundle = new Bundle();
                bundle.putString("AttachmentImageName", "Vehicle Bottom Side Image");
                bundle.putString("AttachmentImage", getUserSession().getVehicleImages().BottomImage);
                imageViewDialog.setArguments(bundle);
                imageViewDialog.show(getSupportFragmentManager(), "");
            }else{
                ToastUtils.showShortMessage("No Image to display",getBaseContext());
            }
        });

    }

    //Allow the user to select between Camera and Gallery  option
    public void SelectImageOptions(int defaultAttachmentType) {
        // A new untitled dialog is built on each call; both choices pass defaultAttachmentType
        // through EasyImage and dismiss the dialog, so the picked image arrives later in
        // onActivityResult, not here.
        final Dialog dialogView = new Dialog(this);

        // Android requires the window feature to be requested before setContentView, so these two
        // calls cannot be swapped.
        dialogView.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogView.setContentView(R.layout.dialog_select_image);

        TypeFacedTextView tvTitle = dialogView.findViewById(R.id.tvTitle);
        tvTitle.setText(getString(R.string.message_select_image));

        ImageView ivCamera = dialogView.findViewById(R.id.ivCamera);
        ivCamera.setOnClickListener(view -> {
            EasyImage.openCamera(this, defaultAttachmentType);
            dialogView.dismiss();
        });

        ImageView ivGallery = dialogView.findViewById(R.id.ivGallery);
        ivGallery.setOnClickListener(view -> {
            EasyImage.openGallery(this, defaultAttachmentType);
            dialogView.dismiss();
        });

        Button dialogButton = dialogView.findViewById(R.id.cancelBtn);
        dialogButton.setOnClickListener(view -> dialogView.dismiss());
        dialogView.show();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_camera;
    }

    @Override
    protected void injectActivity(AppComponent appComponent) {
        // Builds the activity component on top of the app component and injects this activity;
        // until this runs, getPresenter() returns null.
        DaggerActivityComponent
                .builder()
                .appComponent(appComponent)
                .activityModule(new ActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showMessage(String message) {
        // ICameraView callbacks map onto a short toast and BaseActivity's wait dialog.
        ToastUtils.showShortMessage(message, this);
    }

    @Override
    public void showProgressDialog() {
        showWaitDialog();
    }

    @Override
    public void hideProgressDialog() {
        hideWaitDialog();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick(R.id.btnDone)
    public void onClick(View v) {
        // Only btnDone is bound to this handler by @OnClick, so the switch has a single case.
        switch (v.getId()) {
            case R.id.btnDone:
                done();
                break;
        }
    }

    public void done() {
        // Checks run in order: server, then vehicle, then images, and the first failure shows its
        // message and stops.
        if (getUserSession().getSelectedServer() == null) {
            showMessage(getString(R.string.message_select_Server));
            return;
        }

        if (getUserSession().getSelectedVehicle() == null) {
            showMessage(getString(R.string.message_select_vehicle));
            return;
        }
        // With IsRequiredVehicleAttachmentsForInstallation set, every side must be non-empty and
        // sides are checked top, bottom, left, right. For example, with top and left captured the
        // check stops at bottom. Otherwise one image on any side is enough and only all four empty
        // is rejected.
        if (getUserSession().getSelectedServer() != null && getUserSession().getSelectedServer().IsRequiredVehicleAttachmentsForInstallation) {
            if (Validate.isEmpty(getUserSession().getVehicleImages().TopImage)) {
                showMessage(getString(R.string.message_empty_vehicle_image_fo_each));
                return;
            } else if (Validate.isEmpty(getUserSession().getVehicleImages().BottomImage)) {
                showMessage(getString(R.string.message_empty_vehicle_image_fo_each));
                return;
            } else if (Validate.isEmpty(getUserSession().getVehicleImages().LeftImage)) {
                showMessage(getString(R.string.message_empty_vehicle_image_fo_each));
                return;
            } else if (Validate.isEmpty(getUserSession().getVehicleImages().RightImage)) {
                showMessage(getString(R.string.message_empty_vehicle_image_fo_each));
                return;
            }
        }else{
            if(Validate.isEmpty(getUserSession().getVehicleImages().TopImage) && Validate.isEmpty(getUserSession().getVehicleImages().BottomImage) && Validate.isEmpty(getUserSession().getVehicleImages().LeftImage) && Validate.isEmpty(getUserSession().getVehicleImages().RightImage)){
                showMessage(getString(R.string.message_empty_vehicle_image));
                return;
            }
        }

        // Only the selected server and vehicle are passed; the image strings stay in the user
        // session.
        getPresenter().uploadAttachments(getUserSession().getSelectedServer(), getUserSession().getSelectedVehicle());
    }

    /**
     * Checks CAMERA only. If it is not granted, the request goes out with code 324 and false
     * returns at once, without waiting for the user's answer.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private boolean isPermissionsGraded() {
        //check if the user has given permission to use the camera option
        if (!RuntimePermissionUtils.checkPermissionsGranted(this, new String[]{
                Manifest.permission.CAMERA})) {
            RuntimePermissionUtils.requestPermissions(this, new String[]{
                    Manifest.permission.CAMERA}, 324);

            return false;
        } else
            return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //Handle the image
        EasyImage.handleActivityResult(requestCode, resultCode, data, this, new DefaultCallback() {
            @Override
            public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {
                // On a picker error the slot keeps its previous image and only a generic message
                // is shown.
                e.printStackTrace();
                showMessage(getString(R.string.message_error_occurred));
            }

            @Override
            public void onImagePicked(File imageFile, EasyImage.ImageSource source, int type) {
                //Handle the image

                saveCapturedImage(type, imageFile);
            }

            @Override
            public void onCanceled(EasyImage.ImageSource source, int type) {
                //Remove the taken photo if the capture was canceled
                if (source == EasyImage.ImageSource.CAMERA) {
                    // A cancelled camera capture can still leave a photo file, which EasyImage
                    // returns here and which is deleted; gallery cancels are skipped.
                    File photoFile = EasyImage.lastlyTakenButCanceledPhoto(VehicleImageActivity.this);
                    if (photoFile != null) photoFile.delete();
                }
            }
        });

    }

    @Override
    UserSession getUserSession() {
        // The vehicle image strings are read and written through this session, not held in
        // activity fields.
        return getAppComponent().getUserSession();
    }

    public void saveCapturedImage(int attachmentType, File mainFile) {
        Bitmap bitmap = null, rotatedBitmap = null;
        Uri picUri = Uri.fromFile(mainFile);
        // If opening or reading fails, bitmap stays null; decodeStream also yields null for data
        // it cannot decode.
        try (InputStream inputStream = getContentResolver().openInputStream(picUri)) {
            bitmap = BitmapFactory.decodeStream(inputStream);
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            // The EXIF tag is read from the file path. ROTATE_90 on a 4000x3000 photo gives a
            // 3000x4000 bitmap; flips, undefined and normal tags keep the bitmap as is.
            ExifInterface exifInterface = new ExifInterface(mainFile.getPath());
            int orientation = exifInterface.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_UNDEFINED);
            if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                rotatedBitmap = rotateImage(bitmap, 180);
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                rotatedBitmap = rotateImage(bitmap, 90);
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                rotatedBitmap = rotateImage(bitmap, 270);
            } else {
                rotatedBitmap = bitmap;
            }

        } catch (Exception e) {
            // Any failure while reading EXIF or rotating, including rotateImage on a null bitmap,
            // falls back to the unrotated bitmap, which may itself be null.
            rotatedBitmap = bitmap;

        }

        // The image is scaled to a fixed 570 by 570 square whatever its size or aspect, then
        // stamped with new DateTime(), the moment this method runs. The source bitmaps are
        // recycled only after the scaled copy has been made from them.
        if (rotatedBitmap != null) {
            //Watermark the image with the DateTime that it was captured
            Bitmap watermarkedBitmap = ImageUtils.addWatermark(Bitmap.createScaledBitmap(rotatedBitmap, 570, 570, true),
                    TimeUtils.dateTimeSecFmt.print(new DateTime()),
                    Color.BLACK, false);
            if (bitmap != null)
                bitmap.recycle();
            rotatedBitmap.recycle();
            rotatedBitmap = watermarkedBitmap;
        }
        // Compressed as a JPEG at quality 100 in memory. Base64.DEFAULT inserts line breaks into
        // the encoded string, and that string is what gets stored and later shown.
        if (rotatedBitmap != null) {
            //Initialize the ByteStream
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            //Compress the Image
            rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            byte[] byteArray = stream.toByteArray();


            //convert the byteArray to a string to be passed to the API

            String strCapturedImage = Base64.encodeToString(byteArray, Base64.DEFAULT);


            // The preview is decoded from the same Base64 string that is stored, so it shows
            // exactly the saved data.
            byte[] decodedString = Base64.decode(strCapturedImage, Base64.DEFAULT);
            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);

            // Slots 0 to 3 update their preview, session field and, for a pick, the camera icon;
            // any other type stores nothing and the encoded image is dropped.
            if (attachmentType == 0) {
                ivImageTop.setImageBitmap(decodedByte);

                getUserSession().getVehicleImages().TopImage = strCapturedImage;
                Log.d("Encoded Image!!", getUserSession().getVehicleImages().TopImage);
                ivCameraTop.setImageResource(R.drawable.greencamtop);
            } else if (attachmentType == 1) {
                ivImageLeft.setImageBitmap(decodedByte);

                getUserSession().getVehicleImages().LeftImage = strCapturedImage;
                Log.d("Encoded Image!!   ", getUserSession().getVehicleImages().LeftImage);
                ivCameraLeft.setImageResource(R.drawable.greencamleft);
            } else if (attachmentType == 2) {
                ivImageRight.setImageBitmap(decodedByte);
                ivCameraRight.setImageResource(R.drawable.greencamright);
                getUserSession().getVehicleImages().RightImage = strCapturedImage;
                Log.d("Encoded Image!!   ", getUserSession().getVehicleImages().RightImage);
            } else if (attachmentType == 3) {
                ivImageBottom.setImageBitmap(decodedByte);
                ivCameraBottom.setImageResource(R.drawable.greencambottom);

                getUserSession().getVehicleImages().BottomImage = strCapturedImage;
                Log.d("Encoded Image!!   ", getUserSession().getVehicleImages().BottomImage);
            }

        }
    }


    @Override
    public void updateImages(List<VehicleAttachments> attachmentsList) {
        // An empty list leaves every slot unchanged. Each attachment is decoded and routed by
        // DefaultAttachmentTypeUno: front to top, back to bottom, left to left, right to right.
        if (attachmentsList.size() > 0) {

            for (int i = 0; i < attachmentsList.size(); i++) {

                String strImage = attachmentsList.get(i).AttachmentFile;
                // Base64.decode throws IllegalArgumentException on malformed input, and
                // decodeByteArray returns null for bytes that are not an image, which clears the
                // preview.
                byte[] decodedString = Base64.decode(strImage, Base64.DEFAULT);
                Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);

                // Unmatched types are decoded but ignored, a later entry of a type overwrites an
                // earlier one, and camera icons are not turned green here.
                if (attachmentsList.get(i).DefaultAttachmentTypeUno == AttachmentType.FrontSideImageAttachment.getValue()) {
                    getUserSession().getVehicleImages().TopImage = strImage;
                    ivImageTop.setImageBitmap(decodedByte);
                } else if (attachmentsList.get(i).DefaultAttachmentTypeUno == AttachmentType.BackSideImageAttachment.getValue()) {
                    getUserSession().getVehicleImages().BottomImage = strImage;
                    ivImageBottom.setImageBitmap(decodedByte);

                } else if (attachmentsList.get(i).DefaultAttachmentTypeUno == AttachmentType.LeftSideImageAttachment.getValue()) {
                    getUserSession().getVehicleImages().LeftImage = strImage;
                    ivImageLeft.setImageBitmap(decodedByte);

                } else if (attachmentsList.get(i).DefaultAttachmentTypeUno == AttachmentType.RightSideImageAttachment.getValue()) {
                    getUserSession().getVehicleImages().RightImage = strImage;
                    ivImageRight.setImageBitmap(decodedByte);
                }

            }

        }
    }

    @Override
    public void onFinishUpload() {
        // The success toast is shown before finish() closes the screen.
        showMessage(getString(R.string.message_success_submit));
        finish();
    }

    /**
     * Rotates about the origin with a matrix; createBitmap shifts the rotated bounds back into
     * view, so 90 or 270 swaps width and height, and filter true smooths resampling. A null source
     * throws.
     */
    public static Bitmap rotateImage(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(),
                matrix, true);
    }

}
