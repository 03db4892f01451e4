/*
 * Turns ActivityModule.getDOTVehicleStatusPresenter into a Factory of DOTVehicleStatusPresenter.
 * Its state is the module plus an AppApiService provider and a Context provider, all final, and
 * get() resolves both providers before the module call.
 */
package dt.fieldman.dt.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dt.fieldman.dt.io.AppApiService;
import dt.fieldman.dt.presenter.DOTVehicleStatusPresenter;

import javax.inject.Provider;

public final class ActivityModule_GetDOTVehicleStatusPresenterFactory implements Factory<DOTVehicleStatusPresenter> {
  private final ActivityModule module;

  private final Provider<AppApiService> appApiServiceProvider;

  private final Provider<Context> ctxProvider;

  public ActivityModule_GetDOTVehicleStatusPresenterFactory(ActivityModule module, Provider<AppApiService> appApiServiceProvider, Provider<Context> ctxProvider) {
    this.module = module;
    this.appApiServiceProvider = appApiServiceProvider;
    this.ctxProvider = ctxProvider;
  }

  @Override
  public DOTVehicleStatusPresenter get() {
    // Resolving through providers at call time lets each request see the current AppApiService and
    // Context supplied instead of values fixed at construction.
    return getDOTVehicleStatusPresenter(module, appApiServiceProvider.get(), ctxProvider.get());
  }

  public static ActivityModule_GetDOTVehicleStatusPresenterFactory create(ActivityModule module, Provider<AppApiService> appApiServiceProvider, Provider<Context> ctxProvider) {
    return new ActivityModule_GetDOTVehicleStatusPresenterFactory(module, appApiServiceProvider, ctxProvider);
  }

  public static DOTVehicleStatusPresenter getDOTVehicleStatusPresenter(ActivityModule instance, AppApiService appApiService, Context ctx) {
    // Returns the module result unchanged when it is non-null; otherwise throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.getDOTVehicleStatusPresenter(appApiService, ctx), "Cannot return null from a non-@Nullable @Provides method");
  }
}
