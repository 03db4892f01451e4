/*
 * Checks that scanned seals are fitted to a vehicle through the dashboard tile whose DashBoard id
 * is 7. openWithVehicle logs in, finds that tile by walking the grid adapter, starts the activity
 * it launches and picks the first server, customer and vehicle. scan opens the scanner dialog from
 * btScanCables, feeds it a text through handleResult and waits until the dialog is gone. After
 * submit, the test either reads the server's SealsTags store to see which serials carry the
 * vehicle's number, or checks the server's error toast.
 */
package dt.fieldman.dt;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.GridView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import dt.fieldman.dt.activity.MainActivity;
import dt.fieldman.dt.activity.StartOperationActivity;
import dt.fieldman.dt.dialogs.QRCodeScannerDialogFragment;
import dt.fieldman.dt.model.DashBoard;

/**
 * Issue 14: scan seals onto a vehicle, from the dashboard's Scan Tags / Seals tile.
 */
public class ScanTagsSealsTest extends FieldManTestBase {

    @Test
    public void scannedSealsAreFittedToTheVehicle() {
        StartOperationActivity operation = openWithVehicle();
        // Scan texts join a type id, 38, and a serial with '||'.
        scan(operation, "38||SS1001");
        scan(operation, "38||SS1002");
        operation.findViewById(R.id.btnSubmit).performClick();
        waitUntil(() -> "Saved the details".equals(ShadowToast.getTextOfLatestToast()));

        StringBuilder fitted = new StringBuilder();
        for (JsonElement e : server.stored("SealsTags")) {
            JsonObject seal = e.getAsJsonObject();
            // Only seals whose VehicleUno is 1001, the vehicle openWithVehicle picks, are
            // collected, in store order.
            if (seal.get("VehicleUno").getAsLong() == 1001) fitted.append(seal.get("SealTagSerialNumber").getAsString()).append(' ');
        }
        assertEquals("SS1001 SS1002 ", fitted.toString());
    }

    @Test
    public void unknownSealShowsServerMessage() {
        StartOperationActivity operation = openWithVehicle();
        scan(operation, "SS1001"); // no type id: refused, nothing added
        assertEquals(operation.getString(R.string.message_invalid_qr_asset), ShadowToast.getTextOfLatestToast());
        // SS9999 has a type id, so it passes the client check; only the server rejects it at
        // submit.
        scan(operation, "38||SS9999");
        // The toast count is taken before submit, so the wait below needs a new toast rather than
        // the one left by the refused scan.
        int shown = ShadowToast.shownToastCount();
        operation.findViewById(R.id.btnSubmit).performClick();
        waitUntil(() -> ShadowToast.shownToastCount() > shown); // the invalid-QR toast is already shown
        assertEquals("Seal/tag SS9999 not found in the inventory", ShadowToast.getTextOfLatestToast());
    }

    // Opens the tile whose DashBoard.id is 7 and picks server, customer and vehicle 1001
    private StartOperationActivity openWithVehicle() {
        MainActivity main = login("tech", "tech123");
        GridView tiles = main.findViewById(R.id.dashboardGrid);
        int position = 0;
        while (((DashBoard) tiles.getAdapter().getItem(position)).id != 7) position++;
        tiles.performItemClick(tiles.getChildAt(position), position, 0);
        StartOperationActivity operation = start(StartOperationActivity.class, shadowOf(main).getNextStartedActivity());
        pick(operation, R.id.actApplicationServers, 0);
        pick(operation, R.id.actCustomer, 0);
        pick(operation, R.id.actVehicles, 0);
        return operation;
    }


    private static void scan(StartOperationActivity operation, String text) {
        operation.findViewById(R.id.btScanCables).performClick();
        waitUntil(() -> operation.getSupportFragmentManager().findFragmentByTag("ScanVehicleCablesFragment") != null);
        ((QRCodeScannerDialogFragment) operation.getSupportFragmentManager().findFragmentByTag("ScanVehicleCablesFragment"))
                .handleResult(text, null);
        // Waiting for the dialog to close stops the next scan from finding the previous dialog
        // under the same tag.
        waitUntil(() -> operation.getSupportFragmentManager().findFragmentByTag("ScanVehicleCablesFragment") == null);
    }
}
