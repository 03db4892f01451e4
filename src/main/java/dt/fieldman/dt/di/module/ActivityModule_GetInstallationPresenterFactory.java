/*
 * Supplies StartOperationPresenter objects to Dagger through
 * ActivityModule.getInstallationPresenter, which takes an AppApiService, a Context and a
 * LocationPoller. get() reads all three providers and delegates to the static helper, which also
 * guards the module's result against null. The factory keeps no state beyond the module and its
 * three providers.
 */
package dt.fieldman.dt.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dt.commons.utils.LocationPoller;
import dt.fieldman.dt.io.AppApiService;
import dt.fieldman.dt.presenter.StartOperationPresenter;

import javax.inject.Provider;

public final class ActivityModule_GetInstallationPresenterFactory implements Factory<StartOperationPresenter> {
    private final ActivityModule module;

    private final Provider<AppApiService> appApiServiceProvider;

    private final Provider<Context> ctxProvider;

    /**
     * The third input, resolved like the others only when get() runs.
     */
    private final Provider<LocationPoller> locationPollerProvider;

    public ActivityModule_GetInstallationPresenterFactory(ActivityModule module, Provider<AppApiService> appApiServiceProvider, Provider<Context> ctxProvider, Provider<LocationPoller> locationPollerProvider) {
        this.module = module;
        this.appApiServiceProvider = appApiServiceProvider;
        this.ctxProvider = ctxProvider;
        this.locationPollerProvider = locationPollerProvider;
    }

    @Override
    public StartOperationPresenter get() {
        // Providers are read left to right (service, context, poller) each time get() is called,
        // and a new module call follows; no result is kept.
        return getInstallationPresenter(module, appApiServiceProvider.get(), ctxProvider.get(), locationPollerProvider.get());
    }

    public static ActivityModule_GetInstallationPresenterFactory create(ActivityModule module, Provider<AppApiService> appApiServiceProvider, Provider<Context> ctxProvider, Provider<LocationPoller> locationPollerProvider) {
        return new ActivityModule_GetInstallationPresenterFactory(module, appApiServiceProvider, ctxProvider, locationPollerProvider);
    }

    public static StartOperationPresenter getInstallationPresenter(ActivityModule module, AppApiService appApiService, Context ctx, LocationPoller locationPoller) {
        // Throws NullPointerException with this message if the module returns null.
        return Preconditions.checkNotNull(module.getInstallationPresenter(appApiService, ctx, locationPoller), "Cannot return null from a non-@Nullable @Provides method");
    }

}
