/*
 * Wraps ActivityModule.getDOTStartInstallationPresenter as an injectable factory of
 * DOTStartInstallationPresenter. The module and the two providers are captured once, and every
 * get() call looks up the API service and Context afresh and lets the module build or return the
 * presenter.
 */
package dt.fieldman.dt.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dt.fieldman.dt.io.AppApiService;
import dt.fieldman.dt.presenter.DOTStartInstallationPresenter;

import javax.inject.Provider;

public final class ActivityModule_GetDOTStartInstallationPresenterFactory implements Factory<DOTStartInstallationPresenter> {
  private final ActivityModule module;

  private final Provider<AppApiService> appApiServiceProvider;

  private final Provider<Context> ctxProvider;

  public ActivityModule_GetDOTStartInstallationPresenterFactory(ActivityModule module, Provider<AppApiService> appApiServiceProvider, Provider<Context> ctxProvider) {
    this.module = module;
    this.appApiServiceProvider = appApiServiceProvider;
    this.ctxProvider = ctxProvider;
  }

  @Override
  public DOTStartInstallationPresenter get() {
    return getDOTStartInstallationPresenter(module, appApiServiceProvider.get(), ctxProvider.get());
  }

  public static ActivityModule_GetDOTStartInstallationPresenterFactory create(ActivityModule module, Provider<AppApiService> appApiServiceProvider, Provider<Context> ctxProvider) {
    // Same result as calling the constructor; it lets wiring code obtain the factory through a
    // static method.
    return new ActivityModule_GetDOTStartInstallationPresenterFactory(module, appApiServiceProvider, ctxProvider);
  }

  public static DOTStartInstallationPresenter getDOTStartInstallationPresenter(ActivityModule instance, AppApiService appApiService, Context ctx) {
    // Static so the module call can be made with plain values, bypassing the providers; a null
    // result still raises NullPointerException.
    return Preconditions.checkNotNull(instance.getDOTStartInstallationPresenter(appApiService, ctx), "Cannot return null from a non-@Nullable @Provides method");
  }
}
