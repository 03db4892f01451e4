/*
 * Declares the per-screen injector. Each inject method fills one activity, fragment or dialog with
 * presenters from ActivityModule. Those providers take the api service, context and location
 * poller from AppComponent. A screen builds this component with a module that carries its own
 * view, then passes itself to the matching inject call.
 */
package dt.fieldman.dt.di.component;

import dagger.Component;

import dt.fieldman.dt.activity.LoginActivity;
import dt.fieldman.dt.activity.MainActivity;
import dt.fieldman.dt.activity.SplashActivity;
import dt.fieldman.dt.activity.StartOperationActivity;
import dt.fieldman.dt.activity.VehicleImageActivity;
import dt.fieldman.dt.di.common.PerActivity;
import dt.fieldman.dt.di.module.ActivityModule;
import dt.fieldman.dt.dialogs.AddDeviceDialogFragment;
import dt.fieldman.dt.dialogs.MapDialog;
import dt.fieldman.dt.dialogs.ReasonRemarksDialogFragment;
import dt.fieldman.dt.dialogs.TaskInfoDialogFragment;
import dt.fieldman.dt.fragments.AddSealsTagsToVehicleAmnityFragment;
import dt.fieldman.dt.fragments.ConfirmOperationFragment;
import dt.fieldman.dt.fragments.DOTMaintenanceFragment;
import dt.fieldman.dt.fragments.DOTStartInstallationFragment;
import dt.fieldman.dt.fragments.DOTUnInstallationFragment;
import dt.fieldman.dt.fragments.DOTUpdateOdometerFragment;
import dt.fieldman.dt.fragments.DOTVehicleStatusFragment;
import dt.fieldman.dt.fragments.DashBoardFragment;
import dt.fieldman.dt.fragments.DeviceStatusFragment;
import dt.fieldman.dt.fragments.DisplayVehicleStatusFragment;
import dt.fieldman.dt.fragments.InventoryDashboardFragment;
import dt.fieldman.dt.fragments.InventoryManagementFragment;
import dt.fieldman.dt.fragments.MaintenanceFragment;
import dt.fieldman.dt.fragments.QRCodeStatusFragment;
import dt.fieldman.dt.fragments.ScanVehicleCablesFragment;
import dt.fieldman.dt.fragments.SearchVehicleIDFragment;
import dt.fieldman.dt.fragments.StartInstallationFragment;
import dt.fieldman.dt.fragments.StopVehicleTestFragment;
import dt.fieldman.dt.fragments.UnInstallationFragment;
import dt.fieldman.dt.fragments.UpdateOdometerFragment;
import dt.fieldman.dt.fragments.VehicleMaintainanceFragment;
import dt.fieldman.dt.fragments.VehicleStatusFragment;
import dt.fieldman.dt.fragments.ViewSealsTagsFragment;

/**
 * Listing AppComponent as a dependency means ActivityModule's providers can receive only what
 * AppComponent exposes through its getters. The PerActivity scope makes one component instance
 * hand out a single presenter of each type to every target it injects.
 */
@PerActivity
@Component(dependencies = AppComponent.class, modules = ActivityModule.class)
public interface ActivityComponent {

    /**
     * Each target injected here must be paired with a module whose view implements the interface
     * its presenter's provider casts to. The cast happens when the presenter is first created, and
     * a mismatch throws ClassCastException.
     */
    void inject(LoginActivity loginActivity);

    void inject(VehicleImageActivity cameraActivity);

    void inject(MainActivity mainActivity);

    void inject(SplashActivity splashActivity);

    void inject(StartOperationActivity startOperationActivity);

    /**
     * A new screen needs its own overload here, because the parameter type decides which target's
     * fields get filled.
     */
    void inject(StartInstallationFragment fragment);

    void inject(UnInstallationFragment unInstallationFragment);

    void inject(MaintenanceFragment maintenanceFragment);

    void inject(SearchVehicleIDFragment fragment);

    void inject(VehicleMaintainanceFragment vehicleMaintainanceFragment);

    void inject(ConfirmOperationFragment confirmOperationFragment);

    void inject(DashBoardFragment fragment);

    /**
     * Dialog fragments go through the same component. A dialog injected by the same component
     * instance as its host screen shares that instance's cached presenters.
     */
    void inject(AddDeviceDialogFragment fragment);

    void inject(MapDialog mapDialog);

    void inject(VehicleStatusFragment fragment);

    void inject(UpdateOdometerFragment fragment);

    void inject(DisplayVehicleStatusFragment fragment);

    void inject(DOTStartInstallationFragment fragment);

    void inject(DOTUnInstallationFragment fragment);

    void inject(DOTMaintenanceFragment fragment);

    void inject(DOTVehicleStatusFragment fragment);

    void inject(DOTUpdateOdometerFragment fragment);

    void inject(QRCodeStatusFragment qRCodeStatusFragment);

    void inject(DeviceStatusFragment deviceStatusFragment);

    void inject(AddSealsTagsToVehicleAmnityFragment addSealsTagsToVehicleAmnityFragment);

    void inject(ViewSealsTagsFragment viewSealsTagsFragment);

    void inject(ScanVehicleCablesFragment scanVehicleCablesFragment);

    void inject(InventoryManagementFragment inventoryManagementFragment);

    void inject(InventoryDashboardFragment inventoryDashboardFragment);

    void inject(TaskInfoDialogFragment taskInfoDialogFragment);

    void inject(StopVehicleTestFragment stopVehicleTestFragment);

    void inject(ReasonRemarksDialogFragment reasonRemarksDialogFragment);

}
