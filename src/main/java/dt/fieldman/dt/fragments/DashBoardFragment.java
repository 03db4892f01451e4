/*
 * Shows the home grid of operation tiles and turns a tap into one of two actions: a
 * StartOperationActivity launch carrying the chosen Operation value, or, for inventory, a fragment
 * swap inside MainActivity. The tiles are rebuilt each time the views are set up, and two of them
 * appear only when the presenter says seals and tags are required. Each time the dashboard resumes
 * it clears the session's current process before another tile is picked. The host must be a
 * MainActivity, which is cast to for the title and the inventory screen.
 */
package dt.fieldman.dt.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.GridView;

import butterknife.BindView;

import dt.commons.utils.ToastUtils;
import dt.commons.views.TypeFacedTextView;
import dt.fieldman.dt.BuildConfig;
import dt.fieldman.dt.R;
import dt.fieldman.dt.activity.BaseActivity;
import dt.fieldman.dt.activity.MainActivity;
import dt.fieldman.dt.activity.StartOperationActivity;
import dt.fieldman.dt.adapters.DashBoardAdapter;
import dt.fieldman.dt.di.component.AppComponent;
import dt.fieldman.dt.di.component.DaggerActivityComponent;
import dt.fieldman.dt.di.module.ActivityModule;
import dt.fieldman.dt.enums.Operation;
import dt.fieldman.dt.enums.ProductFlavor;
import dt.fieldman.dt.model.DashBoard;
import dt.fieldman.dt.presenter.DashboardPresenter;
import dt.fieldman.dt.utils.Constants;
import dt.fieldman.dt.view.IDashBoardView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class DashBoardFragment extends BaseFragment implements IDashBoardView  {

    @BindView(R.id.dashboardGrid)
    GridView dashboardGridView;

    @BindView(R.id.tvDashboardNotification)
    TypeFacedTextView tvDashboardNotification;

    @Inject
    DashboardPresenter mPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The options menu is enabled, but onCreateOptionsMenu only defers to the superclass.
        setHasOptionsMenu(true);
    }

    @Override
    protected void initViewsAndListeners() {

        bindViewWithValues();

        // The tile's id, not its grid position, decides the action: odometer is listed fifth with
        // id 4 and maintenance fourth with id 5, so reordering the list moves tiles without
        // changing what they open.
        List<DashBoard> dashboardList = new ArrayList<>();
        dashboardList.add(new DashBoard(1, getString(R.string.menu_start_installation), R.drawable.menu_start_installation));
        dashboardList.add(new DashBoard(2, getString(R.string.menu_vehicle_status), R.drawable.menu_testing));
        dashboardList.add(new DashBoard(3, getString(R.string.menu_un_installation), R.drawable.menu_un_install));
        dashboardList.add(new DashBoard(5, getString(R.string.menu_maintenance), R.drawable.menu_maintanance));
        dashboardList.add(new DashBoard(4, getString(R.string.menu_updat_odometer), R.drawable.odometer));
        dashboardList.add(new DashBoard(6, getString(R.string.menu_device_status), R.drawable.menu_testing));

        // Tiles 7 and 8 exist only when the presenter requires seals and tags; otherwise those
        // switch cases are never reached.
        if (getPresenter().isSealsTagsRequired()) {
            dashboardList.add(new DashBoard(7, getString(R.string.menu_scan_tags_seals), R.drawable.ic_menu_qr_code));
            dashboardList.add(new DashBoard(8, getString(R.string.menu_inventory_management), R.drawable.menu_inventory_management));
        }


        DashBoardAdapter dashBoardAdapter = new DashBoardAdapter(getActivity(), R.layout.grid_row_dashboard, dashboardList);
        dashboardGridView.setAdapter(dashBoardAdapter);

        dashboardGridView.setOnItemClickListener((adapterView, view, position, l) -> {

            // A tap that arrives after the fragment has detached is ignored, because every branch
            // needs the activity to build an intent or swap fragments.
            if (getActivity() == null) {
                return;
            }

            DashBoard dashBoardItem = (DashBoard) adapterView.getItemAtPosition(position);

            switch (dashBoardItem.id) {
                case 1:
                    showStartInstallationPage();
                    break;
                case 2:
                    showVehicleStatusPage();
                    break;
                case 3:
                    showUninstallingPage();
                    break;
                case 4:
                    showUpdateOdometerPage();
                    break;
                case 5:
                        showMaintenancePage();
                    break;
                case 6:
                        showDeviceStatusPage();
                    break;
                case 7:
                    showScanTagsSealsPage();
                    break;

                case 8:
                    showInventoryDashboard();
                    break;
            }

        });


        // Servers are loaded only in builds whose flavor name contains the AboodabiDOT value; the
        // test is contains, not equals, so any flavor that includes that value matches.
        if (BuildConfig.FLAVOR.contains(ProductFlavor.AboodabiDOT.getValue())) {
            getDOTServers();
        }

    }

    private void showUninstallingPage() {
        // Every operation opens the same StartOperationActivity; the value stored under
        // INTENT_KEY_OPERATION is the only thing that tells them apart.
        Intent mIntent = new Intent(getActivity(), StartOperationActivity.class);
        mIntent.putExtra(Constants.INTENT_KEY_OPERATION, Operation.UninstallDevice.getValue());
        startActivity(mIntent);
    }

    private void showStartInstallationPage() {
        Intent mIntent = new Intent(getActivity(), StartOperationActivity.class);
        mIntent.putExtra(Constants.INTENT_KEY_OPERATION, Operation.InstallDevice.getValue());
        startActivity(mIntent);
    }

    private void showVehicleStatusPage() {
        Intent mIntent = new Intent(getActivity(), StartOperationActivity.class);
        mIntent.putExtra(Constants.INTENT_KEY_OPERATION, Operation.VehicleStatus.getValue());
        startActivity(mIntent);
    }

    private void showUpdateOdometerPage() {
        Intent mIntent = new Intent(getActivity(), StartOperationActivity.class);
        mIntent.putExtra(Constants.INTENT_KEY_OPERATION, Operation.UpdateOdometer.getValue());
        startActivity(mIntent);
    }

    private void showMaintenancePage() {
        Intent mIntent = new Intent(getActivity(), StartOperationActivity.class);
        mIntent.putExtra(Constants.INTENT_KEY_OPERATION, Operation.Maintenance.getValue());
        startActivity(mIntent);
    }

    private void showDeviceStatusPage() {
        Intent mIntent = new Intent(getActivity(), StartOperationActivity.class);
        mIntent.putExtra(Constants.INTENT_KEY_OPERATION, Operation.DeviceStatus.getValue());
        startActivity(mIntent);
    }

    private void showScanTagsSealsPage() {
        Intent mIntent = new Intent(getActivity(), StartOperationActivity.class);
        mIntent.putExtra(Constants.INTENT_KEY_OPERATION, Operation.ScanTagsSeals.getValue());
        startActivity(mIntent);
    }


    private void showInventoryDashboard() {

        // Inventory is the one tile that stays inside MainActivity, so the activity must be
        // attached before the cast.
        if(getActivity() == null) {
            return;
        }

        ((MainActivity)getActivity()).replaceFragment(new InventoryDashboardFragment(), true);
    }


    /**
     * Hides the notification text and sets the screen title.
     */
    private void bindViewWithValues() {

        // The MainActivity cast below requires that host; a detached fragment skips the whole
        // step.
        if (getActivity() == null) {
            return;
        }

        tvDashboardNotification.setVisibility(View.GONE);
        tvDashboardNotification.setText("");

        ((MainActivity) getActivity()).setTitle(getString(R.string.app_name));
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    protected void injectFragment(AppComponent mAppComponent) {
        DaggerActivityComponent.builder().appComponent(mAppComponent).activityModule(new ActivityModule(this)).build().inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume of the dashboard, so the session's current process is cleared
        // each time the user returns, before another tile is picked.
        clearSavedVehicleData();
    }

    public void clearSavedVehicleData() {
        getUserSession().clearCurrentProcess();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_dashboard;
    }

    @Override
    protected DashboardPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void showMessage(String msg) {
        if (getActivity() != null) {
            ToastUtils.showShortMessage(msg, getActivity());
        }
    }

    @Override
    public void showProgressDialog() {
        // Uses BaseActivity's wait dialog rather than a MainActivity cast, so it works under any
        // BaseActivity host.
        if (getActivity() == null) {
            return;
        }
        ((BaseActivity) getActivity()).showWaitDialog();
    }

    @Override
    public void hideProgressDialog() {
        if (getActivity() == null) {
            return;
        }
        ((BaseActivity) getActivity()).hideWaitDialog();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
