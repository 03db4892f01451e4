/*
 * Drives an installation from login to the confirm screen, finishes it, and checks the result in
 * the server's stored tables. The shared route, toConfirm, feeds a GPS fix, logs in, opens the
 * first dashboard tile, and picks server, customer, vehicle and device. It then starts and
 * finishes the installation. Scanner results are given by calling the scanner fragment's
 * handleResult directly. The camera is played by writing a JPEG into the output Uri the app
 * passed. Two helpers find a shown fragment by class name and a stored row by key.
 */
package dt.fieldman.dt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;

import dt.fieldman.dt.activity.MainActivity;
import dt.fieldman.dt.activity.StartOperationActivity;
import dt.fieldman.dt.activity.VehicleImageActivity;
import dt.fieldman.dt.di.component.AppComponent;
import dt.fieldman.dt.dialogs.QRCodeScannerDialogFragment;
import dt.fieldman.dt.utils.Utils;

/**
 * Issue 8: finishing an installation on the confirm screen.
 */
public class ConfirmInstallationTest extends FieldManTestBase {

    @Test
    public void installationIsConfirmed() throws Exception {
        // Returns once the signature button exists, that is, with the confirm step showing.
        StartOperationActivity activity = toConfirm();
        sign(activity);
        ((EditText) activity.findViewById(R.id.edtOdometer)).setText("12345");
        assertTrue(activity.findViewById(R.id.edtSimCardNo).isShown()); // the device has no SIM number: it is scanned here
        activity.findViewById(R.id.imgSimQRCodeScanner).performClick();
        // One looper pass so the scanner dialog fragment is added before it is looked up by name.
        waitUntil(() -> true);
        ((QRCodeScannerDialogFragment) find(activity, "QRCodeScannerDialogFragment")).handleResult("8997100000000000004||0504444444", BarcodeFormat.QR_CODE);
        // The vehicle row checked at the end must carry 0504444444, the part after "||" in this
        // scan.
        waitUntil(() -> true);

        activity.findViewById(R.id.btnAddVehicleImage).performClick();
        // The image screen is opened by the app; start fails unless the next started activity is
        // VehicleImageActivity.
        VehicleImageActivity images = start(VehicleImageActivity.class, shadowOf(activity).getNextStartedActivity());
        waitUntil(() -> true);
        takePhoto(images);
        images.findViewById(R.id.btnDone).performClick();
        // Done must finish the image screen; waitUntil fails the test after 30 seconds otherwise.
        waitUntil(images::isFinishing);

        waitUntil(() -> true);
        activity.findViewById(R.id.btnDeviceTypeDialog).performClick();
        waitUntil(() -> true);
        // The dialog's view is kept, since the scanner, add and submit buttons below belong to it,
        // not to the activity.
        View dialog = find(activity, "AddDeviceDialogFragment").getView();
        dialog.findViewById(R.id.imgQRCodeScanner).performClick();
        waitUntil(() -> true);
        ((QRCodeScannerDialogFragment) find(activity, "QRCodeScannerDialogFragment")).handleResult("1||FS-77", BarcodeFormat.QR_CODE);
        // FS-77 from this scan is the ReferenceID expected in the vehicle's amenity items.
        waitUntil(() -> true);
        // Add puts the scanned device into the dialog's list; Submit passes it to the confirm
        // screen, whose counter must then read 1.
        dialog.findViewById(R.id.btnAddDevices).performClick();
        waitUntil(() -> true);
        dialog.findViewById(R.id.btnSubmit).performClick();
        waitUntil(() -> true);
        assertEquals("1 Devices Added", ((TextView) activity.findViewById(R.id.txtAddedDeviceCount)).getText().toString());

        activity.findViewById(R.id.btnDone).performClick();
        // Done sends the confirmation; the screen must finish and toast the success message.
        waitUntil(activity::isFinishing);
        assertEquals("Submitted successfully", ShadowToast.getTextOfLatestToast());

        // From here on, the rows the server stored are checked for vehicle 1005.
        JsonObject vehicle = row("Vehicles", "VehicleUno", 1005);
        // Status 1 after confirming, against 16 in the unsigned case below, where nothing changes.
        assertEquals(1, vehicle.get("VehicleMasterStatusUno").getAsInt());
        // The device picked in toConfirm, whose number ends in 004.
        assertEquals("860000000000004", vehicle.get("DeviceID").getAsString());
        assertEquals("0504444444", vehicle.get("SimCardNumber").getAsString());
        assertEquals(12345, vehicle.get("Odometer").getAsInt());
        // The photo from takePhoto is expected as the attachment row of type 10, tied to vehicle
        // 1005.
        assertEquals(1005, row("VehicleAttachments", "DefaultAttachmentTypeUno", 10).get("VehicleUno").getAsInt());
        assertEquals("FS-77", row("VehicleAmenityItems", "VehicleUno", 1005).get("ReferenceID").getAsString());
        JsonObject installation = row("Transactions", "VehicleUno", 1005);
        assertEquals(1, installation.get("InstallationStatusUno").getAsInt());
        // Base64 of a PNG always begins with iVBOR, so the transaction's file must be a PNG image.
        assertTrue(installation.get("AttachmentFile").getAsString().startsWith("iVBOR"));
    }

