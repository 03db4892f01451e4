/*
 * Shows a fixed grid of four inventory operations inside MainActivity and opens the matching
 * inventory form when one is tapped. Each DashBoard item carries an Operation value as its id,
 * plus a title and an icon. The click handler sets the activity title to the item's title and
 * replaces this screen with InventoryManagementFragment built from that id. The grid is built here
 * without calls to the presenter.
 */
package dt.fieldman.dt.fragments;

import android.widget.GridView;

import butterknife.BindView;

import dt.commons.utils.ToastUtils;
import dt.fieldman.dt.R;
import dt.fieldman.dt.activity.BaseActivity;
import dt.fieldman.dt.activity.MainActivity;
import dt.fieldman.dt.adapters.DashBoardAdapter;
import dt.fieldman.dt.di.component.AppComponent;
import dt.fieldman.dt.di.component.DaggerActivityComponent;
import dt.fieldman.dt.di.module.ActivityModule;
import dt.fieldman.dt.enums.Operation;
import dt.fieldman.dt.model.DashBoard;
import dt.fieldman.dt.presenter.InventoryDashboardPresenter;
import dt.fieldman.dt.view.IInventoryDashBoardView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Menu of the inventory operations; each opens the InventoryManagementFragment for that operation.
 */
public class InventoryDashboardFragment extends BaseFragment implements IInventoryDashBoardView {

    /**
     * Holds the four operation tiles. Its item click listener is set in initViewsAndListeners.
     */
    @BindView(R.id.dashboardGrid)
    GridView dashboardGridView;

    @Inject
    InventoryDashboardPresenter mPresenter;

    @Override
    protected void initViewsAndListeners() {
        // Returns before any view work if the fragment is detached. The MainActivity cast assumes
        // that host.
        if (getActivity() == null) return;
        ((MainActivity) getActivity()).setTitle(getString(R.string.menu_inventory_management));

        // The order of the adds is the order on screen. All four items share the same icon.
        List<DashBoard> menuList = new ArrayList<>();
        menuList.add(new DashBoard(Operation.StoreInventory.getValue(), getString(R.string.menu_store_inventory), R.drawable.menu_inventory_management));
        menuList.add(new DashBoard(Operation.TransferInventoryStoreToSuperVisor.getValue(), getString(R.string.menu_transfer_store_to_supervisor), R.drawable.menu_inventory_management));
        menuList.add(new DashBoard(Operation.TransferInventorySupervisorToTechnician.getValue(), getString(R.string.menu_transfer_supervisor_to_technician), R.drawable.menu_inventory_management));
        menuList.add(new DashBoard(Operation.TransferInventoryTechnicianToTechnician.getValue(), getString(R.string.menu_transfer_technician_to_technician), R.drawable.menu_inventory_management));
        dashboardGridView.setAdapter(new DashBoardAdapter(getActivity(), R.layout.grid_row_dashboard, menuList));

        // Each tap rechecks the host, since the fragment may have detached after setup.
        dashboardGridView.setOnItemClickListener((adapterView, view, position, l) -> {
            if (getActivity() == null) return;
            // The clicked item's id is the Operation value that the next form reads from its
            // arguments.
            DashBoard item = (DashBoard) adapterView.getItemAtPosition(position);
            ((MainActivity) getActivity()).setTitle(item.title);
            ((MainActivity) getActivity()).replaceFragment(InventoryManagementFragment.newInstance(item.id), true);
        });
    }

    @Override
    protected void injectFragment(AppComponent appComponent) {
        // Builds a component with this fragment as the ActivityModule argument and fills
        // mPresenter.
        DaggerActivityComponent.builder().appComponent(appComponent).activityModule(new ActivityModule(this)).build().inject(this);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_inventory_dashboard;
    }

    @Override
    protected InventoryDashboardPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void showMessage(String msg) {
        if (getActivity() != null) ToastUtils.showShortMessage(msg, getActivity());
    }

    @Override
    public void showProgressDialog() {
        // These wait-dialog calls need only a BaseActivity host, while the title calls above need
        // MainActivity.
        if (getActivity() != null) ((BaseActivity) getActivity()).showWaitDialog();
    }

    @Override
    public void hideProgressDialog() {
        if (getActivity() != null) ((BaseActivity) getActivity()).hideWaitDialog();
    }
}
