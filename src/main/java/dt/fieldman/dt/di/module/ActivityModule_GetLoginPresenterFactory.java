/*
 * Supplies LoginPresenter instances by passing an AppApiService, a Context and a LocationPoller,
 * each taken from its provider, to ActivityModule.getLoginPresenter. get() is the Dagger entry
 * point. The static getLoginPresenter does the module call and the null check, and create builds
 * the factory from the module and the providers.
 */
package dt.fieldman.dt.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dt.commons.utils.LocationPoller;
import dt.fieldman.dt.io.AppApiService;
import dt.fieldman.dt.presenter.LoginPresenter;

import javax.inject.Provider;

public final class ActivityModule_GetLoginPresenterFactory implements Factory<LoginPresenter> {
    private final ActivityModule module;

    private final Provider<AppApiService> appApiServiceProvider;

    private final Provider<Context> ctxProvider;

    /**
     * Like the service and context, the poller is not fetched until get() runs.
     */
    private final Provider<LocationPoller> locationPollerProvider;

    public ActivityModule_GetLoginPresenterFactory(ActivityModule module, Provider<AppApiService> appApiServiceProvider, Provider<Context> ctxProvider, Provider<LocationPoller> locationPollerProvider) {
        this.module = module;
        this.appApiServiceProvider = appApiServiceProvider;
        this.ctxProvider = ctxProvider;
        this.locationPollerProvider = locationPollerProvider;
    }

    @Override
    public LoginPresenter get() {
        // Reads the three providers in argument order on each call before the module is invoked;
        // nothing is cached.
        return getLoginPresenter(module, appApiServiceProvider.get(), ctxProvider.get(), locationPollerProvider.get());
    }

    public static ActivityModule_GetLoginPresenterFactory create(ActivityModule module, Provider<AppApiService> appApiServiceProvider, Provider<Context> ctxProvider, Provider<LocationPoller> locationPollerProvider) {
        return new ActivityModule_GetLoginPresenterFactory(module, appApiServiceProvider, ctxProvider, locationPollerProvider);
    }

    public static LoginPresenter getLoginPresenter(ActivityModule module, AppApiService appApiService, Context ctx, LocationPoller locationPoller) {
        // A null from the module throws NullPointerException with this message.
        return Preconditions.checkNotNull(module.getLoginPresenter(appApiService, ctx, locationPoller), "Cannot return null from a non-@Nullable @Provides method");

    }

}
