/*
 * Supplies one presenter per screen type to ActivityComponent. The module holds the single view it
 * was built with. Each provider casts that view to the interface its presenter expects and passes
 * it on with the api service, which AppComponent exposes, and with the value returned by
 * App.from(context).getComponent(); four providers also pass the location poller. Presenters are
 * cached per component instance, so each provider runs at most once per component.
 */
package dt.fieldman.dt.di.module;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import dt.commons.utils.LocationPoller;
import dt.fieldman.dt.App;
import dt.fieldman.dt.di.common.BaseModule;
import dt.fieldman.dt.di.common.PerActivity;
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
import dt.fieldman.dt.presenter.EmptyPresenter;
import dt.fieldman.dt.presenter.FailedTestPresenter;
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
import dt.fieldman.dt.presenter.VehicleImageGalleryPresenter;
import dt.fieldman.dt.presenter.VehicleImagePresenter;
import dt.fieldman.dt.presenter.VehicleMaintananceHistoryPresenter;
import dt.fieldman.dt.presenter.VehicleStatusPresenter;
import dt.fieldman.dt.presenter.ViewSealsTagsPresenter;
import dt.fieldman.dt.view.IAddDeviceDialogView;
import dt.fieldman.dt.view.IAddSealsTags;
import dt.fieldman.dt.view.IBaseView;
import dt.fieldman.dt.view.ICameraView;
import dt.fieldman.dt.view.IConfirmInstallationView;
import dt.fieldman.dt.view.IDOTMaintenanceView;
import dt.fieldman.dt.view.IDOTStartInstallation;
import dt.fieldman.dt.view.IDOTUnInstallation;
import dt.fieldman.dt.view.IDOTUpdateOdometer;
import dt.fieldman.dt.view.IDOTVehicleStatus;
import dt.fieldman.dt.view.IDashBoardView;
import dt.fieldman.dt.view.IDelayedReasonView;
import dt.fieldman.dt.view.IDeviceStatus;
import dt.fieldman.dt.view.IDisplayVehicleStatusView;
import dt.fieldman.dt.view.IEmptyView;
import dt.fieldman.dt.view.IFailedTest;
import dt.fieldman.dt.view.IInfoView;
import dt.fieldman.dt.view.IInstallationTabsView;
import dt.fieldman.dt.view.IInventoryDashBoardView;
import dt.fieldman.dt.view.IInventoryManagementView;
import dt.fieldman.dt.view.ILoginView;
import dt.fieldman.dt.view.IMainView;
import dt.fieldman.dt.view.IMaintenanceView;
import dt.fieldman.dt.view.IMapView;
import dt.fieldman.dt.view.IQRCodeStatusView;
import dt.fieldman.dt.view.IScanTagsSeals;
import dt.fieldman.dt.view.ISearchVehicleIDView;
import dt.fieldman.dt.view.ISplashView;
import dt.fieldman.dt.view.IStartInstallation;
import dt.fieldman.dt.view.IStopVehicleTestView;
import dt.fieldman.dt.view.IUnInstallation;
import dt.fieldman.dt.view.IUpdateOdometer;
import dt.fieldman.dt.view.IVehicleImagesView;
import dt.fieldman.dt.view.IVehicleMaintananceHistoryView;
import dt.fieldman.dt.view.IVehicleStatus;
import dt.fieldman.dt.view.IViewSealsTagsStatus;

/**
 * Dagger chooses a provider by its return type, not its method name. Names such as
 * getInstallationPresenter or getTestDataListPresenter therefore play no part in which presenter a
 * target receives, and two providers with the same return type would be reported as a duplicate
 * binding.
 */
@Module
public class ActivityModule extends BaseModule {

    /**
     * The view is fixed for the module's life and shared by every provider. A module can serve
     * only screens whose presenters accept a cast from this one reference.
     */
    public ActivityModule(IBaseView mIView) {
        super(mIView);
    }

