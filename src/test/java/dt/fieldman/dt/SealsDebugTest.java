package dt.fieldman.dt;

import android.widget.AutoCompleteTextView;
import android.widget.GridView;
import org.junit.Test;
import dt.fieldman.dt.activity.MainActivity;
import dt.fieldman.dt.enums.Operation;
import dt.fieldman.dt.model.DashBoard;

public class SealsDebugTest extends FieldManTestBase {
    @Test
    public void debug() {
        MainActivity main = login("tech", "tech123");
        GridView tiles = main.findViewById(R.id.dashboardGrid);
        tiles.performItemClick(tiles.getChildAt(7), 7, 0);
        waitUntil(() -> true);
        tiles = main.findViewById(R.id.dashboardGrid);
        System.out.println("DBG grid " + tiles.getAdapter().getCount() + " " + ((DashBoard) tiles.getAdapter().getItem(0)).id);
        tiles.performItemClick(tiles.getChildAt(0), 0, 0);
        waitUntil(() -> true);
        AutoCompleteTextView view = main.findViewById(R.id.actAssetType);
        System.out.println("DBG view " + view + " count " + view.getAdapter().getCount() + " shown " + view.isShown() + " attached " + view.isAttachedToWindow() + " vis " + view.getWindowVisibility() + " token " + view.getWindowToken());
        view.showDropDown();
        System.out.println("DBG popup " + view.isPopupShowing() + " touch " + view.isInTouchMode());
        view.setListSelection(0);
        System.out.println("DBG sel " + view.getListSelection());
        view.performCompletion();
        System.out.println("DBG text '" + view.getText() + "'");
    }
}
