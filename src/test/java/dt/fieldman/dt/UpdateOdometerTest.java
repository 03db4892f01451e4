package dt.fieldman.dt;

import static org.junit.Assert.assertEquals;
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

/**
 * Issue 12: update a vehicle's odometer from the dashboard.
 */
public class UpdateOdometerTest extends FieldManTestBase {

    @Test
    public void updatesSeededVehicleOdometer() {
        MainActivity main = login("tech", "tech123");
        GridView tiles = main.findViewById(R.id.dashboardGrid);
        tiles.performItemClick(null, 4, 4);
        StartOperationActivity op = start(StartOperationActivity.class, shadowOf(main).getNextStartedActivity());

        pick(op.findViewById(R.id.actApplicationServers), 0);
        AutoCompleteTextView customers = op.findViewById(R.id.actCustomer);
        waitUntil(() -> customers.getAdapter() != null);
        pick(customers, 0);
        AutoCompleteTextView vehicles = op.findViewById(R.id.actVehicles);
        waitUntil(() -> vehicles.getAdapter() != null);
        pick(vehicles, 0);
        ((EditText) op.findViewById(R.id.edtOdometerVal)).setText("16500");
        op.findViewById(R.id.btnUpdateOdometer).performClick();
        waitUntil(op::isFinishing);

        assertEquals(op.getString(R.string.message_success_submit), ShadowToast.getTextOfLatestToast());
        JsonObject stored = server.stored("Odometers").get(0).getAsJsonObject();
        assertEquals(1002, stored.get("VehicleUno").getAsInt());
        assertEquals(16500, stored.get("Odometer").getAsDouble(), 0);
    }

    private static void pick(AutoCompleteTextView view, int position) {
        view.showDropDown();
        waitUntil(() -> true);
        view.setListSelection(position);
        view.performCompletion();
        waitUntil(() -> true);
    }
}
