/*
 * Builds AddSealsTagsToVehicleAmnityPresenter instances for injection: the ActivityModule stored
 * at construction does the building, while two providers supply the AppApiService and Context it
 * needs. Control flows from get() to the static helper and then to the module method.
 */
package dt.fieldman.dt.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dt.fieldman.dt.io.AppApiService;
import dt.fieldman.dt.presenter.AddSealsTagsToVehicleAmnityPresenter;

import javax.inject.Provider;

public final class ActivityModule_GetAddSealsTagsPresenterFactory implements Factory<AddSealsTagsToVehicleAmnityPresenter> {
  private final ActivityModule module;

  private final Provider<AppApiService> appApiServiceProvider;

  private final Provider<Context> ctxProvider;

  public ActivityModule_GetAddSealsTagsPresenterFactory(ActivityModule module, Provider<AppApiService> appApiServiceProvider, Provider<Context> ctxProvider) {
    this.module = module;
    this.appApiServiceProvider = appApiServiceProvider;
    this.ctxProvider = ctxProvider;
  }

  @Override
  public AddSealsTagsToVehicleAmnityPresenter get() {
    return getAddSealsTagsPresenter(module, appApiServiceProvider.get(), ctxProvider.get());
  }

  /**
   * Static shortcut equivalent to the constructor; it stores the three references without touching
   * either provider, so nothing is resolved until get() runs.
   */
  public static ActivityModule_GetAddSealsTagsPresenterFactory create(ActivityModule module, Provider<AppApiService> appApiServiceProvider, Provider<Context> ctxProvider) {
    return new ActivityModule_GetAddSealsTagsPresenterFactory(module, appApiServiceProvider, ctxProvider);
  }

  /**
   * Usable directly with ready-made arguments; checkNotNull throws NullPointerException if the
   * module hands back null.
   */
  public static AddSealsTagsToVehicleAmnityPresenter getAddSealsTagsPresenter(ActivityModule instance, AppApiService appApiService, Context ctx) {
    return Preconditions.checkNotNull(instance.getAddSealsTagsPresenter(appApiService, ctx), "Cannot return null from a non-@Nullable @Provides method");
  }
}