    /**
     * As in every provider here, the cast runs only when a target first asks for this presenter. A
     * module built with a view that is not an ILoginView therefore fails at that point with
     * ClassCastException, not at construction.
     */
    @PerActivity
    @Provides
    LoginPresenter getLoginPresenter(AppApiService appApiService, Context context, LocationPoller locationPoller) {
        // The context is the one AppComponent's getContext hands out. Here it is used only to
        // reach the component that the presenter receives as its third argument.
        return new LoginPresenter((ILoginView) mIView, appApiService, App.from(context).getComponent(), locationPoller);
    }

    @PerActivity
    @Provides
    VehicleImagePresenter getCameraActivityPresenter(AppApiService appApiService, Context context, LocationPoller locationPoller) {
        return new VehicleImagePresenter((ICameraView) mIView, appApiService, App.from(context).getComponent(), locationPoller);
    }

    @PerActivity
    @Provides
    MainPresenter getMainPresenter(AppApiService appApiService, Context context, LocationPoller locationPoller) {
        return new MainPresenter((IMainView) mIView, appApiService, App.from(context).getComponent(), locationPoller);
    }

    /**
     * This provider and the ones after it that take no LocationPoller parameter never touch the
     * poller when building their presenters.
     */
    @PerActivity
    @Provides
    SplashPresenter getSplashPresenter(AppApiService appApiService, Context context) {
        return new SplashPresenter((ISplashView) mIView, appApiService, App.from(context).getComponent());
    }

    /**
     * A second request for this presenter from the same component returns the first instance. Its
     * state therefore carries over between targets injected by that component.
     */
    @PerActivity
    @Provides
    VehicleImageGalleryPresenter getVehicleImageGalleryPresenter(AppApiService appApiService, Context context) {
        return new VehicleImageGalleryPresenter((IVehicleImagesView) mIView, appApiService, App.from(context).getComponent());
    }

    /**
     * This provider and the login, camera-activity and main providers are the four that pass the
     * location poller on as a fourth argument.
     */
    @PerActivity
    @Provides
    StartOperationPresenter getInstallationPresenter(AppApiService appApiService, Context context, LocationPoller locationPoller) {
        return new StartOperationPresenter((IInstallationTabsView) mIView, appApiService, App.from(context).getComponent(), locationPoller);
    }

    @PerActivity
    @Provides
    EmptyPresenter getEmptyPresenter(AppApiService appApiService, Context context) {
        return new EmptyPresenter((IEmptyView) mIView, appApiService, App.from(context).getComponent());
    }

    @PerActivity
    @Provides
    StartInstallationPresenter getStartInstallationPresenter(AppApiService appApiService, Context context) {
        return new StartInstallationPresenter((IStartInstallation) mIView, appApiService, App.from(context).getComponent());
    }

    /**
     * The method name differs from the type it provides. Only the StopVehicleTestPresenter return
     * type links it to a target that asks for that presenter.
     */
    @PerActivity
    @Provides
    StopVehicleTestPresenter getTestDataListPresenter(AppApiService appApiService, Context context) {
        return new StopVehicleTestPresenter((IStopVehicleTestView) mIView, appApiService, App.from(context).getComponent());
    }

    @PerActivity
    @Provides
    UnInstallationPresenter getUnInstallationPresenter(AppApiService appApiService, Context context) {
        return new UnInstallationPresenter((IUnInstallation) mIView, appApiService, App.from(context).getComponent());
    }

    /**
     * The argument order differs here: the component comes second and the api service third. The
     * inventory dashboard provider near the end uses the same order.
     */
    @PerActivity
    @Provides
    DashboardPresenter getDashboardPresenter(AppApiService appApiService, Context context) {
        return new DashboardPresenter((IDashBoardView) mIView, App.from(context).getComponent(), appApiService);
    }

