/*
 * Turns ActivityModule.getMainPresenter into a Dagger Factory for MainPresenter, feeding it an
 * AppApiService, a Context and a LocationPoller drawn from providers. The factory holds the module
 * and those three providers. get() resolves them and routes through the static getMainPresenter,
 * which rejects a null result.
 */
package dt.fieldman.dt.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dt.commons.utils.LocationPoller;
import dt.fieldman.dt.io.AppApiService;
import dt.fieldman.dt.presenter.MainPresenter;

import javax.inject.Provider;

public final class ActivityModule_GetMainPresenterFactory implements Factory<MainPresenter> {
    private final ActivityModule module;

    private final Provider<AppApiService> appApiServiceProvider;

    private final Provider<Context> ctxProvider;

    private final Provider<LocationPoller> locationPollerProvider;

    /**
     * Stores the providers without calling them, so no dependency is resolved while the factory is
     * being built.
     */
    public ActivityModule_GetMainPresenterFactory(ActivityModule module, Provider<AppApiService> appApiServiceProvider, Provider<Context> ctxProvider, Provider<LocationPoller> locationPollerProvider) {
        this.module = module;
        this.appApiServiceProvider = appApiServiceProvider;
        this.ctxProvider = ctxProvider;
        this.locationPollerProvider = locationPollerProvider;
    }

    @Override
    public MainPresenter get() {
        // Each call makes a new module call with freshly resolved arguments, read service first,
        // then context, then poller.
        return getMainPresenter(module, appApiServiceProvider.get(), ctxProvider.get(), locationPollerProvider.get());

    }

    public static ActivityModule_GetMainPresenterFactory create(ActivityModule module, Provider<AppApiService> appApiServiceProvider, Provider<Context> ctxProvider, Provider<LocationPoller> locationPollerProvider) {
        return new ActivityModule_GetMainPresenterFactory(module, appApiServiceProvider, ctxProvider, locationPollerProvider);
    }

    public static MainPresenter getMainPresenter(ActivityModule module, AppApiService appApiService, Context ctx, LocationPoller locationPoller) {
        // A null from the module becomes a NullPointerException with this message.
        return Preconditions.checkNotNull(module.getMainPresenter(appApiService, ctx, locationPoller), "Cannot return null from a non-@Nullable @Provides method");

    }

}
