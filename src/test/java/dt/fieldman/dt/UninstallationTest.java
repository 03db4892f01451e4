/*
 * Covers uninstalling a device from a vehicle; openUninstallation taps dashboard position 2 and
 * builds the activity the tap launches. The main test picks a server and a customer, checks that
 * an NFC tag matching no listed vehicle is refused, then picks a vehicle and adds a remark. It
 * fills the odometer, signature and a simulated GPS fix, and submits. It then checks the server's
 * stored vehicle and transaction, and that reopening the screen lists no vehicle for that
 * customer. The second test empties the logged-in user's uninstallation reasons in the session and
 * checks that the start is refused.
 */
package dt.fieldman.dt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.GridView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import dt.fieldman.dt.activity.MainActivity;
import dt.fieldman.dt.activity.StartOperationActivity;
import dt.fieldman.dt.enums.MessageType;
import dt.fieldman.dt.fragments.UnInstallationFragment;
import dt.fieldman.dt.model.MessageEvent;
import dt.fieldman.dt.model.User;
import dt.fieldman.dt.utils.UserSession;

/**
 * Issue 9: uninstall a device from a vehicle.
 */
public class UninstallationTest extends FieldManTestBase {

    @Test
    public void uninstallsSeededVehicle() {
        MainActivity main = login("tech", "tech123");
        StartOperationActivity op = openUninstallation(main);
        pick(op, R.id.actApplicationServers, 0);
        pick(op, R.id.actCustomer, 0);
        // The tag is checked against the loaded vehicle list, so it must arrive only after that
        // list has an adapter.
        waitUntil(() -> ((AutoCompleteTextView) op.findViewById(R.id.actVehicles)).getAdapter() != null);
        EventBus.getDefault().post(new MessageEvent(MessageType.NfcDataReceived, "10021")); // a tag of no listed vehicle
        waitUntil(() -> true);
        assertEquals(op.getString(R.string.message_invalid_qr_vehicle), ShadowToast.getTextOfLatestToast());
        pick(op, R.id.actVehicles, 0);
        ((EditText) op.findViewById(R.id.edtRemarkForUninstall)).setText("Sold");
        op.findViewById(R.id.btnUnInstallation).performClick();
        // The odometer field appearing marks the move to the finishing step.
        waitUntil(() -> op.findViewById(R.id.edtOdometer) != null);

        ((EditText) op.findViewById(R.id.edtOdometer)).setText("15100");
        sign(op);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(25.2);
        fix.setLongitude(55.27);
        fix.setAccuracy(10);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) op.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        waitUntil(() -> true);
        op.findViewById(R.id.btnDone).performClick();
        waitUntil(op::isFinishing);

        assertEquals(op.getString(R.string.message_success_submit), ShadowToast.getTextOfLatestToast());
        JsonObject vehicle = null;
        for (JsonElement v : server.stored("Vehicles"))
            if (v.getAsJsonObject().get("VehicleUno").getAsInt() == 1002)
                vehicle = v.getAsJsonObject();
        // Vehicle 1002, the one picked, ends at status 23 with an empty DeviceID.
        assertEquals(23, vehicle.get("VehicleMasterStatusUno").getAsInt());
        assertEquals("", vehicle.get("DeviceID").getAsString());
        // The second stored transaction is read as the one this uninstall saved, with reason 31
        // and the typed remark.
        JsonObject trn = server.stored("Transactions").get(1).getAsJsonObject();
        assertEquals(31, trn.get("ReasonUnoForUninstallation").getAsInt());
        assertEquals("Sold", trn.get("RemarksForUninstallation").getAsString());

        StartOperationActivity again = openUninstallation(main);
        View busy = again.findViewById(R.id.progressIndicator);
        pick(again, R.id.actApplicationServers, 0);
        // Each pick starts a request, and waiting for the spinner to hide lets that request finish
        // before the next pick.
        waitUntil(() -> busy.getVisibility() == View.GONE);
        pick(again, R.id.actCustomer, 0);
        waitUntil(() -> busy.getVisibility() == View.GONE);
        // After the uninstall no vehicle is listed for this customer, so the vehicles field gets
        // no adapter.
        assertNull(((AutoCompleteTextView) again.findViewById(R.id.actVehicles)).getAdapter());
    }

    @Test
    public void noReasonShowsMessage() {
        MainActivity main = login("tech", "tech123");
        UserSession session = App.from(main).getComponent().getUserSession();
        // a user the server gives no uninstallation reasons
        User user = session.getLoggedInUser();
        // The cleared user is saved back into the session before the screen opens, so the screen
        // sees a user with no reasons.
        user.UnInstallationReasons.clear();
        session.setLoggedInUser(user);
        StartOperationActivity op = openUninstallation(main);
        pick(op, R.id.actApplicationServers, 0);
        pick(op, R.id.actCustomer, 0);
        pick(op, R.id.actVehicles, 0);
        op.findViewById(R.id.btnUnInstallation).performClick();
        waitUntil(() -> true);

        assertEquals(op.getString(R.string.message_empty_reason), ShadowToast.getTextOfLatestToast());
        assertTrue(op.getSupportFragmentManager().findFragmentById(R.id.container) instanceof UnInstallationFragment);
    }

    private static StartOperationActivity openUninstallation(MainActivity main) {
        GridView tiles = main.findViewById(R.id.dashboardGrid);
        // The tap goes to position 2 with id 3.
        tiles.performItemClick(null, 2, 3);
        return start(StartOperationActivity.class, shadowOf(main).getNextStartedActivity());
    }


}
