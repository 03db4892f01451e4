/*
 * Exposes ActivityModule.getMapPresenter to Dagger as a Factory for MapPresenter, resolving its
 * AppApiService and Context arguments from providers each time get() is called. The static
 * getMapPresenter does the module call plus a null check, and it can be used without the
 * providers.
 */
package dt.fieldman.dt.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dt.fieldman.dt.io.AppApiService;
import dt.fieldman.dt.presenter.MapPresenter;

import javax.inject.Provider;

public final class ActivityModule_GetMapPresenterFactory implements Factory<MapPresenter> {
    private final ActivityModule module;

    private final Provider<AppApiService> appApiServiceProvider;

    private final Provider<Context> ctxProvider;

    public ActivityModule_GetMapPresenterFactory(ActivityModule module, Provider<AppApiService> appApiServiceProvider, Provider<Context> ctxProvider) {
        this.module = module;
        this.appApiServiceProvider = appApiServiceProvider;
        this.ctxProvider = ctxProvider;
    }

    @Override
    public MapPresenter get() {
        // Both providers are read in argument order before the module method runs.
        return getMapPresenter(module, appApiServiceProvider.get(), ctxProvider.get());
    }

    /**
     * Same as calling the constructor; the arguments are not checked here.
     */
    public static ActivityModule_GetMapPresenterFactory create(ActivityModule module, Provider<AppApiService> appApiServiceProvider, Provider<Context> ctxProvider) {
        return new ActivityModule_GetMapPresenterFactory(module, appApiServiceProvider, ctxProvider);
    }

    public static MapPresenter getMapPresenter(ActivityModule module, AppApiService appApiService, Context ctx) {
        // A null return raises NullPointerException with this message.
        return Preconditions.checkNotNull(module.getMapPresenter(appApiService, ctx), "Cannot return null from a non-@Nullable @Provides method");
    }

}
