/*
 * Supplies a VehicleStatusPresenter by handing the AppApiService and Context from its providers to
 * ActivityModule.getVehicleStatusPresenter. The factory caches nothing, so each get() reads the
 * providers and calls the module once more.
 */
package dt.fieldman.dt.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dt.fieldman.dt.io.AppApiService;
import dt.fieldman.dt.presenter.VehicleStatusPresenter;

import javax.inject.Provider;

public final class ActivityModule_GetVehicleStatusPresenterFactory
    implements Factory<VehicleStatusPresenter> {
  private final ActivityModule module;

  private final Provider<AppApiService> appApiServiceProvider;

  private final Provider<Context> ctxProvider;

  public ActivityModule_GetVehicleStatusPresenterFactory(
      ActivityModule module,
      Provider<AppApiService> appApiServiceProvider,
      Provider<Context> ctxProvider) {
    this.module = module;
    this.appApiServiceProvider = appApiServiceProvider;
    this.ctxProvider = ctxProvider;
  }

  @Override
  public VehicleStatusPresenter get() {
    // The providers are resolved at call time, not at construction.
    return getVehicleStatusPresenter(module, appApiServiceProvider.get(), ctxProvider.get());
  }

  public static ActivityModule_GetVehicleStatusPresenterFactory create(
      ActivityModule module,
      Provider<AppApiService> appApiServiceProvider,
      Provider<Context> ctxProvider) {
    return new ActivityModule_GetVehicleStatusPresenterFactory(
        module, appApiServiceProvider, ctxProvider);
  }

  public static VehicleStatusPresenter getVehicleStatusPresenter(
      ActivityModule instance, AppApiService appApiService, Context ctx) {
    // Turns a null presenter from the non-@Nullable module method into a NullPointerException
    // carrying this message.
    return Preconditions.checkNotNull(
        instance.getVehicleStatusPresenter(appApiService, ctx),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
