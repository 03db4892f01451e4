package dt.fieldman.dt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.AutoCompleteTextView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import dt.fieldman.dt.activity.MainActivity;
import dt.fieldman.dt.activity.StartOperationActivity;
import dt.fieldman.dt.fragments.StopVehicleTestFragment;

/**
 * Issue 7: start an installation from the dashboard up to the vehicle test.
 */
public class StartInstallationTest extends FieldManTestBase {

    @Test
    public void startInstallationShowsDeviceReports() {
        StartOperationActivity operation = openStartInstallation();
        pick(operation, R.id.actApplicationServers, 0);
        pick(operation, R.id.actCustomer, 0);
        pick(operation, R.id.actVehicles, 0);
        pick(operation, R.id.actDevices, 0);
        assertEquals("860000000000002", text(operation, R.id.actDevices));

        operation.findViewById(R.id.btnStartInstallation).performClick();
        waitUntil(() -> operation.getSupportFragmentManager().findFragmentById(R.id.container) instanceof StopVehicleTestFragment);
        RecyclerView reports = operation.findViewById(R.id.listView);
        waitUntil(() -> reports.getAdapter() != null && reports.getChildCount() == 1);

        assertEquals(16, vehicle(1001).getAsJsonObject().get("VehicleMasterStatusUno").getAsInt());
        assertEquals("860000000000002", text(operation, R.id.txtTitle));
        assertEquals("(25.1972 , 55.2744)", ((TextView) reports.getChildAt(0).findViewById(R.id.txtCoordinates)).getText().toString());
    }

    @Test
    public void startWithoutCustomerShowsMessage() {
        StartOperationActivity operation = openStartInstallation();
        pick(operation, R.id.actApplicationServers, 0);

        operation.findViewById(R.id.btnStartInstallation).performClick();

        assertEquals(operation.getString(R.string.message_select_customer), ShadowToast.getTextOfLatestToast());
        assertEquals(5, vehicle(1001).getAsJsonObject().get("VehicleMasterStatusUno").getAsInt());
        assertNull(vehicle(1001).getAsJsonObject().get("PendingDeviceID"));
    }

    private StartOperationActivity openStartInstallation() {
        MainActivity main = login("tech", "tech123");
        GridView tiles = main.findViewById(R.id.dashboardGrid);
        tiles.performItemClick(tiles.getChildAt(0), 0, 0);
        return start(StartOperationActivity.class, shadowOf(main).getNextStartedActivity());
    }

    // Picks a drop-down row as a tap on the open list does, then waits for what it loads
    private static void pick(StartOperationActivity operation, int field, int position) {
        AutoCompleteTextView view = operation.findViewById(field);
        waitUntil(() -> view.getAdapter() != null && view.getAdapter().getCount() > position);
        view.showDropDown();
        view.setListSelection(position);
        System.out.println("DBG showing=" + view.isPopupShowing() + " sel=" + view.getListSelection());
        view.performCompletion();
        waitUntil(() -> true);
        System.out.println("DBG text=" + view.getText() + " server=" + App.from(operation).getComponent().getUserSession().getSelectedServer());
    }

    private static String text(StartOperationActivity operation, int id) {
        return ((TextView) operation.findViewById(id)).getText().toString();
    }

    private JsonElement vehicle(int vehicleUno) {
        for (JsonElement v : server.stored("Vehicles"))
            if (v.getAsJsonObject().get("VehicleUno").getAsInt() == vehicleUno)
                return v;
        return null;
    }
}
