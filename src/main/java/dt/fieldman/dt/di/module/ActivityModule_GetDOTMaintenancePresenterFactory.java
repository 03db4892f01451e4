/*
 * Resolves a DOTMaintenancePresenter for injection: get() draws an AppApiService and a Context
 * from the stored providers and passes them to ActivityModule.getDOTMaintenancePresenter. The
 * module reference and both providers are final and set once.
 */
package dt.fieldman.dt.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dt.fieldman.dt.io.AppApiService;
import dt.fieldman.dt.presenter.DOTMaintenancePresenter;

import javax.inject.Provider;

public final class ActivityModule_GetDOTMaintenancePresenterFactory implements Factory<DOTMaintenancePresenter> {
  /**
   * Owner of the actual construction logic; this class only forwards arguments to it.
   */
  private final ActivityModule module;

  private final Provider<AppApiService> appApiServiceProvider;

  private final Provider<Context> ctxProvider;

  public ActivityModule_GetDOTMaintenancePresenterFactory(ActivityModule module, Provider<AppApiService> appApiServiceProvider, Provider<Context> ctxProvider) {
    this.module = module;
    this.appApiServiceProvider = appApiServiceProvider;
    this.ctxProvider = ctxProvider;
  }

  @Override
  public DOTMaintenancePresenter get() {
    return getDOTMaintenancePresenter(module, appApiServiceProvider.get(), ctxProvider.get());
  }

  public static ActivityModule_GetDOTMaintenancePresenterFactory create(ActivityModule module, Provider<AppApiService> appApiServiceProvider, Provider<Context> ctxProvider) {
    return new ActivityModule_GetDOTMaintenancePresenterFactory(module, appApiServiceProvider, ctxProvider);
  }

  public static DOTMaintenancePresenter getDOTMaintenancePresenter(ActivityModule instance, AppApiService appApiService, Context ctx) {
    // Guards against a null module result: if the module returned null, injection would fail here
    // with a NullPointerException rather than later, where the presenter is used.
    return Preconditions.checkNotNull(instance.getDOTMaintenancePresenter(appApiService, ctx), "Cannot return null from a non-@Nullable @Provides method");
  }
}
