/*
 * Drives the start of an installation in StartOperationActivity and checks both the screen and the
 * server's Vehicles store. The first test opens dashboard position 0, picks the first server,
 * customer, vehicle and device, and waits for StopVehicleTestFragment with one device report. The
 * other tests reach the same screen through drawer item 2 and check two refusals: with no customer
 * picked the screen stays put and the vehicle's status stays 5, and with the server stopped the
 * error toast shows and the spinner hides. screen returns the fragment in the container, and
 * vehicle1001 finds that vehicle's stored record.
 */
package dt.fieldman.dt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import dt.fieldman.dt.activity.MainActivity;
import dt.fieldman.dt.activity.StartOperationActivity;
import dt.fieldman.dt.fragments.StartInstallationFragment;
import dt.fieldman.dt.fragments.StopVehicleTestFragment;
import dt.fieldman.server.FieldManServer;

/**
 * Issue 7: start an installation from Main up to the vehicle test.
 */
public class StartInstallationTest extends FieldManTestBase {

    @Test
    public void startInstallationShowsDeviceReports() {
        MainActivity main = login("tech", "tech123");
        GridView tiles = main.findViewById(R.id.dashboardGrid);
        tiles.performItemClick(tiles.getChildAt(0), 0, 0);
        StartOperationActivity operation = start(StartOperationActivity.class, shadowOf(main).getNextStartedActivity());

        pick(operation, R.id.actApplicationServers, 0);
        pick(operation, R.id.actCustomer, 0);
        pick(operation, R.id.actVehicles, 0);
        pick(operation, R.id.actDevices, 0);
        operation.findViewById(R.id.btnStartInstallation).performClick();
        waitUntil(() -> screen(operation) instanceof StopVehicleTestFragment);
        RecyclerView reports = operation.findViewById(R.id.listView);
        waitUntil(() -> reports.getChildCount() == 1);

        // A successful start moves vehicle 1001 to status 16 and records the picked device as its
        // pending device; the same id becomes the title of the test screen.
        assertEquals(16, vehicle1001().get("VehicleMasterStatusUno").getAsInt());
        assertEquals("860000000000002", vehicle1001().get("PendingDeviceID").getAsString());
        assertEquals("860000000000002", ((TextView) operation.findViewById(R.id.txtTitle)).getText().toString());
        // The single report shows its coordinates as (latitude , longitude).
        assertEquals("(25.1972 , 55.2744)", ((TextView) reports.getChildAt(0).findViewById(R.id.txtCoordinates)).getText().toString());
    }

    @Test
    public void startWithoutCustomerShowsMessage() {
        MainActivity main = login("tech", "tech123");
        ((NavigationView) main.findViewById(R.id.navigationView)).getMenu().performIdentifierAction(2, 0);
        StartOperationActivity operation = start(StartOperationActivity.class, shadowOf(main).getNextStartedActivity());

        pick(operation, R.id.actApplicationServers, 0);
        // Only a server is picked, so the start is refused for the missing customer.
        operation.findViewById(R.id.btnStartInstallation).performClick();
        waitUntil(() -> true);

        assertEquals("Please select a customer", ShadowToast.getTextOfLatestToast());
        assertTrue(screen(operation) instanceof StartInstallationFragment);
        // The refused start leaves vehicle 1001 at status 5, where a successful start sets 16.
        assertEquals(5, vehicle1001().get("VehicleMasterStatusUno").getAsInt());
    }

    @Test
    public void failedStartHidesItsSpinner() {
        MainActivity main = login("tech", "tech123");
        ((NavigationView) main.findViewById(R.id.navigationView)).getMenu().performIdentifierAction(2, 0);
        StartOperationActivity operation = start(StartOperationActivity.class, shadowOf(main).getNextStartedActivity());
        pick(operation, R.id.actApplicationServers, 0);
        pick(operation, R.id.actCustomer, 0);
        pick(operation, R.id.actVehicles, 0);
        pick(operation, R.id.actDevices, 0);
        View spinner = operation.findViewById(R.id.progressIndicator);
        long listsDone = System.currentTimeMillis() + 1500; // the list requests' spinner hides a second late
        // The wait lets the earlier spinners hide first, so the final check sees the spinner of
        // the start request and not theirs.
        waitUntil(() -> System.currentTimeMillis() > listsDone);
        // Stopping the server only now lets the lists load, so that the start request alone fails.
        FieldManServer.stop();
        operation.findViewById(R.id.btnStartInstallation).performClick();
        waitUntil(() -> operation.getString(R.string.message_error_occurred).equals(ShadowToast.getTextOfLatestToast()));
        waitUntil(() -> spinner.getVisibility() == View.GONE);
    }

    private static Object screen(StartOperationActivity operation) {
        return operation.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private JsonObject vehicle1001() {
        for (JsonElement v : server.stored("Vehicles"))
            if (v.getAsJsonObject().get("VehicleUno").getAsInt() == 1001)
                return v.getAsJsonObject();
        // An AssertionError makes a missing seed record fail the test with a clear message.
        throw new AssertionError("no vehicle 1001");
    }
}
