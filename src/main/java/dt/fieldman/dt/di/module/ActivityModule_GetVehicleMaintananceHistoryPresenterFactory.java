/*
 * Supplies a VehicleMaintananceHistoryPresenter by calling
 * ActivityModule.getVehicleMaintananceHistoryPresenter with the AppApiService and Context from its
 * providers. Only the module and the providers are kept; every get() resolves both dependencies
 * and makes a new module call.
 */
package dt.fieldman.dt.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dt.fieldman.dt.io.AppApiService;
import dt.fieldman.dt.presenter.VehicleMaintananceHistoryPresenter;

import javax.inject.Provider;

public final class ActivityModule_GetVehicleMaintananceHistoryPresenterFactory
    implements Factory<VehicleMaintananceHistoryPresenter> {
  private final ActivityModule module;

  private final Provider<AppApiService> appApiServiceProvider;

  private final Provider<Context> ctxProvider;

  public ActivityModule_GetVehicleMaintananceHistoryPresenterFactory(
      ActivityModule module,
      Provider<AppApiService> appApiServiceProvider,
      Provider<Context> ctxProvider) {
    this.module = module;
    this.appApiServiceProvider = appApiServiceProvider;
    this.ctxProvider = ctxProvider;
  }

  @Override
  public VehicleMaintananceHistoryPresenter get() {
    // Both dependencies are fetched from their providers here, per call, before the module method
    // runs.
    return getVehicleMaintananceHistoryPresenter(
        module, appApiServiceProvider.get(), ctxProvider.get());
  }

  public static ActivityModule_GetVehicleMaintananceHistoryPresenterFactory create(
      ActivityModule module,
      Provider<AppApiService> appApiServiceProvider,
      Provider<Context> ctxProvider) {
    return new ActivityModule_GetVehicleMaintananceHistoryPresenterFactory(
        module, appApiServiceProvider, ctxProvider);
  }

  public static VehicleMaintananceHistoryPresenter getVehicleMaintananceHistoryPresenter(
      ActivityModule instance, AppApiService appApiService, Context ctx) {
    // The module method is not declared @Nullable, so a null result throws a NullPointerException
    // here instead of being handed to the caller.
    return Preconditions.checkNotNull(
        instance.getVehicleMaintananceHistoryPresenter(appApiService, ctx),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
