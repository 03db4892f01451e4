/*
 * Tests StartOperationActivity under Robolectric, from login through the vehicle status and
 * seal/tag screens, checking views, toasts and the records kept by the inherited test server. Each
 * test logs in, opens a dashboard tile with open, and fills the application-server and customer
 * fields with pick before pressing buttons. waitUntil from FieldManTestBase separates steps that
 * the app completes later. The private helpers return a view or fragment only once it is present:
 * rows waits for a RecyclerView to fill, find asserts that a fragment is shown, and findOrNull
 * gives null instead.
 */
package dt.fieldman.dt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import dt.fieldman.dt.activity.MainActivity;
import dt.fieldman.dt.activity.StartOperationActivity;
import dt.fieldman.dt.dialogs.CommonAppAlertDialogFragment;
import dt.fieldman.dt.dialogs.ImageViewDialog;
import dt.fieldman.dt.dialogs.MapDialog;
import dt.fieldman.dt.dialogs.PhotoUploadMenuDialogFragment;
import dt.fieldman.dt.dialogs.QRCodeScannerDialogFragment;
import dt.fieldman.dt.dialogs.ReasonRemarksDialogFragment;

/**
 * Issue 11: vehicle status, its device reports on a map, and its seals/tags (view, preview, tamper).
 */
public class VehicleStatusTest extends FieldManTestBase {

    @Test
    public void showsReportsMapAndSeals() {
        // Picasso.get() takes its context from PicassoProvider, which Robolectric does not create
        // by itself, so the image dialog at the end of this test needs it set up first.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // Position 1 of the dashboard grid leads here; tamperedSealIsReported opens position 2.
        StartOperationActivity op = open(login("tech", "tech123"), 1);
        pick(op, R.id.actApplicationServers, 0);
        pick(op, R.id.actCustomer, 0);
        // The scan below must come after the customer pick has set an adapter on the vehicle
        // field, so the test waits for that adapter.
        waitUntil(() -> ((AutoCompleteTextView) op.findViewById(R.id.actVehicles)).getAdapter() != null);
        op.findViewById(R.id.imgVehicleQRCodeScanner).performClick();
        // The condition is already true; the step only has to let the scanner dialog's fragment be
        // added so that find on the next line sees it. The scan result is then handed straight to
        // the dialog, with no camera involved.
        waitUntil(() -> true);
        ((QRCodeScannerDialogFragment) find(op, QRCodeScannerDialogFragment.class)).handleResult("1002||DXB B 22222", BarcodeFormat.QR_CODE);
        op.findViewById(R.id.btnStartVehicleStatus).performClick();

        // The status view must list exactly two reports, and at least one row must be laid out so
        // that position 0 has a view holder.
        RecyclerView reports = rows(op, R.id.listView, 2);
        assertEquals("860000000000001", ((TextView) op.findViewById(R.id.txtTitle)).getText().toString());
        // The map icon of the first report opens MapDialog, which keeps the tapped report in its
        // static selectedDeviceStatus.
        reports.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivMapCoordinates).performClick();
        waitUntil(() -> true);
        MapDialog map = find(op, MapDialog.class);
        assertTrue(map.getChildFragmentManager().findFragmentById(R.id.map) instanceof SupportMapFragment);
        // Latitude is a double, so it is compared within 1e-9 rather than exactly.
        assertEquals(25.21, MapDialog.selectedDeviceStatus.Latitude, 1e-9);
        map.dismiss();
        // a new view of the same fragment (detached, then attached again) shows the reports too
        Fragment display = op.getSupportFragmentManager().findFragmentById(R.id.container);
        // commitNow runs each transaction at once. Detach destroys the fragment's view and attach
        // builds a new one, so rows below checks the list of the new view.
        op.getSupportFragmentManager().beginTransaction().detach(display).commitNow();
        op.getSupportFragmentManager().beginTransaction().attach(display).commitNow();
        rows(op, R.id.listView, 2);

