/*
 * Wires presenters into the app's activities, fragments and dialogs for one activity-level Dagger
 * component. A Builder collects an ActivityModule and an AppComponent, and both are required. The
 * private constructor then runs initialize once. That method turns three app-level dependencies
 * (the API service, a Context and a LocationPoller) into providers and passes them to one
 * ActivityModule factory per presenter type. Each presenter provider is wrapped in DoubleCheck, so
 * a presenter is built on its first request and reused for the life of this component object. Each
 * public inject overload forwards to a private helper, which fetches the matching presenter and
 * stores it in the target through that class's MembersInjector.
 */
package dt.fieldman.dt.di.component;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import dt.commons.utils.LocationPoller;
import dt.fieldman.dt.activity.LoginActivity;
import dt.fieldman.dt.activity.LoginActivity_MembersInjector;
import dt.fieldman.dt.activity.MainActivity;
import dt.fieldman.dt.activity.MainActivity_MembersInjector;
import dt.fieldman.dt.activity.SplashActivity;
import dt.fieldman.dt.activity.SplashActivity_MembersInjector;
import dt.fieldman.dt.activity.StartOperationActivity;
import dt.fieldman.dt.activity.StartOperationActivity_MembersInjector;
import dt.fieldman.dt.activity.VehicleImageActivity;
import dt.fieldman.dt.activity.VehicleImageActivity_MembersInjector;
import dt.fieldman.dt.di.module.ActivityModule;
import dt.fieldman.dt.di.module.ActivityModule_GetAddDeviceDialogPresenterFactory;
import dt.fieldman.dt.di.module.ActivityModule_GetAddSealsTagsPresenterFactory;
import dt.fieldman.dt.di.module.ActivityModule_GetCameraActivityPresenterFactory;
import dt.fieldman.dt.di.module.ActivityModule_GetConfirmInstallationPresenterFactory;
import dt.fieldman.dt.di.module.ActivityModule_GetDOTMaintenancePresenterFactory;
import dt.fieldman.dt.di.module.ActivityModule_GetDOTStartInstallationPresenterFactory;
import dt.fieldman.dt.di.module.ActivityModule_GetDOTUnInstallationPresenterFactory;
import dt.fieldman.dt.di.module.ActivityModule_GetDOTUpdateOdometerPresenterFactory;
import dt.fieldman.dt.di.module.ActivityModule_GetDOTVehicleStatusPresenterFactory;
import dt.fieldman.dt.di.module.ActivityModule_GetDashboardPresenterFactory;
import dt.fieldman.dt.di.module.ActivityModule_GetDelayedReasonPresenterFactory;
import dt.fieldman.dt.di.module.ActivityModule_GetDeviceStatusPresenterFactory;
import dt.fieldman.dt.di.module.ActivityModule_GetDisplayVehicleStatusPresenterFactory;
import dt.fieldman.dt.di.module.ActivityModule_GetInfoPresenterFactory;
import dt.fieldman.dt.di.module.ActivityModule_GetInstallationPresenterFactory;
import dt.fieldman.dt.di.module.ActivityModule_GetInventoryDashboardPresenterFactory;
import dt.fieldman.dt.di.module.ActivityModule_GetInventoryManagementPresenterFactory;
import dt.fieldman.dt.di.module.ActivityModule_GetLoginPresenterFactory;
import dt.fieldman.dt.di.module.ActivityModule_GetMainPresenterFactory;
import dt.fieldman.dt.di.module.ActivityModule_GetMaintenancePresenterFactory;
import dt.fieldman.dt.di.module.ActivityModule_GetMapPresenterFactory;
import dt.fieldman.dt.di.module.ActivityModule_GetQRCodeStatusPresenterFactory;
import dt.fieldman.dt.di.module.ActivityModule_GetScanTagsSealsPresenterFactory;
import dt.fieldman.dt.di.module.ActivityModule_GetSearchVehicleIdPresenterFactory;
import dt.fieldman.dt.di.module.ActivityModule_GetSplashPresenterFactory;
import dt.fieldman.dt.di.module.ActivityModule_GetStartInstallationPresenterFactory;
import dt.fieldman.dt.di.module.ActivityModule_GetTestDataListPresenterFactory;
import dt.fieldman.dt.di.module.ActivityModule_GetUnInstallationPresenterFactory;
import dt.fieldman.dt.di.module.ActivityModule_GetUpdateOdometerPresenterFactory;
import dt.fieldman.dt.di.module.ActivityModule_GetVehicleMaintananceHistoryPresenterFactory;
import dt.fieldman.dt.di.module.ActivityModule_GetVehicleStatusPresenterFactory;
import dt.fieldman.dt.di.module.ActivityModule_GetViewSealsTagsPresenterFactory;
import dt.fieldman.dt.dialogs.AddDeviceDialogFragment;
import dt.fieldman.dt.dialogs.AddDeviceDialogFragment_MembersInjector;
import dt.fieldman.dt.dialogs.MapDialog;
import dt.fieldman.dt.dialogs.MapDialog_MembersInjector;
import dt.fieldman.dt.dialogs.ReasonRemarksDialogFragment;
import dt.fieldman.dt.dialogs.ReasonRemarksDialogFragment_MembersInjector;
import dt.fieldman.dt.dialogs.TaskInfoDialogFragment;
import dt.fieldman.dt.dialogs.TaskInfoDialogFragment_MembersInjector;
import dt.fieldman.dt.fragments.AddSealsTagsToVehicleAmnityFragment;
import dt.fieldman.dt.fragments.AddSealsTagsToVehicleAmnityFragment_MembersInjector;
import dt.fieldman.dt.fragments.ConfirmOperationFragment;
import dt.fieldman.dt.fragments.ConfirmOperationFragment_MembersInjector;
import dt.fieldman.dt.fragments.DOTMaintenanceFragment;
import dt.fieldman.dt.fragments.DOTMaintenanceFragment_MembersInjector;
import dt.fieldman.dt.fragments.DOTStartInstallationFragment;
import dt.fieldman.dt.fragments.DOTStartInstallationFragment_MembersInjector;
import dt.fieldman.dt.fragments.DOTUnInstallationFragment;
import dt.fieldman.dt.fragments.DOTUnInstallationFragment_MembersInjector;
import dt.fieldman.dt.fragments.DOTUpdateOdometerFragment;
import dt.fieldman.dt.fragments.DOTUpdateOdometerFragment_MembersInjector;
import dt.fieldman.dt.fragments.DOTVehicleStatusFragment;
import dt.fieldman.dt.fragments.DOTVehicleStatusFragment_MembersInjector;
import dt.fieldman.dt.fragments.DashBoardFragment;
import dt.fieldman.dt.fragments.DashBoardFragment_MembersInjector;
import dt.fieldman.dt.fragments.DeviceStatusFragment;
import dt.fieldman.dt.fragments.DeviceStatusFragment_MembersInjector;
import dt.fieldman.dt.fragments.DisplayVehicleStatusFragment;
import dt.fieldman.dt.fragments.DisplayVehicleStatusFragment_MembersInjector;
import dt.fieldman.dt.fragments.InventoryDashboardFragment;
import dt.fieldman.dt.fragments.InventoryDashboardFragment_MembersInjector;
import dt.fieldman.dt.fragments.InventoryManagementFragment;
import dt.fieldman.dt.fragments.InventoryManagementFragment_MembersInjector;
import dt.fieldman.dt.fragments.MaintenanceFragment;
import dt.fieldman.dt.fragments.MaintenanceFragment_MembersInjector;
import dt.fieldman.dt.fragments.QRCodeStatusFragment;
import dt.fieldman.dt.fragments.QRCodeStatusFragment_MembersInjector;
import dt.fieldman.dt.fragments.ScanVehicleCablesFragment;
import dt.fieldman.dt.fragments.ScanVehicleCablesFragment_MembersInjector;
import dt.fieldman.dt.fragments.SearchVehicleIDFragment;
import dt.fieldman.dt.fragments.SearchVehicleIDFragment_MembersInjector;
import dt.fieldman.dt.fragments.StartInstallationFragment;
import dt.fieldman.dt.fragments.StartInstallationFragment_MembersInjector;
import dt.fieldman.dt.fragments.StopVehicleTestFragment;
import dt.fieldman.dt.fragments.StopVehicleTestFragment_MembersInjector;
import dt.fieldman.dt.fragments.UnInstallationFragment;
import dt.fieldman.dt.fragments.UnInstallationFragment_MembersInjector;
import dt.fieldman.dt.fragments.UpdateOdometerFragment;
import dt.fieldman.dt.fragments.UpdateOdometerFragment_MembersInjector;
import dt.fieldman.dt.fragments.VehicleMaintainanceFragment;
import dt.fieldman.dt.fragments.VehicleMaintainanceFragment_MembersInjector;
import dt.fieldman.dt.fragments.VehicleStatusFragment;
import dt.fieldman.dt.fragments.VehicleStatusFragment_MembersInjector;
import dt.fieldman.dt.fragments.ViewSealsTagsFragment;
import dt.fieldman.dt.fragments.ViewSealsTagsFragment_MembersInjector;
import dt.fieldman.dt.io.AppApiService;
import dt.fieldman.dt.presenter.AddDeviceDialogPresenter;
import dt.fieldman.dt.presenter.AddSealsTagsToVehicleAmnityPresenter;
import dt.fieldman.dt.presenter.ConfirmOperationPresenter;
import dt.fieldman.dt.presenter.DOTMaintenancePresenter;
import dt.fieldman.dt.presenter.DOTStartInstallationPresenter;
import dt.fieldman.dt.presenter.DOTUnInstallationPresenter;
import dt.fieldman.dt.presenter.DOTUpdateOdometerPresenter;
import dt.fieldman.dt.presenter.DOTVehicleStatusPresenter;
import dt.fieldman.dt.presenter.DashboardPresenter;
import dt.fieldman.dt.presenter.DeviceStatusPresenter;
import dt.fieldman.dt.presenter.DisplayVehicleStatusPresenter;
import dt.fieldman.dt.presenter.InfoDialogPresenter;
import dt.fieldman.dt.presenter.InventoryDashboardPresenter;
import dt.fieldman.dt.presenter.InventoryManagementPresenter;
import dt.fieldman.dt.presenter.LoginPresenter;
import dt.fieldman.dt.presenter.MainPresenter;
import dt.fieldman.dt.presenter.MaintenancePresenter;
import dt.fieldman.dt.presenter.MapPresenter;
import dt.fieldman.dt.presenter.QRCodeStatusPresenter;
import dt.fieldman.dt.presenter.ReasonRemarksPresenter;
import dt.fieldman.dt.presenter.ScanVehicleCablesPresenter;
import dt.fieldman.dt.presenter.SearchVehicleIdPresenter;
import dt.fieldman.dt.presenter.SplashPresenter;
import dt.fieldman.dt.presenter.StartInstallationPresenter;
import dt.fieldman.dt.presenter.StartOperationPresenter;
import dt.fieldman.dt.presenter.StopVehicleTestPresenter;
import dt.fieldman.dt.presenter.UnInstallationPresenter;
import dt.fieldman.dt.presenter.UpdateOdometerPresenter;
import dt.fieldman.dt.presenter.VehicleImagePresenter;
import dt.fieldman.dt.presenter.VehicleMaintananceHistoryPresenter;
import dt.fieldman.dt.presenter.VehicleStatusPresenter;
import dt.fieldman.dt.presenter.ViewSealsTagsPresenter;

