/*
 * Hands out ConfirmOperationPresenter objects by calling the ActivityModule's
 * getConfirmInstallationPresenter with an AppApiService and a Context taken from providers. The
 * providers are stored, not resolved, at construction; resolution happens on each get() call.
 */
package dt.fieldman.dt.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dt.fieldman.dt.io.AppApiService;
import dt.fieldman.dt.presenter.ConfirmOperationPresenter;

import javax.inject.Provider;

public final class ActivityModule_GetConfirmInstallationPresenterFactory implements Factory<ConfirmOperationPresenter> {
  private final ActivityModule module;

  private final Provider<AppApiService> appApiServiceProvider;

  private final Provider<Context> ctxProvider;

  public ActivityModule_GetConfirmInstallationPresenterFactory(ActivityModule module, Provider<AppApiService> appApiServiceProvider, Provider<Context> ctxProvider) {
    this.module = module;
    this.appApiServiceProvider = appApiServiceProvider;
    this.ctxProvider = ctxProvider;
  }

  @Override
  public ConfirmOperationPresenter get() {
    // Nothing is cached here, so two get() calls make two module calls and two rounds of provider
    // lookups.
    return getConfirmInstallationPresenter(module, appApiServiceProvider.get(), ctxProvider.get());
  }

  public static ActivityModule_GetConfirmInstallationPresenterFactory create(ActivityModule module, Provider<AppApiService> appApiServiceProvider, Provider<Context> ctxProvider) {
    return new ActivityModule_GetConfirmInstallationPresenterFactory(module, appApiServiceProvider, ctxProvider);
  }

  /**
   * Throws NullPointerException with the message below when the module returns null, so callers
   * never receive a null presenter.
   */
  public static ConfirmOperationPresenter getConfirmInstallationPresenter(ActivityModule instance, AppApiService appApiService, Context ctx) {
    return Preconditions.checkNotNull(instance.getConfirmInstallationPresenter(appApiService, ctx), "Cannot return null from a non-@Nullable @Provides method");
  }
}
