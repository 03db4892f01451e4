/*
 * Provides DashboardPresenter instances: get() fetches an AppApiService and a Context from its
 * providers and passes them to the ActivityModule's getDashboardPresenter, returning whatever
 * non-null presenter the module builds.
 */
package dt.fieldman.dt.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dt.fieldman.dt.io.AppApiService;
import dt.fieldman.dt.presenter.DashboardPresenter;

import javax.inject.Provider;

public final class ActivityModule_GetDashboardPresenterFactory implements Factory<DashboardPresenter> {
  /**
   * Module whose method does the real construction; it is held for the factory's whole life.
   */
  private final ActivityModule module;

  private final Provider<AppApiService> appApiServiceProvider;

  private final Provider<Context> ctxProvider;

  public ActivityModule_GetDashboardPresenterFactory(ActivityModule module, Provider<AppApiService> appApiServiceProvider, Provider<Context> ctxProvider) {
    this.module = module;
    this.appApiServiceProvider = appApiServiceProvider;
    this.ctxProvider = ctxProvider;
  }

  @Override
  public DashboardPresenter get() {
    return getDashboardPresenter(module, appApiServiceProvider.get(), ctxProvider.get());
  }

  public static ActivityModule_GetDashboardPresenterFactory create(ActivityModule module, Provider<AppApiService> appApiServiceProvider, Provider<Context> ctxProvider) {
    // Equivalent to the constructor; no provider is touched until get().
    return new ActivityModule_GetDashboardPresenterFactory(module, appApiServiceProvider, ctxProvider);
  }

  public static DashboardPresenter getDashboardPresenter(ActivityModule instance, AppApiService appApiService, Context ctx) {
    // A null from the module ends injection with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.getDashboardPresenter(appApiService, ctx), "Cannot return null from a non-@Nullable @Provides method");
  }
}
