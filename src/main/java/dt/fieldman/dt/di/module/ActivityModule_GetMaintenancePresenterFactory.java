/*
 * Produces MaintenancePresenter objects for Dagger. get() reads an AppApiService and a Context
 * from their providers and hands them, with the module, to the static getMaintenancePresenter,
 * which calls ActivityModule.getMaintenancePresenter and refuses a null result.
 */
package dt.fieldman.dt.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dt.fieldman.dt.io.AppApiService;
import dt.fieldman.dt.presenter.MaintenancePresenter;

import javax.inject.Provider;

public final class ActivityModule_GetMaintenancePresenterFactory implements Factory<MaintenancePresenter> {
    private final ActivityModule module;

    private final Provider<AppApiService> appApiServiceProvider;

    private final Provider<Context> ctxProvider;

    /**
     * The providers are kept unresolved here; they are only read when get() is called.
     */
    public ActivityModule_GetMaintenancePresenterFactory(ActivityModule module, Provider<AppApiService> appApiServiceProvider, Provider<Context> ctxProvider) {
        this.module = module;
        this.appApiServiceProvider = appApiServiceProvider;
        this.ctxProvider = ctxProvider;
    }

    @Override
    public MaintenancePresenter get() {
        // Nothing is cached, so repeated calls repeat the module call.
        return getMaintenancePresenter(module, appApiServiceProvider.get(), ctxProvider.get());
    }

    public static ActivityModule_GetMaintenancePresenterFactory create(ActivityModule module, Provider<AppApiService> appApiServiceProvider, Provider<Context> ctxProvider) {
        return new ActivityModule_GetMaintenancePresenterFactory(module, appApiServiceProvider, ctxProvider);
    }

    public static MaintenancePresenter getMaintenancePresenter(ActivityModule module, AppApiService appApiService, Context ctx) {
        // Throws NullPointerException with this message when the module returns null.
        return Preconditions.checkNotNull(module.getMaintenancePresenter(appApiService, ctx), "Cannot return null from a non-@Nullable @Provides method");
    }

}
