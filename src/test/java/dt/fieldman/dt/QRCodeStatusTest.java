/*
 * Checks the QR status screen reached through drawer item 8. After a server and a customer are
 * picked, scanned texts are handed straight to the QR scanner dialog and the status text is read
 * back. The static pick imitates a drop-down tap on an AutoCompleteTextView, and SessionTest uses
 * it as well. scan opens the scanner dialog, waits for it under its fragment tag and delivers the
 * text through handleResult, without the camera. A second test stops the server before the
 * customer request, then checks the error toast and that the progress dialog no longer shows.
 */
package dt.fieldman.dt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import dt.fieldman.dt.activity.MainActivity;
import dt.fieldman.dt.dialogs.QRCodeScannerDialogFragment;
import dt.fieldman.server.FieldManServer;

/**
 * Issue 16: the QR status of a vehicle, from the drawer.
 */
public class QRCodeStatusTest extends FieldManTestBase {

    @Test
    public void scanShowsVehicleStatusOrNoMatch() {
        MainActivity main = login("tech", "tech123");
        ((NavigationView) main.findViewById(R.id.navigationView)).getMenu().performIdentifierAction(8, 0);
        waitUntil(() -> main.findViewById(R.id.actApplicationServers) != null);
        pick(main.findViewById(R.id.actApplicationServers), 0);
        AutoCompleteTextView customers = main.findViewById(R.id.actCustomer);
        waitUntil(() -> customers.getAdapter() != null);
        pick(customers, 0);
        AutoCompleteTextView vehicles = main.findViewById(R.id.actVehicles);
        waitUntil(() -> vehicles.getAdapter() != null);
        TextView status = main.findViewById(R.id.txtVehicleStatus);

        // A scan text holds a number and a registration separated by '||'; 1002 with DXB B 22222
        // belongs to the picked customer and shows as Active.
        scan(main, "1002||DXB B 22222");
        assertTrue(status.getText().toString().contains("Registration: DXB B 22222"));
        assertTrue(status.getText().toString().contains("Status: Active"));

        scan(main, "1004||DXB D 44444");
        // 1004 with DXB D 44444 matches no vehicle of the picked customer, so the not-found
        // message takes the place of a status.
        assertEquals(main.getString(R.string.message_qr_vehicle_not_found), status.getText().toString());
    }

    @Test
    public void failedCustomerRequestHidesItsSpinner() {
        MainActivity main = login("tech", "tech123");
        ((NavigationView) main.findViewById(R.id.navigationView)).getMenu().performIdentifierAction(8, 0);
        waitUntil(() -> main.findViewById(R.id.actApplicationServers) != null);
        // Stopping the server makes the customer request that follows the server pick fail.
        FieldManServer.stop();
        pick(main.findViewById(R.id.actApplicationServers), 0);
        waitUntil(() -> main.getString(R.string.message_error_occurred).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Picks an item of an autocomplete list as a tap on its drop-down would. */
    static void pick(AutoCompleteTextView view, int position) {
        // The listener is given a new ListView that carries the view's adapter as its parent, so a
        // listener that reads the item through the parent's adapter gets the right row; no item
        // view is passed, and the id equals the position.
        ListView list = new ListView(view.getContext());
        list.setAdapter(view.getAdapter());
        view.getOnItemClickListener().onItemClick(list, null, position, position);
    }

    private static void scan(MainActivity main, String text) {
        main.findViewById(R.id.imgVehicleQRCodeScanner).performClick();
        // The dialog is shown under the tag QRCodeStatusFragment, and the instanceof wait also
        // guards the cast below.
        waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag("QRCodeStatusFragment") instanceof QRCodeScannerDialogFragment);
        ((QRCodeScannerDialogFragment) main.getSupportFragmentManager().findFragmentByTag("QRCodeStatusFragment"))
                .handleResult(text, null);
        waitUntil(() -> true);
    }
}
