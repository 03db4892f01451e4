/*
 * Checks the odometer update from dashboard position 4; openWithVehicle picks the first server,
 * customer and vehicle, which must show as Truck 22222. A valid reading is stored by the server
 * under Odometers for vehicle 1002 and finishes the activity. An empty or a zero reading is
 * refused on the device with the same message, and nothing is stored. With the server stopped, the
 * update gives the error toast and leaves the button enabled.
 */
package dt.fieldman.dt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.GridView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import dt.fieldman.dt.activity.MainActivity;
import dt.fieldman.dt.activity.StartOperationActivity;
import dt.fieldman.server.FieldManServer;

/**
 * Issue 12: update a vehicle's odometer from the dashboard.
 */
public class UpdateOdometerTest extends FieldManTestBase {

    @Test
    public void updatesSeededVehicleOdometer() {
        StartOperationActivity op = openWithVehicle();
        ((EditText) op.findViewById(R.id.edtOdometerVal)).setText("16500");
        op.findViewById(R.id.btnUpdateOdometer).performClick();
        waitUntil(op::isFinishing);

        assertEquals(op.getString(R.string.message_success_submit), ShadowToast.getTextOfLatestToast());
        // The first Odometers record is this update, and the reading is compared as a double with
        // zero tolerance.
        JsonObject stored = server.stored("Odometers").get(0).getAsJsonObject();
        assertEquals(1002, stored.get("VehicleUno").getAsInt());
        assertEquals(16500, stored.get("Odometer").getAsDouble(), 0);
    }

    @Test
    public void emptyOrZeroOdometerIsRefused() {
        StartOperationActivity op = openWithVehicle();
        String message = op.getString(R.string.message_odometer_greater);
        // With the field empty, the refusal toast shows at once, so no wait comes before the
        // assertion.
        op.findViewById(R.id.btnUpdateOdometer).performClick();
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        waitUntil(() -> true);

        // Resetting the toasts makes the next assertion see a new toast for 0, not the one left by
        // the empty case.
        ShadowToast.reset();
        ((EditText) op.findViewById(R.id.edtOdometerVal)).setText("0");
        op.findViewById(R.id.btnUpdateOdometer).performClick();
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        waitUntil(() -> true);
        assertFalse(op.isFinishing());
        // Neither refused reading reached the server.
        assertEquals(0, server.stored("Odometers").size());
    }

    @Test
    public void failedUpdateHidesItsSpinner() {
        StartOperationActivity op = openWithVehicle();
        ((EditText) op.findViewById(R.id.edtOdometerVal)).setText("16500");
        // The server is stopped after the vehicle is picked, so only the update request fails.
        FieldManServer.stop();
        op.findViewById(R.id.btnUpdateOdometer).performClick();
        waitUntil(() -> op.getString(R.string.message_error_occurred).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(op.findViewById(R.id.btnUpdateOdometer).isEnabled()); // the spinner's lock is off
    }

    // Dashboard "Update odometer" tile, then server, customer and vehicle 1002 picked from their lists
    private StartOperationActivity openWithVehicle() {
        MainActivity main = login("tech", "tech123");
        GridView tiles = main.findViewById(R.id.dashboardGrid);
        tiles.performItemClick(tiles.getChildAt(4), 4, 4);
        StartOperationActivity op = start(StartOperationActivity.class, shadowOf(main).getNextStartedActivity());
        pick(op, R.id.actApplicationServers, 0);
        pick(op, R.id.actCustomer, 0);
        pick(op, R.id.actVehicles, 0);
        // Checking the picked vehicle's text confirms the list order that the stored VehicleUno
        // 1002 assertion depends on.
        assertEquals("Truck 22222", ((AutoCompleteTextView) op.findViewById(R.id.actVehicles)).getText().toString());
        return op;
    }

}
