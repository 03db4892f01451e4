/*
 * Supplies FailedTestPresenter instances to Dagger by taking an AppApiService and a Context from
 * their providers and passing them to ActivityModule.getFailedTestPresenter. The instance get()
 * path and the static path share the same null check, so both fail the same way if the module
 * returns null.
 */
package dt.fieldman.dt.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dt.fieldman.dt.io.AppApiService;
import dt.fieldman.dt.presenter.FailedTestPresenter;

import javax.inject.Provider;

public final class ActivityModule_GetFailedTestPresenterFactory implements Factory<FailedTestPresenter> {
    private final ActivityModule module;

    private final Provider<AppApiService> appApiServiceProvider;

    private final Provider<Context> ctxProvider;

    public ActivityModule_GetFailedTestPresenterFactory(ActivityModule module, Provider<AppApiService> appApiServiceProvider, Provider<Context> ctxProvider) {
        this.module = module;
        this.appApiServiceProvider = appApiServiceProvider;
        this.ctxProvider = ctxProvider;
    }

    @Override
    public FailedTestPresenter get() {
        // Each call resolves both providers again, in argument order, and asks the module again;
        // nothing is cached here.
        return getFailedTestPresenter(module, appApiServiceProvider.get(), ctxProvider.get());
    }

    public static ActivityModule_GetFailedTestPresenterFactory create(ActivityModule module, Provider<AppApiService> appApiServiceProvider, Provider<Context> ctxProvider) {
        return new ActivityModule_GetFailedTestPresenterFactory(module, appApiServiceProvider, ctxProvider);
    }

    public static FailedTestPresenter getFailedTestPresenter(ActivityModule module, AppApiService appApiService, Context ctx) {
        // A null from the module throws NullPointerException with this message instead of reaching
        // the injection site.
        return Preconditions.checkNotNull(module.getFailedTestPresenter(appApiService, ctx), "Cannot return null from a non-@Nullable @Provides method");
    }

}
