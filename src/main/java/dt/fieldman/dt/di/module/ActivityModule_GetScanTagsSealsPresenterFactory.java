/*
 * Provides ScanVehicleCablesPresenter instances to Dagger through
 * ActivityModule.getScanTagsSealsPresenter, which takes an AppApiService and a Context. get()
 * pulls both from their providers and goes through the static helper, which checks the module's
 * result for null.
 */
package dt.fieldman.dt.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dt.fieldman.dt.io.AppApiService;
import dt.fieldman.dt.presenter.ScanVehicleCablesPresenter;

import javax.inject.Provider;

/**
 * The type produced is ScanVehicleCablesPresenter, although the factory and the module method
 * carry the ScanTagsSeals name.
 */
public final class ActivityModule_GetScanTagsSealsPresenterFactory implements Factory<ScanVehicleCablesPresenter> {
    private final ActivityModule module;

    private final Provider<AppApiService> appApiServiceProvider;

    private final Provider<Context> ctxProvider;

    public ActivityModule_GetScanTagsSealsPresenterFactory(ActivityModule module, Provider<AppApiService> appApiServiceProvider, Provider<Context> ctxProvider) {
        this.module = module;
        this.appApiServiceProvider = appApiServiceProvider;
        this.ctxProvider = ctxProvider;
    }

    @Override
    public ScanVehicleCablesPresenter get() {
        // No caching here: every call resolves both providers and calls the module again.
        return getScanTagsSealsPresenter(module, appApiServiceProvider.get(), ctxProvider.get());
    }

    public static ActivityModule_GetScanTagsSealsPresenterFactory create(ActivityModule module, Provider<AppApiService> appApiServiceProvider, Provider<Context> ctxProvider) {
        return new ActivityModule_GetScanTagsSealsPresenterFactory(module, appApiServiceProvider, ctxProvider);
    }

    public static ScanVehicleCablesPresenter getScanTagsSealsPresenter(ActivityModule module, AppApiService appApiService, Context ctx) {
        // Throws NullPointerException with this message on a null module result.
        return Preconditions.checkNotNull(module.getScanTagsSealsPresenter(appApiService, ctx), "Cannot return null from a non-@Nullable @Provides method");
    }

}
