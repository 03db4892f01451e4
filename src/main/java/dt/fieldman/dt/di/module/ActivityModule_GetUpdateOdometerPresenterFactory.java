/*
 * Supplies an UpdateOdometerPresenter by calling ActivityModule.getUpdateOdometerPresenter with
 * the AppApiService and Context from its providers. The factory stores nothing but the module and
 * the providers, so each get() repeats the lookups and the module call.
 */
package dt.fieldman.dt.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dt.fieldman.dt.io.AppApiService;
import dt.fieldman.dt.presenter.UpdateOdometerPresenter;

import javax.inject.Provider;

public final class ActivityModule_GetUpdateOdometerPresenterFactory
    implements Factory<UpdateOdometerPresenter> {
  private final ActivityModule module;

  private final Provider<AppApiService> appApiServiceProvider;

  private final Provider<Context> ctxProvider;

  public ActivityModule_GetUpdateOdometerPresenterFactory(
      ActivityModule module,
      Provider<AppApiService> appApiServiceProvider,
      Provider<Context> ctxProvider) {
    this.module = module;
    this.appApiServiceProvider = appApiServiceProvider;
    this.ctxProvider = ctxProvider;
  }

  @Override
  public UpdateOdometerPresenter get() {
    // Dependencies are pulled from the providers at this point, once per call, in argument order.
    return getUpdateOdometerPresenter(module, appApiServiceProvider.get(), ctxProvider.get());
  }

  public static ActivityModule_GetUpdateOdometerPresenterFactory create(
      ActivityModule module,
      Provider<AppApiService> appApiServiceProvider,
      Provider<Context> ctxProvider) {
    return new ActivityModule_GetUpdateOdometerPresenterFactory(
        module, appApiServiceProvider, ctxProvider);
  }

  public static UpdateOdometerPresenter getUpdateOdometerPresenter(
      ActivityModule instance, AppApiService appApiService, Context ctx) {
    // Because the module method is non-@Nullable, a null return fails here with a
    // NullPointerException rather than being injected.
    return Preconditions.checkNotNull(
        instance.getUpdateOdometerPresenter(appApiService, ctx),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
