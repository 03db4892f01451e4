/*
 * Supplies a VehicleImageGalleryPresenter through ActivityModule.getVehicleImageGalleryPresenter,
 * feeding it the AppApiService and Context from two providers. The factory holds no built
 * instance; each get() reads the providers and calls the module again.
 */
package dt.fieldman.dt.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dt.fieldman.dt.io.AppApiService;
import dt.fieldman.dt.presenter.VehicleImageGalleryPresenter;

import javax.inject.Provider;

public final class ActivityModule_GetVehicleImageGalleryPresenterFactory
    implements Factory<VehicleImageGalleryPresenter> {
  private final ActivityModule module;

  private final Provider<AppApiService> appApiServiceProvider;

  private final Provider<Context> ctxProvider;

  public ActivityModule_GetVehicleImageGalleryPresenterFactory(
      ActivityModule module,
      Provider<AppApiService> appApiServiceProvider,
      Provider<Context> ctxProvider) {
    this.module = module;
    this.appApiServiceProvider = appApiServiceProvider;
    this.ctxProvider = ctxProvider;
  }

  @Override
  public VehicleImageGalleryPresenter get() {
    // The providers are consulted on every call, so a provider change takes effect without
    // rebuilding this factory.
    return getVehicleImageGalleryPresenter(module, appApiServiceProvider.get(), ctxProvider.get());
  }

  public static ActivityModule_GetVehicleImageGalleryPresenterFactory create(
      ActivityModule module,
      Provider<AppApiService> appApiServiceProvider,
      Provider<Context> ctxProvider) {
    // create is a static shortcut for the constructor and keeps no state of its own.
    return new ActivityModule_GetVehicleImageGalleryPresenterFactory(
        module, appApiServiceProvider, ctxProvider);
  }

  public static VehicleImageGalleryPresenter getVehicleImageGalleryPresenter(
      ActivityModule instance, AppApiService appApiService, Context ctx) {
    // A null presenter from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.getVehicleImageGalleryPresenter(appApiService, ctx),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
