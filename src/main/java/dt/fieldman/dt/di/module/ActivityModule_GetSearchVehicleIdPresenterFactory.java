/*
 * Builds SearchVehicleIdPresenter objects for Dagger by taking an AppApiService and a Context from
 * providers and passing them to ActivityModule.getSearchVehicleIdPresenter. The static helper
 * holds the module call and its null check; get() and create adapt it to the provider-based
 * Factory interface.
 */
package dt.fieldman.dt.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dt.fieldman.dt.io.AppApiService;
import dt.fieldman.dt.presenter.SearchVehicleIdPresenter;

import javax.inject.Provider;

public final class ActivityModule_GetSearchVehicleIdPresenterFactory implements Factory<SearchVehicleIdPresenter> {
    private final ActivityModule module;

    private final Provider<AppApiService> appApiServiceProvider;

    private final Provider<Context> ctxProvider;

    public ActivityModule_GetSearchVehicleIdPresenterFactory(ActivityModule module, Provider<AppApiService> appApiServiceProvider, Provider<Context> ctxProvider) {
        this.module = module;
        this.appApiServiceProvider = appApiServiceProvider;
        this.ctxProvider = ctxProvider;
    }

    @Override
    public SearchVehicleIdPresenter get() {
        // Arguments are resolved in order, service then context, on each call.
        return getSearchVehicleIdPresenter(module, appApiServiceProvider.get(), ctxProvider.get());
    }

    public static ActivityModule_GetSearchVehicleIdPresenterFactory create(ActivityModule module, Provider<AppApiService> appApiServiceProvider, Provider<Context> ctxProvider) {
        // Wraps the constructor; the providers are not read here.
        return new ActivityModule_GetSearchVehicleIdPresenterFactory(module, appApiServiceProvider, ctxProvider);
    }

    public static SearchVehicleIdPresenter getSearchVehicleIdPresenter(ActivityModule module, AppApiService appApiService, Context ctx) {
        // A null from the module throws NullPointerException with this message.
        return Preconditions.checkNotNull(module.getSearchVehicleIdPresenter(appApiService, ctx), "Cannot return null from a non-@Nullable @Provides method");
    }

}