    /**
     * The maintenance, search and history providers follow the common pattern: a view cast, then
     * the api service, then the component.
     */
    @PerActivity
    @Provides
    MaintenancePresenter getMaintenancePresenter(AppApiService appApiService, Context context) {
        return new MaintenancePresenter((IMaintenanceView) mIView, appApiService, App.from(context).getComponent());
    }

    @PerActivity
    @Provides
    SearchVehicleIdPresenter getSearchVehicleIdPresenter(AppApiService appApiService, Context context) {
        return new SearchVehicleIdPresenter((ISearchVehicleIDView) mIView, appApiService, App.from(context).getComponent());
    }

    @PerActivity
    @Provides
    VehicleMaintananceHistoryPresenter getVehicleMaintananceHistoryPresenter(AppApiService appApiService, Context context) {
        return new VehicleMaintananceHistoryPresenter((IVehicleMaintananceHistoryView) mIView, appApiService, App.from(context).getComponent());
    }

    /**
     * The module's view must implement IConfirmInstallationView for this provider to succeed.
     */
    @PerActivity
    @Provides
    ConfirmOperationPresenter getConfirmInstallationPresenter(AppApiService appApiService, Context context) {
        return new ConfirmOperationPresenter((IConfirmInstallationView) mIView, appApiService, App.from(context).getComponent());
    }

    @PerActivity
    @Provides
    FailedTestPresenter getFailedTestPresenter(AppApiService appApiService, Context context) {
        return new FailedTestPresenter((IFailedTest) mIView, appApiService, App.from(context).getComponent());
    }

    /**
     * This presenter needs an IInfoView. If no target ever requests it, the cast never runs.
     */
    @PerActivity
    @Provides
    InfoDialogPresenter getInfoPresenter(AppApiService appApiService, Context context) {
        return new InfoDialogPresenter((IInfoView) mIView, appApiService, App.from(context).getComponent());
    }

    @PerActivity
    @Provides
    AddDeviceDialogPresenter getAddDeviceDialogPresenter(AppApiService appApiService, Context context) {
        return new AddDeviceDialogPresenter((IAddDeviceDialogView) mIView, appApiService, App.from(context).getComponent());
    }

    /**
     * The cast requires the module's view to implement IMapView. A dialog injected through a
     * component built with another screen's module would need that screen's view to implement
     * IMapView as well.
     */
    @PerActivity
    @Provides
    MapPresenter getMapPresenter(AppApiService appApiService, Context context) {
        return new MapPresenter((IMapView) mIView, appApiService, App.from(context).getComponent());
    }

    @PerActivity
    @Provides
    VehicleStatusPresenter getVehicleStatusPresenter(AppApiService appApiService, Context context) {
        return new VehicleStatusPresenter((IVehicleStatus) mIView, appApiService, App.from(context).getComponent());
    }

    /**
     * The odometer and vehicle-status presenters cast to IUpdateOdometer and IVehicleStatus. These
     * are separate types from the DOT interfaces used further down.
     */
    @PerActivity
    @Provides
    UpdateOdometerPresenter getUpdateOdometerPresenter(AppApiService appApiService, Context context) {
        return new UpdateOdometerPresenter((IUpdateOdometer) mIView, appApiService, App.from(context).getComponent());
    }

    @PerActivity
    @Provides
    DisplayVehicleStatusPresenter getDisplayVehicleStatusPresenter(AppApiService appApiService, Context context) {
        return new DisplayVehicleStatusPresenter((IDisplayVehicleStatusView) mIView, appApiService, App.from(context).getComponent());
    }

    /**
     * The DOT providers have the same shape as the ones above but cast to their own interfaces. A
     * view implementing only IStartInstallation, for example, does not satisfy
     * DOTStartInstallationPresenter.
     */
    @PerActivity
    @Provides
    DOTStartInstallationPresenter getDOTStartInstallationPresenter(AppApiService appApiService, Context context) {
        return new DOTStartInstallationPresenter((IDOTStartInstallation) mIView, appApiService, App.from(context).getComponent());
    }

