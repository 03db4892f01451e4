/*
 * Drives the inventory screens through Robolectric and checks the seal records the server stores.
 * Each test logs in, opens an operation through the dashboard grid with open and click, and fills
 * asset type, serial and count with fill before submitting. heldBy reads the server's SealsTags
 * store and lists the CT300-prefixed serials assigned to one user, so assertions see what a submit
 * saved rather than only the toast. The transfer test depends on the store step before it, because
 * the serials it moves must already be stored.
 */
package dt.fieldman.dt;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.GridView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import dt.fieldman.dt.activity.MainActivity;
import dt.fieldman.dt.enums.Operation;
import dt.fieldman.dt.model.DashBoard;

/**
 * Issue 15: store seals into the inventory and transfer them, from the dashboard's Inventory management tile.
 */
public class InventoryTest extends FieldManTestBase {

    @Test
    public void storeThenTransferToTechnician() {
        MainActivity main = login("tech", "tech123");
        open(main, Operation.StoreInventory);
        fill(main, "CT3001", "5");
        main.findViewById(R.id.btnSubmit).performClick();
        waitUntil(() -> main.getString(R.string.message_success_submit).equals(ShadowToast.getTextOfLatestToast()));
        // A serial of CT3001 with a count of 5 stores five consecutive serials, CT3001 through
        // CT3005, all held by user 1; heldBy puts a space after each one.
        assertEquals("CT3001 CT3002 CT3003 CT3004 CT3005 ", heldBy(1));

        // Back leaves the store form, and the transfer item is then clicked in the same grid by
        // its Operation value.
        main.onBackPressed();
        click(main, Operation.TransferInventoryTechnicianToTechnician.getValue());
        waitUntil(() -> main.findViewById(R.id.actAssignee) != null);
        // The first assignee in the list is expected to be user 3, whose holdings the following
        // wait reads.
        pick(main, R.id.actAssignee, 0);
        fill(main, "CT3001", "5");
        main.findViewById(R.id.btnSubmit).performClick();
        // The toast is not waited on here; heldBy(3) becoming non-empty marks that the transfer
        // reached the server.
        waitUntil(() -> heldBy(3).length() > 0);
        assertEquals("CT3001 CT3002 CT3003 CT3004 CT3005 ", heldBy(3));
        assertEquals(main.getString(R.string.message_success_submit), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptySerialShowsMessage() {
        MainActivity main = login("tech", "tech123");
        open(main, Operation.StoreInventory);
        // An empty serial is refused with no request, so the toast is checked right after the
        // click without a wait.
        fill(main, "", "5");
        main.findViewById(R.id.btnSubmit).performClick();
        assertEquals(main.getString(R.string.message_empty_serial_number), ShadowToast.getTextOfLatestToast());
    }

    // Dashboard tile 8, then the inventory menu item of the operation
    private static void open(MainActivity main, Operation operation) {
        click(main, 8);
        click(main, operation.getValue());
        // actAssetType appearing marks that the operation's form is on screen, which fill needs.
        waitUntil(() -> main.findViewById(R.id.actAssetType) != null);
    }

    private static void click(MainActivity main, int id) {
        // position returns -1 until a tile with this DashBoard id is in the grid adapter, so the
        // tap waits rather than hitting a wrong row.
        waitUntil(() -> position(main, id) >= 0);
        int position = position(main, id);
        GridView tiles = main.findViewById(R.id.dashboardGrid);
        // The id is matched against DashBoard.id, so the grid position used for the tap can differ
        // from it.
        tiles.performItemClick(tiles.getChildAt(position), position, 0);
        waitUntil(() -> true);
    }

    private static int position(MainActivity main, int id) {
        GridView tiles = main.findViewById(R.id.dashboardGrid);
        // The null check on tiles makes the search return -1 while the grid is not in the layout.
        for (int i = 0; tiles != null && i < tiles.getAdapter().getCount(); i++)
            if (((DashBoard) tiles.getAdapter().getItem(i)).id == id) return i;
        return -1;
    }

    private static void fill(MainActivity main, String serial, String count) {
        pick(main, R.id.actAssetType, 0);
        ((EditText) main.findViewById(R.id.edtSerialNumber)).setText(serial);
        ((EditText) main.findViewById(R.id.edtNumberOfItems)).setText(count);
    }


    // Serials of the stored seals/tags that the user holds
    private String heldBy(long userUno) {
        StringBuilder serials = new StringBuilder();
        for (JsonElement e : server.stored("SealsTags")) {
            JsonObject seal = e.getAsJsonObject();
            // Records without AssignedTo are skipped, and only serials starting with CT300 count,
            // so other seeded seals stay out of the result.
            if (seal.has("AssignedTo") && seal.get("AssignedTo").getAsLong() == userUno
                    && seal.get("SealTagSerialNumber").getAsString().startsWith("CT300")) {
                serials.append(seal.get("SealTagSerialNumber").getAsString()).append(' ');
            }
        }
        return serials.toString();
    }
}
