/*
 * Provides InventoryManagementPresenter to Dagger. get() takes an AppApiService and a Context from
 * their providers and forwards them, with the module, to a static helper that calls
 * ActivityModule.getInventoryManagementPresenter. The helper never returns null; it throws
 * instead.
 */
package dt.fieldman.dt.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dt.fieldman.dt.io.AppApiService;
import dt.fieldman.dt.presenter.InventoryManagementPresenter;

import javax.inject.Provider;

/**
 * Its state is the module and two providers, all final and set once in the constructor.
 */
public final class ActivityModule_GetInventoryManagementPresenterFactory implements Factory<InventoryManagementPresenter> {
    private final ActivityModule module;

    private final Provider<AppApiService> appApiServiceProvider;

    private final Provider<Context> ctxProvider;

    public ActivityModule_GetInventoryManagementPresenterFactory(ActivityModule module, Provider<AppApiService> appApiServiceProvider, Provider<Context> ctxProvider) {
        this.module = module;
        this.appApiServiceProvider = appApiServiceProvider;
        this.ctxProvider = ctxProvider;
    }

    @Override
    public InventoryManagementPresenter get() {
        // The providers are asked for values on every call, so whatever they return each time goes
        // into a new module call.
        return getInventoryManagementPresenter(module, appApiServiceProvider.get(), ctxProvider.get());
    }

    public static ActivityModule_GetInventoryManagementPresenterFactory create(ActivityModule module, Provider<AppApiService> appApiServiceProvider, Provider<Context> ctxProvider) {
        return new ActivityModule_GetInventoryManagementPresenterFactory(module, appApiServiceProvider, ctxProvider);
    }

    public static InventoryManagementPresenter getInventoryManagementPresenter(ActivityModule module, AppApiService appApiService, Context ctx) {
        // Throws NullPointerException with this message if the module yields null.
        return Preconditions.checkNotNull(module.getInventoryManagementPresenter(appApiService, ctx), "Cannot return null from a non-@Nullable @Provides method");
    }

}