    @PerActivity
    @Provides
    DOTUnInstallationPresenter getDOTUnInstallationPresenter(AppApiService appApiService, Context context) {
        return new DOTUnInstallationPresenter((IDOTUnInstallation) mIView, appApiService, App.from(context).getComponent());
    }

    @PerActivity
    @Provides
    DOTMaintenancePresenter getDOTMaintenancePresenter(AppApiService appApiService, Context context) {
        return new DOTMaintenancePresenter((IDOTMaintenanceView) mIView, appApiService, App.from(context).getComponent());
    }

    @PerActivity
    @Provides
    DOTVehicleStatusPresenter getDOTVehicleStatusPresenter(AppApiService appApiService, Context context) {
        return new DOTVehicleStatusPresenter((IDOTVehicleStatus) mIView, appApiService, App.from(context).getComponent());
    }

    @PerActivity
    @Provides
    DOTUpdateOdometerPresenter getDOTUpdateOdometerPresenter(AppApiService appApiService, Context context) {
        return new DOTUpdateOdometerPresenter((IDOTUpdateOdometer) mIView, appApiService, App.from(context).getComponent());
    }

    /**
     * The QR-code and device-status presenters take the same three arguments as most providers;
     * only the cast type differs.
     */
    @PerActivity
    @Provides
    QRCodeStatusPresenter getQRCodeStatusPresenter(AppApiService appApiService, Context context) {
        return new QRCodeStatusPresenter((IQRCodeStatusView) mIView, appApiService, App.from(context).getComponent());
    }

    @PerActivity
    @Provides
    DeviceStatusPresenter getDeviceStatusPresenter(AppApiService appApiService, Context context) {
        return new DeviceStatusPresenter((IDeviceStatus) mIView, appApiService, App.from(context).getComponent());
    }

    /**
     * The cast here is to IAddSealsTags, and the scan provider below casts to IScanTagsSeals. When
     * wiring a screen, check these exact interface types rather than relying on the presenter
     * names.
     */
    @PerActivity
    @Provides
    AddSealsTagsToVehicleAmnityPresenter getAddSealsTagsPresenter(AppApiService appApiService, Context context) {
        return new AddSealsTagsToVehicleAmnityPresenter((IAddSealsTags) mIView, appApiService, App.from(context).getComponent());
    }

    @PerActivity
    @Provides
    ViewSealsTagsPresenter getViewSealsTagsPresenter(AppApiService appApiService, Context context) {
        return new ViewSealsTagsPresenter((IViewSealsTagsStatus) mIView, appApiService, App.from(context).getComponent());

    }

    @PerActivity
    @Provides
    ScanVehicleCablesPresenter getScanTagsSealsPresenter(AppApiService appApiService, Context context) {
        return new ScanVehicleCablesPresenter((IScanTagsSeals) mIView, appApiService, App.from(context).getComponent());
    }

    /**
     * Like the rest, the inventory providers build a presenter only the first time within a
     * component. A new component instance yields new presenters.
     */
    @PerActivity
    @Provides
    InventoryManagementPresenter getInventoryManagementPresenter(AppApiService appApiService, Context context) {
        return new InventoryManagementPresenter((IInventoryManagementView) mIView, appApiService, App.from(context).getComponent());
    }

    @PerActivity
    @Provides
    InventoryDashboardPresenter getInventoryDashboardPresenter(AppApiService appApiService, Context context) {
        // Here too the component comes before the api service, as in the dashboard provider.
        return new InventoryDashboardPresenter((IInventoryDashBoardView) mIView, App.from(context).getComponent(), appApiService);
    }

    /**
     * ReasonRemarksPresenter takes an IDelayedReasonView, so the view of any target that requests
     * it must implement that interface.
     */
    @PerActivity
    @Provides
    ReasonRemarksPresenter getDelayedReasonPresenter(AppApiService appApiService, Context context) {
        return new ReasonRemarksPresenter((IDelayedReasonView) mIView, appApiService, App.from(context).getComponent());
    }
}
