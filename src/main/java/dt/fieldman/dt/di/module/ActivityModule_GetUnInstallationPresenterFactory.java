/*
 * Supplies an UnInstallationPresenter by passing the AppApiService and Context from its providers
 * to ActivityModule.getUnInstallationPresenter. The factory keeps only the module and the two
 * providers; every get() resolves the dependencies again and makes a fresh call into the module.
 */
package dt.fieldman.dt.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dt.fieldman.dt.io.AppApiService;
import dt.fieldman.dt.presenter.UnInstallationPresenter;

import javax.inject.Provider;

public final class ActivityModule_GetUnInstallationPresenterFactory
    implements Factory<UnInstallationPresenter> {
  private final ActivityModule module;

  private final Provider<AppApiService> appApiServiceProvider;

  private final Provider<Context> ctxProvider;

  public ActivityModule_GetUnInstallationPresenterFactory(
      ActivityModule module,
      Provider<AppApiService> appApiServiceProvider,
      Provider<Context> ctxProvider) {
    this.module = module;
    this.appApiServiceProvider = appApiServiceProvider;
    this.ctxProvider = ctxProvider;
  }

  @Override
  public UnInstallationPresenter get() {
    // Both providers are asked each time, so whether the service and context are shared depends on
    // how those providers are scoped.
    return getUnInstallationPresenter(module, appApiServiceProvider.get(), ctxProvider.get());
  }

  public static ActivityModule_GetUnInstallationPresenterFactory create(
      ActivityModule module,
      Provider<AppApiService> appApiServiceProvider,
      Provider<Context> ctxProvider) {
    return new ActivityModule_GetUnInstallationPresenterFactory(
        module, appApiServiceProvider, ctxProvider);
  }

  public static UnInstallationPresenter getUnInstallationPresenter(
      ActivityModule instance, AppApiService appApiService, Context ctx) {
    // Rejects a null presenter from the module with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.getUnInstallationPresenter(appApiService, ctx),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
