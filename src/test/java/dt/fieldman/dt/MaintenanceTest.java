/*
 * Covers vehicle maintenance in StartOperationActivity: the test searches by registration, fills
 * the maintenance form with odometer, signature and a simulated GPS fix, submits, and reads the
 * saved entry back from the history list. openMaintenance taps the dashboard and builds the
 * activity that the tap launched. current reports the fragment in the container, so waits can
 * follow each screen change. The second half reopens the screen and checks that an NFC tag
 * matching no listed vehicle is refused before the history is shown. A second test checks that an
 * empty search is refused and loads no results.
 */
package dt.fieldman.dt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import dt.fieldman.dt.activity.MainActivity;
import dt.fieldman.dt.activity.StartOperationActivity;
import dt.fieldman.dt.enums.MessageType;
import dt.fieldman.dt.fragments.MaintenanceFragment;
import dt.fieldman.dt.fragments.SearchVehicleIDFragment;
import dt.fieldman.dt.fragments.VehicleMaintainanceFragment;
import dt.fieldman.dt.model.MessageEvent;

/**
 * Issue 10: find a vehicle by registration number, record its maintenance and see it in the history.
 */
public class MaintenanceTest extends FieldManTestBase {

    @Test
    public void searchMaintainAndShowHistory() {
        MainActivity main = login("tech", "tech123");
        StartOperationActivity op = openMaintenance(main);
        op.findViewById(R.id.btnSearchVehicle).performClick();
        waitUntil(() -> current(op) instanceof SearchVehicleIDFragment);
        ((EditText) op.findViewById(R.id.edtVehicles)).setText("d 444");
        op.findViewById(R.id.btnStartMaintenance).performClick();
        RecyclerView found = op.findViewById(R.id.listServerDetails);
        waitUntil(() -> found.getAdapter() != null && found.getChildCount() == 1);
        assertEquals("V1004", text(found.getChildAt(0), R.id.txtVehicle));
        // Tapping the found row switches to MaintenanceFragment with that vehicle selected in
        // actVehicles.
        found.getChildAt(0).performClick();
        waitUntil(() -> current(op) instanceof MaintenanceFragment);
        AutoCompleteTextView vehicles = op.findViewById(R.id.actVehicles);
        assertEquals("Van 44444", vehicles.getText().toString());

        ((EditText) op.findViewById(R.id.edtRemarkForSolution)).setText("Rewired");
        // On this screen the same button id starts the maintenance; the odometer field appears
        // only on the next step.
        op.findViewById(R.id.btnStartMaintenance).performClick();
        waitUntil(() -> op.findViewById(R.id.edtOdometer) != null);
        ((EditText) op.findViewById(R.id.edtOdometer)).setText("42100");
        sign(op);
        // A fresh GPS fix with the current time and 10 m accuracy is pushed through the
        // LocationManager shadow, so a location is available when Done is pressed.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(25.27);
        fix.setLongitude(55.29);
        fix.setAccuracy(10);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) op.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        waitUntil(() -> true);
        op.findViewById(R.id.btnDone).performClick();
        // The activity finishing marks a successful submit, and only then is the toast checked.
        waitUntil(op::isFinishing);
        assertEquals(op.getString(R.string.message_success_submit), ShadowToast.getTextOfLatestToast());

        StartOperationActivity again = openMaintenance(main);
        pick(again, R.id.actApplicationServers, 0);
        // The second customer is picked here, not the first.
        pick(again, R.id.actCustomer, 1);
        // The vehicle list must be loaded before the tag is posted, because the tag is checked
        // against that list.
        waitUntil(() -> ((AutoCompleteTextView) again.findViewById(R.id.actVehicles)).getAdapter() != null);
        // The tag is posted on the default EventBus as a MessageEvent, the way a scanned NFC
        // payload arrives.
        EventBus.getDefault().post(new MessageEvent(MessageType.NfcDataReceived, "10045")); // a tag of no listed vehicle
        waitUntil(() -> true);
        assertEquals(again.getString(R.string.message_invalid_qr_vehicle), ShadowToast.getTextOfLatestToast());
        pick(again, R.id.actVehicles, 0);
        again.findViewById(R.id.btnListMaintainceHistory).performClick();
        waitUntil(() -> current(again) instanceof VehicleMaintainanceFragment);
        RecyclerView history = again.findViewById(R.id.listServerDetails);
        // Exactly one history row is expected: the maintenance saved above, which carries the
        // remark typed into edtRemarkForSolution.
        waitUntil(() -> history.getAdapter() != null && history.getChildCount() == 1);
        View row = history.getChildAt(0);
        assertEquals("Tom Technician", text(row, R.id.txtMaintananceDoneBy));
        assertEquals("Device not reporting", text(row, R.id.txtResonOnMaitainnace));
        assertEquals("Device replaced", text(row, R.id.txtSolution));
        assertEquals("Rewired", text(row, R.id.txtSolutionRemarks));
    }

    @Test
    public void emptySearchShowsMessage() {
        StartOperationActivity op = openMaintenance(login("tech", "tech123"));
        op.findViewById(R.id.btnSearchVehicle).performClick();
        waitUntil(() -> current(op) instanceof SearchVehicleIDFragment);
        // The search is submitted with edtVehicles left empty.
        op.findViewById(R.id.btnStartMaintenance).performClick();
        waitUntil(() -> true);

        assertEquals(op.getString(R.string.message_empty_vehicle_id), ShadowToast.getTextOfLatestToast());
        RecyclerView found = op.findViewById(R.id.listServerDetails);
        // No search is made, so the result list never gets an adapter.
        assertNull(found.getAdapter());
    }

    private static StartOperationActivity openMaintenance(MainActivity main) {
        GridView tiles = main.findViewById(R.id.dashboardGrid);
        // The tap goes to position 3 with id 5, and the intent it starts is then built into the
        // activity.
        tiles.performItemClick(null, 3, 5);
        return start(StartOperationActivity.class, shadowOf(main).getNextStartedActivity());
    }

    private static Fragment current(StartOperationActivity op) {
        return op.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }


}
