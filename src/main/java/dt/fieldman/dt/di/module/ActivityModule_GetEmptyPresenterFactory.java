/*
 * Provides EmptyPresenter through ActivityModule.getEmptyPresenter, passing it an AppApiService
 * and a Context taken from providers on each get() call. The module and both providers are fixed
 * at construction.
 */
package dt.fieldman.dt.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dt.fieldman.dt.io.AppApiService;
import dt.fieldman.dt.presenter.EmptyPresenter;

import javax.inject.Provider;

public final class ActivityModule_GetEmptyPresenterFactory implements Factory<EmptyPresenter> {
  private final ActivityModule module;

  /**
   * Source of the API service argument, resolved first in get().
   */
  private final Provider<AppApiService> appApiServiceProvider;

  private final Provider<Context> ctxProvider;

  public ActivityModule_GetEmptyPresenterFactory(ActivityModule module, Provider<AppApiService> appApiServiceProvider, Provider<Context> ctxProvider) {
    this.module = module;
    this.appApiServiceProvider = appApiServiceProvider;
    this.ctxProvider = ctxProvider;
  }

  @Override
  public EmptyPresenter get() {
    // Each call repeats both lookups and the module call; nothing is memoized here.
    return getEmptyPresenter(module, appApiServiceProvider.get(), ctxProvider.get());
  }

  public static ActivityModule_GetEmptyPresenterFactory create(ActivityModule module, Provider<AppApiService> appApiServiceProvider, Provider<Context> ctxProvider) {
    return new ActivityModule_GetEmptyPresenterFactory(module, appApiServiceProvider, ctxProvider);
  }

  public static EmptyPresenter getEmptyPresenter(ActivityModule instance, AppApiService appApiService, Context ctx) {
    // Throws NullPointerException with this message if the module yields null.
    return Preconditions.checkNotNull(instance.getEmptyPresenter(appApiService, ctx), "Cannot return null from a non-@Nullable @Provides method");
  }
}
