/*
 * Opens the device status screen from the drawer with GPS Tracker chosen as the type. It then
 * looks devices up against the seeded server: by a typed id, with no id, and by a scanned and an
 * NFC-read code. Each result row shows server, customer, vehicle and device id. The text helper
 * reads one view of the first row.
 */
package dt.fieldman.dt;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import com.google.zxing.BarcodeFormat;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import dt.fieldman.dt.activity.MainActivity;
import dt.fieldman.dt.activity.StartOperationActivity;
import dt.fieldman.dt.dialogs.QRCodeScannerDialogFragment;
import dt.fieldman.dt.enums.MessageType;
import dt.fieldman.dt.model.MessageEvent;

/**
 * Issue 13: where a device stands across the servers.
 */
public class DeviceStatusTest extends FieldManTestBase {

    @Test
    public void showsSeededDeviceServerAndVehicle() {
        StartOperationActivity op = openWithType();
        ((EditText) op.findViewById(R.id.edtDeviceId)).setText("860000000000001");
        op.findViewById(R.id.btnStartDeviceStatus).performClick();
        RecyclerView list = op.findViewById(R.id.listDeviceDetails);
        // Rows come from the server's reply, so the wait polls the list's child count.
        waitUntil(() -> list.getChildCount() > 0);

        // Exactly one row, so the device is listed on one server only.
        assertEquals(1, list.getChildCount());
        assertEquals("Dubai Fleet", text(list, R.id.txtsever));
        assertEquals("Al Noor Transport", text(list, R.id.txtCustomer));
        assertEquals("V1002", text(list, R.id.txtVehicle));
        assertEquals("860000000000001", text(list, R.id.txtDeviceID));
    }

    @Test
    public void emptyDeviceIdShowsMessage() {
        StartOperationActivity op = openWithType();
        op.findViewById(R.id.btnStartDeviceStatus).performClick();
        // With no id typed, the click must show the empty-id message as a toast.
        assertEquals(op.getString(R.string.message_empty_device_id), ShadowToast.getTextOfLatestToast());
        waitUntil(() -> true); // ButterKnife's click debounce re-arms on the looper, else later tests' clicks are lost
    }

    @Test
    public void scanWithoutIdOrWithWordTypeIsLookedUp() {
        StartOperationActivity op = openWithType();
        op.findViewById(R.id.imgDeviceQRCodeScanner).performClick();
        // Looper pass so the scanner dialog is added under the tag DeviceStatusFragment before it
        // is fetched.
        waitUntil(() -> true);
        ((QRCodeScannerDialogFragment) op.getSupportFragmentManager().findFragmentByTag("DeviceStatusFragment"))
                .handleResult("11||", BarcodeFormat.QR_CODE);
        // Then the NFC path: the read arrives as an NfcDataReceived event on the default bus, with
        // the word GPS where the scan had the number 11.
        op.findViewById(R.id.imgDeviceNFCScanner).performClick();
        waitUntil(() -> true);
        EventBus.getDefault().post(new MessageEvent(MessageType.NfcDataReceived, "GPS||860000000000001"));
        RecyclerView list = op.findViewById(R.id.listDeviceDetails);
        // The row that appears must be for the id after "||" in the NFC text.
        waitUntil(() -> list.getChildCount() > 0);
        assertEquals("860000000000001", text(list, R.id.txtDeviceID));
    }

    // Drawer "Device status", then the type "GPS Tracker" picked from its list
    private StartOperationActivity openWithType() {
        MainActivity main = login("tech", "tech123");
        ((NavigationView) main.findViewById(R.id.navigationView)).getMenu().performIdentifierAction(9, 0);
        StartOperationActivity op = start(StartOperationActivity.class, shadowOf(main).getNextStartedActivity());
        AutoCompleteTextView types = op.findViewById(R.id.actDevicesTypes);
        types.showDropDown();
        waitUntil(() -> true); // lets the drop-down list attach, else it takes no selection
        // Row 0 of the types list must be GPS Tracker, as checked after completion.
        types.setListSelection(0);
        types.performCompletion();
        assertEquals("GPS Tracker", types.getText().toString());
        return op;
    }

    /**
     * Reads only from the list's first child; later rows are never looked at.
     */
    private static String text(RecyclerView list, int id) {
        return ((TextView) list.getChildAt(0).findViewById(id)).getText().toString();
    }
}