import javax.inject.Provider;

/**
 * Every field is assigned once in initialize, which the constructor calls, and is never
 * reassigned, so the whole graph is wired before build() returns. The private constructor means
 * instances come only from Builder.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Wraps AppComponent.getAppApiService() and is not memoized here. Each get() asks the
   * AppComponent again and throws NullPointerException if that call returns null.
   */
  private Provider<AppApiService> getAppApiServiceProvider;

  /**
   * Supplies the Context to every presenter factory, with the same uncached, null-checked lookup
   * as the API service provider.
   */
  private Provider<Context> getContextProvider;

  /**
   * Only four factories take this provider: the login, camera, main and installation presenters.
   * Every other presenter is built from the API service and Context alone.
   */
  private Provider<LocationPoller> getLocationPollerProvider;

  /**
   * Memoized. The first get() builds the LoginPresenter, and later calls return that same object,
   * including for a second LoginActivity injected through this component.
   */
  private Provider<LoginPresenter> getLoginPresenterProvider;

  /**
   * Despite the camera name, this holds the VehicleImagePresenter, and VehicleImageActivity is its
   * only consumer.
   */
  private Provider<VehicleImagePresenter> getCameraActivityPresenterProvider;

  private Provider<MainPresenter> getMainPresenterProvider;

  /**
   * Built without the location poller, unlike the login and main presenters.
   */
  private Provider<SplashPresenter> getSplashPresenterProvider;

  /**
   * Named for installation but typed StartOperationPresenter. Its only consumer is
   * StartOperationActivity, not StartInstallationFragment.
   */
  private Provider<StartOperationPresenter> getInstallationPresenterProvider;

  /**
   * Feeds StartInstallationFragment. It is separate from the installation provider above, so the
   * activity and this fragment hold different presenter objects.
   */
  private Provider<StartInstallationPresenter> getStartInstallationPresenterProvider;

  /**
   * Typed StopVehicleTestPresenter and read only by StopVehicleTestFragment's helper, despite its
   * name.
   */
  private Provider<StopVehicleTestPresenter> getTestDataListPresenterProvider;

  /**
   * Holds the ConfirmOperationPresenter used by ConfirmOperationFragment.
   */
  private Provider<ConfirmOperationPresenter> getConfirmInstallationPresenterProvider;

  private Provider<UnInstallationPresenter> getUnInstallationPresenterProvider;

  private Provider<DashboardPresenter> getDashboardPresenterProvider;

  private Provider<MaintenancePresenter> getMaintenancePresenterProvider;

  private Provider<SearchVehicleIdPresenter> getSearchVehicleIdPresenterProvider;

  /**
   * Serves VehicleMaintainanceFragment.
   */
  private Provider<VehicleMaintananceHistoryPresenter>
      getVehicleMaintananceHistoryPresenterProvider;

  private Provider<AddDeviceDialogPresenter> getAddDeviceDialogPresenterProvider;

  /**
   * Holds the InfoDialogPresenter that TaskInfoDialogFragment receives.
   */
  private Provider<InfoDialogPresenter> getInfoPresenterProvider;

  private Provider<MapPresenter> getMapPresenterProvider;

  private Provider<VehicleStatusPresenter> getVehicleStatusPresenterProvider;

  private Provider<UpdateOdometerPresenter> getUpdateOdometerPresenterProvider;

  private Provider<DisplayVehicleStatusPresenter> getDisplayVehicleStatusPresenterProvider;

  /**
   * Each DOT-prefixed provider from here through the odometer one has its own presenter type and
   * factory. Each feeds only the matching DOT-prefixed fragment and shares no presenter object
   * with the similarly named provider above it.
   */
  private Provider<DOTStartInstallationPresenter> getDOTStartInstallationPresenterProvider;

  private Provider<DOTUnInstallationPresenter> getDOTUnInstallationPresenterProvider;

  private Provider<DOTMaintenancePresenter> getDOTMaintenancePresenterProvider;

  private Provider<DOTVehicleStatusPresenter> getDOTVehicleStatusPresenterProvider;

  private Provider<DOTUpdateOdometerPresenter> getDOTUpdateOdometerPresenterProvider;

  private Provider<QRCodeStatusPresenter> getQRCodeStatusPresenterProvider;

  private Provider<DeviceStatusPresenter> getDeviceStatusPresenterProvider;

  /**
   * Typed ScanVehicleCablesPresenter and injected into ScanVehicleCablesFragment.
   */
  private Provider<ScanVehicleCablesPresenter> getScanTagsSealsPresenterProvider;

  /**
   * Feeds AddSealsTagsToVehicleAmnityFragment.
   */
  private Provider<AddSealsTagsToVehicleAmnityPresenter> getAddSealsTagsPresenterProvider;

  private Provider<ViewSealsTagsPresenter> getViewSealsTagsPresenterProvider;

  private Provider<InventoryManagementPresenter> getInventoryManagementPresenterProvider;

  private Provider<InventoryDashboardPresenter> getInventoryDashboardPresenterProvider;

  /**
   * Typed ReasonRemarksPresenter and read only when ReasonRemarksDialogFragment is injected.
   */
  private Provider<ReasonRemarksPresenter> getDelayedReasonPresenterProvider;

  /**
   * Private, so Builder.build() is the only caller. Both arguments have therefore already passed
   * the builder's null and presence checks.
   */
  private DaggerActivityComponent(ActivityModule activityModuleParam, AppComponent appComponentParam) {
    initialize(activityModuleParam, appComponentParam);
  }

  /**
   * Each call returns an independent Builder. Components built from separate builders never share
   * presenter instances.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Runs once per component. The three adapter providers must be assigned first, because each
   * factory call below reads those fields at the moment it runs. Moving those assignments later
   * would hand null providers to the factories.
   */
  private void initialize(final ActivityModule activityModuleParam,
      final AppComponent appComponentParam) {
    // Wraps the AppComponent itself rather than a value taken from it, so nothing is fetched from
    // the app level until some presenter is first built.
    this.getAppApiServiceProvider = new AppApiServiceProvider(appComponentParam);
    this.getContextProvider = new ContextProvider(appComponentParam);
    this.getLocationPollerProvider = new LocationPollerProvider(appComponentParam);
    // The factory only captures the module and the three providers, so no LoginPresenter exists
    // until get() is called. DoubleCheck then caches the result, and its locking means two threads
    // racing on the first get() still end up with one presenter.
    this.getLoginPresenterProvider =
        DoubleCheck.provider(ActivityModule_GetLoginPresenterFactory
            .create(activityModuleParam, getAppApiServiceProvider, getContextProvider, getLocationPollerProvider));
    this.getCameraActivityPresenterProvider =
        DoubleCheck.provider(ActivityModule_GetCameraActivityPresenterFactory
            .create(activityModuleParam, getAppApiServiceProvider, getContextProvider, getLocationPollerProvider));
    this.getMainPresenterProvider =
        DoubleCheck.provider(ActivityModule_GetMainPresenterFactory
            .create(activityModuleParam, getAppApiServiceProvider, getContextProvider, getLocationPollerProvider));
    // The splash factory receives no LocationPoller provider, so building this presenter never
    // calls AppComponent.getLocationPoller().
    this.getSplashPresenterProvider =
        DoubleCheck.provider(ActivityModule_GetSplashPresenterFactory
            .create(activityModuleParam, getAppApiServiceProvider, getContextProvider));
    // The fourth and last factory given the location poller. Giving the poller to another
    // presenter means changing that presenter's ActivityModule method and its create call here
    // together.
    this.getInstallationPresenterProvider =
        DoubleCheck.provider(ActivityModule_GetInstallationPresenterFactory
            .create(activityModuleParam, getAppApiServiceProvider, getContextProvider, getLocationPollerProvider));
    this.getStartInstallationPresenterProvider =
        DoubleCheck.provider(ActivityModule_GetStartInstallationPresenterFactory
            .create(activityModuleParam, getAppApiServiceProvider, getContextProvider));
    // Each remaining factory follows this two-provider pattern and gets its own DoubleCheck
    // wrapper, so caching is per presenter type and never shared between types.
    this.getTestDataListPresenterProvider =
        DoubleCheck.provider(ActivityModule_GetTestDataListPresenterFactory
            .create(activityModuleParam, getAppApiServiceProvider, getContextProvider));
    this.getConfirmInstallationPresenterProvider =
        DoubleCheck.provider(ActivityModule_GetConfirmInstallationPresenterFactory
            .create(activityModuleParam, getAppApiServiceProvider, getContextProvider));
    this.getUnInstallationPresenterProvider =
        DoubleCheck.provider(ActivityModule_GetUnInstallationPresenterFactory
            .create(activityModuleParam, getAppApiServiceProvider, getContextProvider));
    this.getDashboardPresenterProvider =
        DoubleCheck.provider(ActivityModule_GetDashboardPresenterFactory
            .create(activityModuleParam, getAppApiServiceProvider, getContextProvider));
    this.getMaintenancePresenterProvider =
        DoubleCheck.provider(ActivityModule_GetMaintenancePresenterFactory
            .create(activityModuleParam, getAppApiServiceProvider, getContextProvider));
    this.getSearchVehicleIdPresenterProvider =
        DoubleCheck.provider(ActivityModule_GetSearchVehicleIdPresenterFactory
            .create(activityModuleParam, getAppApiServiceProvider, getContextProvider));
    this.getVehicleMaintananceHistoryPresenterProvider =
        DoubleCheck.provider(ActivityModule_GetVehicleMaintananceHistoryPresenterFactory
            .create(activityModuleParam, getAppApiServiceProvider, getContextProvider));
    this.getAddDeviceDialogPresenterProvider =
        DoubleCheck.provider(ActivityModule_GetAddDeviceDialogPresenterFactory
            .create(activityModuleParam, getAppApiServiceProvider, getContextProvider));
    this.getInfoPresenterProvider =
        DoubleCheck.provider(ActivityModule_GetInfoPresenterFactory
            .create(activityModuleParam, getAppApiServiceProvider, getContextProvider));
    this.getMapPresenterProvider =
        DoubleCheck.provider(ActivityModule_GetMapPresenterFactory
            .create(activityModuleParam, getAppApiServiceProvider, getContextProvider));
    this.getVehicleStatusPresenterProvider =
        DoubleCheck.provider(ActivityModule_GetVehicleStatusPresenterFactory
            .create(activityModuleParam, getAppApiServiceProvider, getContextProvider));
    this.getUpdateOdometerPresenterProvider =
        DoubleCheck.provider(ActivityModule_GetUpdateOdometerPresenterFactory
            .create(activityModuleParam, getAppApiServiceProvider, getContextProvider));
    this.getDisplayVehicleStatusPresenterProvider =
        DoubleCheck.provider(ActivityModule_GetDisplayVehicleStatusPresenterFactory
            .create(activityModuleParam, getAppApiServiceProvider, getContextProvider));
    this.getDOTStartInstallationPresenterProvider =
        DoubleCheck.provider(ActivityModule_GetDOTStartInstallationPresenterFactory
            .create(activityModuleParam, getAppApiServiceProvider, getContextProvider));
    this.getDOTUnInstallationPresenterProvider =
        DoubleCheck.provider(ActivityModule_GetDOTUnInstallationPresenterFactory
            .create(activityModuleParam, getAppApiServiceProvider, getContextProvider));
    this.getDOTMaintenancePresenterProvider =
        DoubleCheck.provider(ActivityModule_GetDOTMaintenancePresenterFactory
            .create(activityModuleParam, getAppApiServiceProvider, getContextProvider));
    this.getDOTVehicleStatusPresenterProvider =
        DoubleCheck.provider(ActivityModule_GetDOTVehicleStatusPresenterFactory
            .create(activityModuleParam, getAppApiServiceProvider, getContextProvider));
    this.getDOTUpdateOdometerPresenterProvider =
        DoubleCheck.provider(ActivityModule_GetDOTUpdateOdometerPresenterFactory
            .create(activityModuleParam, getAppApiServiceProvider, getContextProvider));
    this.getQRCodeStatusPresenterProvider =
        DoubleCheck.provider(ActivityModule_GetQRCodeStatusPresenterFactory
            .create(activityModuleParam, getAppApiServiceProvider, getContextProvider));
    this.getDeviceStatusPresenterProvider =
        DoubleCheck.provider(ActivityModule_GetDeviceStatusPresenterFactory
            .create(activityModuleParam, getAppApiServiceProvider, getContextProvider));
    this.getScanTagsSealsPresenterProvider =
        DoubleCheck.provider(ActivityModule_GetScanTagsSealsPresenterFactory
            .create(activityModuleParam, getAppApiServiceProvider, getContextProvider));
    this.getAddSealsTagsPresenterProvider =
        DoubleCheck.provider(ActivityModule_GetAddSealsTagsPresenterFactory
            .create(activityModuleParam, getAppApiServiceProvider, getContextProvider));
    this.getViewSealsTagsPresenterProvider =
        DoubleCheck.provider(ActivityModule_GetViewSealsTagsPresenterFactory
            .create(activityModuleParam, getAppApiServiceProvider, getContextProvider));
    this.getInventoryManagementPresenterProvider =
        DoubleCheck.provider(ActivityModule_GetInventoryManagementPresenterFactory
            .create(activityModuleParam, getAppApiServiceProvider, getContextProvider));
    this.getInventoryDashboardPresenterProvider =
        DoubleCheck.provider(ActivityModule_GetInventoryDashboardPresenterFactory
            .create(activityModuleParam, getAppApiServiceProvider, getContextProvider));
    // Last assignment. After it, every presenter field is non-null, which the inject helpers rely
    // on because they call get() without checking.
    this.getDelayedReasonPresenterProvider =
        DoubleCheck.provider(ActivityModule_GetDelayedReasonPresenterFactory
            .create(activityModuleParam, getAppApiServiceProvider, getContextProvider));
  }

  /**
   * Each inject overload only forwards, and the helper's returned instance is discarded. Injecting
   * the same activity twice stores the same cached presenter again rather than a new one.
   */
  @Override
  public void inject(LoginActivity loginActivity) {
    injectLoginActivity(loginActivity);
  }

  @Override
  public void inject(VehicleImageActivity vehicleImageActivity) {
    injectVehicleImageActivity(vehicleImageActivity);
  }

  @Override
  public void inject(MainActivity mainActivity) {
    injectMainActivity(mainActivity);
  }

  @Override
  public void inject(SplashActivity splashActivity) {
    injectSplashActivity(splashActivity);
  }

  @Override
  public void inject(StartOperationActivity startOperationActivity) {
    injectStartOperationActivity(startOperationActivity);
  }

  /**
   * Fragments use the same pattern. Because presenters are cached per component, any new fragment
   * instance injected through this component receives the presenter object an earlier instance
   * got.
   */
  @Override
  public void inject(StartInstallationFragment startInstallationFragment) {
    injectStartInstallationFragment(startInstallationFragment);
  }

  @Override
  public void inject(StopVehicleTestFragment stopVehicleTestFragment) {
    injectStopVehicleTestFragment(stopVehicleTestFragment);
  }

  @Override
  public void inject(ConfirmOperationFragment confirmOperationFragment) {
    injectConfirmOperationFragment(confirmOperationFragment);
  }

  @Override
  public void inject(UnInstallationFragment unInstallationFragment) {
    injectUnInstallationFragment(unInstallationFragment);
  }

  @Override
  public void inject(DashBoardFragment dashBoardFragment) {
    injectDashBoardFragment(dashBoardFragment);
  }

  @Override
  public void inject(MaintenanceFragment maintenanceFragment) {
    injectMaintenanceFragment(maintenanceFragment);
  }

  @Override
  public void inject(SearchVehicleIDFragment searchVehicleIDFragment) {
    injectSearchVehicleIDFragment(searchVehicleIDFragment);
  }

  @Override
  public void inject(VehicleMaintainanceFragment vehicleMaintainanceFragment) {
    injectVehicleMaintainanceFragment(vehicleMaintainanceFragment);
  }

  /**
   * Dialogs are injected exactly like fragments: one cached presenter per dialog class for this
   * component.
   */
  @Override
  public void inject(AddDeviceDialogFragment addDeviceDialogFragment) {
    injectAddDeviceDialogFragment(addDeviceDialogFragment);
  }

  @Override
  public void inject(TaskInfoDialogFragment taskInfoDialogFragment) {
    injectTaskInfoDialogFragment(taskInfoDialogFragment);
  }

  @Override
  public void inject(MapDialog mapDialog) {
    injectMapDialog(mapDialog);
  }

  @Override
  public void inject(VehicleStatusFragment vehicleStatusFragment) {
    injectVehicleStatusFragment(vehicleStatusFragment);
  }

  @Override
  public void inject(UpdateOdometerFragment updateOdometerFragment) {
    injectUpdateOdometerFragment(updateOdometerFragment);
  }

  @Override
  public void inject(DisplayVehicleStatusFragment displayVehicleStatusFragment) {
    injectDisplayVehicleStatusFragment(displayVehicleStatusFragment);
  }

  @Override
  public void inject(DOTStartInstallationFragment dotstartInstallationFragment) {
    injectDOTStartInstallationFragment(dotstartInstallationFragment);
  }

  @Override
  public void inject(DOTUnInstallationFragment dotUnInstallationFragment) {
    injectDOTUnInstallationFragment(dotUnInstallationFragment);
  }

  @Override
  public void inject(DOTMaintenanceFragment dotMaintenanceFragment) {
    injectDOTMaintenanceFragment(dotMaintenanceFragment);
  }

  @Override
  public void inject(DOTVehicleStatusFragment dotVehicleStatusFragment) {
    injectDOTVehicleStatusFragment(dotVehicleStatusFragment);
  }

  @Override
  public void inject(DOTUpdateOdometerFragment dotUpdateOdometerFragment) {
    injectDOTUpdateOdometerFragment(dotUpdateOdometerFragment);
  }

  @Override
  public void inject(QRCodeStatusFragment qrCodeStatusFragment) {
    injectQRCodeStatusFragment(qrCodeStatusFragment);
  }

  @Override
  public void inject(DeviceStatusFragment deviceStatusFragment) {
    injectDeviceStatusFragment(deviceStatusFragment);
  }

  @Override
  public void inject(ScanVehicleCablesFragment scanVehicleCablesFragment) {
    injectScanVehicleCablesFragment(scanVehicleCablesFragment);
  }

  @Override
  public void inject(AddSealsTagsToVehicleAmnityFragment addSealsTagsToVehicleAmnityFragment) {
    injectAddSealsTagsToVehicleAmnityFragment(addSealsTagsToVehicleAmnityFragment);
  }

  @Override
  public void inject(ViewSealsTagsFragment viewSealsTagsFragment) {
    injectViewSealsTagsFragment(viewSealsTagsFragment);
  }

  @Override
  public void inject(InventoryManagementFragment inventoryManagementFragment) {
    injectInventoryManagementFragment(inventoryManagementFragment);
  }

  @Override
  public void inject(InventoryDashboardFragment inventoryDashboardFragment) {
    injectInventoryDashboardFragment(inventoryDashboardFragment);
  }

  @Override
  public void inject(ReasonRemarksDialogFragment reasonRemarksDialogFragment) {
    injectReasonRemarksDialogFragment(reasonRemarksDialogFragment);
  }

  /**
   * Fetches the cached LoginPresenter, building it on the first call, then sets the target's field
   * through LoginActivity_MembersInjector and returns the same instance. If building throws, the
   * exception leaves inject and nothing is stored. DoubleCheck keeps nothing after a failure, so a
   * later call tries again.
   */
  private LoginActivity injectLoginActivity(LoginActivity instance) {
    LoginActivity_MembersInjector.injectMPresenter(instance, getLoginPresenterProvider.get());
    return instance;
  }

  /**
   * VehicleImageActivity gets its presenter from the camera-named provider, and its setter is
   * injectVehicleImagePresenter rather than injectMPresenter.
   */
  private VehicleImageActivity injectVehicleImageActivity(VehicleImageActivity instance) {
    VehicleImageActivity_MembersInjector.injectVehicleImagePresenter(instance, getCameraActivityPresenterProvider.get());
    return instance;
  }

  /**
   * The first call here pulls the API service, the Context and the LocationPoller from the
   * AppComponent through their adapters, since the main presenter needs all three.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    MainActivity_MembersInjector.injectMainPresenter(instance, getMainPresenterProvider.get());
    return instance;
  }

  private SplashActivity injectSplashActivity(SplashActivity instance) {
    SplashActivity_MembersInjector.injectMPresenter(instance, getSplashPresenterProvider.get());
    return instance;
  }

  /**
   * StartOperationActivity takes the StartOperationPresenter from the installation-named provider.
   * Its first use also pulls the LocationPoller.
   */
  private StartOperationActivity injectStartOperationActivity(StartOperationActivity instance) {
    StartOperationActivity_MembersInjector.injectStartOperationPresenter(instance, getInstallationPresenterProvider.get());
    return instance;
  }

  /**
   * StartInstallationFragment's presenter comes from a different provider than
   * StartOperationActivity's, so the two never share an object.
   */
  private StartInstallationFragment injectStartInstallationFragment(StartInstallationFragment instance) {
    StartInstallationFragment_MembersInjector.injectMPresenter(instance, getStartInstallationPresenterProvider.get());
    return instance;
  }

  /**
   * StopVehicleTestFragment is routed to the test-data-list provider, so a rename must update both
   * sides.
   */
  private StopVehicleTestFragment injectStopVehicleTestFragment(StopVehicleTestFragment instance) {
    StopVehicleTestFragment_MembersInjector.injectMPresenter(instance, getTestDataListPresenterProvider.get());
    return instance;
  }

  private ConfirmOperationFragment injectConfirmOperationFragment(ConfirmOperationFragment instance) {
    ConfirmOperationFragment_MembersInjector.injectMPresenter(instance, getConfirmInstallationPresenterProvider.get());
    return instance;
  }

  private UnInstallationFragment injectUnInstallationFragment(UnInstallationFragment instance) {
    UnInstallationFragment_MembersInjector.injectMPresenter(instance, getUnInstallationPresenterProvider.get());
    return instance;
  }

  private DashBoardFragment injectDashBoardFragment(DashBoardFragment instance) {
    DashBoardFragment_MembersInjector.injectMPresenter(instance, getDashboardPresenterProvider.get());
    return instance;
  }

  private MaintenanceFragment injectMaintenanceFragment(MaintenanceFragment instance) {
    MaintenanceFragment_MembersInjector.injectMPresenter(instance, getMaintenancePresenterProvider.get());
    return instance;
  }

  private SearchVehicleIDFragment injectSearchVehicleIDFragment(SearchVehicleIDFragment instance) {
    SearchVehicleIDFragment_MembersInjector.injectMPresenter(instance, getSearchVehicleIdPresenterProvider.get());
    return instance;
  }

  /**
   * VehicleMaintainanceFragment is paired with the history presenter provider.
   */
  private VehicleMaintainanceFragment injectVehicleMaintainanceFragment(VehicleMaintainanceFragment instance) {
    VehicleMaintainanceFragment_MembersInjector.injectMPresenter(instance, getVehicleMaintananceHistoryPresenterProvider.get());
    return instance;
  }

  private AddDeviceDialogFragment injectAddDeviceDialogFragment(AddDeviceDialogFragment instance) {
    AddDeviceDialogFragment_MembersInjector.injectMPresenter(instance, getAddDeviceDialogPresenterProvider.get());
    return instance;
  }

  private TaskInfoDialogFragment injectTaskInfoDialogFragment(TaskInfoDialogFragment instance) {
    TaskInfoDialogFragment_MembersInjector.injectMPresenter(instance, getInfoPresenterProvider.get());
    return instance;
  }

  /**
   * MapDialog's setter is injectMapPresenter, following the name of that dialog's own field rather
   * than the injectMPresenter used by most fragments.
   */
  private MapDialog injectMapDialog(MapDialog instance) {
    MapDialog_MembersInjector.injectMapPresenter(instance, getMapPresenterProvider.get());
    return instance;
  }

  private VehicleStatusFragment injectVehicleStatusFragment(VehicleStatusFragment instance) {
    VehicleStatusFragment_MembersInjector.injectMPresenter(instance, getVehicleStatusPresenterProvider.get());
    return instance;
  }

  private UpdateOdometerFragment injectUpdateOdometerFragment(UpdateOdometerFragment instance) {
    UpdateOdometerFragment_MembersInjector.injectMPresenter(instance, getUpdateOdometerPresenterProvider.get());
    return instance;
  }

  private DisplayVehicleStatusFragment injectDisplayVehicleStatusFragment(
      DisplayVehicleStatusFragment instance) {
    // Same get-then-set pattern. Only the presenter type and the provider change from the helpers
    // above.
    DisplayVehicleStatusFragment_MembersInjector.injectMPresenter(instance, getDisplayVehicleStatusPresenterProvider.get());
    return instance;
  }

  private DOTStartInstallationFragment injectDOTStartInstallationFragment(
      DOTStartInstallationFragment instance) {
    // The DOT start installation fragment gets its own cached presenter, separate from the one
    // StartInstallationFragment receives.
    DOTStartInstallationFragment_MembersInjector.injectMPresenter(instance, getDOTStartInstallationPresenterProvider.get());
    return instance;
  }

  private DOTUnInstallationFragment injectDOTUnInstallationFragment(
      DOTUnInstallationFragment instance) {
    DOTUnInstallationFragment_MembersInjector.injectMPresenter(instance, getDOTUnInstallationPresenterProvider.get());
    return instance;
  }

  private DOTMaintenanceFragment injectDOTMaintenanceFragment(DOTMaintenanceFragment instance) {
    DOTMaintenanceFragment_MembersInjector.injectMPresenter(instance, getDOTMaintenancePresenterProvider.get());
    return instance;
  }

  private DOTVehicleStatusFragment injectDOTVehicleStatusFragment(DOTVehicleStatusFragment instance) {
    DOTVehicleStatusFragment_MembersInjector.injectMPresenter(instance, getDOTVehicleStatusPresenterProvider.get());
    return instance;
  }

  private DOTUpdateOdometerFragment injectDOTUpdateOdometerFragment(
      DOTUpdateOdometerFragment instance) {
    DOTUpdateOdometerFragment_MembersInjector.injectMPresenter(instance, getDOTUpdateOdometerPresenterProvider.get());
    return instance;
  }

  private QRCodeStatusFragment injectQRCodeStatusFragment(QRCodeStatusFragment instance) {
    QRCodeStatusFragment_MembersInjector.injectMPresenter(instance, getQRCodeStatusPresenterProvider.get());
    return instance;
  }

  private DeviceStatusFragment injectDeviceStatusFragment(DeviceStatusFragment instance) {
    DeviceStatusFragment_MembersInjector.injectMPresenter(instance, getDeviceStatusPresenterProvider.get());
    return instance;
  }

  private ScanVehicleCablesFragment injectScanVehicleCablesFragment(
      ScanVehicleCablesFragment instance) {
    // ScanVehicleCablesFragment receives its presenter from the scan-tags-seals provider.
    ScanVehicleCablesFragment_MembersInjector.injectMPresenter(instance, getScanTagsSealsPresenterProvider.get());
    return instance;
  }

  private AddSealsTagsToVehicleAmnityFragment injectAddSealsTagsToVehicleAmnityFragment(
      AddSealsTagsToVehicleAmnityFragment instance) {
    AddSealsTagsToVehicleAmnityFragment_MembersInjector.injectMPresenter(instance, getAddSealsTagsPresenterProvider.get());
    return instance;
  }

  private ViewSealsTagsFragment injectViewSealsTagsFragment(ViewSealsTagsFragment instance) {
    ViewSealsTagsFragment_MembersInjector.injectMPresenter(instance, getViewSealsTagsPresenterProvider.get());
    return instance;
  }

  private InventoryManagementFragment injectInventoryManagementFragment(
      InventoryManagementFragment instance) {
    InventoryManagementFragment_MembersInjector.injectMPresenter(instance, getInventoryManagementPresenterProvider.get());
    return instance;
  }

  private InventoryDashboardFragment injectInventoryDashboardFragment(
      InventoryDashboardFragment instance) {
    InventoryDashboardFragment_MembersInjector.injectMPresenter(instance, getInventoryDashboardPresenterProvider.get());
    return instance;
  }

  private ReasonRemarksDialogFragment injectReasonRemarksDialogFragment(
      ReasonRemarksDialogFragment instance) {
    // Last helper. ReasonRemarksDialogFragment takes its presenter from the delayed-reason
    // provider.
    ReasonRemarksDialogFragment_MembersInjector.injectMPresenter(instance, getDelayedReasonPresenterProvider.get());
    return instance;
  }

  /**
   * Wraps an AppComponent getter in the Provider interface so it can be passed to module
   * factories. It holds only the component reference and caches nothing.
   */
  private static class AppApiServiceProvider implements Provider<AppApiService> {
    private final AppComponent appComponent;

    AppApiServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppApiService get() {
      // checkNotNull with a message throws NullPointerException carrying that text if the
      // AppComponent returns null. A missing app-level value therefore fails at the first
      // presenter build rather than later inside a presenter.
      return Preconditions.checkNotNull(appComponent.getAppApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter shape for Context. The Context is fetched only when a presenter factory that
   * needs it first runs.
   */
  private static class ContextProvider implements Provider<Context> {
    private final AppComponent appComponent;

    ContextProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Only four presenter factories receive this adapter, so getLocationPoller() is called only when
   * one of those four presenters is first built.
   */
  private static class LocationPollerProvider implements Provider<LocationPoller> {
    private final AppComponent appComponent;

    LocationPollerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public LocationPoller get() {
      // As with the other adapters, a null LocationPoller from the AppComponent throws
      // NullPointerException here instead of reaching a presenter.
      return Preconditions.checkNotNull(appComponent.getLocationPoller(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Collects the two required inputs. The setters may be called in any order and repeated, and the
   * last non-null value wins.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    /**
     * Private, so instances come only from DaggerActivityComponent.builder().
     */
    private Builder() {
    }

    public Builder activityModule(ActivityModule activityModule) {
      // Rejects null at once with NullPointerException, so each Builder field is either unset or
      // non-null.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Same immediate null rejection as activityModule(). This component is the source of the three
     * app-level adapters.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Each call creates a new component with its own presenter caches. Calling build() twice on
     * one Builder gives two components that share the module and AppComponent but no presenters.
     */
    public ActivityComponent build() {
      // Throws IllegalStateException naming ActivityModule if activityModule() was never called.
      // The AppComponent check comes after, so when both are missing the module is the one
      // reported.
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerActivityComponent(activityModule, appComponent);
    }
  }
}
