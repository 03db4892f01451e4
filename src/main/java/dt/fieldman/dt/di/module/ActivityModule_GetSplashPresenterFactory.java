/*
 * Hands SplashPresenter instances to Dagger. get() fetches an AppApiService and a Context from the
 * stored providers and forwards them to ActivityModule.getSplashPresenter through the static
 * getSplashPresenter, which null-checks the result.
 */
package dt.fieldman.dt.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dt.fieldman.dt.io.AppApiService;
import dt.fieldman.dt.presenter.SplashPresenter;

import javax.inject.Provider;

public final class ActivityModule_GetSplashPresenterFactory implements Factory<SplashPresenter> {
    private final ActivityModule module;

    private final Provider<AppApiService> appApiServiceProvider;

    private final Provider<Context> ctxProvider;

    /**
     * Only stores the module and providers; nothing is resolved until get() runs.
     */
    public ActivityModule_GetSplashPresenterFactory(ActivityModule module, Provider<AppApiService> appApiServiceProvider, Provider<Context> ctxProvider) {
        this.module = module;
        this.appApiServiceProvider = appApiServiceProvider;
        this.ctxProvider = ctxProvider;
    }

    @Override
    public SplashPresenter get() {
        // Each call reads both providers again and makes a new module call, so the factory caches
        // nothing.
        return getSplashPresenter(module, appApiServiceProvider.get(), ctxProvider.get());
    }

    public static ActivityModule_GetSplashPresenterFactory create(ActivityModule module, Provider<AppApiService> appApiServiceProvider, Provider<Context> ctxProvider) {
        return new ActivityModule_GetSplashPresenterFactory(module, appApiServiceProvider, ctxProvider);
    }

    public static SplashPresenter getSplashPresenter(ActivityModule module, AppApiService appApiService, Context ctx) {
        // Throws NullPointerException with this message if the module returns null.
        return Preconditions.checkNotNull(module.getSplashPresenter(appApiService, ctx), "Cannot return null from a non-@Nullable @Provides method");
    }

}
