/*
 * Yields DeviceStatusPresenter objects for injection by calling
 * ActivityModule.getDeviceStatusPresenter with an AppApiService and a Context, both looked up from
 * providers at the moment get() runs.
 */
package dt.fieldman.dt.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dt.fieldman.dt.io.AppApiService;
import dt.fieldman.dt.presenter.DeviceStatusPresenter;

import javax.inject.Provider;

/**
 * Holds only final fields, so one instance can serve any number of get() calls without changing
 * state.
 */
public final class ActivityModule_GetDeviceStatusPresenterFactory implements Factory<DeviceStatusPresenter> {
  private final ActivityModule module;

  private final Provider<AppApiService> appApiServiceProvider;

  private final Provider<Context> ctxProvider;

  public ActivityModule_GetDeviceStatusPresenterFactory(ActivityModule module, Provider<AppApiService> appApiServiceProvider, Provider<Context> ctxProvider) {
    this.module = module;
    this.appApiServiceProvider = appApiServiceProvider;
    this.ctxProvider = ctxProvider;
  }

  @Override
  public DeviceStatusPresenter get() {
    // Lookups happen here rather than in the constructor, so each call reflects what the providers
    // currently supply.
    return getDeviceStatusPresenter(module, appApiServiceProvider.get(), ctxProvider.get());
  }

  public static ActivityModule_GetDeviceStatusPresenterFactory create(ActivityModule module, Provider<AppApiService> appApiServiceProvider, Provider<Context> ctxProvider) {
    return new ActivityModule_GetDeviceStatusPresenterFactory(module, appApiServiceProvider, ctxProvider);
  }

  public static DeviceStatusPresenter getDeviceStatusPresenter(ActivityModule instance, AppApiService appApiService, Context ctx) {
    // A null from the module raises NullPointerException with this message.
    return Preconditions.checkNotNull(instance.getDeviceStatusPresenter(appApiService, ctx), "Cannot return null from a non-@Nullable @Provides method");
  }
}
