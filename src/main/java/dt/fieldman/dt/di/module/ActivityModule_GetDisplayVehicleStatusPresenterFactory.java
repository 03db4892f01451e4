/*
 * Delivers DisplayVehicleStatusPresenter instances: get() resolves an AppApiService and a Context
 * from the stored providers and hands them to the ActivityModule's
 * getDisplayVehicleStatusPresenter, which does the actual construction.
 */
package dt.fieldman.dt.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dt.fieldman.dt.io.AppApiService;
import dt.fieldman.dt.presenter.DisplayVehicleStatusPresenter;

import javax.inject.Provider;

public final class ActivityModule_GetDisplayVehicleStatusPresenterFactory implements Factory<DisplayVehicleStatusPresenter> {
  private final ActivityModule module;

  private final Provider<AppApiService> appApiServiceProvider;

  /**
   * A provider rather than a Context itself, so the Context is obtained lazily at each get() call.
   */
  private final Provider<Context> ctxProvider;

  public ActivityModule_GetDisplayVehicleStatusPresenterFactory(ActivityModule module, Provider<AppApiService> appApiServiceProvider, Provider<Context> ctxProvider) {
    this.module = module;
    this.appApiServiceProvider = appApiServiceProvider;
    this.ctxProvider = ctxProvider;
  }

  @Override
  public DisplayVehicleStatusPresenter get() {
    return getDisplayVehicleStatusPresenter(module, appApiServiceProvider.get(), ctxProvider.get());
  }

  public static ActivityModule_GetDisplayVehicleStatusPresenterFactory create(ActivityModule module, Provider<AppApiService> appApiServiceProvider, Provider<Context> ctxProvider) {
    // Static entry point equal to the constructor; it performs no lookups.
    return new ActivityModule_GetDisplayVehicleStatusPresenterFactory(module, appApiServiceProvider, ctxProvider);
  }

  public static DisplayVehicleStatusPresenter getDisplayVehicleStatusPresenter(ActivityModule instance, AppApiService appApiService, Context ctx) {
    // Rejects a null module result with a NullPointerException and this message, so a null
    // presenter is never returned.
    return Preconditions.checkNotNull(instance.getDisplayVehicleStatusPresenter(appApiService, ctx), "Cannot return null from a non-@Nullable @Provides method");
  }
}