        // Going back leaves the status view and returns to the screen that has the View Tags
        // button.
        op.onBackPressed();
        waitUntil(() -> op.findViewById(R.id.btnViewTags) != null);
        op.findViewById(R.id.btnViewTags).performClick();
        View row = rows(op, R.id.listSealsTags, 2).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("SS0901", text(row, R.id.txtSerialNumber));
        assertEquals("Active", text(row, R.id.txtSealTagStatus));
        // In this listing the tamper icon of a row is hidden; the tamper flow reaches the same
        // list through btnTamperSealsTags instead.
        assertEquals(View.GONE, row.findViewById(R.id.ivTamperSealsTags).getVisibility());
        // Tapping the attachment icon opens ImageViewDialog with the seal's photo.
        row.findViewById(R.id.ivSealTagAttachement).performClick();
        waitUntil(() -> true);
        // find asserts that the dialog is shown; its view holds the zoomable image checked below.
        SubsamplingScaleImageView image = find(op, ImageViewDialog.class).getView().findViewById(R.id.image);
        // the server's photo of SS0901 is red, the placeholder grey; Picasso hands photos on after 200 ms of the host's clock
        waitUntil(() -> {
            // Each poll sleeps 100 ms, so repeated polls move time on until the delayed photo is
            // handed on.
            SystemClock.sleep(100);
            // The view's private bitmap field is read through reflection; it can be null before an
            // image is set, hence the null check.
            Bitmap shown = ReflectionHelpers.getField(image, "bitmap");
            // Only the server photo's colour ends the wait; the grey placeholder fails this pixel
            // test and polling goes on.
            return shown != null && shown.getPixel(0, 0) == Color.rgb(0xcc, 0x22, 0x22);
        });
    }

    @Test
    public void tamperedSealIsReported() throws Exception {
        StartOperationActivity op = open(login("tech", "tech123"), 2);
        pick(op, R.id.actApplicationServers, 0);
        pick(op, R.id.actCustomer, 0);
        // The vehicle is picked from the list here, rather than scanned as in
        // showsReportsMapAndSeals.
        pick(op, R.id.actVehicles, 0);
        op.findViewById(R.id.btnUnInstallation).performClick();
        waitUntil(() -> op.findViewById(R.id.btnTamperSealsTags) != null);
        op.findViewById(R.id.btnTamperSealsTags).performClick();
        // Tapping the first seal's tamper icon brings up a confirmation alert; its positive button
        // leads to the photo menu.
        rows(op, R.id.listSealsTags, 2).findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.ivTamperSealsTags).performClick();
        waitUntil(() -> true);
        find(op, CommonAppAlertDialogFragment.class).getView().findViewById(R.id.btnPositive).performClick();
        waitUntil(() -> true);
        // Choosing the camera must start an ACTION_IMAGE_CAPTURE activity for a result, which the
        // test takes from the shadow below.
        find(op, PhotoUploadMenuDialogFragment.class).getView().findViewById(R.id.btnCamera).performClick();
        waitUntil(() -> true);

        // The camera's part: a photo behind the Uri the app asked for, and OK
        Intent capture = shadowOf(op).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // Any decodable image will do. A blank 40 x 30 bitmap is encoded as PNG to act as the
        // camera's photo.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // The shadow resolver now answers openInputStream on the app's EXTRA_OUTPUT Uri with these
        // PNG bytes.
        shadowOf(op.getContentResolver()).registerInputStream((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT),
                new ByteArrayInputStream(png.toByteArray()));
        // Null data matches a camera that returns its photo through EXTRA_OUTPUT rather than in
        // the result intent.
        shadowOf(op).receiveResult(capture, Activity.RESULT_OK, null);

        // The reason dialog appears only after the photo result has been handled, so the test
        // waits for it rather than using find.
        waitUntil(() -> findOrNull(op, ReasonRemarksDialogFragment.class) != null);
        View reason = find(op, ReasonRemarksDialogFragment.class).getView();
        ((Spinner) reason.findViewById(R.id.spinnerReason)).setSelection(1);
        ((EditText) reason.findViewById(R.id.edtRemarks)).setText("Cut at the cap");
        // The submission must end in the success toast; the server record is checked only after
        // that.
        reason.findViewById(R.id.btnSubmit).performClick();

        waitUntil(() -> op.getString(R.string.message_success_seals_tags_tamper).equals(ShadowToast.getTextOfLatestToast()));
        // If no stored seal has serial SS0901, seal stays null and the first assertion below
        // throws NullPointerException.
        JsonObject seal = null;
        for (JsonElement s : server.stored("SealsTags"))
            if ("SS0901".equals(s.getAsJsonObject().get("SealTagSerialNumber").getAsString()))
                seal = s.getAsJsonObject();
        assertEquals(2, seal.get("SealTagStatusUno").getAsInt());
        // Spinner position 1 is expected to arrive on the server as ReasonUno 42.
        assertEquals(42, seal.get("ReasonUno").getAsInt());
        assertEquals("Cut at the cap", seal.get("Remarks").getAsString());
        assertEquals(2, server.stored("Attachments").size());
        // The list row's status text changes after the report, so it is awaited rather than read
        // once.
        waitUntil(() -> "Replaced by field engineer".equals(text(
                ((RecyclerView) op.findViewById(R.id.listSealsTags)).findViewHolderForAdapterPosition(0).itemView, R.id.txtSealTagStatus)));
    }

    @Test
    public void startWithoutVehicleShowsMessage() {
        // main is kept so that the same dashboard can open the screen a second time below.
        MainActivity main = login("tech", "tech123");
        StartOperationActivity op = open(main, 1);
        pick(op, R.id.actApplicationServers, 0);
        pick(op, R.id.actCustomer, 0);
        op.findViewById(R.id.btnStartVehicleStatus).performClick();
        // The toast is read before any wait, so the click must show it right away.
        assertEquals(op.getString(R.string.message_select_vehicle), ShadowToast.getTextOfLatestToast());
        waitUntil(() -> true);
        // A null list means the status view never opened.
        assertTrue(op.findViewById(R.id.listView) == null);

        // opened again with the saved customer shown, which the user clears
        StartOperationActivity again = open(main, 1);
        // The second opening shows the customer saved from the first, so the test clears it to
        // reach the missing-customer message.
        AutoCompleteTextView customer = again.findViewById(R.id.actCustomer);
        assertEquals("Al Noor Transport", customer.getText().toString());
        customer.setText("");
        again.findViewById(R.id.btnStartVehicleStatus).performClick();
        assertEquals(again.getString(R.string.message_select_customer), ShadowToast.getTextOfLatestToast());
        waitUntil(() -> true);
    }

    /**
     * Sends the item click straight to the grid, with id = position + 1 and no view. The activity
     * it starts is taken from the shadow's queue of started intents and built through start from
     * the base class.
     */
    private static StartOperationActivity open(MainActivity main, int tile) {
        GridView tiles = main.findViewById(R.id.dashboardGrid);
        tiles.performItemClick(null, tile, tile + 1);
        return start(StartOperationActivity.class, shadowOf(main).getNextStartedActivity());
    }


    // Waits until the list holds the given number of rows and shows the first
    private static RecyclerView rows(Activity op, int id, int count) {
        // The conditions short-circuit in order: view present, adapter set, exact item count, then
        // at least one laid-out child. Callers can therefore use
        // findViewHolderForAdapterPosition(0) without getting null.
        waitUntil(() -> op.findViewById(id) != null && ((RecyclerView) op.findViewById(id)).getAdapter() != null
                && ((RecyclerView) op.findViewById(id)).getAdapter().getItemCount() == count
                && ((RecyclerView) op.findViewById(id)).getChildCount() > 0);
        return op.findViewById(id);
    }

    private static String text(View row, int id) {
        // The view found by id must be a TextView, or the cast throws ClassCastException.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static <T extends Fragment> T find(StartOperationActivity op, Class<T> type) {
        T f = findOrNull(op, type);
        // On failure the message names the missing fragment class, such as "MapDialog not shown".
        assertTrue(type.getSimpleName() + " not shown", f != null);
        return f;
    }

    private static <T extends Fragment> T findOrNull(StartOperationActivity op, Class<T> type) {
        // Only the activity's own fragment manager is searched, not child managers, and the first
        // match in list order wins.
        for (Fragment f : op.getSupportFragmentManager().getFragments())
            if (type.isInstance(f))
                return type.cast(f);
        return null;
    }
}