    @Test
    public void confirmWithoutSignatureSendsNothing() {
        // The odometer is filled, but no signature is drawn before Done.
        StartOperationActivity activity = toConfirm();
        ((EditText) activity.findViewById(R.id.edtOdometer)).setText("12345");
        activity.findViewById(R.id.btnDone).performClick();
        waitUntil(() -> true);
        assertEquals("Please add the signature", ShadowToast.getTextOfLatestToast());
        // Status 16 is the vehicle's status before confirming; unchanged shows that nothing was
        // stored.
        assertEquals(16, row("Vehicles", "VehicleUno", 1005).get("VehicleMasterStatusUno").getAsInt());
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void storedFileThatIsNoPictureOpensInPreview() throws Exception {
        ShadowBitmapFactory.setAllowInvalidImageData(false); // as on a device: a file that is no picture decodes to null
        StartOperationActivity activity = toConfirm();
        // the server holds a left side file of the vehicle that is no picture
        JsonObject file = new JsonObject();
        // Type 12 is the left side slot, whose preview title is checked at the end.
        file.addProperty("DefaultAttachmentTypeUno", 12);
        file.addProperty("FileExtension", ".pdf");
        // Only a PDF header, so with invalid data disallowed, decoding it as a bitmap yields null.
        file.addProperty("AttachmentFile", Base64.encodeToString("%PDF-1.4".getBytes(), Base64.NO_WRAP));
        JsonObject request = new JsonObject();
        request.addProperty("VehicleUno", 1005);
        request.add("AttachmentList", new JsonArray());
        request.getAsJsonArray("AttachmentList").add(file);
        AppComponent app = ((App) activity.getApplication()).getComponent();
        // Stored through the app's own API service, synchronously, before the image screen loads
        // the vehicle's files.
        assertTrue(app.getAppApiService().InsVehicleAttachment(Utils.getRequestBody(request)).execute().isSuccessful());

        activity.findViewById(R.id.btnAddVehicleImage).performClick();
        VehicleImageActivity images = start(VehicleImageActivity.class, shadowOf(activity).getNextStartedActivity());
        // Waits until the image screen has put the left side file into the session, even though it
        // decodes to no picture.
        waitUntil(() -> app.getUserSession().getVehicleImages().LeftImage != null);
        // Clicking the left thumbnail must still open the preview dialog with the left side title.
        images.findViewById(R.id.ivImageLeft).performClick();
        waitUntil(() -> true);
        assertEquals("Vehicle Left Side Image",
                ((TextView) find(images, "ImageViewDialog").getView().findViewById(R.id.txtTitle)).getText().toString());
    }

    /** Main → Start installation (Dubai Fleet, Gulf Logistics, Truck 55555, device …004 with no SIM number) → vehicle test → Confirm. */
    private StartOperationActivity toConfirm() {
        // Fed to the location manager before any screen opens, with time set to now and accuracy
        // to 10 m.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(25.2);
        fix.setLongitude(55.3);
        fix.setAccuracy(10);
        fix.setTime(System.currentTimeMillis());
        LocationManager locationManager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).simulateLocation(fix);

        MainActivity main = login("tech", "tech123");
        GridView tiles = main.findViewById(R.id.dashboardGrid);
        // Tile 0 of the dashboard grid must open the start screen; start fails on any other
        // activity.
        tiles.performItemClick(tiles.getChildAt(0), 0, 0);
        StartOperationActivity activity = start(StartOperationActivity.class, shadowOf(main).getNextStartedActivity());

        // The customer list is filled only after a server is picked, so the next wait polls for
        // its adapter.
        pick(activity, R.id.actApplicationServers, 0);
        waitUntil(() -> ((AutoCompleteTextView) activity.findViewById(R.id.actCustomer)).getAdapter() != null);
        // Customer at row 1; its vehicles and devices load afterwards, and both are waited for
        // before picking.
        pick(activity, R.id.actCustomer, 1);
        waitUntil(() -> ((AutoCompleteTextView) activity.findViewById(R.id.actVehicles)).getAdapter() != null
                && ((AutoCompleteTextView) activity.findViewById(R.id.actDevices)).getAdapter() != null);
        pick(activity, R.id.actVehicles, 0);
        pick(activity, R.id.actDevices, 0);
        activity.findViewById(R.id.btnStartInstallation).performClick();
        // The finish button is polled by id because it exists only once the installation has
        // started.
        waitUntil(() -> activity.findViewById(R.id.btnFinishInstallation) != null);
        activity.findViewById(R.id.btnFinishInstallation).performClick();
        waitUntil(() -> activity.findViewById(R.id.btnAddSignature) != null);
        return activity;
    }


    /** The camera's part: writes a JPEG to the output the app asked for and returns OK. */
    private void takePhoto(VehicleImageActivity images) throws Exception {
        images.findViewById(R.id.ivCameraTop).performClick();
        // The camera choice sits in the dialog that the top image opens.
        shadowOf(ShadowDialog.getLatestDialog()).clickOn(R.id.ivCamera);
        Intent capture = shadowOf(images).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // Registers FileProvider so the output Uri the app passed can be opened for writing here.
        Robolectric.setupContentProvider(FileProvider.class);
        try (OutputStream out = images.getContentResolver().openOutputStream(capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            // An 800 by 600 JPEG at quality 90 plays the photo the camera would write.
            Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Result OK with null data, so the app must read the photo from its own output Uri.
        shadowOf(images).receiveResult(capture, Activity.RESULT_OK, null);
        waitUntil(() -> true);
    }

    /**
     * Matches on simple class name among the activity's fragments; the first match is returned,
     * and none fails the test.
     */
    private static Fragment find(FragmentActivity activity, String type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (f.getClass().getSimpleName().equals(type))
                return f;
        throw new AssertionError(type + " not shown");
    }

    /**
     * Scans the table's stored rows and returns the first whose key, read as a long, equals value;
     * fails the test when none does.
     */
    private JsonObject row(String table, String key, long value) {
        for (JsonElement e : server.stored(table))
            if (e.getAsJsonObject().get(key).getAsLong() == value)
                return e.getAsJsonObject();
        throw new AssertionError(table + " has no " + key + "=" + value);
    }
}
