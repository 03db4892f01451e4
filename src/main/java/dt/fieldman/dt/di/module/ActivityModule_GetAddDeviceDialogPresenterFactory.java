/*
 * Supplies an AddDeviceDialogPresenter on demand by pairing an ActivityModule with providers for
 * the API service and the Context. Each get() call pulls one value from each provider and hands
 * both to the module's getAddDeviceDialogPresenter, so the module decides how the presenter is
 * built.
 */
package dt.fieldman.dt.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dt.fieldman.dt.io.AppApiService;
import dt.fieldman.dt.presenter.AddDeviceDialogPresenter;

import javax.inject.Provider;

public final class ActivityModule_GetAddDeviceDialogPresenterFactory implements Factory<AddDeviceDialogPresenter> {
  private final ActivityModule module;

  private final Provider<AppApiService> appApiServiceProvider;

  private final Provider<Context> ctxProvider;

  public ActivityModule_GetAddDeviceDialogPresenterFactory(ActivityModule module, Provider<AppApiService> appApiServiceProvider, Provider<Context> ctxProvider) {
    this.module = module;
    this.appApiServiceProvider = appApiServiceProvider;
    this.ctxProvider = ctxProvider;
  }

  @Override
  public AddDeviceDialogPresenter get() {
    // Providers are queried afresh on every call, API service first and then Context, because Java
    // evaluates arguments left to right.
    return getAddDeviceDialogPresenter(module, appApiServiceProvider.get(), ctxProvider.get());
  }

  public static ActivityModule_GetAddDeviceDialogPresenterFactory create(ActivityModule module, Provider<AppApiService> appApiServiceProvider, Provider<Context> ctxProvider) {
    return new ActivityModule_GetAddDeviceDialogPresenterFactory(module, appApiServiceProvider, ctxProvider);
  }

  public static AddDeviceDialogPresenter getAddDeviceDialogPresenter(ActivityModule instance, AppApiService appApiService, Context ctx) {
    // A null from the module becomes a NullPointerException carrying this message instead of a
    // null presenter reaching the injection site.
    return Preconditions.checkNotNull(instance.getAddDeviceDialogPresenter(appApiService, ctx), "Cannot return null from a non-@Nullable @Provides method");
  }
}
