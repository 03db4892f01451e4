/*
 * Supplies a ReasonRemarksPresenter through the ActivityModule method getDelayedReasonPresenter;
 * the method name and the product type differ, and the type consumers see is
 * ReasonRemarksPresenter. Each get() draws an AppApiService and a Context from providers and
 * forwards them to that method.
 */
package dt.fieldman.dt.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dt.fieldman.dt.io.AppApiService;
import dt.fieldman.dt.presenter.ReasonRemarksPresenter;

import javax.inject.Provider;

public final class ActivityModule_GetDelayedReasonPresenterFactory implements Factory<ReasonRemarksPresenter> {
  private final ActivityModule module;

  private final Provider<AppApiService> appApiServiceProvider;

  private final Provider<Context> ctxProvider;

  public ActivityModule_GetDelayedReasonPresenterFactory(ActivityModule module, Provider<AppApiService> appApiServiceProvider, Provider<Context> ctxProvider) {
    this.module = module;
    this.appApiServiceProvider = appApiServiceProvider;
    this.ctxProvider = ctxProvider;
  }

  @Override
  public ReasonRemarksPresenter get() {
    // Both providers are queried on every call, in argument order, before the module method runs.
    return getDelayedReasonPresenter(module, appApiServiceProvider.get(), ctxProvider.get());
  }

  public static ActivityModule_GetDelayedReasonPresenterFactory create(ActivityModule module, Provider<AppApiService> appApiServiceProvider, Provider<Context> ctxProvider) {
    return new ActivityModule_GetDelayedReasonPresenterFactory(module, appApiServiceProvider, ctxProvider);
  }

  public static ReasonRemarksPresenter getDelayedReasonPresenter(ActivityModule instance, AppApiService appApiService, Context ctx) {
    // A NullPointerException with this message replaces a null result, so consumers can rely on a
    // non-null presenter.
    return Preconditions.checkNotNull(instance.getDelayedReasonPresenter(appApiService, ctx), "Cannot return null from a non-@Nullable @Provides method");
  }
}
