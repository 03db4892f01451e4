/*
 * Supplies a ViewSealsTagsPresenter by passing the AppApiService and Context from two providers to
 * ActivityModule.getViewSealsTagsPresenter. The factory holds only the module and providers; every
 * get() repeats the provider reads and the module call.
 */
package dt.fieldman.dt.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dt.fieldman.dt.io.AppApiService;
import dt.fieldman.dt.presenter.ViewSealsTagsPresenter;

import javax.inject.Provider;

public final class ActivityModule_GetViewSealsTagsPresenterFactory
    implements Factory<ViewSealsTagsPresenter> {
  private final ActivityModule module;

  private final Provider<AppApiService> appApiServiceProvider;

  private final Provider<Context> ctxProvider;

  public ActivityModule_GetViewSealsTagsPresenterFactory(
      ActivityModule module,
      Provider<AppApiService> appApiServiceProvider,
      Provider<Context> ctxProvider) {
    this.module = module;
    this.appApiServiceProvider = appApiServiceProvider;
    this.ctxProvider = ctxProvider;
  }

  @Override
  public ViewSealsTagsPresenter get() {
    // Each call reads both providers afresh before asking the module.
    return getViewSealsTagsPresenter(module, appApiServiceProvider.get(), ctxProvider.get());
  }

  public static ActivityModule_GetViewSealsTagsPresenterFactory create(
      ActivityModule module,
      Provider<AppApiService> appApiServiceProvider,
      Provider<Context> ctxProvider) {
    return new ActivityModule_GetViewSealsTagsPresenterFactory(
        module, appApiServiceProvider, ctxProvider);
  }

  public static ViewSealsTagsPresenter getViewSealsTagsPresenter(
      ActivityModule instance, AppApiService appApiService, Context ctx) {
    // A null presenter fails here with a NullPointerException, since the module method is not
    // marked @Nullable.
    return Preconditions.checkNotNull(
        instance.getViewSealsTagsPresenter(appApiService, ctx),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
