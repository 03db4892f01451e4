/*
 * Supplies a StopVehicleTestPresenter to the dependency graph by calling ActivityModule's
 * getTestDataListPresenter with an AppApiService and a Context taken from two providers. Nothing
 * is cached: each get() reads both providers again and asks the module again.
 */
package dt.fieldman.dt.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dt.fieldman.dt.io.AppApiService;
import dt.fieldman.dt.presenter.StopVehicleTestPresenter;

import javax.inject.Provider;

public final class ActivityModule_GetTestDataListPresenterFactory
    implements Factory<StopVehicleTestPresenter> {
  private final ActivityModule module;

  private final Provider<AppApiService> appApiServiceProvider;

  private final Provider<Context> ctxProvider;

  public ActivityModule_GetTestDataListPresenterFactory(
      ActivityModule module,
      Provider<AppApiService> appApiServiceProvider,
      Provider<Context> ctxProvider) {
    this.module = module;
    this.appApiServiceProvider = appApiServiceProvider;
    this.ctxProvider = ctxProvider;
  }

  @Override
  public StopVehicleTestPresenter get() {
    // The providers are read here, on every call, and not when the factory is built.
    return getTestDataListPresenter(module, appApiServiceProvider.get(), ctxProvider.get());
  }

  public static ActivityModule_GetTestDataListPresenterFactory create(
      ActivityModule module,
      Provider<AppApiService> appApiServiceProvider,
      Provider<Context> ctxProvider) {
    return new ActivityModule_GetTestDataListPresenterFactory(
        module, appApiServiceProvider, ctxProvider);
  }

  public static StopVehicleTestPresenter getTestDataListPresenter(
      ActivityModule instance, AppApiService appApiService, Context ctx) {
    // The module method is not marked @Nullable, so a null presenter becomes a
    // NullPointerException with this message instead of reaching the injection site.
    return Preconditions.checkNotNull(
        instance.getTestDataListPresenter(appApiService, ctx),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
