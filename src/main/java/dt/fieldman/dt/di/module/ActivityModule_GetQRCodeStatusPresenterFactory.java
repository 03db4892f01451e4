/*
 * Supplies QRCodeStatusPresenter objects by calling ActivityModule.getQRCodeStatusPresenter with
 * an AppApiService and a Context obtained from providers. get() is what Dagger calls; it resolves
 * the providers and delegates to the static helper, which throws rather than return null.
 */
package dt.fieldman.dt.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dt.fieldman.dt.io.AppApiService;
import dt.fieldman.dt.presenter.QRCodeStatusPresenter;

import javax.inject.Provider;

public final class ActivityModule_GetQRCodeStatusPresenterFactory implements Factory<QRCodeStatusPresenter> {
    private final ActivityModule module;

    private final Provider<AppApiService> appApiServiceProvider;

    private final Provider<Context> ctxProvider;

    /**
     * The factory's only state is these three final references, assigned once here.
     */
    public ActivityModule_GetQRCodeStatusPresenterFactory(ActivityModule module, Provider<AppApiService> appApiServiceProvider, Provider<Context> ctxProvider) {
        this.module = module;
        this.appApiServiceProvider = appApiServiceProvider;
        this.ctxProvider = ctxProvider;
    }

    @Override
    public QRCodeStatusPresenter get() {
        // Providers are read again on every call, and the module method runs again each time.
        return getQRCodeStatusPresenter(module, appApiServiceProvider.get(), ctxProvider.get());
    }

    public static ActivityModule_GetQRCodeStatusPresenterFactory create(ActivityModule module, Provider<AppApiService> appApiServiceProvider, Provider<Context> ctxProvider) {
        return new ActivityModule_GetQRCodeStatusPresenterFactory(module, appApiServiceProvider, ctxProvider);
    }

    public static QRCodeStatusPresenter getQRCodeStatusPresenter(ActivityModule module, AppApiService appApiService, Context ctx) {
        // Throws NullPointerException with this message if the module gives back null.
        return Preconditions.checkNotNull(module.getQRCodeStatusPresenter(appApiService, ctx), "Cannot return null from a non-@Nullable @Provides method");
    }

}
