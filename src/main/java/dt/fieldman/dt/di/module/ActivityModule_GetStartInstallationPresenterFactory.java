/*
 * Adapts ActivityModule.getStartInstallationPresenter into a Dagger Factory for
 * StartInstallationPresenter. An AppApiService and a Context come from providers held by the
 * factory. get() resolves them and calls the static helper, which runs the module method and
 * rejects a null result.
 */
package dt.fieldman.dt.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dt.fieldman.dt.io.AppApiService;
import dt.fieldman.dt.presenter.StartInstallationPresenter;

import javax.inject.Provider;

public final class ActivityModule_GetStartInstallationPresenterFactory implements Factory<StartInstallationPresenter> {
    private final ActivityModule module;

    private final Provider<AppApiService> appApiServiceProvider;

    private final Provider<Context> ctxProvider;

    /**
     * The module and providers are stored as given; the providers are not called here.
     */
    public ActivityModule_GetStartInstallationPresenterFactory(ActivityModule module, Provider<AppApiService> appApiServiceProvider, Provider<Context> ctxProvider) {
        this.module = module;
        this.appApiServiceProvider = appApiServiceProvider;
        this.ctxProvider = ctxProvider;
    }

    @Override
    public StartInstallationPresenter get() {
        // Both providers are queried on every call, service first, and the module is invoked
        // again.
        return getStartInstallationPresenter(module, appApiServiceProvider.get(), ctxProvider.get());
    }

    public static ActivityModule_GetStartInstallationPresenterFactory create(ActivityModule module, Provider<AppApiService> appApiServiceProvider, Provider<Context> ctxProvider) {
        return new ActivityModule_GetStartInstallationPresenterFactory(module, appApiServiceProvider, ctxProvider);
    }

    public static StartInstallationPresenter getStartInstallationPresenter(ActivityModule module, AppApiService appApiService, Context ctx) {
        // A null return becomes a NullPointerException carrying this message.
        return Preconditions.checkNotNull(module.getStartInstallationPresenter(appApiService, ctx), "Cannot return null from a non-@Nullable @Provides method");
    }

}
