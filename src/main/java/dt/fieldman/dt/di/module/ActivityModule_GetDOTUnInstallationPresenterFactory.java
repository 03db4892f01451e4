/*
 * Supplies a DOTUnInstallationPresenter on request by delegating to the ActivityModule, feeding it
 * an AppApiService and a Context obtained from providers at call time rather than at construction.
 */
package dt.fieldman.dt.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dt.fieldman.dt.io.AppApiService;
import dt.fieldman.dt.presenter.DOTUnInstallationPresenter;

import javax.inject.Provider;

public final class ActivityModule_GetDOTUnInstallationPresenterFactory implements Factory<DOTUnInstallationPresenter> {
  private final ActivityModule module;

  private final Provider<AppApiService> appApiServiceProvider;

  private final Provider<Context> ctxProvider;

  /**
   * Only stores references; neither provider is invoked here, so a dependency that is not yet
   * available does not affect construction.
   */
  public ActivityModule_GetDOTUnInstallationPresenterFactory(ActivityModule module, Provider<AppApiService> appApiServiceProvider, Provider<Context> ctxProvider) {
    this.module = module;
    this.appApiServiceProvider = appApiServiceProvider;
    this.ctxProvider = ctxProvider;
  }

  @Override
  public DOTUnInstallationPresenter get() {
    // The Context provider is consulted after the AppApiService provider; a provider that throws
    // stops the call before the module is reached.
    return getDOTUnInstallationPresenter(module, appApiServiceProvider.get(), ctxProvider.get());
  }

  public static ActivityModule_GetDOTUnInstallationPresenterFactory create(ActivityModule module, Provider<AppApiService> appApiServiceProvider, Provider<Context> ctxProvider) {
    return new ActivityModule_GetDOTUnInstallationPresenterFactory(module, appApiServiceProvider, ctxProvider);
  }

  public static DOTUnInstallationPresenter getDOTUnInstallationPresenter(ActivityModule instance, AppApiService appApiService, Context ctx) {
    return Preconditions.checkNotNull(instance.getDOTUnInstallationPresenter(appApiService, ctx), "Cannot return null from a non-@Nullable @Provides method");
  }
}
