package dt.fieldman.dt.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dt.fieldman.dt.io.AppApiService;
import dt.fieldman.dt.presenter.VehicleImageGalleryPresenter;

import javax.inject.Provider;

public final class ActivityModule_GetVehicleImagePresenterFactory
    implements Factory<VehicleImageGalleryPresenter> {
  private final ActivityModule module;

  private final Provider<AppApiService> appApiServiceProvider;

  private final Provider<Context> ctxProvider;

  public ActivityModule_GetVehicleImagePresenterFactory(
      ActivityModule module,
      Provider<AppApiService> appApiServiceProvider,
      Provider<Context> ctxProvider) {
    this.module = module;
    this.appApiServiceProvider = appApiServiceProvider;
    this.ctxProvider = ctxProvider;
  }

  @Override
  public VehicleImageGalleryPresenter get() {
    return getVehicleImagePresenter(module, appApiServiceProvider.get(), ctxProvider.get());
  }

  public static ActivityModule_GetVehicleImagePresenterFactory create(
      ActivityModule module,
      Provider<AppApiService> appApiServiceProvider,
      Provider<Context> ctxProvider) {
    return new ActivityModule_GetVehicleImagePresenterFactory(
        module, appApiServiceProvider, ctxProvider);
  }

  public static VehicleImageGalleryPresenter getVehicleImagePresenter(
      ActivityModule instance, AppApiService appApiService, Context ctx) {
    return Preconditions.checkNotNull(
        instance.getVehicleImagePresenter(appApiService, ctx),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
