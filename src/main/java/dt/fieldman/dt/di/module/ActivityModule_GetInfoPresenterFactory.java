/*
 * Builds InfoDialogPresenter objects for Dagger: get() takes an AppApiService and a Context from
 * the stored providers and hands them to ActivityModule.getInfoPresenter through the static
 * helper. Callers that hold plain values rather than providers can use that helper directly.
 */
package dt.fieldman.dt.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dt.fieldman.dt.io.AppApiService;
import dt.fieldman.dt.presenter.InfoDialogPresenter;

import javax.inject.Provider;

public final class ActivityModule_GetInfoPresenterFactory implements Factory<InfoDialogPresenter> {
    private final ActivityModule module;

    /**
     * Stored as providers, not values, so the service and context are fetched only when get()
     * runs, not at construction.
     */
    private final Provider<AppApiService> appApiServiceProvider;

    private final Provider<Context> ctxProvider;

    public ActivityModule_GetInfoPresenterFactory(ActivityModule module, Provider<AppApiService> appApiServiceProvider, Provider<Context> ctxProvider) {
        this.module = module;
        this.appApiServiceProvider = appApiServiceProvider;
        this.ctxProvider = ctxProvider;
    }

    @Override
    public InfoDialogPresenter get() {
        return getInfoPresenter(module, appApiServiceProvider.get(), ctxProvider.get());
    }

    public static ActivityModule_GetInfoPresenterFactory create(ActivityModule module, Provider<AppApiService> appApiServiceProvider, Provider<Context> ctxProvider) {
        return new ActivityModule_GetInfoPresenterFactory(module, appApiServiceProvider, ctxProvider);
    }

    public static InfoDialogPresenter getInfoPresenter(ActivityModule module, AppApiService appApiService, Context ctx) {
        // Rejects a null module result with a NullPointerException carrying this message.
        return Preconditions.checkNotNull(module.getInfoPresenter(appApiService, ctx), "Cannot return null from a non-@Nullable @Provides method");
    }

}
