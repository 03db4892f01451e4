/*
 * Creates DOTUpdateOdometerPresenter values for the injector through
 * ActivityModule.getDOTUpdateOdometerPresenter, which receives an AppApiService and a Context
 * pulled from the two stored providers each time get() is called.
 */
package dt.fieldman.dt.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dt.fieldman.dt.io.AppApiService;
import dt.fieldman.dt.presenter.DOTUpdateOdometerPresenter;

import javax.inject.Provider;

public final class ActivityModule_GetDOTUpdateOdometerPresenterFactory implements Factory<DOTUpdateOdometerPresenter> {
  private final ActivityModule module;

  private final Provider<AppApiService> appApiServiceProvider;

  /**
   * Context source for the presenter, read only inside get().
   */
  private final Provider<Context> ctxProvider;

  public ActivityModule_GetDOTUpdateOdometerPresenterFactory(ActivityModule module, Provider<AppApiService> appApiServiceProvider, Provider<Context> ctxProvider) {
    this.module = module;
    this.appApiServiceProvider = appApiServiceProvider;
    this.ctxProvider = ctxProvider;
  }

  @Override
  public DOTUpdateOdometerPresenter get() {
    // No caching: repeated calls repeat both lookups and the module call, so any sharing of
    // presenters must come from the providers or the module.
    return getDOTUpdateOdometerPresenter(module, appApiServiceProvider.get(), ctxProvider.get());
  }

  public static ActivityModule_GetDOTUpdateOdometerPresenterFactory create(ActivityModule module, Provider<AppApiService> appApiServiceProvider, Provider<Context> ctxProvider) {
    return new ActivityModule_GetDOTUpdateOdometerPresenterFactory(module, appApiServiceProvider, ctxProvider);
  }

  public static DOTUpdateOdometerPresenter getDOTUpdateOdometerPresenter(ActivityModule instance, AppApiService appApiService, Context ctx) {
    // A null presenter is rejected with a NullPointerException carrying this text.
    return Preconditions.checkNotNull(instance.getDOTUpdateOdometerPresenter(appApiService, ctx), "Cannot return null from a non-@Nullable @Provides method");
  }
}
