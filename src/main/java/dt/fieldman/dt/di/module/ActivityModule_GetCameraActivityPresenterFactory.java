/*
 * Produces a VehicleImagePresenter by forwarding an AppApiService, a Context and a LocationPoller,
 * each drawn from its own provider, to the ActivityModule's getCameraActivityPresenter. The
 * factory keeps no state beyond the module and the three providers fixed at construction.
 */
package dt.fieldman.dt.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dt.commons.utils.LocationPoller;
import dt.fieldman.dt.io.AppApiService;
import dt.fieldman.dt.presenter.VehicleImagePresenter;

import javax.inject.Provider;

public final class ActivityModule_GetCameraActivityPresenterFactory implements Factory<VehicleImagePresenter> {
  private final ActivityModule module;

  private final Provider<AppApiService> appApiServiceProvider;

  private final Provider<Context> ctxProvider;

  /**
   * Third dependency, passed last to the module method; its provider is asked only when get()
   * runs.
   */
  private final Provider<LocationPoller> locationPollerProvider;

  public ActivityModule_GetCameraActivityPresenterFactory(ActivityModule module, Provider<AppApiService> appApiServiceProvider, Provider<Context> ctxProvider, Provider<LocationPoller> locationPollerProvider) {
    this.module = module;
    this.appApiServiceProvider = appApiServiceProvider;
    this.ctxProvider = ctxProvider;
    this.locationPollerProvider = locationPollerProvider;
  }

  @Override
  public VehicleImagePresenter get() {
    // Each call asks all three providers in argument order: service, then context, then location
    // poller. Whether those values are shared or new is up to each provider.
    return getCameraActivityPresenter(module, appApiServiceProvider.get(), ctxProvider.get(), locationPollerProvider.get());
  }

  public static ActivityModule_GetCameraActivityPresenterFactory create(ActivityModule module, Provider<AppApiService> appApiServiceProvider, Provider<Context> ctxProvider, Provider<LocationPoller> locationPollerProvider) {
    return new ActivityModule_GetCameraActivityPresenterFactory(module, appApiServiceProvider, ctxProvider, locationPollerProvider);
  }

  public static VehicleImagePresenter getCameraActivityPresenter(ActivityModule instance, AppApiService service, Context ctx, LocationPoller locationPoller) {
    // The module result is checked so that a null surfaces as a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.getCameraActivityPresenter(service, ctx, locationPoller), "Cannot return null from a non-@Nullable @Provides method");
  }
}
