/*
 * Wires ActivityModule.getInventoryDashboardPresenter into Dagger as a Factory for
 * InventoryDashboardPresenter. get() resolves the AppApiService and Context providers and passes
 * the values to the static helper, which calls the module and null-checks what it returns.
 */
package dt.fieldman.dt.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dt.fieldman.dt.io.AppApiService;
import dt.fieldman.dt.presenter.InventoryDashboardPresenter;

import javax.inject.Provider;

public final class ActivityModule_GetInventoryDashboardPresenterFactory implements Factory<InventoryDashboardPresenter> {
    private final ActivityModule module;

    private final Provider<AppApiService> appApiServiceProvider;

    private final Provider<Context> ctxProvider;

    /**
     * create below calls this constructor with the same arguments, so either one can be used to
     * build the factory.
     */
    public ActivityModule_GetInventoryDashboardPresenterFactory(ActivityModule module, Provider<AppApiService> appApiServiceProvider, Provider<Context> ctxProvider) {
        this.module = module;
        this.appApiServiceProvider = appApiServiceProvider;
        this.ctxProvider = ctxProvider;
    }

    @Override
    public InventoryDashboardPresenter get() {
        // No caching: every call reads both providers again and invokes the module again.
        return getInventoryDashboardPresenter(module, appApiServiceProvider.get(), ctxProvider.get());
    }

    public static ActivityModule_GetInventoryDashboardPresenterFactory create(ActivityModule module, Provider<AppApiService> appApiServiceProvider, Provider<Context> ctxProvider) {
        return new ActivityModule_GetInventoryDashboardPresenterFactory(module, appApiServiceProvider, ctxProvider);
    }

    public static InventoryDashboardPresenter getInventoryDashboardPresenter(ActivityModule module, AppApiService appApiService, Context ctx) {
        // A null result triggers a NullPointerException with this message.
        return Preconditions.checkNotNull(module.getInventoryDashboardPresenter(appApiService, ctx), "Cannot return null from a non-@Nullable @Provides method");
    }

}
